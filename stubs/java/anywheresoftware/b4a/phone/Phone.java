// Stand-in for the B4A Phone library: only the ContentChooser is used.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
    /** Asks Android for content and raises <event>_result(success, dir, filename) with the answer. */
    public static class ContentChooser {
        private static ContentChooser showing;
        private BA ba;
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName;
        }

        public void Show(BA ba, String mimeType, String title) {
            this.ba = ba;
            showing = this;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            BA.activity.startActivityForResult(Intent.createChooser(i, title), 2);
        }

        /** Android's answer, handed on by the activity. */
        public static void onActivityResult(int resultCode, Intent data) {
            ContentChooser c = showing;
            showing = null;
            if (c == null) return;
            boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
            c.ba.raiseEvent(c, c.eventName + "_result", ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
        }
    }
}
