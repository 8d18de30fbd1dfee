/*
 * Places a layout's views at fixed fractions of the screen size. It sets the scale rate but never
 * calls scaleAll, so every formula reads the views' sizes as they arrive. Some views are centred
 * within a panel's height rather than the screen's height.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pgloginnew {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

tempAnchorsMap.get("imglogin").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imglogin").vw.getWidth()/2));
// Centres imageview1 horizontally on 10% of the screen width; the next line centres it vertically
// within panel5's height.
tempAnchorsMap.get("imageview1").vw.setLeft((int)(0.1*iWidth-tempAnchorsMap.get("imageview1").vw.getWidth()/2));
tempAnchorsMap.get("imageview1").vw.setTop((int)(tempAnchorsMap.get("panel5").vw.getHeight()/2.0-tempAnchorsMap.get("imageview1").vw.getHeight()/2));
// Places imageview2 the same way as imageview1, but centres it vertically within panel6's height.
tempAnchorsMap.get("imageview2").vw.setLeft((int)(0.1*iWidth-tempAnchorsMap.get("imageview2").vw.getWidth()/2));
tempAnchorsMap.get("imageview2").vw.setTop((int)(tempAnchorsMap.get("panel6").vw.getHeight()/2.0-tempAnchorsMap.get("imageview2").vw.getHeight()/2));


tempAnchorsMap.get("panel7").vw.setTop((int)(0.7*iHeight-tempAnchorsMap.get("panel7").vw.getHeight()/2));

tempAnchorsMap.get("panel2").vw.setTop((int)(0.77*iHeight-tempAnchorsMap.get("panel2").vw.getHeight()/2));

tempAnchorsMap.get("panel10").vw.setTop((int)(0.95*iHeight-tempAnchorsMap.get("panel10").vw.getHeight()/2));
// lbl01 and label1 are centred vertically within panel10's height, which does not depend on the
// top of panel10 set just above.
tempAnchorsMap.get("lbl01").vw.setTop((int)(tempAnchorsMap.get("panel10").vw.getHeight()/2.0-tempAnchorsMap.get("lbl01").vw.getHeight()/2));
tempAnchorsMap.get("label1").vw.setTop((int)(tempAnchorsMap.get("panel10").vw.getHeight()/2.0-tempAnchorsMap.get("label1").vw.getHeight()/2));

// panel1, panel9, panel8 and panel11 get their vertical centres at 63%, 60%, 50% and 77% of
// iHeight.
tempAnchorsMap.get("panel1").vw.setTop((int)(0.63*iHeight-tempAnchorsMap.get("panel1").vw.getHeight()/2));
tempAnchorsMap.get("imageview3").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imageview3").vw.getWidth()/2));


tempAnchorsMap.get("panel9").vw.setTop((int)(0.6*iHeight-tempAnchorsMap.get("panel9").vw.getHeight()/2));

tempAnchorsMap.get("panel8").vw.setTop((int)(0.5*iHeight-tempAnchorsMap.get("panel8").vw.getHeight()/2));

tempAnchorsMap.get("panel11").vw.setTop((int)(0.77*iHeight-tempAnchorsMap.get("panel11").vw.getHeight()/2));

}
}
