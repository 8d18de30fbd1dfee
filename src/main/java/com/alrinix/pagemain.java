/*
 * Runs a page that hosts a web view, with shared state kept in static fields of main and starter.
 * On creation it loads the layout and shows a loading GIF that a two-second timer hides. It then
 * loads a start URL built from main._languageid and main._memuser_id. Each later appearance
 * reloads a home URL only if the user or language changed since the last load. After every page
 * load, injected JavaScript calls back through the "B4A" interface into the wb_Click subs, which
 * log out, open a map intent, switch language or shift the web view above the keyboard. File
 * uploads go from MyChromeClient to a content chooser and come back through SendResult.
 */
package com.alrinix;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.ime2.IME2;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Shared by every instance: the first innerInitialize fills it from this class's methods, and
	 * later instances reuse it instead of scanning again.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA only once per instance, but runs class_globals on every call, so calling
	 * _initialize again replaces all the wrappers with new, uninitialized ones.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.alrinix.pagemain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.alrinix.pagemain.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public B4XViewWrapper _pagewrapper = null;
    public B4XViewWrapper.XUI _xui = null;
    public WebViewWrapper _ultimatewebview1 = null;
    public WebViewExtras _webviewextras = null;
    public WebViewSettings _webviewsettings = null;
    public RuntimePermissions _runtimepermissions = null;
    public Phone.ContentChooser _contentchooser = null;
    public IME2 _ime = null;
    public B4XViewWrapper _pnlmainmsg = null;
    public LabelWrapper _msgtitle = null;
    public LabelWrapper _msgbody = null;
    /**
     * Button id passed to the last _showmessage; _btnmsgok_click keeps the message panel open when
     * it is 2.
     */
    public int _wht_click = 0;
    public PanelWrapper _msgallpnl = null;
    /**
     * User id and language id in effect at the last home-page load; _b4xpage_appear compares them
     * with main's values to decide whether to reload.
     */
    public int _curr_us_id = 0;
    public int _curr_lang = 0;
    public b4xgifview _b4xgifview1 = null;
    public Timer _timer = null;
    public PanelWrapper _panel3 = null;
    public PanelWrapper _panel1 = null;
    public ImageViewWrapper _imglogin = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public activity2 _activity2 = null;
    public tracker _tracker = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
/**
 * Initializes the IME and registers the height-changed event on every appearance, then binds the
 * same object under two JavaScript names, "WebViewExtras1" and "B4A"; the scripts injected after
 * each page load call B4A.CallSub.
 */
public String _b4xpage_appear() throws Exception{
_ime.Initialize("ime");
_ime.AddHeightChangedEvent(ba);
// Reload the home page only when the user or the language changed
if (_curr_us_id!=main._memuser_id || _curr_lang!=main._languageid) { 
_curr_us_id = main._memuser_id;
_curr_lang = main._languageid;
// An approved user (value 1) gets home_sp, any other value gets home_sp0; both carry the user id
// and language id, as in _wb_click4.
if (main._is_user_approved==1) { 
_ultimatewebview1.LoadUrl(("https://api.example/tim_pro/apphtml/home_sp.php?sp_user_id="+Common.SmartStringFormatter("",(Object)(main._memuser_id))+"&lang_id="+Common.SmartStringFormatter("",(Object)(main._languageid))+""));
 }else {
_ultimatewebview1.LoadUrl(("https://api.example/tim_pro/apphtml/home_sp0.php?sp_user_id="+Common.SmartStringFormatter("",(Object)(main._memuser_id))+"&lang_id="+Common.SmartStringFormatter("",(Object)(main._languageid))+""));
 };
 };
_webviewextras.addJavascriptInterface(ba,_ultimatewebview1.getObject(),"WebViewExtras1");
_webviewextras.addJavascriptInterface(ba,_ultimatewebview1.getObject(),"B4A");
return "";
}
/**
 * LoadLayout must come first because the views used below come from the "pgMain" layout. The
 * chrome client is set before the first LoadUrl so that upload requests from this page reach
 * _showfile_chooser.
 */
