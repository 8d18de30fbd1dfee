// Stand-in for the B4A runtime's B4XView (any view) and its XUI helpers.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends ViewWrapper<View> {
    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void setEditTextHint(CharSequence hint) {
        ((EditText) getObject()).setHint(hint);
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    public static class XUI {
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

        public static String getDefaultFolder() {
            return File.getDirInternal();
        }

        /** Shows a dialog; a button raises msgbox_result (-1 positive, -2 negative, -3 cancel) from the returned object. */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive,
                                          String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            // The icon argument is ignored here; B4A's XUI shows the given icon in the dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
            Object[] dialog = new Object[1];
            DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(dialog[0], "msgbox_result",
                    which == DialogInterface.BUTTON_NEUTRAL ? -3 : which);
            if (!positive.isEmpty()) b.setPositiveButton(positive, l);
            if (!negative.isEmpty()) b.setNegativeButton(negative, l);
            if (!cancel.isEmpty()) b.setNeutralButton(cancel, l);
            b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "msgbox_result", -3));
            AlertDialog d = b.create();
            dialog[0] = d;
            d.show();
            return d;
        }
    }
}
