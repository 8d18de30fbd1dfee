/*
 * Rescales every view in vws, then centres lbltitle and lblbacksign against hdrpnl's height, and
 * imageview1 and panel4 against pnlforget's size. Each position is computed after scaleAll, so the
 * sizes read from the map are already scaled.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_frgpass{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vws);
// The parent half is a double, but the child half is integer division: with hdrpnl 56 high and
// lbltitle 21 high, top is 28.0 - 10 = 18 after the int cast.
vws.get("lbltitle").vw.setTop(((int)(0d + vws.get("hdrpnl").vw.getHeight() / (double)2 - vws.get("lbltitle").vw.getHeight() / 2)));
vws.get("lbltitle").vw.setLeft(((int)(0d + vws.get("hdrpnl").vw.getWidth() / (double)2 - vws.get("lbltitle").vw.getWidth() / 2)));
vws.get("lblbacksign").vw.setTop(((int)(0d + vws.get("hdrpnl").vw.getHeight() / (double)2 - vws.get("lblbacksign").vw.getHeight() / 2)));
vws.get("imageview1").vw.setLeft(((int)(0d + vws.get("pnlforget").vw.getWidth() / (double)2 - vws.get("imageview1").vw.getWidth() / 2)));
vws.get("panel4").vw.setLeft(((int)(0d + vws.get("pnlforget").vw.getWidth() / (double)2 - vws.get("panel4").vw.getWidth() / 2)));
vws.get("panel4").vw.setTop(((int)(0d + vws.get("pnlforget").vw.getHeight() / (double)2 - 50d *scale - vws.get("panel4").vw.getHeight() / 2)));
}
}