public String _b4xpage_created(B4XViewWrapper _root) throws Exception{
_pagewrapper = _root;
_root.LoadLayout("pgMain",ba);
_ultimatewebview1.getObject().setWebChromeClient(new MyChromeClient(this));
_b4xgifview1._loadgif(Common.File.getDirAssets(),"indecator01s.gif");
_b4xgifview1._gifwrapper.setVisible(Common.True);
_panel3.setVisible(Common.True);
// Fires _mytimer_tick after 2000 ms to hide the loading indicator and show _panel1.
_timer.Initialize(ba,"myTimer",(long) (2000));
_timer.setEnabled(Common.True);
_panel1.setVisible(Common.False);
_ultimatewebview1.setVisible(Common.True);
// Language id 2 loads the ar path; any other id loads the en path.
if (main._languageid==2) { 
_ultimatewebview1.LoadUrl(("https://shop.example/ar/main.php?user_id="+Common.SmartStringFormatter("",(Object)(main._memuser_id))+"&is_mob=1"));
 }else {
_ultimatewebview1.LoadUrl(("https://shop.example/en/main.php?user_id="+Common.SmartStringFormatter("",(Object)(main._memuser_id))+"&is_mob=1"));
 };
// Recording the current ids here means the appearance that follows creation sees no change, so it
// keeps this start page instead of replacing it with the home page.
_curr_us_id = main._memuser_id;
_curr_lang = main._languageid;
// Places the web view at the origin with the full device width and height; the keyboard and field
// handlers later move only its top.
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setLeft((int) (0));
_ultimatewebview1.setWidth(Common.GetDeviceLayoutValues(ba).Width);
_ultimatewebview1.setHeight(Common.GetDeviceLayoutValues(ba).Height);
return "";
}
/**
 * Closes the message panel unless _showmessage was called with button id 2.
 */
public String _btnmsgok_click() throws Exception{
if (_wht_click!=2) { 
_msgallpnl.setVisible(Common.False);};
return "";
}
/**
 * Creates fresh wrapper objects; they hold no views until LoadLayout or their own Initialize runs.
 */
public String  _class_globals() throws Exception{
_ultimatewebview1 = new WebViewWrapper();
_webviewextras = new WebViewExtras();
_webviewsettings = new WebViewSettings();
_runtimepermissions = new RuntimePermissions();
_contentchooser = new Phone.ContentChooser();
_pagewrapper = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_ime = new IME2();
_pnlmainmsg = new B4XViewWrapper();
_msgtitle = new LabelWrapper();
_msgbody = new LabelWrapper();
_wht_click = 0;
_msgallpnl = new PanelWrapper();
_curr_us_id = 0;
_curr_lang = 0;
_b4xgifview1 = new b4xgifview();
_timer = new Timer();
_panel3 = new PanelWrapper();
_panel1 = new PanelWrapper();
_imglogin = new ImageViewWrapper();
return "";
}
/**
 * Sets top so the bottom edge lands at the usable height above the keyboard, e.g. height 2000 and
 * usable 1200 give top -800, so the bottom sits at 1200.
 */
public String _ime_heightchanged(int _usingkeyboardheight,int _keyboardheight) throws Exception{
Common.LogImpl("038731777",BA.NumberToString(_usingkeyboardheight),0);
Common.LogImpl("038731778",BA.NumberToString(_keyboardheight),0);
_ultimatewebview1.setTop((int) (_usingkeyboardheight-_ultimatewebview1.getHeight()));
return "";
}
/**
 * Returns this so the caller can chain on the new instance.
 */
public Object _initialize(BA _ba) throws Exception{
        innerInitialize(_ba);
        return this;
    }
/**
 * Starts the logout coroutine; control returns here at its first WaitFor, before the HTTP reply
 * arrives.
 */
public void  _logout() throws Exception{
ResumableSub_logout rsub = new ResumableSub_logout(this);
rsub.resume(ba, null);
}
/**
 * State flow: 0 posts and waits, 7 stores the finished job, 1 branches on _success to 3 or 5, and
 * both end at 6, which releases the job before stopping at -1.
 */
