/*
 * Holds the process-wide file provider and permission helper, which _process_globals creates and
 * _service_create then sets up, plus an e-mail format check.
 */
package com.alrinix;

import anywheresoftware.b4a.objects.RuntimePermissions;

import java.util.regex.Pattern;

/** The starter service module: the process's shared file provider and permissions, and the e-mail check. */
public class starter {
public static fileprovider _fileprovider = null;
public static RuntimePermissions _permissions = null;
private static final Pattern email = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

public static String  _process_globals() throws Exception{
_fileprovider = new fileprovider();
_permissions = new RuntimePermissions();
return "";
}
public static String  _service_create() throws Exception{
_fileprovider._initialize();
return "";
}
public static boolean  _isvalidemail(String _email) throws Exception{
// Surrounding spaces are trimmed before matching. A null argument throws.
return email.matcher(_email.trim()).matches();
}
}
