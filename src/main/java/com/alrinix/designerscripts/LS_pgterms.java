/*
 * Scales every view of this layout at a rate of 0.3 and sets no positions or sizes.
 */
package com.alrinix.designerscripts;

import java.util.Map;

public class LS_pgterms {
  
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map otherViews, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Set the rate first so the scaleAll call below uses 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

 
    }

}
