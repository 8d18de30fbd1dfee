// Stand-in for the IME library: reports changes of the activity's visible height (the soft keyboard).
package anywheresoftware.b4a.agraham.ime2;

import android.view.View;

import anywheresoftware.b4a.BA;

public class IME2 {
    private String eventName;
    private View content;
    private View.OnLayoutChangeListener listener;
    private int fullHeight;

    public void Initialize(String eventName) {
        this.eventName = eventName;
    }

    /** Raises <event>_heightchanged(usableHeight, keyboardHeight) when the visible height changes. */
    public void AddHeightChangedEvent(BA ba) {
        if (content != null) content.removeOnLayoutChangeListener(listener);
        content = BA.activity.findViewById(android.R.id.content);
        listener = (v, l, t, r, b, ol, ot, or, ob) -> {
            int h = b - t;
            fullHeight = Math.max(fullHeight, h);
            if (h != ob - ot && ob != ot) ba.raiseEvent(this, eventName + "_heightchanged", h, fullHeight - h);
        };
        content.addOnLayoutChangeListener(listener);
    }
}
