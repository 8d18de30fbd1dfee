// Stand-in for the B4A runtime's RuntimePermissions: asks Android through the activity and raises
// B4XPage_PermissionResult(permission, result) on the module that asked.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class RuntimePermissions {
    private static final HashMap<String, BA> asking = new HashMap<>();

    public void CheckAndRequest(BA ba, String permission) {
        if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            BA.handler.post(() -> ba.raiseEvent(null, "b4xpage_permissionresult", permission, true));
            return;
        }
        asking.put(permission, ba);
        BA.activity.requestPermissions(new String[]{permission}, 1);
    }

    /** Android's answer, handed on by the activity. */
    public static void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            BA ba = asking.remove(permissions[i]);
            if (ba != null) ba.raiseEvent(null, "b4xpage_permissionresult", permissions[i],
                    grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
