/*
 * Drives a sign-up page that binds its layout and localises its texts from the language map in
 * main. When register is tapped, it checks the phone number and e-mail, then posts func=3 to ask
 * the server whether either is already taken. If the reply's message is "2", a second resumable
 * sub posts the full form as func=2 and stores the returned last_id in main. When rec is "1", it
 * shows a message whose OK button starts phone verification and opens PageAuth. _showmessage
 * records a click type in _wht_click, which _btnmsgok_click reads later; the sign-in method and
 * phone number persist in firebase.ini in the internal directory.
 */
package com.alrinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pageregister extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub lookup table is static, so the first instance to initialise fills it by reflection
     * and every later instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, then runs _class_globals so every view wrapper field
     * is a fresh object before the layout binds to it. Shell mode calls it by reflection;
     * otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.alrinix.pageregister");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.alrinix.pageregister.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pageview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtuser_fname = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtuser_lname = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtuser_mob_no = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtemail = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtuser_password = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtuser_confripassword = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblagreement = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnregister = null;
public anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper _phoneauth = null;
public String _gs_verificationid = "";
public String _gs_phonenumber = "";
public String _gs_signinmethod = "";
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public String _default_phone = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkagree = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ischecked = null;
/**
 * Agreement flag, 0 or 1, flipped by _ischecked_click. The register button is enabled only while
 * it is 1.
 */
public int _is_agree = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmainmsg = null;
public anywheresoftware.b4a.objects.LabelWrapper _msgtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _msgbody = null;
/**
 * Click type of the message currently shown, as passed to _showmessage; 2 makes the OK button
 * start phone verification.
 */
public int _wht_click = 0;
public anywheresoftware.b4a.objects.PanelWrapper _msgallpnl = null;
public anywheresoftware.b4a.objects.WebViewWrapper _ultimatewebview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnluv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsignin = null;
public b4a.example.dateutils _dateutils = null;
public com.alrinix.main _main = null;
public com.alrinix.starter _starter = null;
public com.alrinix.activity2 _activity2 = null;
public com.alrinix.tracker _tracker = null;
public com.alrinix.b4xpages _b4xpages = null;
public com.alrinix.b4xcollections _b4xcollections = null;
public com.alrinix.httputils2service _httputils2service = null;
public com.alrinix.xuiviewsutils _xuiviewsutils = null;
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it. Only B4XPAGE_CREATED is
// routed here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}

/**
 * Starts the registration state machine and returns at its first WaitFor, so the caller does not
 * wait for the server reply.
 */
public void  _add_new_user() throws Exception{
ResumableSub_add_new_user rsub = new ResumableSub_add_new_user(this);
rsub.resume(ba, null);
}
public static class ResumableSub_add_new_user extends BA.ResumableSub {
public ResumableSub_add_new_user(com.alrinix.pageregister parent) {
this.parent = parent;
}
com.alrinix.pageregister parent;
BA.IterableList dataGroup;
int dataLen;
int dataIndex;
anywheresoftware.b4a.objects.collections.Map _coldata = null;
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _message = "";
String _status = "";
String _rec = "";
com.alrinix.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    // Each case runs one step and sets the next state; a return either pauses at WaitFor, to be
    // resumed with the job in result, or ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// The password must be at least 6 characters and match its confirmation. Returning without a
// WaitFor ends this sub, so nothing is sent to the server.
if (parent._txtuser_password.getText().length()<6) { 
this.state = 3;
}else if((parent._txtuser_password.getText()).equals(parent._txtuser_confripassword.getText()) == false) { 
this.state = 23;
}
break;

case 23:
this.state = 4;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg passwords do not match"))),(int) (1));
return;

case 3:
this.state = 4;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg password should be 6 - 10 digits"))),(int) (1));
return;

case 4:
this.state = 5;
_j = new com.alrinix.httpjob();
_j._initialize(ba,"",parent);
// Each field is URL-encoded by _formvalue so characters such as & or = in a name cannot split the
// form body.
_j._poststring(""+parent.__c.SmartStringFormatter("",(Object)(parent._main._http_string)),"func=2&user_fname="+parent._formvalue(parent._txtuser_fname.getText())+"&user_lname="+parent._formvalue(parent._txtuser_lname.getText())+"&user_email="+parent._formvalue(parent._txtemail.getText())+"&user_mob_no="+parent._formvalue(parent._txtuser_mob_no.getText())+"&user_password="+parent._formvalue(parent._txtuser_password.getText())+"&user_type_cd=2");
// Resumption enters state 20, which takes the finished job from result[0] before the success check
// in state 5.
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 20;
return;

case 5:
this.state = 19;
// A failed request goes to state 10, which shows the connection error and releases the job.
if (_j._success) { 
this.state = 7;
}else {
this.state = 10;
}
break;

case 7:
this.state = 8;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
break;

case 8:
this.state = 11;
if (_root.getSize()==0) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg connection error"))),(int) (1));
_j._release();
return;

case 11:
this.state = 12;
_message = BA.ObjectToString(_root.Get((Object)("message")));
_status = BA.ObjectToString(_root.Get((Object)("status")));
_rec = BA.ObjectToString(_root.Get((Object)("rec")));
_data = new anywheresoftware.b4a.objects.collections.List();
// The data entry is wrapped as a List, and each row is expected to be a map.
_data = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)("data"))));
break;

