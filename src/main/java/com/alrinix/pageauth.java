/*
 * A phone-number sign-in page that uses a Firebase phone-auth wrapper raising events under the
 * prefix "authphone". When the page is created it loads its layout and either shows the register
 * layout or starts SMS verification. The authphone_* handlers store the verification id, and
 * btnverify_click joins the six one-digit code fields into a code and submits it. A successful
 * sign-in goes through updateUID, which posts the Firebase uid to the server and waits for the
 * reply before opening PageMain. Errors are shown in one message panel through showmessage, with
 * its texts looked up by key in main's languagelabels map.
 */
package com.alrinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pageauth  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table; it is filled by whichever instance
     * initializes first.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only once per instance, then runs class_globals to reset every field
     * before the page is used.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.alrinix.pageauth");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA context.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pageauth.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper _phoneauth = null;
/**
 * Set only by authphone_oncodesent and passed to verifyPhoneNumberWithCode; if no code was sent it
 * is still "".
 */
public String _gs_verificationid = "";
public String _gs_phonenumber = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _txtcode1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtcode2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtcode3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtcode4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtcode5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtcode6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogin = null;
/**
 * Only flag1 is read, by the six TextChanged handlers: at 0 they move the focus forward, at 1 they
 * do nothing.
 */
public int _flag1 = 0;
public int _flag2 = 0;
public int _flag3 = 0;
public int _flag4 = 0;
public int _flag5 = 0;
public int _flag6 = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
/**
 * Reset to false in class_globals and read only in authphone_oncodesent, where a sent code is
 * stored only while it is false.
 */
public boolean _gb_phoneverificationsuccess = false;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsignin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnverify = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmainmsg = null;
public anywheresoftware.b4a.objects.LabelWrapper _msgtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _msgbody = null;
/**
 * Mode saved by showmessage; on OK a value of 2 leaves the panel visible, and any other value
 * hides it.
 */
public int _wht_click = 0;
public anywheresoftware.b4a.objects.PanelWrapper _msgallpnl = null;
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
 * Stores the id only when sending succeeded and the flag is false; any other case shows the
 * localized note message instead.
 */
