/*
 * Rescales all views, then places login views by screen fractions. imglogin is centred across the
 * width, and imageview1 and imageview2 sit at one tenth of the width, centred on the heights of
 * panel5 and panel6. panel7, panel2, panel12 and panel10 are placed by centre at 66, 73, 90 and 95
 * percent of the height. lbl01 and label1 are centred on panel10's height, while isrememberme is
 * centred on panel12's height at 24 percent of the width.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_new_login_sobad{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vws);
vws.get("imglogin").vw.setLeft(((int)(0d + width *0.5 - vws.get("imglogin").vw.getWidth() / 2)));
vws.get("imageview1").vw.setLeft(((int)(0d + width *0.1 - vws.get("imageview1").vw.getWidth() / 2)));
vws.get("imageview1").vw.setTop(((int)(0d + vws.get("panel5").vw.getHeight() / (double)2 - vws.get("imageview1").vw.getHeight() / 2)));
vws.get("imageview2").vw.setLeft(((int)(0d + width *0.1 - vws.get("imageview2").vw.getWidth() / 2)));
vws.get("imageview2").vw.setTop(((int)(0d + vws.get("panel6").vw.getHeight() / (double)2 - vws.get("imageview2").vw.getHeight() / 2)));
vws.get("panel7").vw.setTop(((int)(0d + height *0.66 - vws.get("panel7").vw.getHeight() / 2)));
vws.get("panel2").vw.setTop(((int)(0d + height *0.73 - vws.get("panel2").vw.getHeight() / 2)));
// panel10 is centred at 95 percent, below panel12's 90 percent: with height 1000 and panel10 60
// high, top is 950 - 30 = 920.
vws.get("panel10").vw.setTop(((int)(0d + height *0.95 - vws.get("panel10").vw.getHeight() / 2)));
vws.get("panel12").vw.setTop(((int)(0d + height *0.9 - vws.get("panel12").vw.getHeight() / 2)));
vws.get("lbl01").vw.setTop(((int)(0d + vws.get("panel10").vw.getHeight() / (double)2 - vws.get("lbl01").vw.getHeight() / 2)));
vws.get("label1").vw.setTop(((int)(0d + vws.get("panel10").vw.getHeight() / (double)2 - vws.get("label1").vw.getHeight() / 2)));
vws.get("isrememberme").vw.setTop(((int)(0d + vws.get("panel12").vw.getHeight() / (double)2 - vws.get("isrememberme").vw.getHeight() / 2)));
vws.get("isrememberme").vw.setLeft(((int)(0d + width *0.24 - vws.get("isrememberme").vw.getWidth() / 2)));
}
}
