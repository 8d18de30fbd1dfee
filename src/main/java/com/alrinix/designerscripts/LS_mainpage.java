/*
 * Rescales every view in vws using the rate set just before and moves nothing afterwards, so the
 * final positions come from scaling alone.
 */
package com.alrinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_mainpage{

public static void  LS_general(anywheresoftware.b4a.BA ba,
android.view.View parent,
anywheresoftware.b4a.keywords.LayoutValues lv,
Map props,
Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vws);
}
}
