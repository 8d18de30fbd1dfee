/*
 * Places login views by fractions of the screen width and height, and calls only setScaleRate with
 * no scaleAll, so the view sizes read here are unscaled. imageview1 and imageview2 are centred at
 * one tenth of the width and on the heights of panel5 and panel6. panel7, panel2 and panel10 are
 * stacked by their centres at 70, 77 and 90 percent of the height.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_login_new{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
vws.get("imglogin").vw.setLeft(((int)(0d + width *0.5 - vws.get("imglogin").vw.getWidth() / 2)));
vws.get("imageview1").vw.setLeft(((int)(0d + width *0.1 - vws.get("imageview1").vw.getWidth() / 2)));
vws.get("imageview1").vw.setTop(((int)(0d + vws.get("panel5").vw.getHeight() / (double)2 - vws.get("imageview1").vw.getHeight() / 2)));
vws.get("imageview2").vw.setLeft(((int)(0d + width *0.1 - vws.get("imageview2").vw.getWidth() / 2)));
vws.get("imageview2").vw.setTop(((int)(0d + vws.get("panel6").vw.getHeight() / (double)2 - vws.get("imageview2").vw.getHeight() / 2)));
// Example: with height 1000 and panel7 80 high, top is 700 - 40 = 660.
vws.get("panel7").vw.setTop(((int)(0d + height *0.7 - vws.get("panel7").vw.getHeight() / 2)));
vws.get("panel2").vw.setTop(((int)(0d + height *0.77 - vws.get("panel2").vw.getHeight() / 2)));
vws.get("panel10").vw.setTop(((int)(0d + height *0.9 - vws.get("panel10").vw.getHeight() / 2)));
}
}
