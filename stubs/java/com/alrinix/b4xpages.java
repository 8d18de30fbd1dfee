// Stand-in for the B4XPages library module: a page is created when first shown (B4XPage_Created with a
// new root panel) and gets B4XPage_Appear each time it shows; the shown pages form a stack.
package com.alrinix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class b4xpages {
    private static final HashMap<String, Object> pages = new HashMap<>();
    private static final HashMap<Object, B4XViewWrapper> roots = new HashMap<>();
    private static final ArrayList<Object> stack = new ArrayList<>();
    private static ViewGroup container;

    /** Called by main: creates b4xmainpage and shows it as "MainPage". */
    public static String _initialize(BA ba, ViewGroup activity) throws Exception {
        pages.clear();
        roots.clear();
        stack.clear();
        container = activity;
        b4xmainpage mainPage = new b4xmainpage();
        mainPage._initialize(ba);
        _addpage(ba, "MainPage", mainPage);
        return _showpage(ba, "MainPage");
    }

    public static String _addpage(BA ba, String id, Object page) {
        pages.put(id.toLowerCase(Locale.ROOT), page);
        return "";
    }

    public static String _showpage(BA ba, String id) {
        show(pages.get(id.toLowerCase(Locale.ROOT)));
        return "";
    }

    public static String _showpageandremovepreviouspages(BA ba, String id) {
        Object page = pages.get(id.toLowerCase(Locale.ROOT));
        show(page);
        stack.removeIf(p -> p != page);
        return "";
    }

    /** Takes the page off the stack; the page under it shows. */
    public static String _removepage(BA ba, Object page) {
        boolean top = !stack.isEmpty() && stack.get(stack.size() - 1) == page;
        stack.remove(page);
        if (roots.containsKey(page)) roots.get(page).setVisible(false);
        if (top && !stack.isEmpty()) show(stack.get(stack.size() - 1));
        return "";
    }

    private static void show(Object page) {
        // The page hidden here gets no B4XPage_Disappear event, which B4XPages raises on the page
        // that is left.
        if (!stack.isEmpty() && stack.get(stack.size() - 1) != page) roots.get(stack.get(stack.size() - 1)).setVisible(false);
        stack.remove(page);
        stack.add(page);
        BA ba = ((B4AClass) page).getBA();
        B4XViewWrapper root = roots.get(page);
        if (root == null) {
            LayoutValues lv = Common.GetDeviceLayoutValues(ba);
            AbsoluteLayout panel = new AbsoluteLayout(ba.context);
            container.addView(panel, new AbsoluteLayout.LayoutParams(lv.Width, lv.Height, 0, 0));
            root = new B4XViewWrapper();
            root.setObject(panel);
            roots.put(page, root);
            root.setVisible(true);
            ba.raiseEvent(null, "b4xpage_created", root);
        }
        root.setVisible(true);
        ba.raiseEvent(null, "b4xpage_appear");
    }
}
