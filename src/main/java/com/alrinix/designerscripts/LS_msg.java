/*
 * Rescales all views, then centres pnlmsg inside the bounds of pnlmainmsg and centres msgbody
 * horizontally on pnlmsg's width. Because scaling runs first, every size read is the scaled one.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_msg{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vws);
// Example: pnlmsg 300 high against pnlmainmsg 800 high gets top 400.0 - 150 = 250.
vws.get("pnlmsg").vw.setTop(((int)(0d + vws.get("pnlmainmsg").vw.getHeight() / (double)2 - vws.get("pnlmsg").vw.getHeight() / 2)));
vws.get("pnlmsg").vw.setLeft(((int)(0d + vws.get("pnlmainmsg").vw.getWidth() / (double)2 - vws.get("pnlmsg").vw.getWidth() / 2)));
vws.get("msgbody").vw.setLeft(((int)(0d + vws.get("pnlmsg").vw.getWidth() / (double)2 - vws.get("msgbody").vw.getWidth() / 2)));
}
}
