/*
 * Scales the layout's views, centres four views horizontally on the screen, and places three views
 * vertically around the screen's middle using offsets multiplied by scale.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pglogin {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(tempAnchorsMap);
tempAnchorsMap.get("imglogin").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imglogin").vw.getWidth()/2));
tempAnchorsMap.get("imageview1").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imageview1").vw.getWidth()/2));
tempAnchorsMap.get("imageview2").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imageview2").vw.getWidth()/2));
tempAnchorsMap.get("lbltitle").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("lbltitle").vw.getWidth()/2));

tempAnchorsMap.get("viewbtn").vw.setTop((int)(0.5*iHeight-tempAnchorsMap.get("viewbtn").vw.getHeight()/2));

// Puts the centre of pnlforget1 30 times scale below the middle of the screen.
tempAnchorsMap.get("pnlforget1").vw.setTop((int)(30d*scale+0.5*iHeight-tempAnchorsMap.get("pnlforget1").vw.getHeight()/2));


// Puts the centre of panel9 50 times scale above the middle; with iHeight 1280, scale 2 and a
// height of 100, top is 640 - 100 - 50 = 490.
tempAnchorsMap.get("panel9").vw.setTop((int)(0.5*iHeight-50d*scale-tempAnchorsMap.get("panel9").vw.getHeight()/2));

}
}
