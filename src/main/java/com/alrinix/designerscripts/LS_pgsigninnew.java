package com.alrinix.designerscripts;

import java.util.Map;

public class LS_pgsigninnew {
  
    /**
     * Each top puts a panel's center at a fraction of height. With height 2000 and panel2 100
     * high, top is 1920 - 50 = 1870.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map otherViews, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The positions below read scaled sizes, so scaleAll must run first.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// Horizontal center of imglogin in the layout
views.get("imglogin").vw.setLeft((int)((width * 0.5d) - (views.get("imglogin").vw.getWidth()/2)));

// Vertical position of panel7 relative to screen
views.get("panel7").vw.setTop((int)((height * 0.89d) - (views.get("panel7").vw.getHeight()/2)));

// Vertical position of panel2 relative to screen
views.get("panel2").vw.setTop((int)((height * 0.96d) - (views.get("panel2").vw.getHeight()/2)));

// Vertical position of panel3 relative to screen
views.get("panel3").vw.setTop((int)((height * 0.8d) - (views.get("panel3").vw.getHeight()/2)));

 
    }

}