case 12:
// iterate over the returned rows (list of maps)
this.state = 15;
_coldata = new anywheresoftware.b4a.objects.collections.Map();
dataGroup = _data;
dataIndex = 0;
dataLen = dataGroup.getSize();
this.state = 21;
break;

case 14:
this.state = 22;
// The loop runs once per row and overwrites the id each time, so with rows whose last_id is 41 and
// then 42, memuser_id ends as 42.
parent._main._memuser_id = (int)(BA.ObjectToNumber(_coldata.Get((Object)("last_id"))));
break;

case 15:
this.state = 18;
// rec is compared as text, so only the exact string "1" leads to the activation message.
if ((_rec).equals(BA.NumberToString(1))) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
// Click type 2 means pressing OK here calls startPhoneNumberVerification with the mobile number
// and shows PageAuth.
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg activate phone number"))),(int) (2));
break;

case 18:
this.state = 19;
break;

case 19:
this.state = -1;
_j._release();
break;

case 20:
this.state = 5;
_j = (com.alrinix.httpjob) result[0];
break;

case 21:
this.state = 15;
if (dataIndex < dataLen) {
this.state = 14;
_coldata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(dataGroup.Get(dataIndex)));
}
break;

case 22:
this.state = 21;
dataIndex++;
break;

default:
break;
            }
        }
    
}
}
/**
 * Runs each time the page is shown, so any text typed earlier is cleared, the agreement resets to
 * 0 and register is disabled until the box is ticked again.
 */
public String  _b4xpage_appear() throws Exception{
_pnluv.setVisible(__c.False);
_is_agree = (int) (0);
_btnregister.setEnabled(__c.False);
_btnregister.setVisible(__c.True);
// Each view's Tag holds the key used to look up its localised text in main._languagelabels.
_btnregister.setText(BA.ObjectToCharSequence(_main._languagelabels.Get(_btnregister.getTag())));
_ischecked.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"check_no.png").getObject());
_txtuser_mob_no.setEditTextHint(BA.ObjectToCharSequence(_main._languagelabels.Get(_txtuser_mob_no.getTag())));
_txtuser_mob_no.setText(BA.ObjectToCharSequence(_default_phone));
_txtuser_fname.setEditTextHint(BA.ObjectToCharSequence(_main._languagelabels.Get(_txtuser_fname.getTag())));
_txtuser_fname.setText(BA.ObjectToCharSequence(""));
_txtuser_lname.setEditTextHint(BA.ObjectToCharSequence(_main._languagelabels.Get(_txtuser_lname.getTag())));
_txtuser_lname.setText(BA.ObjectToCharSequence(""));
_txtemail.setEditTextHint(BA.ObjectToCharSequence(_main._languagelabels.Get(_txtemail.getTag())));
_txtemail.setText(BA.ObjectToCharSequence(""));
_txtuser_password.setEditTextHint(BA.ObjectToCharSequence(_main._languagelabels.Get(_txtuser_password.getTag())));
_txtuser_password.setText(BA.ObjectToCharSequence(""));
_txtuser_confripassword.setEditTextHint(BA.ObjectToCharSequence(_main._languagelabels.Get(_txtuser_confripassword.getTag())));
_lblsignin.setText(BA.ObjectToCharSequence(_main._languagelabels.Get(_lblsignin.getTag())));
_txtuser_confripassword.setText(BA.ObjectToCharSequence(""));
_lblagreement.setText(BA.ObjectToCharSequence(_main._languagelabels.Get(_lblagreement.getTag())));
_label2.setText(BA.ObjectToCharSequence(_main._languagelabels.Get(_label2.getTag())));
_lbltitle.setText(BA.ObjectToCharSequence(_main._languagelabels.Get(_lbltitle.getTag())));
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_pageview = _root;
// The layout must be loaded before any view field is used, since loading binds the declared
// wrappers to real views.
_pageview.LoadLayout("pgSignInNew",ba);
// language 2 loads the Arabic agreement page
if (_main._languageid==2) { 
// The agreement page is loaded once at creation with the current memuser_id; it is not reloaded
// when the page reappears.
_ultimatewebview2.LoadUrl("https://shop.example/ar/main.php?user_id="+__c.SmartStringFormatter("",(Object)(_main._memuser_id))+"&is_mob=1");
 }else {
_ultimatewebview2.LoadUrl("https://shop.example/en/main.php?user_id="+__c.SmartStringFormatter("",(Object)(_main._memuser_id))+"&is_mob=1");
 };
