/*
 * Rescales all views, then centres lbltitle, lblbacksign and imageview1 against hdrpnl and
 * pnlforget. panel4 is centred on the screen size passed in as width and height rather than on
 * pnlforget. Views are rescaled first, so later reads see scaled sizes.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_frgpass__1_{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vws);
vws.get("lbltitle").vw.setTop(((int)(0d + vws.get("hdrpnl").vw.getHeight() / (double)2 - vws.get("lbltitle").vw.getHeight() / 2)));
vws.get("lbltitle").vw.setLeft(((int)(0d + vws.get("hdrpnl").vw.getWidth() / (double)2 - vws.get("lbltitle").vw.getWidth() / 2)));
vws.get("lblbacksign").vw.setTop(((int)(0d + vws.get("hdrpnl").vw.getHeight() / (double)2 - vws.get("lblbacksign").vw.getHeight() / 2)));
vws.get("imageview1").vw.setLeft(((int)(0d + vws.get("pnlforget").vw.getWidth() / (double)2 - vws.get("imageview1").vw.getWidth() / 2)));
vws.get("panel4").vw.setLeft(((int)(0d + width *0.5 - vws.get("panel4").vw.getWidth() / 2)));
// panel4 is raised 50 times scale above the vertical centre: with height 800, scale 2 and panel4
// 100 high, top is 400 - 100 - 50 = 250.
vws.get("panel4").vw.setTop(((int)(0d + height *0.5 - 50d *scale - vws.get("panel4").vw.getHeight() / 2)));
}
}