public static class ResumableSub_logout extends BA.ResumableSub {
public ResumableSub_logout(com.alrinix.pagemain parent) {
this.parent = parent;
}
com.alrinix.pagemain parent;
httpjob _job = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception {

    while (true) {

        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_job = new httpjob();
_job._initialize(ba,"",parent);
// Posts func=62 with the current user id and is_remember=0 to the address held in
// main._http_string.
_job._poststring(""+parent.__c.SmartStringFormatter("",(Object)(main._http_string)),"func="+parent.__c.SmartStringFormatter("",(Object)(62))+"&user_id="+parent.__c.SmartStringFormatter("",(Object)(main._memuser_id))+"&is_remember=0");
// Waits on jobdone with this job as the sender, so only this job's completion resumes this
// coroutine.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 7;
return;
case 7:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

// Clears the saved login name and password, persists them with the current language, and shows
// MainPage with the earlier pages removed.
case 3:
this.state = 6;
main._log_nm = BA.NumberToString(0);
main._log_pass = "";
parent._savemap();
b4xpages._showpageandremovepreviouspages(ba,"MainPage");
break;

// Shows the connection-error text with button id 1, so OK closes the panel.
case 5:
this.state = 6;
parent._showmessage(BA.ObjectToString(main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(main._languagelabels.Get((Object)("msg connection error"))),(int) (1));
break;

// Reached from both branches, so the job is released whether or not the request succeeded.
case 6:
this.state = -1;
_job._release();
break;

            }
    }

}
}
/**
 * Stores the button id before showing the panel so _btnmsgok_click reads the value for this
 * message. The "msg" layout is loaded into _msgallpnl on every call, and the labels set below come
 * from it.
 */
public String  _showmessage(String _title,String _body,int _btnid) throws Exception{
_wht_click = _btnid;
_msgallpnl.LoadLayout("msg",ba);
_msgallpnl.setVisible(Common.True);
_msgtitle.setText(BA.ObjectToCharSequence(_title));
_msgbody.setText(BA.ObjectToCharSequence(_body));
_pnlmainmsg.setVisible(Common.True);
return "";
}
/**
 * Disables itself, so the indicator hides once; _ultimatewebview1_overrideurl enables it again for
 * the next navigation.
 */
public String _mytimer_tick() throws Exception{
_panel1.setVisible(Common.True);
_b4xgifview1._gifwrapper.setVisible(Common.False);
_panel3.setVisible(Common.False);
_timer.setEnabled(Common.False);
return "";
}
/**
 * Raised from MyChromeClient.onShowFileChooser with the web view's callback and chooser params.
 */
public void  _showfile_chooser(Object _filepathcallback,Object _filechooserparams) throws Exception{
ResumableSub_ShowFile_Chooser rsub = new ResumableSub_ShowFile_Chooser(this,_filepathcallback,_filechooserparams);
rsub.resume(ba, null);
}
/**
 * State flow: 0 opens the chooser and waits for cc_result, 7 stores the result, and 1 branches to
 * 3 (copy the file and send its URI) or 5 (send null), both ending at 6.
 */
public static class ResumableSub_ShowFile_Chooser extends BA.ResumableSub {
public ResumableSub_ShowFile_Chooser(com.alrinix.pagemain parent,Object _filepathcallback,Object _filechooserparams) {
this.parent = parent;
this._filepathcallback = _filepathcallback;
this._filechooserparams = _filechooserparams;
}
com.alrinix.pagemain parent;
Object _filepathcallback;
Object _filechooserparams;
boolean _success = false;
String _dir = "";
String _filename = "";
JavaObject javaObject = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception {

    while (true) {

        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
parent._contentchooser.Initialize("CC");
parent._contentchooser.Show(ba,"*/*","Choose File");
parent.__c.WaitFor("cc_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
javaObject = new JavaObject();
// Wraps the page itself, so RunMethod("SendResult") calls this class's public SendResult by
// reflection.
javaObject = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent));
break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent.__c.LogImpl("038797319",_filename,0);
// Copy the chosen file into the provider's folder and hand its URI to the page
parent.__c.File.Delete(starter._fileprovider._tempdir,"TempFile"+parent.__c.SmartStringFormatter("",(Object)(main._tempfileindex)));
// The file gets the name TempFile plus main._tempfileindex, and the delete just before clears any
// earlier file of that name. For example, two picks give TempFile0 and TempFile1, and after the
// next page load the index is 0 again, so TempFile0 is replaced.
parent.__c.File.Copy(_dir,_filename,starter._fileprovider._tempdir,"TempFile"+parent.__c.SmartStringFormatter("",(Object)(main._tempfileindex)));
javaObject.RunMethod("SendResult",new Object[]{(Object)(starter._fileprovider._geturi("TempFile"+parent.__c.SmartStringFormatter("",(Object)(main._tempfileindex)))),_filepathcallback});
// Moves to a new name so a second pick on the same page does not overwrite the file the first pick
// sent.
main._tempfileindex++;
break;

// When the user cancels, sends Null, and SendResult then passes null to the callback.
case 5:
this.state = 6;
javaObject.RunMethod("SendResult",new Object[]{parent.__c.Null,_filepathcallback});
break;

case 6:
this.state = -1;
break;

            }
    }

}
}
/**
 * Only logs the error; the page and loading indicator are left as they are.
 */