_txtuser_fname.setColor(__c.Colors.Transparent);
_txtuser_lname.setColor(__c.Colors.Transparent);
_txtuser_mob_no.setColor(__c.Colors.Transparent);
_txtemail.setColor(__c.Colors.Transparent);
_txtuser_password.setColor(__c.Colors.Transparent);
_txtuser_confripassword.setColor(__c.Colors.Transparent);
_lblagreement.setColor(__c.Colors.Transparent);
return "";
}
public String  _back_click() throws Exception{
_b4xpages._showpageandremovepreviouspages(ba,"PageLogin");
return "";
}
public String  _btnclose_click() throws Exception{
_pnluv.setVisible(__c.False);
return "";
}
public String  _btnmsgok_click() throws Exception{
// click type 2 starts the phone number verification
if (_wht_click==2) { 
// The mobile number is copied into main and _gs_phonenumber before verification, and
// _save_signinmethod then writes it to firebase.ini.
_main._phone_number = _txtuser_mob_no.getText();
_gs_phonenumber = _txtuser_mob_no.getText();
_phoneauth.startPhoneNumberVerification(_gs_phonenumber);
_save_signinmethod();
_b4xpages._showpage(ba,"PageAuth");
 }else {
_msgallpnl.setVisible(__c.False);
 };
return "";
}
/**
 * Runs validation and the lookup without blocking the UI thread; the click handler returns at the
 * first WaitFor.
 */
public void  _btnregister_click() throws Exception{
ResumableSub_btnRegister_Click rsub = new ResumableSub_btnRegister_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnRegister_Click extends BA.ResumableSub {
public ResumableSub_btnRegister_Click(com.alrinix.pageregister parent) {
this.parent = parent;
}
com.alrinix.pageregister parent;
String _ls_phonenr = "";
boolean _isok2 = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._main._phone_number = parent._txtuser_mob_no.getText();
// Phone auth is initialised on every tap with the event prefix "authphone", before any
// verification is started.
parent._phoneauth.Initialize(ba,"authphone");
// Only the prefix check uses the trimmed text. The length check below uses the raw text, so spaces
// still count toward the 12 characters.
_ls_phonenr = parent._txtuser_mob_no.getText().trim();
break;

case 1:
this.state = 10;
if (!_ls_phonenr.startsWith("+")) { 
this.state = 3;
}else if (parent._txtuser_mob_no.getText().length()<12) { 
this.state = 5;
}else if (parent.__c.Not(parent._starter._isvalidemail(parent._txtemail.getText()))) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 3:
this.state = 10;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg please enter phone number correctly"))),(int) (1));
return;

case 5:
this.state = 10;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg please enter phone number correctly"))),(int) (1));
return;

case 7:
this.state = 10;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg note"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg wrong email"))),(int) (1));
return;

case 9:
this.state = 10;
// Waits for _find_mob_email to return, and the result arrives through the "complete" event.
parent.__c.WaitFor("complete", ba, this, parent._find_mob_email());
this.state = 11;
return;

case 10:
this.state = -1;
break;

