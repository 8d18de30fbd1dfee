/*
 * Scales the layout's views, centres imglogin across the screen width, and sets three panels so
 * their vertical centres sit at 50%, 60% and 77% of the screen height.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pgfrgpass_new1 {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(tempAnchorsMap);
tempAnchorsMap.get("imglogin").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imglogin").vw.getWidth()/2));

// Because half the panel's height is subtracted, the fraction marks the panel's centre, not its
// top; a 100-high panel7 on a 1280 screen gets top 768 - 50 = 718.
tempAnchorsMap.get("panel7").vw.setTop((int)(0.6*iHeight-tempAnchorsMap.get("panel7").vw.getHeight()/2));
tempAnchorsMap.get("panel5").vw.setTop((int)(0.5*iHeight-tempAnchorsMap.get("panel5").vw.getHeight()/2));
tempAnchorsMap.get("panel2").vw.setTop((int)(0.77*iHeight-tempAnchorsMap.get("panel2").vw.getHeight()/2));

}
}
