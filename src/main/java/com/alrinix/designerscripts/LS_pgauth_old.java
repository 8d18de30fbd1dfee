/*
 * Positions one layout's views after scaling them: it sets a scale rate, scales every anchored
 * view, then resizes and moves named views using formulas that read other views' sizes and
 * positions. Several steps depend on values set by earlier ones, so the order of the statements
 * matters.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pgauth_old {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
// Runs before any formula, so every width and height read below is already scaled.
LayoutBuilder.scaleAll(tempAnchorsMap);
// Makes pnlmain 30 times scale narrower than panel2; this must come before the next line, which
// centres pnlmain using its new width.
tempAnchorsMap.get("pnlmain").vw.setWidth((int)(tempAnchorsMap.get("panel2").vw.getWidth()-30d*scale));
tempAnchorsMap.get("pnlmain").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("pnlmain").vw.getWidth()/2));
tempAnchorsMap.get("pnlborder").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("pnlborder").vw.getWidth()/2));
// Lets pnlborder's top overlap the bottom of pnlmain by 30; this 30 is not multiplied by scale.
tempAnchorsMap.get("pnlborder").vw.setTop((int)((tempAnchorsMap.get("pnlmain").vw.getTop()+tempAnchorsMap.get("pnlmain").vw.getHeight())-30));

tempAnchorsMap.get("panel1").vw.setTop((int)(tempAnchorsMap.get("panel4").vw.getTop()+tempAnchorsMap.get("panel4").vw.getHeight()+20));
tempAnchorsMap.get("imageview1").vw.setHeight((int)(60d*scale));
tempAnchorsMap.get("imageview1").vw.setWidth((int)(145d*scale));
tempAnchorsMap.get("imageview1").vw.setTop((int)(tempAnchorsMap.get("panel2").vw.getHeight()/2.0-tempAnchorsMap.get("imageview1").vw.getHeight()/2));
tempAnchorsMap.get("panel4").vw.setLeft((int)(tempAnchorsMap.get("pnlmain").vw.getWidth()/2.0-tempAnchorsMap.get("panel4").vw.getWidth()/2));
// Reads the left of panel4 set on the line above, so the centre of panel1 lines up with the centre
// of panel4.
tempAnchorsMap.get("panel1").vw.setLeft((int)(tempAnchorsMap.get("panel4").vw.getLeft()+tempAnchorsMap.get("panel4").vw.getWidth()/2-tempAnchorsMap.get("panel1").vw.getWidth()/2));

tempAnchorsMap.get("panel12").vw.setLeft((int)(tempAnchorsMap.get("pnlmain").vw.getWidth()/2.0-tempAnchorsMap.get("panel12").vw.getWidth()/2));


tempAnchorsMap.get("imglogin").vw.setLeft((int)(tempAnchorsMap.get("pnlmain").vw.getWidth()/2.0-tempAnchorsMap.get("imglogin").vw.getWidth()/2));

}
}