case 11:
this.state = 10;
// Every return path in _find_mob_email passes True, so this flag does not tell success from
// failure.
_isok2 = (Boolean) result[0];
break;

default:
break;
            }
        }
    
}
}
/**
 * Swaps the checkbox's own background image between the yes and no bitmaps. It does not change
 * _is_agree or the register button.
 */
public String  _chkagree_checkedchange(boolean _checked) throws Exception{
if (_checked==__c.True) { 
_chkagree.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"check_yes.png").getObject());
 }else {
_chkagree.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"check_no.png").getObject());
 };
return "";
}
/**
 * Gives each field a new wrapper or its start value; the view wrappers are bound to real views
 * later by LoadLayout.
 */
public String  _class_globals() throws Exception{
_pageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_txtuser_fname = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtuser_lname = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtuser_mob_no = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtemail = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtuser_password = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtuser_confripassword = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblagreement = new anywheresoftware.b4a.objects.LabelWrapper();
_btnregister = new anywheresoftware.b4a.objects.ButtonWrapper();
_phoneauth = new anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper();
_gs_verificationid = "";
_gs_phonenumber = "";
_gs_signinmethod = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// This is the prefix _b4xpage_appear places in the mobile field.
_default_phone = "+";
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_chkagree = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ischecked = new anywheresoftware.b4a.objects.ImageViewWrapper();
_is_agree = (int) (0);
_pnlmainmsg = new anywheresoftware.b4a.objects.B4XViewWrapper();
_msgtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_msgbody = new anywheresoftware.b4a.objects.LabelWrapper();
_wht_click = 0;
_msgallpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_ultimatewebview2 = new anywheresoftware.b4a.objects.WebViewWrapper();
_pnluv = new anywheresoftware.b4a.objects.PanelWrapper();
_lblsignin = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public void  _complete(boolean _isok3) throws Exception{
}
public void  _jobdone(com.alrinix.httpjob _job) throws Exception{
}
/**
 * Starts the lookup and returns a wrapper at once, so a caller can WaitFor its completion.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _find_mob_email() throws Exception{
ResumableSub_find_mob_email rsub = new ResumableSub_find_mob_email(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Asks the server whether the phone number or e-mail is already registered; registers the user if not
public static class ResumableSub_find_mob_email extends BA.ResumableSub {
public ResumableSub_find_mob_email(com.alrinix.pageregister parent) {
this.parent = parent;
}
com.alrinix.pageregister parent;
com.alrinix.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _message = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new com.alrinix.httpjob();
_j._initialize(ba,"",parent);
// Only the mobile number and e-mail are sent; the server's message field decides whether
// registration goes ahead.
_j._poststring(""+parent.__c.SmartStringFormatter("",(Object)(parent._main._http_string)),"func=3&user_mob_no="+parent._formvalue(parent._txtuser_mob_no.getText())+"&user_email="+parent._formvalue(parent._txtemail.getText()));
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 15;
return;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 6;
}
break;

case 3:
this.state = 4;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
break;

case 4:
this.state = 7;
if (_root.getSize()==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._main._languagelabels.Get((Object)("msg connection error"))),parent.__c.True);
_j._release();
// On failure the job is released here, so later states never touch it again.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 7:
this.state = 8;
_message = BA.ObjectToString(_root.Get((Object)("message")));
break;

case 8:
// message 2: not registered yet, message 1: already registered
this.state = 13;
if ((_message).equals(BA.NumberToString(2))) { 
this.state = 10;
}else if((_message).equals(BA.NumberToString(1))) { 
this.state = 12;
}
break;

case 10:
this.state = 13;
// Registration starts as its own resumable sub and is not awaited, so this lookup goes on to
// release its own job and return True while the func=2 request is still pending.
parent._add_new_user();
break;

case 12:
this.state = 13;
parent._showmessage(BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg can not open a new account"))),BA.ObjectToString(parent._main._languagelabels.Get((Object)("msg phone email registered before"))),(int) (1));
_j._release();
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
_j._release();
// Reached after registration starts or when message is neither "1" nor "2"; in both cases the job
// is released and True is returned.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 15:
this.state = 1;
_j = (com.alrinix.httpjob) result[0];
break;

default:
break;
            }
        }
    
}
}
/**
 * Must be called before any other member, because every handler relies on the ba set up in
 * innerInitialize.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;}
/**
 * Encodes as UTF-8 form data, so "a b&c" becomes "a+b%26c".
 */
private String  _formvalue(String _value) throws Exception{
return java.net.URLEncoder.encode(_value, "UTF-8");
}
/**
 * Toggles the agreement: from 0 it shows check_yes, sets 1 and enables register; from 1 it
 * reverses all three. The button stays visible in both cases.
 */
public String  _ischecked_click() throws Exception{
if (_is_agree==0) { 
_ischecked.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"check_yes.png").getObject());
_is_agree = (int) (1);
_btnregister.setEnabled(__c.True);
_btnregister.setVisible(__c.True);
 }else {
_ischecked.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"check_no.png").getObject());
_is_agree = (int) (0);
_btnregister.setEnabled(__c.False);
_btnregister.setVisible(__c.True);
 };
