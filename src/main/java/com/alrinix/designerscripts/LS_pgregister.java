package com.alrinix.designerscripts;

import java.util.Map;

public class LS_pgregister {
  
    /**
     * Each name used below must be a key in views, or get returns null and .vw throws. With width
     * 1080 and lbltitle 401 wide, left is 540 - 200 = 340, because /2 is integer division.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map otherViews, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs first because every position below reads the scaled widths and heights.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// Horizontal center of lbltitle in the layout
views.get("lbltitle").vw.setLeft((int)((width * 0.5d) - (views.get("lbltitle").vw.getWidth()/2)));

// Vertical center of label1 relative to panel8's height
views.get("label1").vw.setTop((int)((views.get("panel8").vw.getHeight() * 0.5d) - (views.get("label1").vw.getHeight()/2)));

// Vertical center of lblsignin relative to panel8's height
views.get("lblsignin").vw.setTop((int)((views.get("panel8").vw.getHeight() * 0.5d) - (views.get("lblsignin").vw.getHeight()/2)));

// Vertical position of panel7 relative to screen
views.get("panel7").vw.setTop((int)((height * 0.7d) - (views.get("panel7").vw.getHeight()/2)));

// Vertical position of panel8 relative to screen
views.get("panel8").vw.setTop((int)((height * 0.6d) - (views.get("panel8").vw.getHeight()/2)));

// Vertical center of label1 relative to panel10's height
views.get("label1").vw.setTop((int)((views.get("panel10").vw.getHeight() * 0.5d) - (views.get("label1").vw.getHeight()/2)));

// Vertical center of lblsignin relative to panel10's height
views.get("lblsignin").vw.setTop((int)((views.get("panel10").vw.getHeight() * 0.5d) - (views.get("lblsignin").vw.getHeight()/2)));

 
    }

}
