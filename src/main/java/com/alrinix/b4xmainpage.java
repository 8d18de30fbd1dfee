/*
 * Main page of a B4XPages app that sets up every other page, restores or defaults the user
 * session, and routes the user to login, phone activation or the main page. When B4XPages creates
 * it, it registers six pages, picks the starting language and server endpoint, waits for the map
 * fragment, then requests location and storage permissions. When it appears it either restores a
 * saved session from "mapfile" or applies defaults, then shows PageMain. The language buttons,
 * check_mob and login post to the server through httpjob and keep the results in fields of the
 * main module (language id, label map, user fields). Each ResumableSub class is a state machine
 * whose resume method is re-entered with the results of whatever it last waited for.
 */
package com.alrinix;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first innerInitialize call fills it through loadHtSubs, and
     * later BA objects are built from the cached table.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, so calling _initialize again keeps the
     * existing BA but still resets every field through class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.alrinix.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection with a null argument; otherwise it
        // goes through the BA event mechanism.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Replaced in B4XPage_Created by the root view that B4XPages supplies; later layouts are loaded
 * into it.
 */
public B4XViewWrapper _rootpanel = null;
public pagelogin _pagelogin = null;
public pagemain _pagemain = null;
public pageregister _pageregister = null;
public pageauth _pageauth = null;
public pagegmap _pagegmap = null;
public pageterms _pageterms = null;
/**
 * Distance used to slide pnlmainmsg in button1_click; class_globals sets it negative.
 */
public int _slideoffset = 0;
public B4XViewWrapper.XUI _xui = null;
public MapFragmentWrapper.GoogleMapWrapper _googlemap = null;
public MapFragmentWrapper _mapfragment1 = null;
public RuntimePermissions _permissions = null;
/**
 * Latitude and longitude are stored as text by mapfragment1_click and read by button2_click to
 * build a geo URI.
 */
public String _latitude = "";
public String _longitude = "";
public String _mapurl = "";
public ButtonWrapper _btnenglish = null;
public ButtonWrapper _btnromania = null;
public FirebaseAuthPhoneWrapper _firebaseauth = null;
/**
 * Phone-verification values; save_signinmethod writes the method and phone number to firebase.ini.
 */
public String _gs_verificationid = "";
public String _gs_phonenumber = "";
public String _gs_signinmethod = "";
public B4XViewWrapper _panel1 = null;
public PanelWrapper _pnlmainmsg = null;
public LabelWrapper _msgtitle = null;
public LabelWrapper _msgbody = null;
public B4XViewWrapper _sv1 = null;
public dateutils _dateutils = null;
/**
 * References to other modules; this page reads and writes the session and language globals through
 * _main and switches pages through _b4xpages.
 */
public main _main = null;
public starter _starter = null;
public activity2 _activity2 = null;
public tracker _tracker = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Gives every field a fresh wrapper or empty string. innerInitialize runs it, so the page objects
 * exist before B4XPage_Created initializes and registers them.
 */