public String  _authphone_oncodesent(boolean _issuccess,String _verificationid) throws Exception{
if (_issuccess==anywheresoftware.b4a.keywords.Common.True && _gb_phoneverificationsuccess==anywheresoftware.b4a.keywords.Common.False) { 
_gs_verificationid = _verificationid;
 }else {
_showmessage(BA.ObjectToString(_main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(_main._languagelabels.Get((Object)("msg wrong code"))),(int)(1));
 };
return "";
}
/**
 * Runs the resumable sub, which returns to the caller at its first WaitFor and continues when
 * updateUID completes.
 */
public void  _authphone_phonesignedin(boolean _success,anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper.FirebaseAuthPhoneUserWrapper _user,String _info) throws Exception{
ResumableSub_authphone_phonesignedin rsub = new ResumableSub_authphone_phonesignedin(this,_success,_user,_info);
rsub.resume(ba, null);
}
/**
 * State machine for the sign-in handler; each case sets the next state before doing its work, so
 * resuming after a wait goes to the right step.
 */
public static class ResumableSub_authphone_phonesignedin extends BA.ResumableSub {
public ResumableSub_authphone_phonesignedin(com.alrinix.pageauth parent,boolean _success,anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper.FirebaseAuthPhoneUserWrapper _user,String _info) {
this.parent = parent;
this._success = _success;
this._user = _user;
this._info = _info;
}
com.alrinix.pageauth parent;
boolean _success;
anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper.FirebaseAuthPhoneUserWrapper _user;
String _info;
/**
 * Result of updateUID, read from result[0] when the sub resumes in state 13.
 */
boolean _isok2 = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 12;
// Success goes to state 3 (uid update); failure goes to state 11 (message); both paths end in
// state 12.
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("036962306","Phone Signed In, Access granted ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("036962307","Uid:"+_user.getUid(),0);
// Suspends until updateUID raises "complete"; state 13 is set before the return so the next resume
// reads the result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._updateuid(_user.getUid()));
this.state = 13;
return;
case 13:
this.state = 4;
_isok2 = (Boolean) result[0];
;

case 4:
this.state = 9;
if (_isok2) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Only a true server result opens PageMain; for example, a failed HTTP job makes updateUID return
// false, which leads to case 8.
parent._b4xpages._showpage /*String*/ (ba,"PageMain");
 if (true) break;

// This case has no break and falls through into case 9, which then ends the machine.
case 8:
this.state = 9;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg connection error"))),(int)(1));

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg wrong code"))),(int)(1));
anywheresoftware.b4a.keywords.Common.LogImpl("036962318","Wrong Code ",0);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Only gives feedback: a toast on success, or the localized failure message; no state changes.
 */
public String  _authphone_phoneverification(boolean _success,String _verificationinfo) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Phone Verification succeded!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_showmessage(BA.ObjectToString(_main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(_main._languagelabels.Get((Object)("msg phone verification failed!"))),(int)(1));
 };
return "";
}
/**
 * Runs each time the page appears, so earlier code digits are cleared; each label's tag is the key
 * for its localized text.
 */
public String  _b4xpage_appear() throws Exception{
_txtcode1.setText(BA.ObjectToCharSequence(""));
_txtcode2.setText(BA.ObjectToCharSequence(""));
_txtcode3.setText(BA.ObjectToCharSequence(""));
_txtcode4.setText(BA.ObjectToCharSequence(""));
_txtcode5.setText(BA.ObjectToCharSequence(""));
_txtcode6.setText(BA.ObjectToCharSequence(""));
_label2.setText(BA.ObjectToCharSequence(_main._languagelabels.Get((Object)(_label2.getTag()))));
_lbltitle.setText(BA.ObjectToCharSequence(_main._languagelabels.Get((Object)(_lbltitle.getTag()))));
_label6.setText(BA.ObjectToCharSequence(_main._languagelabels.Get((Object)(_label6.getTag()))));
_lblsignin.setText(BA.ObjectToCharSequence(_main._languagelabels.Get((Object)(_lblsignin.getTag()))));
_btnverify.setText(BA.ObjectToCharSequence(_main._languagelabels.Get((Object)(_btnverify.getTag()))));
return "";
}
/**
 * The code fields are made transparent and the flags zeroed after the layout loads, then
 * authentication is started.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_rootpanel = _root1;
_root1.LoadLayout("pgAuth",ba);
_flag1 = (int)(0);
_flag2 = (int)(0);
_flag3 = (int)(0);
_flag4 = (int)(0);
_flag5 = (int)(0);
_flag6 = (int)(0);
_txtcode1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txtcode2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txtcode3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txtcode4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txtcode5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txtcode6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_phoneauth.Initialize(ba,"authphone");
// A non-empty number in main replaces the stored one; an empty one keeps the earlier value, and if
// that is also empty the register layout is shown.
if ((_main._phone_number).equals("") == false) { 
_gs_phonenumber = _main._phone_number;};
if ((_gs_phonenumber).equals("")) { 
_showregisterpage();
 }else {
_phoneauth.startPhoneNumberVerification(_gs_phonenumber);};
return "";
}
public String  _btnback_click() throws Exception{
_b4xpages._removepage(ba,this);
return "";
}
public String  _btnclose_click() throws Exception{
_b4xpages._removepage(ba,this);
return "";
}
/**
 * With the shown callers passing 1, OK always hides the message panel.
 */
public String  _btnmsgok_click() throws Exception{
if (_wht_click==2) { 
 }else {
_msgallpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Joins the six field texts in order; for example "4","8","1","0","2","7" gives "481027", and if
 * two fields are empty the result is four characters long.
 */
public String  _btnverify_click() throws Exception{
String _s_otp = "";
_s_otp = _txtcode1.getText()+_txtcode2.getText()+_txtcode3.getText()+_txtcode4.getText()+_txtcode5.getText()+_txtcode6.getText();
// Checks the number in main, not the stored one; then an empty joined code shows its own message,
// and only otherwise is verification tried.
if ((_main._phone_number).equals("")) { 
_showmessage(BA.ObjectToString(_main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(_main._languagelabels.Get((Object)("msg phone number field empty!"))),(int)(1));
 }else 
{ if ((_s_otp).equals("")) { 
_showmessage(BA.ObjectToString(_main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(_main._languagelabels.Get((Object)("msg sms code field empty!"))),(int)(1));
 }else {
// Any exception thrown by the call is recorded in the BA context and shown as the
// verification-failed message; it is not rethrown.
try { _phoneauth.verifyPhoneNumberWithCode(_gs_verificationid,_s_otp);
 } 
       catch (Exception e) {
			ba.setLastException(e); _showmessage(BA.ObjectToString(_main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(_main._languagelabels.Get((Object)("msg phone verification failed!"))),(int)(1));
 };
 }};
return "";
}
/**
 * Replaces each view wrapper with a new empty one and resets strings, flags and the mode to their
 * defaults.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_phoneauth = new anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper();
_gs_verificationid = "";
_gs_phonenumber = "";
_txtcode1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtcode2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtcode3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtcode4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtcode5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtcode6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imglogin = new anywheresoftware.b4a.objects.ImageViewWrapper();
_flag1 = 0;
_flag2 = 0;
_flag3 = 0;
_flag4 = 0;
_flag5 = 0;
_flag6 = 0;
_panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
_gb_phoneverificationsuccess = false;
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsignin = new anywheresoftware.b4a.objects.LabelWrapper();
_btnverify = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlmainmsg = new anywheresoftware.b4a.objects.B4XViewWrapper();
_msgtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_msgbody = new anywheresoftware.b4a.objects.LabelWrapper();
_wht_click = 0;
_msgallpnl = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Starts verification again with the stored number, which can be "" if no number was ever stored.
 */
public String  _lblsignin_click() throws Exception{
_phoneauth.startPhoneNumberVerification(_gs_phonenumber);
return "";
}
/**
 * Reloads the "msg" layout into msgallpnl on every call before setting the title and body text.
 */
public String  _showmessage(String _messagetitle,String _messagebody,int _messagewhtclick) throws Exception{
_wht_click = _messagewhtclick;
_msgallpnl.LoadLayout("msg",ba);
_msgallpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_msgtitle.setText(BA.ObjectToCharSequence(_messagetitle));
_msgbody.setText(BA.ObjectToCharSequence(_messagebody));
return "";
}
/**
 * Clears the whole root panel and records "pgregister" in main._currentpage before loading that
 * layout.
 */
public String  _showregisterpage() throws Exception{
_rootpanel.RemoveAllViews();
_main._currentpage = "pgregister";
_rootpanel.LoadLayout("pgregister",ba);
return "";
}
/**
 * When the first field gains focus, all six fields are cleared so the code can be typed again from
 * the start.
 */
public void  _txtcode1_focuschanged(boolean _hasfocus) throws Exception{
ResumableSub_txtCode1_FocusChanged rsub = new ResumableSub_txtCode1_FocusChanged(this,_hasfocus);
rsub.resume(ba, null);
}
public static class ResumableSub_txtCode1_FocusChanged extends BA.ResumableSub {
public ResumableSub_txtCode1_FocusChanged(com.alrinix.pageauth parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
com.alrinix.pageauth parent;
boolean _hasfocus;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (_hasfocus) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// flag1 keeps the TextChanged handlers from moving the focus while the fields are cleared
parent._flag1 = (int)(1);
parent._txtcode1.setText(BA.ObjectToCharSequence(""));
parent._txtcode2.setText(BA.ObjectToCharSequence(""));
parent._txtcode3.setText(BA.ObjectToCharSequence(""));
parent._txtcode4.setText(BA.ObjectToCharSequence(""));
parent._txtcode5.setText(BA.ObjectToCharSequence(""));
parent._txtcode6.setText(BA.ObjectToCharSequence(""));
// Sleep(0) gives control back and resumes in state 5, so flag1 goes back to 0 only after that
// pause.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(0));
this.state = 5;
return;
case 5:
this.state = 4;
parent._flag1 = (int)(0);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Each field's handler moves the focus to the next field, so typing one digit per field goes from
 * txtcode1 through txtcode6.
 */
public String  _txtcode1_textchanged(String _old,String _new) throws Exception{
if (_flag1==0) { 
_txtcode2.RequestFocus();
 };
return "";
}
public String  _txtcode2_textchanged(String _old,String _new) throws Exception{
if (_flag1==0) { 
_txtcode3.RequestFocus();
 };
return "";
}
public String  _txtcode3_textchanged(String _old,String _new) throws Exception{
if (_flag1==0) { 
_txtcode4.RequestFocus();
 };
return "";
}
public String  _txtcode4_textchanged(String _old,String _new) throws Exception{
if (_flag1==0) { 
_txtcode5.RequestFocus();
 };
return "";
}
public String  _txtcode5_textchanged(String _old,String _new) throws Exception{
if (_flag1==0) { 
_txtcode6.RequestFocus();
 };
return "";
}
/**
 * The last field sends the focus to panel7, away from all the code fields.
 */
public String  _txtcode6_textchanged(String _old,String _new) throws Exception{
if (_flag1==0) { 
_panel7.RequestFocus();
 };
return "";
}
/**
 * Returns a wrapper around the running sub, so a caller can WaitFor its "complete" event and
 * receive the true or false it returns.
 */
public Common.ResumableSubWrapper  _updateuid(String _uid) throws Exception{
ResumableSub_updateUID rsub = new ResumableSub_updateUID(this,_uid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_updateUID extends BA.ResumableSub {
public ResumableSub_updateUID(com.alrinix.pageauth parent,String _uid) {
this.parent = parent;
this._uid = _uid;
}
com.alrinix.pageauth parent;
String _uid;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
httpjob _j = null;
String _rec = "";
String _message = "";
String _status = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize /*String*/ (ba,"",parent);
// Form body example: user_id 17 and uid "abc" give "func=40&user_id=17&user_uid=abc", posted to
// the URL in main._http_string.
_j._poststring /*String*/ (""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._main._http_string)),"func=40&user_id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._main._memuser_id))+"&user_uid="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_uid)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// A successful job parses the JSON reply and returns true; a failed job shows the connection-error
// message and returns false; both release the job first.
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring /*String*/ ());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_rec = BA.ObjectToString(_root.Get((Object)("rec")));
_message = BA.ObjectToString(_root.Get((Object)("message")));
_status = BA.ObjectToString(_root.Get((Object)("status")));
_j._release /*String*/ ();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));return;

case 5:
this.state = 6;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg connection error"))),(int)(1));
_j._release /*String*/ ();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));return;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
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
/**
 * The WaitFor calls in this class wait on the "jobdone" and "complete" events; these handlers have
 * empty bodies.
 */
public void  _jobdone(httpjob _j) throws Exception{
}
public void  _complete(boolean _isok) throws Exception{
}
}
