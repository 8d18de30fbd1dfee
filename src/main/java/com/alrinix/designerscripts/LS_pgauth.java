/*
 * Rescales all views, then centres pnlmain, pnlborder and imglogin across the screen width. It
 * spreads pnl1 to pnl6 with centres from 10 to 85 percent of the width in steps of 15, hangs
 * panel1 below panel4, and centres panel12 on pnlmain's width. panel7 is centred at 70 percent of
 * the height.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_pgauth{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vws);
vws.get("pnlmain").vw.setLeft(((int)(0d + width *0.5 - vws.get("pnlmain").vw.getWidth() / 2)));
vws.get("pnlborder").vw.setLeft(((int)(0d + width *0.5 - vws.get("pnlborder").vw.getWidth() / 2)));
vws.get("pnlborder").vw.setLeft(((int)(0d + width *0.5 - vws.get("pnlborder").vw.getWidth() / 2)));
// panel1's top goes 20 below panel4's bottom edge, and that 20 is added as is, not multiplied by
// scale.
vws.get("panel1").vw.setTop(((int)(0d + vws.get("panel4").vw.getTop() + vws.get("panel4").vw.getHeight() + 20)));
// Lines panel1's centre up with panel4's centre: panel4 at left 40 and 200 wide, with panel1 100
// wide, gives 40 + 100 - 50 = 90.
vws.get("panel1").vw.setLeft(((int)(0d + vws.get("panel4").vw.getLeft() + vws.get("panel4").vw.getWidth() / 2 - vws.get("panel1").vw.getWidth() / 2)));
vws.get("panel12").vw.setLeft(((int)(0d + vws.get("pnlmain").vw.getWidth() / (double)2 - vws.get("panel12").vw.getWidth() / 2)));
vws.get("imglogin").vw.setLeft(((int)(0d + width *0.5 - vws.get("imglogin").vw.getWidth() / 2)));
vws.get("pnl1").vw.setLeft(((int)(0d + width *0.1 - vws.get("pnl1").vw.getWidth() / 2)));
vws.get("pnl2").vw.setLeft(((int)(0d + width *0.25 - vws.get("pnl2").vw.getWidth() / 2)));
vws.get("pnl3").vw.setLeft(((int)(0d + width *0.4 - vws.get("pnl3").vw.getWidth() / 2)));
vws.get("pnl4").vw.setLeft(((int)(0d + width *0.55 - vws.get("pnl4").vw.getWidth() / 2)));
vws.get("pnl5").vw.setLeft(((int)(0d + width *0.7 - vws.get("pnl5").vw.getWidth() / 2)));
vws.get("pnl6").vw.setLeft(((int)(0d + width *0.85 - vws.get("pnl6").vw.getWidth() / 2)));
vws.get("panel7").vw.setTop(((int)(0d + height *0.7 - vws.get("panel7").vw.getHeight() / 2)));
}
}
