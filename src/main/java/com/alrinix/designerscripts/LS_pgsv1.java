package com.alrinix.designerscripts;

import java.util.Map;

public class LS_pgsv1 {
  
    /**
     * sv1 fills the whole layout. The 1.0 factor keeps width and height unchanged, so the int cast
     * loses nothing.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map otherViews, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// Place sv1 at the top edge
views.get("sv1").vw.setTop(0);

// Place sv1 at the left edge
views.get("sv1").vw.setLeft(0);

// sv1 spans the full layout width
views.get("sv1").vw.setWidth((int)(width*1.0d));

// sv1 spans the full layout height
views.get("sv1").vw.setHeight((int)(height*1.0d));

 
    }

}
