/*
 * Boots the app: onCreate registers this Activity and its application context with the B4A
 * runtime, makes an empty AbsoluteLayout the content view, and hands that layout to b4xpages,
 * which builds the pages. The static fields are process-wide state that the pages read and write:
 * the login, the language, the user flags, the map URL and the temp file counter. They are reset
 * only when starter._fileprovider is null, so a recreated Activity in the same process keeps the
 * current session. Permission results and activity results are passed to the B4A helpers that wait
 * for them.
 */
package com.alrinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

/** The app's one Activity: holds the process globals and starts B4XPages, which shows MainPage. */
@SuppressWarnings("deprecation")
public class main extends Activity {
public static String _http_string = "";
public static Map _languagelabels = null;
public static int _languageid = 0;
public static int _memuser_id = 0;
public static String _memuser_fname = "";
public static String _memuser_lname = "";
public static String _log_nm = "";
public static String _log_pass = "";
public static String _phone_number = "";
public static int _is_remember = 0;
public static int _is_user_approved = 0;
public static int _memis_active_mob = 0;
public static String _mapurl = "";
public static int _tempfileindex = 0;
public static String _currentpage = "";

public static String  _process_globals() throws Exception{
_http_string = "";
_languagelabels = new Map();
_languagelabels.Initialize();
// Language 1 is only the starting value; the pages can change it later.
_languageid = 1;
_memuser_id = 0;
_memuser_fname = "";
_memuser_lname = "";
_log_nm = "";
_log_pass = "";
_phone_number = "";
_is_remember = 0;
_is_user_approved = 0;
_memis_active_mob = 0;
_mapurl = "";
_tempfileindex = 0;
_currentpage = "";
return "";
}

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
BA.applicationContext = getApplicationContext();
BA.activity = this;
AbsoluteLayout activity = new AbsoluteLayout(this);
setContentView(activity);
try {
// starter._fileprovider is the marker that the globals were already set up. AppHarness.launch sets
// it to null to act as a new process.
if (starter._fileprovider == null) {
// The order matters. starter._service_create initializes the file provider that
// starter._process_globals has just created, so calling it first would dereference null.
_process_globals();
starter._process_globals();
starter._service_create();
}
b4xpages._initialize(new BA(null, this, null, "com.alrinix.main"), activity);
} catch (Exception e) {
// onCreate cannot throw checked exceptions, so any failure in setup is rethrown unchecked.
throw new RuntimeException(e);
}
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
RuntimePermissions.onRequestPermissionsResult(permissions, grantResults);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
Phone.ContentChooser.onActivityResult(resultCode, data);
}
}
