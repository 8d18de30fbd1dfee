/*
 * Page that loads the pgTerms layout into the root view that B4XPages hands it, and keeps that
 * view. The B4A runtime drives it: _initialize builds the BA once and raises class_globals, and
 * later events reach callSub by sub name.
 */
package com.alrinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page that shows the terms: it loads the pgTerms layout when created.
 */
public class pageterms  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This sub table is shared by every instance. It is loaded by reflection on the first
     * initialize and then reused.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.alrinix.pageterms");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // This runs on every initialize call, so _class_globals replaces _rootpanel with a fresh
        // wrapper even when the page is initialized again.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_rootpanel = _root1;
_root1.LoadLayout("pgTerms",ba);
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is handled. Any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
