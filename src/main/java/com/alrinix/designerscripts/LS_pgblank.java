/*
 * Scales the layout's views, then centres imglogin on the screen both horizontally and vertically.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pgblank {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(tempAnchorsMap);
// For example, with iWidth 720 and a width of 200, left becomes 360 - 100 = 260.
tempAnchorsMap.get("imglogin").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imglogin").vw.getWidth()/2));
tempAnchorsMap.get("imglogin").vw.setTop((int)(0.5*iHeight-tempAnchorsMap.get("imglogin").vw.getHeight()/2));

}
}
