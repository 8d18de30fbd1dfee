package com.alrinix.designerscripts;

import java.util.Map;

/**
 * Positions use only the sizes of hdrpnl and pnlforget, never their left or top.
 */
public class LS_tt {
  
    /**
     * scale converts dip to pixels. At scale 2, 50dip is 100 px, so with pnlforget 800 high and
     * panel4 200 high, top is 400 - 100 - 100 = 200.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map otherViews, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling comes first because the centering reads the scaled sizes of the panels and their
// children.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// Vertical center of lbltitle relative to hdrpnl
views.get("lbltitle").vw.setTop((int)((views.get("hdrpnl").vw.getHeight() * 0.5d) - (views.get("lbltitle").vw.getHeight()/2)));

// Horizontal center of lbltitle relative to hdrpnl
views.get("lbltitle").vw.setLeft((int)((views.get("hdrpnl").vw.getWidth() * 0.5d) - (views.get("lbltitle").vw.getWidth()/2)));

// Vertical center of lblbacksign relative to hdrpnl
views.get("lblbacksign").vw.setTop((int)((views.get("hdrpnl").vw.getHeight() * 0.5d) - (views.get("lblbacksign").vw.getHeight()/2)));

// Horizontal center of imageview1 relative to pnlforget
views.get("imageview1").vw.setLeft((int)((views.get("pnlforget").vw.getWidth() * 0.5d) - (views.get("imageview1").vw.getWidth()/2)));

// Horizontal center of panel4 relative to pnlforget
views.get("panel4").vw.setLeft((int)((views.get("pnlforget").vw.getWidth() * 0.5d) - (views.get("panel4").vw.getWidth()/2)));

// Vertical center of panel4 relative to pnlforget, moved up by 50dip
views.get("panel4").vw.setTop((int)((views.get("pnlforget").vw.getHeight() * 0.5d) - (50d*scale) - (views.get("panel4").vw.getHeight()/2)));

 
    }

}
