package com.alrinix.designerscripts;

import java.util.Map;

public class LS_splashscreen_food {
  
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map otherViews, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is set but scaleAll is not called, so imglogin is centered using its size as it stands.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

// Horizontal center of imglogin in the layout
views.get("imglogin").vw.setLeft((int)((width * 0.5d) - (views.get("imglogin").vw.getWidth()/2)));

// Vertical center of imglogin in the layout
views.get("imglogin").vw.setTop((int)((height * 0.5d) - (views.get("imglogin").vw.getHeight()/2)));

 
    }

}