public String  _ultimatewebview1_onpageerror(int _errorcode,String _description,String _failingurl) throws Exception{
Common.LogImpl("038993921",_description,0);
Common.LogImpl("038993922",_failingurl,0);
return "";
}
public String  _ultimatewebview1_onpagestarted(String _url,Object _favicon) throws Exception{
Common.LogImpl("038928385",_url,0);
return "";
}
/**
 * Shows the indicator and restarts the two-second timer for the new navigation; returning False
 * lets the web view load the URL itself.
 */
public boolean  _ultimatewebview1_overrideurl(String _url) throws Exception{
Common.LogImpl("042467329",_url,0);
_b4xgifview1._gifwrapper.setVisible(Common.True);
_panel3.setVisible(Common.True);
_timer.setEnabled(Common.True);
return Common.False;
}
/**
 * Starts the coroutine that runs after each load; it waits only when the location permission is
 * requested.
 */
public void  _ultimatewebview1_pagefinished(String _url) throws Exception{
ResumableSub_UltimateWebView1_PageFinished rsub = new ResumableSub_UltimateWebView1_PageFinished(this,_url);
rsub.resume(ba, null);
}
/**
 * State 0 resets the UI and injects click handlers, state 1 picks a branch from the URL, and every
 * branch ends at 18.
 */
public static class ResumableSub_UltimateWebView1_PageFinished extends BA.ResumableSub {
public ResumableSub_UltimateWebView1_PageFinished(com.alrinix.pagemain parent,String _url) {
this.parent = parent;
this._url = _url;
}
com.alrinix.pagemain parent;
String _url;
String _js = "";
String _permission = "";
boolean _result = false;

@Override
public void resume(final BA ba, Object[] result) throws Exception {

    while (true) {

        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
parent.__c.LogImpl("039059457",_url,0);
// Hides the indicator and stops the timer early, so the loaded page shows at once even if two
// seconds have not passed.
parent._b4xgifview1._gifwrapper.setVisible(parent.__c.False);
parent._panel3.setVisible(parent.__c.False);
parent._timer.setEnabled(parent.__c.False);
parent._imglogin.setVisible(parent.__c.False);
parent._panel1.setVisible(parent.__c.True);
// Restarts the temp file names at TempFile0 for each loaded page.
main._tempfileindex = (int) (0);
// Route page clicks back to the wb_Click subs through the "B4A" interface
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),"document.getElementById('testout').onclick=function(){B4A.CallSub('wb_Click', true,'test2')};");
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),"document.getElementById('lang').onclick=function(){B4A.CallSub('wb_Click4', true,'test2')};");
// Any click on the page sends the text of element b4aID to wb_Click2, and wb_Click2 then clears
// that text for most ids.
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),"document.body.onclick=function(){B4A.CallSub('wb_Click2', true,document.getElementById('b4aID').innerText)};");
break;

case 1:
this.state = 18;
// Checked in order and the first match wins; "77.php" would already match "7.php", so both go to
// state 3.
if (_url.contains("6.php") || _url.contains("7.php") || _url.contains("77.php") || _url.contains("9.php")) { 
this.state = 3;
}else 
{
if (_url.contains("editprof.php")) { 
this.state = 5;
}else {
if (_url.contains("chat.php")) { 
this.state = 13;
}else {
if (_url.contains("change.php")) { 
this.state = 15;
}else {
this.state = 17;
}}}}
break;

