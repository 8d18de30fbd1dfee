/*
 * Scales the layout's views and centres imglogin and b4xgifview1 on the screen in both directions,
 * so the two views share a centre point.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pgmain {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(tempAnchorsMap);
tempAnchorsMap.get("imglogin").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imglogin").vw.getWidth()/2));
tempAnchorsMap.get("imglogin").vw.setTop((int)(0.5*iHeight-tempAnchorsMap.get("imglogin").vw.getHeight()/2));
// Uses the same formula as imglogin; with iWidth 720, iHeight 1280 and a 100 by 100 view, top is
// 590 and left is 310.
tempAnchorsMap.get("b4xgifview1").vw.setTop((int)(0.5*iHeight-tempAnchorsMap.get("b4xgifview1").vw.getHeight()/2));
tempAnchorsMap.get("b4xgifview1").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("b4xgifview1").vw.getWidth()/2));

}
}
