/*
 * A page that shows a map URL in a web view. On creation it loads its layout and points the web
 * view at main._mapurl, and its close button switches back to PageMain.
 */
package com.alrinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagegmap  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.alrinix.pagegmap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pagegmap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * A web view that receives the map URL.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _ultimatewebview2 = null;
public b4a.example.dateutils _dateutils = null;
public com.alrinix.main _main = null;
public com.alrinix.starter _starter = null;
public com.alrinix.activity2 _activity2 = null;
public com.alrinix.tracker _tracker = null;
public com.alrinix.b4xpages _b4xpages = null;
public com.alrinix.b4xcollections _b4xcollections = null;
public com.alrinix.httputils2service _httputils2service = null;
public com.alrinix.xuiviewsutils _xuiviewsutils = null;
/**
 * The layout is loaded before LoadUrl is called, and the URL is read from main at that moment.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_rootpanel = _root1;
_root1.LoadLayout("pgGoogleMap",ba);
_ultimatewebview2.LoadUrl(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_main._mapurl)));
return "";
}
/**
 * Shows PageMain without removing this page.
 */
public String  _btnclose_click() throws Exception{
_b4xpages._showpage /*String*/ (ba,"PageMain");
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ultimatewebview2 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Only B4XPAGE_CREATED is dispatched here, with args[0] cast to the root view; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
