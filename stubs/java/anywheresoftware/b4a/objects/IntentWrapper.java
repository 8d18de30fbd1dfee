// Stand-in for the B4A runtime's Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    /** "googlemaps" aims the intent at the Google Maps app; otherwise "package/class". */
    public void SetComponent(String component) {
        getObject().setComponent("googlemaps".equals(component)
                ? new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                : ComponentName.unflattenFromString(component));
    }
}
