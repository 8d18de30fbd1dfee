// Stand-in for the B4XGifView custom view: shows the gif's first frame (an animation renderer is not rebuilt).
package com.alrinix;

import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xgifview {
    public B4XViewWrapper _gifwrapper = null;

    public String _initialize(BA ba, Object callback, String eventName) {
        _gifwrapper = new B4XViewWrapper();
        return "";
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup b = (ViewGroup) ((B4XViewWrapper) base).getObject();
        ImageView iv = new ImageView(b.getContext());
        b.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _gifwrapper.setObject(iv);
    }

    public String _loadgif(String dir, String fileName) throws Exception {
        ((ImageView) _gifwrapper.getObject()).setImageBitmap(Common.LoadBitmap(dir, fileName).getObject());
        return "";
    }
}