return "";
}
public String  _lblagreement_click() throws Exception{
_pnluv.setVisible(__c.True);
return "";
}
public String  _lblsignin_click() throws Exception{
_b4xpages._showpageandremovepreviouspages(ba,"PageLogin");
return "";
}
/**
 * Stores the click type first so the OK handler acts on the right message. The "msg" layout is
 * loaded into the panel again on every call.
 */
public String  _showmessage(String _title,String _body,int _clicktype) throws Exception{
_wht_click = _clicktype;
_msgallpnl.LoadLayout("msg",ba);
_msgallpnl.setVisible(__c.True);
_msgtitle.setText(BA.ObjectToCharSequence(_title));
_msgbody.setText(BA.ObjectToCharSequence(_body));
_pnlmainmsg.setVisible(__c.True);
return "";
}
/**
 * Fills _gs_signinmethod and _gs_phonenumber from firebase.ini, ignores any other key, and keeps a
 * field's previous value when its key is absent.
 */
public String  _read_signinmethod() throws Exception{
anywheresoftware.b4a.objects.collections.Map _our_map = null;
int _i = 0;
int _limit = 0;
_our_map = new anywheresoftware.b4a.objects.collections.Map();
_our_map.Initialize();
// Creates the file with an empty map when it is missing, so the ReadMap below has a file to read.
if (__c.File.Exists(__c.File.getDirInternal(),"firebase.ini")==__c.False) { 
__c.File.WriteMap(__c.File.getDirInternal(),"firebase.ini",_our_map);
 };
_our_map.Clear();
_our_map = new anywheresoftware.b4a.objects.collections.Map();
_our_map = __c.File.ReadMap(__c.File.getDirInternal(),"firebase.ini");
{
final int step = 1;
// The last valid index is size minus one, so an empty map gives -1 and the loop body never runs,
// while a two-key map visits indexes 0 and 1.
final int limit = (int) (_our_map.getSize()-1);
_limit = limit;
_i = (int) (0) ;
for (;_i <= _limit ;_i = _i + step ) {
// Keys are matched exactly: index 0 of the switch is authSignInMethod and index 1 is
// authPhoneNumber.
switch (BA.switchObjectToInt(BA.ObjectToString(_our_map.GetKeyAt(_i)),"authSignInMethod","authPhoneNumber")) {
case 0:
_gs_signinmethod = BA.ObjectToString(_our_map.GetValueAt(_i));
 break;
case 1:
_gs_phonenumber = BA.ObjectToString(_our_map.GetValueAt(_i));
 break;
}
;
}
};
__c.LogImpl("035848213","Method: "+_gs_signinmethod+__c.CRLF+" Phone: "+_gs_phonenumber,0);
return "";
}
/**
 * Writes the whole file from a new map, replacing its previous contents.
 */
public String  _save_signinmethod() throws Exception{
anywheresoftware.b4a.objects.collections.Map _our_map = null;
_our_map = new anywheresoftware.b4a.objects.collections.Map();
_our_map.Initialize();
_our_map.Clear();
_our_map.Put((Object)("authSignInMethod"),(Object)(_gs_signinmethod));
// An empty phone number leaves the key out, so a later _read_signinmethod keeps whatever phone
// number it already holds.
if ((_gs_phonenumber).equals("") == false) { 
_our_map.Put((Object)("authPhoneNumber"),(Object)(_gs_phonenumber));
 };
__c.File.WriteMap(__c.File.getDirInternal(),"firebase.ini",_our_map);
return "";
}
}
