package com.alrinix;

import android.net.Uri;

import anywheresoftware.b4a.objects.streams.File;

/** Class module: a folder of the app's files whose files are handed to other views by Uri. */
public class fileprovider {
public String _tempdir = "";

public String  _initialize() throws Exception{
_tempdir = new java.io.File(File.getDirInternal(), "shared").getAbsolutePath();
new java.io.File(_tempdir).mkdirs();
return "";
}
public Uri  _geturi(String _filename) throws Exception{
return Uri.fromFile(new java.io.File(_tempdir, _filename));
}
}