public String  _class_globals() throws Exception{
_rootpanel = new B4XViewWrapper();
_pagelogin = new pagelogin();
_pagemain = new pagemain();
_pageregister = new pageregister();
_pageauth = new pageauth();
_pagegmap = new pagegmap();
_pageterms = new pageterms();
// negative offset: the message panel slides out below its own height
_slideoffset = (int) (-Common.DipToCurrent(300));
_xui = new B4XViewWrapper.XUI();
_googlemap = new MapFragmentWrapper.GoogleMapWrapper();
_mapfragment1 = new MapFragmentWrapper();
_permissions = new RuntimePermissions();
_latitude = "";
_longitude = "";
_mapurl = "";
_btnenglish = new ButtonWrapper();
_btnromania = new ButtonWrapper();
_firebaseauth = new FirebaseAuthPhoneWrapper();
_gs_verificationid = "";
_gs_phonenumber = "";
_gs_signinmethod = "";
_panel1 = new B4XViewWrapper();
_pnlmainmsg = new PanelWrapper();
_msgtitle = new LabelWrapper();
_msgbody = new LabelWrapper();
_sv1 = new B4XViewWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Starts the appear sequence; the sub runs until its first Sleep and then resumes from the message
 * loop.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * States: 0 loads a blank layout and sleeps 950 ms; 7 resets the label map; 1 branches on the
 * session file; 3 restores the session; 5 and 8 apply defaults and show PageMain; 6 ends.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
parent._rootpanel.LoadLayout("pgBlank",ba);
Common.Sleep(ba,this,950);
this.state = 7;
return;
case 7:
this.state = 1;
// Re-initializes the shared label map before either path fills or uses it; readSession itself does
// not load labels.
parent._main._languagelabels.Initialize();
break;

case 1:
this.state = 6;
// a saved session restores the login data, otherwise the default language is used
if (Common.File.Exists(B4XViewWrapper.XUI.getDefaultFolder(),"mapfile")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent._readsession();
break;

case 5:
this.state = 6;
// Without a saved session, language 2 is used and user id 0 stands for no logged-in user.
parent._main._languageid = 2;
parent._main._memuser_id = 0;
// The 3 ms sleep returns to the message loop once before the page switch, then resumes in state 8.
Common.Sleep(ba,this,3);
this.state = 8;
return;
case 8:
this.state = 6;
parent._b4xpages._showpageandremovepreviouspages(ba,"PageMain");
break;

case 6:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Registers the pages and requests permissions; the sub pauses twice, first for the map and then
 * for a permission result.
 */
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4xmainpage parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4xmainpage parent;
B4XViewWrapper _root1;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Each page is initialized before it is added, so B4XPages always holds a ready instance under the
// name that later showpage calls use.
parent._pagelogin._initialize(ba);
parent._b4xpages._addpage(ba,"PageLogin",parent._pagelogin);
parent._pagemain._initialize(ba);
parent._b4xpages._addpage(ba,"PageMain",parent._pagemain);
parent._pageregister._initialize(ba);
parent._b4xpages._addpage(ba,"PageRegister",parent._pageregister);
parent._pageauth._initialize(ba);
parent._b4xpages._addpage(ba,"PageAuth",parent._pageauth);
parent._pagegmap._initialize(ba);
parent._b4xpages._addpage(ba,"PageGMap",parent._pagegmap);
parent._pageterms._initialize(ba);
parent._b4xpages._addpage(ba,"PageTerms",parent._pageterms);
// Starting language is 1; B4XPage_Appear later sets it again from the session file or to 2.
parent._main._languageid = 1;
// The server endpoint comes from the http_string system property, with a built-in default when
// that property is not set.
parent._main._http_string = System.getProperty("http_string", "https://shop.example/app/tge_cloth_api.php");
parent._rootpanel = _root1;
// GetMap is only called after the fragment raises its ready event; the empty _mapfragment1_ready
// handler carries that event name.
Common.WaitFor("mapfragment1_ready", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
parent._googlemap = parent._mapfragment1.GetMap();
// Three requests are made but only one WaitFor follows, so _result reflects the single
// permission-result event that resumes this sub.
parent._permissions.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
parent._permissions.CheckAndRequest(ba,"android.permission.WRITE_EXTERNAL_STORAGE");
parent._permissions.CheckAndRequest(ba,"android.permission.READ_EXTERNAL_STORAGE");
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 8;
return;
case 8:
this.state = 1;
// result[0] holds the permission name and result[1] whether it was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 1:
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// The my-location layer is enabled only when the awaited permission result was granted; otherwise
// only a log line is written.
parent._googlemap.setMyLocationEnabled(true);
break;

case 5:
this.state = 6;
Common.LogImpl("032702492","No permission!",0);
break;

case 6:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * These empty handlers carry the event names that the resumable subs wait for: permission results,
 * sub completion, finished HTTP jobs, map ready and message box results.
 */
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public void  _complete(boolean _isok) throws Exception{
}
public void  _jobdone(httpjob _job) throws Exception{
}
public void  _mapfragment1_ready() throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Opens a fixed geo query in an external map app through an ACTION_VIEW intent, then animates the
 * message panel over 900 ms.
 */
public String  _button1_click() throws Exception{
IntentWrapper _uriintent = null;
_uriintent = new IntentWrapper();
_mapurl = "geo:0,0?q=\"\u0645\u0637\u0639\u0645 \u0627\u0644\u0633\u0631\u0648\u0627\u062a \u0627\u0644\u062c\u0627\u0631\u062f\u0646\u0632\"";
_uriintent.Initialize(IntentWrapper.ACTION_VIEW,_mapurl);
_uriintent.SetComponent("googlemaps");
Common.StartActivity(ba,_uriintent.getObject());
// New top = height - _slideoffset = height + 300dip. For a 400dip panel the top moves to 700dip,
// pushing the panel down out of its area.
_pnlmainmsg.SetLayoutAnimated(900,_pnlmainmsg.getLeft(),_pnlmainmsg.getHeight()-_slideoffset,_pnlmainmsg.getWidth(),_pnlmainmsg.getHeight());
return "";
}
public String  _button2_click() throws Exception{
IntentWrapper _uriintent = null;
_uriintent = new IntentWrapper();
// The URI is built from the last map click. Before any click both values are empty, giving
// "geo:,?q=,".
_mapurl = "geo:"+_latitude+","+_longitude+"?q="+_latitude+","+_longitude;
_uriintent.Initialize(IntentWrapper.ACTION_VIEW,_mapurl);
_uriintent.SetComponent("googlemaps");
Common.StartActivity(ba,_uriintent.getObject());
return "";
}
/**
 * Each tap adds a marker with a fixed title and overwrites the stored coordinates, so only the
 * last tap is used by button2_click.
 */
public String  _mapfragment1_click(MapFragmentWrapper.LatLngWrapper _point) throws Exception{
_googlemap.AddMarker(_point.getLatitude(),_point.getLongitude(),"\u0645\u062a\u0623\u0643\u062f \u0627\u0646\u0647 \u0647\u0627\u0638 \u0628\u064a\u062a\u0643\u061f");
Common.LogImpl("033161218",BA.NumberToString(_point.getLatitude()),0);
Common.LogImpl("033161219",BA.NumberToString(_point.getLongitude()),0);
_latitude = BA.NumberToString(_point.getLatitude());
_longitude = BA.NumberToString(_point.getLongitude());
return "";
}
/**
 * Expects check_mob to have initialized _firebaseauth. It trims the phone number taken from the
 * main module, starts verification, stores the method and number, then opens PageAuth.
 */
public String  _btnmsgok_click() throws Exception{
_gs_phonenumber = _main._phone_number.trim();
_firebaseauth.startPhoneNumberVerification(_gs_phonenumber);
_save_signinmethod();
_b4xpages._showpage(ba,"PageAuth");
return "";
}
/**
 * Switches to language 2 and reloads the labels. It shows PageLogin on success; on failure it
 * shows a Romanian dialog whose OK button closes the app.
 */
public void  _btnromania_click() throws Exception{
ResumableSub_btnRomania_Click rsub = new ResumableSub_btnRomania_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnRomania_Click extends BA.ResumableSub {
public ResumableSub_btnRomania_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
boolean _isok2 = false;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
parent._main._languageid = 2;
// Waits for the "complete" event of the sub that _getlanguages started; result[0] is the Boolean
// that sub returned.
Common.WaitFor("complete", ba, this, parent._getlanguages());
this.state = 11;
return;
case 11:
this.state = 1;
_isok2 = (Boolean) result[0];
break;

case 1:
this.state = 10;
if (_isok2) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 10;
parent._b4xpages._showpage(ba,"PageLogin");
break;

case 5:
this.state = 6;
Common.LogImpl("033357830","Nici o legătură",0);
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("Verificați conexiunea la internet și încercați din nou"),BA.ObjectToCharSequence("Nici o legătură"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 12;
return;
case 12:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 9;
// The dialog only offers an OK button, so any other response, such as a dismissal, just ends the
// sub without exiting.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
Common.ExitApplication();
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Same flow as btnRomania_Click, but with language id 1 and English dialog text.
 */
public void  _btnenglish_click() throws Exception{
ResumableSub_btnEnglish_Click rsub = new ResumableSub_btnEnglish_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnEnglish_Click extends BA.ResumableSub {
public ResumableSub_btnEnglish_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
boolean _isok2 = false;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
parent._main._languageid = 1;
Common.WaitFor("complete", ba, this, parent._getlanguages());
this.state = 11;
return;
case 11:
this.state = 1;
_isok2 = (Boolean) result[0];
break;

case 1:
this.state = 10;
if (_isok2) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 10;
parent._b4xpages._showpage(ba,"PageLogin");
break;

case 5:
this.state = 6;
Common.LogImpl("033423366","No connection",0);
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("Please check internet connection and try again"),BA.ObjectToCharSequence("No connection"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 12;
return;
case 12:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 9;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
Common.ExitApplication();
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Reloads the labels for the current language id. On success it prepares phone authentication and
 * shows the activation message panel; on failure it offers to exit.
 */
public void  _check_mob() throws Exception{
ResumableSub_check_mob rsub = new ResumableSub_check_mob(this);
rsub.resume(ba, null);
}
public static class ResumableSub_check_mob extends BA.ResumableSub {
public ResumableSub_check_mob(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
boolean _isok2 = false;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
Common.WaitFor("complete", ba, this, parent._getlanguages());
this.state = 11;
return;
case 11:
this.state = 1;
_isok2 = (Boolean) result[0];
break;

case 1:
this.state = 10;
if (_isok2) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 10;
// Phone auth is initialized with the "authphone" event prefix before the message is shown, so
// btnmsgok_click can start verification on it.
parent._firebaseauth.Initialize(ba,"authphone");
parent._rootpanel.LoadLayout("msg",ba);
// The title and body come from the freshly loaded label map by key; they depend on getLanguages
// having returned those keys.
parent._msgtitle.setText(BA.ObjectToCharSequence(parent._main._languagelabels.Get("msg note")));
parent._msgbody.setText(BA.ObjectToCharSequence(parent._main._languagelabels.Get("msg activate phone number")));
parent._pnlmainmsg.setVisible(true);
break;

case 5:
this.state = 6;
Common.LogImpl("033030153","No connection",0);
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("Please check internet connection and try again"),BA.ObjectToCharSequence("No connection"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 12;
return;
case 12:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 9;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
Common.ExitApplication();
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Loads the translated labels for _main._languageid. Each row's label_nm is mapped to its code_nm
 * in _main._languagelabels, and the sub ends by returning true on HTTP success or false on
 * failure.
 */
public static class ResumableSub_getLanguages extends BA.ResumableSub {
public ResumableSub_getLanguages(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
httpjob _j = null;
JSONParser _parser = null;
Map _root = null;
String _rec = "";
List _data = null;
String _message = "";
String _status = "";
Map _coldata = null;
String _label_nm = "";
String _code_nm = "";
String _main_code_id = "";
String _label_cd = "";
String _lang_id = "";
String _code_id = "";
BA.IterableList group14;
int index14;
int groupLen14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
// Reached through state -1, this path reports null to any waiter; the success and failure states
// return before it.
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// The map is cleared before the request, so a failed request leaves it empty rather than holding
// the old language.
parent._main._languagelabels.Clear();
_j = new httpjob();
_j._initialize(ba,"",parent);
// func -2 requests the labels of the selected language
_j._poststring(""+Common.SmartStringFormatter("",parent._main._http_string),"func="+Common.SmartStringFormatter("",-2)+"&lang_id="+Common.SmartStringFormatter("",parent._main._languageid));
Common.WaitFor("jobdone", ba, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new Map();
_root = _parser.NextObject();
// rec, message and status are read but only the data list drives the loop; an empty list still
// reports success.
_rec = BA.ObjectToString(_root.Get("rec"));
_data = new List();
_data = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("data"));
_message = BA.ObjectToString(_root.Get("message"));
_status = BA.ObjectToString(_root.Get("status"));
break;

case 4:
this.state = 7;
_coldata = new Map();
// The For Each loop is spread across states: 12 tests the index and fetches the row, 6 handles it,
// and 13 advances the index.
group14 = _data;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 12;
break;

case 12:
this.state = 7;
if (index14 < groupLen14) {
this.state = 6;
_coldata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) group14.Get(index14));
}
break;

case 13:
this.state = 12;
index14++;
break;

case 6:
this.state = 13;
// Every column is read, but only label_nm and code_nm are kept; a repeated label_nm overwrites the
// earlier entry.
_label_nm = BA.ObjectToString(_coldata.Get("label_nm"));
_code_nm = BA.ObjectToString(_coldata.Get("code_nm"));
_main_code_id = BA.ObjectToString(_coldata.Get("main_code_id"));
_label_cd = BA.ObjectToString(_coldata.Get("label_cd"));
_lang_id = BA.ObjectToString(_coldata.Get("lang_id"));
_code_id = BA.ObjectToString(_coldata.Get("code_id"));
parent._main._languagelabels.Put(_label_nm,_code_nm);
break;

case 7:
this.state = 10;
// The job is released on both the success and failure paths before the result is returned.
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 9:
this.state = 10;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Runs the sub right away until its first WaitFor, then returns its wrapper so callers can wait
 * for "complete" and read the Boolean.
 */
public Common.ResumableSubWrapper  _getlanguages() throws Exception{
ResumableSub_getLanguages rsub = new ResumableSub_getLanguages(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Overwrites firebase.ini in the internal folder. The sign-in method is always written, even when
 * empty; the phone number only when it is non-empty.
 */
public String  _save_signinmethod() throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
_m.Clear();
_m.Put("authSignInMethod",_gs_signinmethod);
if ((_gs_phonenumber).equals("") == false) { 
_m.Put("authPhoneNumber",_gs_phonenumber);
 };
Common.File.WriteMap(Common.File.getDirInternal(),"firebase.ini",_m);
return "";
}
/**
 * Posts the stored credentials, copies the returned user fields into the main module, and routes
 * the user: an unverified phone goes to activation, a verified one to PageMain, and all other
 * outcomes to the English label load and PageLogin.
 */
public void  _login() throws Exception{
ResumableSub_login rsub = new ResumableSub_login(this);
rsub.resume(ba, null);
}
public static class ResumableSub_login extends BA.ResumableSub {
public ResumableSub_login(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
httpjob _j = null;
JSONParser _parser = null;
Map _root = null;
String _rec = "";
String _message = "";
String _status = "";
List _data = null;
Map _coldata = null;
String _user_city_cd = "";
String _user_password = "";
String _user_email = "";
String _doc_type_cd = "";
String _created_dt = "";
String _user_type_cd = "";
String _user_mob_country_code = "";
String _doc_number = "";
String _mob_uid_token = "";
String _is_active_email = "";
String _user_country_cd = "";
String _is_vacinated = "";
String _active_code_mob = "";
String _doc_exp_date = "";
String _rating_avg = "";
String _user_mob_no = "";
String _active_code_email = "";
BA.IterableList group14;
int index14;
int groupLen14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(ba,"",parent);
// func=1 marks the login call. Both credentials are URL-encoded as UTF-8, so "+40 7" is sent as
// "%2B40+7".
_j._poststring(""+Common.SmartStringFormatter("",parent._main._http_string),"func="+Common.SmartStringFormatter("",1)+"&user_mob_no="+java.net.URLEncoder.encode(parent._main._log_nm,"UTF-8")+"&user_password="+java.net.URLEncoder.encode(parent._main._log_pass,"UTF-8"));
Common.WaitFor("jobdone", ba, this, _j);
this.state = 28;
return;
case 28:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 27;
if (_j._success) { 
this.state = 3;
}else {
this.state = 26;
}
break;

case 3:
this.state = 4;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new Map();
_root = _parser.NextObject();
_rec = BA.ObjectToString(_root.Get("rec"));
break;

case 4:
this.state = 24;
// rec is parsed as a double, and a count above zero means at least one user row. A non-numeric rec
// throws out of resume, because this sub sets no catch state.
if (Double.parseDouble(_rec)>0) { 
this.state = 6;
}else {
this.state = 23;
}
break;

case 6:
this.state = 7;
_message = BA.ObjectToString(_root.Get("message"));
_status = BA.ObjectToString(_root.Get("status"));
_data = new List();
_data = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("data"));
break;

case 7:
this.state = 10;
_coldata = new Map();
group14 = _data;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 29;
break;

case 29:
this.state = 10;
if (index14 < groupLen14) {
this.state = 9;
_coldata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) group14.Get(index14));
}
break;

case 30:
this.state = 29;
index14++;
break;

case 9:
this.state = 30;
// Most columns only go into locals. Name, id, phone and the three flags are copied to the main
// module, and with several rows the last one wins.
_user_city_cd = BA.ObjectToString(_coldata.Get("user_city_cd"));
_user_password = BA.ObjectToString(_coldata.Get("user_password"));
_user_email = BA.ObjectToString(_coldata.Get("user_email"));
_doc_type_cd = BA.ObjectToString(_coldata.Get("doc_type_cd"));
_created_dt = BA.ObjectToString(_coldata.Get("created_dt"));
_user_type_cd = BA.ObjectToString(_coldata.Get("user_type_cd"));
parent._main._memuser_fname = BA.ObjectToString(_coldata.Get("user_fname"));
_user_mob_country_code = BA.ObjectToString(_coldata.Get("user_mob_country_code"));
_doc_number = BA.ObjectToString(_coldata.Get("doc_number"));
_mob_uid_token = BA.ObjectToString(_coldata.Get("mob_uid_token"));
parent._main._memuser_lname = BA.ObjectToString(_coldata.Get("user_lname"));
_is_active_email = BA.ObjectToString(_coldata.Get("is_active_email"));
_user_country_cd = BA.ObjectToString(_coldata.Get("user_country_cd"));
_is_vacinated = BA.ObjectToString(_coldata.Get("is_vacinated"));
_active_code_mob = BA.ObjectToString(_coldata.Get("active_code_mob"));
_doc_exp_date = BA.ObjectToString(_coldata.Get("doc_exp_date"));
// The numeric value is truncated to int, so 12.0 becomes 12.
parent._main._memuser_id = (int) (BA.ObjectToNumber(_coldata.Get("user_id")));
_rating_avg = BA.ObjectToString(_coldata.Get("rating_avg"));
_user_mob_no = BA.ObjectToString(_coldata.Get("user_mob_no"));
parent._main._phone_number = BA.ObjectToString(_coldata.Get("user_mob_no"));
_active_code_email = BA.ObjectToString(_coldata.Get("active_code_email"));
parent._main._is_remember = (int) (BA.ObjectToNumber(_coldata.Get("is_remember")));
parent._main._is_user_approved = (int) (BA.ObjectToNumber(_coldata.Get("is_user_approved")));
parent._main._memis_active_mob = (int) (BA.ObjectToNumber(_coldata.Get("is_active_mob")));
break;

case 10:
this.state = 21;
// Only is_remember = 1 continues the remembered login; otherwise, like an empty result or a failed
// request, it falls back to btnEnglish_Click.
if (parent._main._is_remember==1) { 
this.state = 12;
}else {
this.state = 20;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// an unverified phone number must be activated first
if (parent._main._memis_active_mob==0) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
parent._check_mob();
break;

case 17:
this.state = 18;
parent._b4xpages._showpageandremovepreviouspages(ba,"PageMain");
break;

case 18:
this.state = 21;
break;

case 20:
this.state = 21;
parent._btnenglish_click();
break;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
parent._btnenglish_click();
break;

case 24:
this.state = 27;
break;

case 26:
this.state = 27;
parent._btnenglish_click();
break;

case 27:
this.state = -1;
// Every branch ends in state 27, so the job is released exactly once, including after a failed
// request.
_j._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Restores the login name, password and language from "mapfile", then shows PageMain.
 */
public void  _readsession() throws Exception{
ResumableSub_readSession rsub = new ResumableSub_readSession(this);
rsub.resume(ba, null);
}
/**
 * catchState names the state to jump to when the current state throws. Steps 3 and 9 are guarded,
 * and 0 means no handler, so the exception is rethrown.
 */
public static class ResumableSub_readSession extends BA.ResumableSub {
public ResumableSub_readSession(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new Map();
_m.Initialize();
// ReadMap's result replaces the map just initialized, so the earlier Initialize has no lasting
// effect.
_m = Common.File.ReadMap(B4XViewWrapper.XUI.getDefaultFolder(),"mapfile");
parent._main._log_nm = BA.ObjectToString(_m.Get("log_nm"));
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// A numeric login name becomes the user id: "0712345678" gives 712345678. Values beyond the int
// range saturate, so "40712345678" gives 2147483647, and a non-numeric name throws and state 5
// sets 0.
parent._main._memuser_id = (int) (Double.parseDouble(parent._main._log_nm));
break;

case 5:
this.state = 6;
this.catchState = 0;
parent._main._memuser_id = 0;
break;

case 6:
this.state = 7;
this.catchState = 0;
parent._main._log_pass = BA.ObjectToString(_m.Get("log_pass"));
break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// If the stored language cannot be converted, state 11 falls back to language 2.
parent._main._languageid = (int) (BA.ObjectToNumber(_m.Get("log_lang")));
break;

case 11:
this.state = 12;
this.catchState = 0;
parent._main._languageid = 2;
break;

case 12:
this.state = -1;
this.catchState = 0;
// After a 3 ms pause through the message loop, state 13 replaces the page stack with PageMain.
Common.Sleep(ba,this,3);
this.state = 13;
return;
case 13:
this.state = -1;
parent._b4xpages._showpageandremovepreviouspages(ba,"PageMain");
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            // Continues from the handler state and records the exception in the BA so the handler
            // can read it.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Writes the same three keys that readSession reads, in the file whose presence B4XPage_Appear
 * checks; the password is stored as given.
 */
public String  _savesession() throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
_m.Put("log_nm",_main._log_nm);
_m.Put("log_pass",_main._log_pass);
_m.Put("log_lang",_main._languageid);
Common.File.WriteMap(B4XViewWrapper.XUI.getDefaultFolder(),"mapfile",_m);
return "";
}
/**
 * Stores the sender in senderHolder and answers SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
