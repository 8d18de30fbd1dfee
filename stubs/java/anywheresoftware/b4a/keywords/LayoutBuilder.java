// Stand-in for the B4A runtime's layout loader: inflates res/layout/<name>.xml into a panel, binds each
// view with an id to the module's field _<id>, wires the module's <id>_<event> subs, then runs the
// layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view of the layout by 1 + rate * (screen size / 320x480 dip - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double delta = (dm.widthPixels + dm.heightPixels) / (dm.density * (320 + 480)) - 1;
        double s = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<View> vw = a.vw;
            vw.setLeft((int) (vw.getLeft() * s));
            vw.setTop((int) (vw.getTop() * s));
            vw.setWidth((int) (vw.getWidth() * s));
            vw.setHeight((int) (vw.getHeight() * s));
            if (vw.getObject() instanceof TextView) {
                TextView t = (TextView) vw.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String lower = name.toLowerCase(Locale.ROOT);
        // Layouts are read from Android layout resources here, unlike the B4A runtime, which loads
        // the designer's .bal files from the assets.
        int id = ba.context.getResources().getIdentifier(lower, "layout", ba.context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout file not found: " + name);
        int before = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, parent, true);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = before; i < parent.getChildCount(); i++) collect(parent.getChildAt(i), views);
        for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) bind(ba, e.getKey(), e.getValue().vw.getObject());
        String script = ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + lower;
        Class<?> ls;
        try {
            ls = Class.forName(script);
        } catch (ClassNotFoundException e) {
            return;
        }
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : lv.Width, h = lp != null && lp.height > 0 ? lp.height : lv.Height;
        ls.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, lv, new LinkedHashMap<>(), views, w, h, lv.Scale);
    }

    private static void collect(View v, Map<String, ViewWrapperAndAnchor> views) {
        if (v.getId() != View.NO_ID) {
            ViewWrapper<View> vw = new B4XViewWrapper();
            vw.setObject(v);
            views.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT), new ViewWrapperAndAnchor(vw));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views);
    }

    @SuppressWarnings("unchecked")
    private static void bind(BA ba, String name, View v) throws Exception {
        Object sender = v;
        Field f = null;
        try {
            f = ba.eventsTarget.getClass().getField("_" + name);
        } catch (NoSuchFieldException ignored) {
        }
        if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
            ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(v);
            f.set(ba.eventsTarget, w);
            w.designerCreateView(ba, name);
            sender = w;
        } else if (f != null && !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
            // a custom view (a class module): it builds itself on the designer's base view
            Object cv = f.getType().getDeclaredConstructor().newInstance();
            f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, ba.eventsTarget, name);
            B4XViewWrapper base = new B4XViewWrapper();
            base.setObject(v);
            f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
                    .invoke(cv, base, new LabelWrapper(), new anywheresoftware.b4a.objects.collections.Map());
            f.set(ba.eventsTarget, cv);
        }
        wire(ba, name, v, sender);
    }

    private static void wire(BA ba, String name, View v, Object sender) {
        // Only click, focus, checked-change and text-change events are wired in this stub, unlike
        // B4A, which also raises events such as LongClick.
        if (ba.subExists(name + "_click")) v.setOnClickListener(x -> ba.raiseEvent(sender, name + "_click"));
        if (ba.subExists(name + "_focuschanged"))
            v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(sender, name + "_focuschanged", hasFocus));
        if (v instanceof CompoundButton && ba.subExists(name + "_checkedchange"))
            ((CompoundButton) v).setOnCheckedChangeListener((x, checked) -> ba.raiseEvent(sender, name + "_checkedchange", checked));
        else if (v instanceof TextView && ba.subExists(name + "_textchanged"))
            ((TextView) v).addTextChangedListener(new android.text.TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(android.text.Editable s) {
                    ba.raiseEvent(sender, name + "_textchanged", old, s.toString());
                }
            });
        if (v instanceof WebView) WebViewWrapper.setClient(ba, name, (WebView) v, sender);
    }
}