case 3:
this.state = 18;
// Inside the map_frame iframe, a click on direcBtn0 sends the iframe's b4aID text to wb_Click3.
_js = " var iframe = document.getElementById(\"map_frame\");var elmnt = iframe.contentWindow.document.getElementById(\"direcBtn0\");elmnt.onclick=function(){B4A.CallSub('wb_Click3', true,iframe.contentWindow.document.getElementById('b4aID').innerText)};"+"";
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),_js);
break;

case 5:
this.state = 6;
// Disables and dims the iframe's butMapClick button, then asks for fine location and waits for the
// permission result.
_js = " var iframe = document.getElementById(\"map_frame\");var elmnt = iframe.contentWindow.document.getElementById(\"butMapClick\");elmnt.disabled=true;elmnt.style.opacity = .4;"+"";
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),_js);
starter._permissions.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

// Both outcomes go on to the end state with no further action.
case 6:
this.state = 11;
if (_result) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 18;
break;

case 13:
this.state = 18;
// Scrolls far down so the newest part of the chat page is in view.
_js = "window.scrollTo(0,10000);";
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),_js);
break;

case 15:
this.state = 18;
_js = "window.scrollTo(0,0);";
parent._webviewextras.executeJavascript(parent._ultimatewebview1.getObject(),_js);
break;

case  17:
this.state = 18;
break;

case 18:
this.state = -1;
break;

            }
    }

}
}
/**
 * Any click on the testout element logs the user out.
 */
public String  _wb_click(String _jsinput) throws Exception{
Common.LogImpl("039124993",("wb_Click: "+Common.SmartStringFormatter("",(Object)(_jsinput))+""),0);
_logout();
return "";
}
/**
 * Each branch first sets top to 0 so the offset is counted from the origin rather than added to an
 * earlier shift; for example, "street" ends at -480. Matched ids then clear b4aID so the next body
 * click sends only a new value.
 */
public String  _wb_click2(String _jsinput) throws Exception{
Common.LogImpl("039387137",("wb_Click2: "+Common.SmartStringFormatter("",(Object)(_jsinput))+""),0);
// Shift the web view up so the focused field stays visible
if (_jsinput.equals("bio")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-100));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("doc_number")) { 
// Leaves the web view at top 0 and scrolls the page instead, to 400, only when the element's top
// is below 400.
String _js = ("var div = document.getElementById(\""+Common.SmartStringFormatter("",(Object)(_jsinput))+"\"); var rect = div.getBoundingClientRect(); if (rect.top > 400){window.scrollTo(0,400);} ;"+"");
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),_js);
_ultimatewebview1.setTop((int) (0));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.contains("cbop")) { 
_ultimatewebview1.setTop((int) (0));
// Fixed offset 190 + 78*10, so top becomes -970, the same as tot_years with "[11]".
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-190-78*10));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.contains("tot_years")) { 
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"window.scrollTo(0,0);");
int _yearcount = 0;
// "[10]" does not contain "[1]", so the order is unambiguous. The count is the bracket number
// minus one: "[3]" gives 2 and top -190-156 = -346. With no match the count stays 0 and top is
// -190.
if (_jsinput.contains("[1]")) { 
_yearcount = (int) (0);}
else if(_jsinput.contains("[2]")) { 
_yearcount = (int) (1);}
else if(_jsinput.contains("[3]")) { 
_yearcount = (int) (2);}
else if(_jsinput.contains("[4]")) { 
_yearcount = (int) (3);}
else if(_jsinput.contains("[5]")) { 
_yearcount = (int) (4);}
else if(_jsinput.contains("[6]")) { 
_yearcount = (int) (5);}
else if(_jsinput.contains("[7]")) { 
_yearcount = (int) (6);}
else if(_jsinput.contains("[8]")) { 
_yearcount = (int) (7);}
else if(_jsinput.contains("[9]")) { 
_yearcount = (int) (8);}
else if(_jsinput.contains("[10]")) { 
_yearcount = (int) (9);}
else if(_jsinput.contains("[11]")) { 
_yearcount = (int) (10);}
else if(_jsinput.contains("[12]")) { 
_yearcount = (int) (11);}
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-190-78*_yearcount));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("payment_by_ref_no")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-300));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("address1")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-300));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("address2")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-680));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("street")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-480));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("bulding")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-650));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("zip_code")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-700));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("account_nm")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-480));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("account_number")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-380));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("iban")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-680));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
if (_jsinput.equals("swift_code")) { 
_ultimatewebview1.setTop((int) (0));
_ultimatewebview1.setTop((int) (_ultimatewebview1.getTop()-780));
_webviewextras.executeJavascript(_ultimatewebview1.getObject(),"document.getElementById('b4aID').innerText=\"\";");
 }else 
{
// For an unlisted id, only the top is reset and b4aID keeps its text.
_ultimatewebview1.setTop((int) (0));
 }}}}}}}}}}}}}}
;
return "";
}
/**
 * Stores the URL from the iframe in main._mapurl and opens it with a VIEW intent, limited to the
 * component named by SetComponent.
 */
public String  _wb_click3(String _jsinput) throws Exception{
IntentWrapper _i = null;
Common.LogImpl("039321601",("wb_Click3: "+Common.SmartStringFormatter("",(Object)(_jsinput))+""),0);
main._mapurl = _jsinput;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",main._mapurl);
_i.SetComponent("googlemaps");
Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
/**
 * Language 1 becomes 2, and any other value becomes 1. The new id is saved before the home page
 * reloads with it. _curr_lang is left unchanged, so the next appearance sees a difference and
 * reloads the home page again.
 */
public String  _wb_click4(String _jsinput) throws Exception{
Common.LogImpl("039190529",("wb_Click: "+Common.SmartStringFormatter("",(Object)(_jsinput))+""),0);
// Toggle between the two languages
if (main._languageid==1) { 
main._languageid = (int) (2);
 }else {
main._languageid = (int) (1);
 };
_savemap();
if (main._is_user_approved==1) { 
_ultimatewebview1.LoadUrl(("https://api.example/tim_pro/apphtml/home_sp.php?sp_user_id="+Common.SmartStringFormatter("",(Object)(main._memuser_id))+"&lang_id="+Common.SmartStringFormatter("",(Object)(main._languageid))+""));
 }else {
_ultimatewebview1.LoadUrl(("https://api.example/tim_pro/apphtml/home_sp0.php?sp_user_id="+Common.SmartStringFormatter("",(Object)(main._memuser_id))+"&lang_id="+Common.SmartStringFormatter("",(Object)(main._languageid))+""));
 };
return "";
}
/**
 * Overwrites "mapfile" in the internal directory with the login name, password and language id;
 * called after a successful logout and after each language switch.
 */
public String  _savemap() throws Exception{
Map _m1 = null;
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("log_nm"),(Object)(main._log_nm));
_m1.Put((Object)("log_pass"),(Object)(main._log_pass));
_m1.Put((Object)("log_lang"),(Object)(main._languageid));
Common.File.WriteMap(Common.File.getDirInternal(),"mapfile",_m1);
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched directly; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}

/**
 * Empty bodies; their parameters match the values that the WaitFor calls above read from result.
 */
public void _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public void _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public void _jobdone(com.alrinix.httpjob _job) throws Exception{
}
// Called through JavaObject.RunMethod to pass the chosen file back to the web view
public void SendResult(Uri uri, ValueCallback<Uri[]> callback){
    // A picked file is passed as a one-element array, and a cancel is passed as null.
    if (uri != null)
		callback.onReceiveValue(new Uri[] {uri});
	else
		callback.onReceiveValue(null);
}
// Forwards the web view's file chooser request to the showfile_chooser sub
public static class MyChromeClient extends WebChromeClient {
    /**
     * BA of the page that owns the web view, taken when the client is created in _b4xpage_created.
     */
    BA ba;
    
    public MyChromeClient (B4AClass b4aClass) {
        ba = b4aClass.getBA();
    }
 
    /**
     * Returning true tells the web view that this app handles the request and will answer through
     * filePathCallback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		ba.raiseEventFromUI(this, "showfile_chooser",  filePathCallback, fileChooserParams);
		return true;
	}
}
}
