/*
 * Runs a login page of a B4XPages app. It checks a typed phone number, posts it with the password
 * to the server address in main._http_string, and copies the matching user row into main's static
 * fields. It can then save the credentials and either open the main page or start phone-number
 * verification. The same page has a second mode that looks up an email address and asks the server
 * to send a reset mail. Each network step is a nested ResumableSub state machine that returns at
 * Common.WaitFor, is resumed with the finished httpjob, and releases that job at its end. State is
 * shared through main's static fields, the files mapfile and firebase.ini in the internal
 * directory, and _wht_click.
 */
package com.alrinix;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.FirebaseAuthPhone.FirebaseAuthPhoneWrapper;
import anywheresoftware.b4a.agraham.ime2.IME2;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagelogin extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so every instance of this page shares one sub lookup table; it is filled by the
     * first instance that initializes.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootpanel = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _user_name = null;
    public B4XViewWrapper _txtemail = null;
    public LabelWrapper _lbllogin = null;
    public LabelWrapper _lblforget = null;
    public LabelWrapper _lblsignup = null;
    public LabelWrapper _lbl01 = null;
    public B4XViewWrapper _txtlog_mob_email = null;
    public EditTextWrapper _txtlog_password = null;
    public ButtonWrapper _btnlogin = null;
    /**
     * Password-visibility flag: 1 means the password field is masked, 0 means it is shown.
     * _class_globals starts it at 1 and _viewbtn_click flips it.
     */
    public int _is_pass = 0;
    /**
     * Reset to an empty string by _class_globals and not assigned anywhere else in this class.
     */
    public String _gs_verificationid = "";
    public String _gs_phonenumber = "";
    public ImageViewWrapper _viewbtn = null;
    /**
     * Holds the sign-in method that _read_signinmethod loads from firebase.ini and
     * _save_signinmethod writes back.
     */
    public String _gs_signinmethod = "";
    /**
     * Initialized only in _check_mob with the event prefix "authphone". That call has to come
     * before _btnmsgok_click calls startPhoneNumberVerification on it.
     */
    public FirebaseAuthPhoneWrapper _firebaseauth = null;
    public IME2 _ime = null;
    public boolean _gb_phoneverificationsuccess = false;
    public ButtonWrapper _btnforget = null;
    public PanelWrapper _pnlforget = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public ImageViewWrapper _isrememberme = null;
    /**
     * Remember-me flag: 1 means the login sub will save the typed credentials to mapfile. It is
     * reset to 0 each time the page appears.
     */
    public int _is_remember = 0;
    public B4XViewWrapper _pnlmainmsg = null;
    public LabelWrapper _msgtitle = null;
    public LabelWrapper _msgbody = null;
    // 2 = the message button starts the phone verification, 1 = it only closes the message
    public int _wht_click = 0;
    public PanelWrapper _msgallpnl = null;
    public ButtonWrapper _btnforget0 = null;
    public B4XViewWrapper _sv1 = null;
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
     * A BA is built only for the first call on this instance, and the class-wide htSubs table is
     * loaded only once. _class_globals then runs every time, so the view wrappers are always
     * recreated.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.alrinix.pagelogin");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is found and invoked by reflection. Otherwise it is raised
        // as the "class_globals" event through this page's BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagelogin.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Gives each view field a fresh, uninitialized wrapper and sets the three int flags to their
     * start values. Real views are bound later, when the layout is loaded in _b4xpage_created.
     */
    public String _class_globals() throws Exception {
        _rootpanel = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _user_name = new B4XViewWrapper();
        _txtemail = new B4XViewWrapper();
        _lbllogin = new LabelWrapper();
        _lblforget = new LabelWrapper();
        _lblsignup = new LabelWrapper();
        _lbl01 = new LabelWrapper();
        _txtlog_mob_email = new B4XViewWrapper();
        _txtlog_password = new EditTextWrapper();
        _btnlogin = new ButtonWrapper();
        _is_pass = (int) (1);
        _gs_verificationid = "";
        _gs_phonenumber = "";
        _viewbtn = new ImageViewWrapper();
        _gs_signinmethod = "";
        _firebaseauth = new FirebaseAuthPhoneWrapper();
        _ime = new IME2();
        _gb_phoneverificationsuccess = false;
        _btnforget = new ButtonWrapper();
        _pnlforget = new PanelWrapper();
        _label1 = new LabelWrapper();
        _label2 = new LabelWrapper();
        _label3 = new LabelWrapper();
        _label4 = new LabelWrapper();
        _isrememberme = new ImageViewWrapper();
        _is_remember = (int) (0);
        _pnlmainmsg = new B4XViewWrapper();
        _msgtitle = new LabelWrapper();
        _msgbody = new LabelWrapper();
        _wht_click = (int) (0);
        _msgallpnl = new PanelWrapper();
        _btnforget0 = new ButtonWrapper();
        _sv1 = new B4XViewWrapper();
        return "";
    }

    /**
     * Called each time the page is shown, and again after a language switch. It puts the page back
     * in login mode with remember-me off, then applies translated text.
     */
    public String _b4xpage_appear() throws Exception {
        _is_remember = (int) (0);
        _isrememberme.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "check_no.png").getObject());
        _pnlforget.setVisible(Common.False);
        _btnforget.setEnabled(Common.False);
        _btnlogin.setVisible(Common.True);
        _btnforget0.setVisible(Common.False);
        _btnforget.setVisible(Common.False);
        _msgallpnl.setVisible(Common.False);
        // Each translated text is found by using the view's Tag as the key into
        // main._languagelabels. A view whose Tag has no entry gets whatever
        // BA.ObjectToCharSequence makes of the missing value.
        _lbllogin.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_lbllogin.getTag())));
        _lblforget.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_lblforget.getTag())));
        _lblsignup.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_lblsignup.getTag())));
        _txtlog_mob_email.setEditTextHint(BA.ObjectToCharSequence(main._languagelabels.Get(_txtlog_mob_email.getTag())));
        _txtemail.setEditTextHint(BA.ObjectToCharSequence(main._languagelabels.Get(_txtemail.getTag())));
        _txtlog_password.setHint(BA.ObjectToString(main._languagelabels.Get(_txtlog_password.getTag())));
        _btnlogin.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_btnlogin.getTag())));
        _btnforget.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_btnforget.getTag())));
        _lbl01.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_lbl01.getTag())));
        _label3.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_label3.getTag())));
        _label4.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_label4.getTag())));
        _label2.setText(BA.ObjectToCharSequence(main._languagelabels.Get(_label2.getTag())));
        _txtlog_mob_email.setText(BA.ObjectToCharSequence("+15550100123"));
        _txtlog_password.setText(BA.ObjectToCharSequence("YOUR_PASSWORD"));
        // These two empty assignments come after the two above, so both fields are blank each time
        // the page appears.
        _txtlog_mob_email.setText(BA.ObjectToCharSequence(""));
        _txtlog_password.setText(BA.ObjectToCharSequence(""));
        return "";
    }

    /**
     * Loading "pgLogInNew" must come first, because the field settings below act on the views that
     * this layout provides.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _rootpanel = _root1;
        _rootpanel.LoadLayout("pgLogInNew", ba);
        // Clears the shared phone number. The login sub fills it again from the server row, and
        // _btnmsgok_click reads it.
        main._phone_number = "";
        _txtlog_mob_email.setText(BA.ObjectToCharSequence(""));
        _txtlog_password.setText(BA.ObjectToCharSequence(""));
        // IME2 is initialized with the event prefix "e_ime". No handler with that prefix is
        // defined in this class.
        _ime.Initialize("e_ime");
        _gb_phoneverificationsuccess = Common.False;
        _txtlog_mob_email.setColor(Colors.Transparent);
        _txtlog_password.setColor(Colors.Transparent);
        _txtemail.setColor(Colors.Transparent);
        return "";
    }

    /**
     * Only an address that passes starter._isvalidemail starts the server lookup. Anything else
     * shows a note with button id 1, which just closes the message.
     */
    public String _btnforget_click() throws Exception {
        if (Common.Not(starter._isvalidemail(_txtemail.getText()))) {
            _showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                    BA.ObjectToString(main._languagelabels.Get("msg wrong email")), (int) (1));
            return "";
        } else {
            _find_mob_email();
        }
        return "";
    }

    /**
     * Hides any open message and then validates the number before calling _login, which posts the
     * field contents as they are.
     */
    public String _btnlogin_click() throws Exception {
        _msgallpnl.setVisible(Common.False);
        // The plus check runs on the trimmed text. The length check below runs on the untrimmed
        // text, so surrounding spaces count toward its minimum of 12 characters.
        if (_txtlog_mob_email.getText().trim().startsWith("+") == Common.False) {
            _showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                    BA.ObjectToString(main._languagelabels.Get("msg please enter phone number correctly")), (int) (1));
            return "";
        } else {
            // For example, "+12345678901" has 12 characters and passes, while "+1234567890" has 11
            // and is rejected with the same message as a missing plus.
            if (_txtlog_mob_email.getText().length() < 12) {
                _showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                        BA.ObjectToString(main._languagelabels.Get("msg please enter phone number correctly")), (int) (1));
                return "";
            } else {
                _login();
            }
        }
        return "";
    }

    /**
     * Button id 2 is set only by _check_mob, so this branch runs after _firebaseauth has been
     * initialized. It verifies the number the login sub stored in main._phone_number and then
     * moves to PageAuth.
     */
    public String _btnmsgok_click() throws Exception {
        if (_wht_click == 2) {
            _gs_phonenumber = main._phone_number.trim();
            _firebaseauth.startPhoneNumberVerification(_gs_phonenumber);
            // Persists the current method, plus the phone number when it is not empty, into
            // firebase.ini before the page changes.
            _save_signinmethod();
            b4xpages._showpage(ba, "PageAuth");
        } else {
            // Any other id, for example 1 from every note message, only hides both message panels.
            _msgallpnl.setVisible(Common.False);
            _pnlmainmsg.setVisible(Common.False);
        }
        return "";
    }

    public String _button1_click() throws Exception {
        Common.LogImpl("034996225", "hi", 0);
        return "";
    }

    /**
     * Reached from the login sub when the server reports the phone as not active. The message it
     * shows uses id 2, so its OK button starts verification instead of just closing.
     */
    public String _check_mob() throws Exception {
        _firebaseauth.Initialize(ba, "authphone");
        _showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                BA.ObjectToString(main._languagelabels.Get("msg activate phone number")), (int) (2));
        return "";
    }

    /**
     * Starts the lookup state machine and returns at once. The result comes back later through
     * messages, or through _sendresetmail.
     */
    public void _find_mob_email() throws Exception {
        ResumableSub_find_mob_email rsub = new ResumableSub_find_mob_email(this);
        rsub.resume(ba, null);
    }

    /**
     * Returns a wrapper around the running sub, so a caller can wait for its "complete" event.
     * That event carries the job's success flag.
     */
    public Common.ResumableSubWrapper _loadlanguages() throws Exception {
        ResumableSub_loadLanguages rsub = new ResumableSub_loadLanguages(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Toggles _is_remember between 0 and 1 and swaps the check image to match. The login sub reads
     * the flag after its request returns.
     */
    public String _isrememberme_click() throws Exception {
        if (_is_remember == 0) {
            _isrememberme.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "check_yes.png").getObject());
            _is_remember = (int) (1);
        } else {
            _isrememberme.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "check_no.png").getObject());
            _is_remember = (int) (0);
        }
        return "";
    }

    /**
     * Switches the UI language and reloads its texts. The click returns before the reload
     * finishes.
     */
    public void _label2_click() throws Exception {
        ResumableSub_Label2_Click rsub = new ResumableSub_Label2_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * Leaves forget-password mode: hides the email panel and both forget buttons and shows the
     * login button again.
     */
    public String _lblbacksign_click() throws Exception {
        _pnlforget.setVisible(Common.False);
        _btnforget0.setVisible(Common.False);
        _btnforget.setVisible(Common.False);
        _btnforget0.setEnabled(Common.False);
        _btnlogin.setVisible(Common.True);
        return "";
    }

    /**
     * Enters forget-password mode. _btnforget is shown and enabled here, because _b4xpage_appear
     * leaves it disabled.
     */
    public String _lblforget_click() throws Exception {
        _pnlforget.setVisible(Common.True);
        _btnforget0.setVisible(Common.False);
        _btnforget.setVisible(Common.True);
        _btnforget.setEnabled(Common.True);
        _btnlogin.setVisible(Common.False);
        return "";
    }

    public String _lblsignup_click() throws Exception {
        b4xpages._showpage(ba, "PageRegister");
        return "";
    }

    /**
     * Posts the current contents of the phone and password fields. Callers such as _loadsavedlogin
     * must fill those fields first if they want other values sent.
     */
    public void _login() throws Exception {
        ResumableSub_login rsub = new ResumableSub_login(this);
        rsub.resume(ba, null);
    }

    /**
     * Stores the button id first, so _btnmsgok_click knows what to do whatever happens later. The
     * "msg" layout is loaded into _msgallpnl on each call, before the title and body labels from
     * that layout are written.
     */
    public String _showmessage(String _title, String _body, int _btnid) throws Exception {
        _wht_click = _btnid;
        _msgallpnl.LoadLayout("msg", ba);
        _msgallpnl.setVisible(Common.True);
        _msgtitle.setText(BA.ObjectToCharSequence(_title));
        _msgbody.setText(BA.ObjectToCharSequence(_body));
        _pnlmainmsg.setVisible(Common.True);
        return "";
    }

    /**
     * Reads the saved credentials and language from mapfile into main's fields. It logs in only
     * when both the saved name and the saved password are non-empty.
     */
    public String _loadsavedlogin() throws Exception {
        Map _mapfile = null;
        _mapfile = new Map();
        _mapfile.Initialize();
        _mapfile = File.ReadMap(File.getDirInternal(), "mapfile");
        main._log_nm = BA.ObjectToString(_mapfile.Get("log_nm"));
        try {
            // The saved name is a phone string, so parsing it as a double and casting to int
            // saturates. For example, "+12345678901" parses to 12345678901.0, which becomes
            // 2147483647. Text that does not parse falls back to 0.
            main._memuser_id = (int) (Double.parseDouble(main._log_nm));
        } catch (Exception e) {
            ba.setLastException(e);
            main._memuser_id = 0;
        }
        main._log_pass = BA.ObjectToString(_mapfile.Get("log_pass"));
        try {
            // A stored language that cannot be converted to a number falls back to language id 2.
            main._languageid = (int) (BA.ObjectToNumber(_mapfile.Get("log_lang")));
        } catch (Exception e) {
            ba.setLastException(e);
            main._languageid = 2;
        }
        if ((main._log_nm).equals("") == false && (main._log_pass).equals("") == false) {
            // _login sends the text fields, not main._log_nm and main._log_pass, so this posts
            // whatever those fields hold at this moment.
            _login();
        }
        return "";
    }

    /**
     * Makes sure firebase.ini exists by writing an empty map when it is missing. It then reads the
     * file, picks out the two known keys and opens PageAuth.
     */
    public String _read_signinmethod() throws Exception {
        Map _mapfile = null;
        int _i = 0;
        _mapfile = new Map();
        _mapfile.Initialize();
        if (File.Exists(File.getDirInternal(), "firebase.ini") == Common.False) {
            File.WriteMap(File.getDirInternal(), "firebase.ini", _mapfile);
        }
        _mapfile.Clear();
        _mapfile = File.ReadMap(File.getDirInternal(), "firebase.ini");
        {
            final int step32 = 1;
            // With an empty map the limit is -1, so the loop body never runs and both fields keep
            // their previous values.
            final int limit32 = (int) (_mapfile.getSize() - 1);
            for (_i = (int) (0); (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int) (0 + _i + step32))) {
                // switchObjectToInt maps "authSignInMethod" to 0 and "authPhoneNumber" to 1. Any
                // other key matches no case and is skipped.
                switch (BA.switchObjectToInt(BA.ObjectToString(_mapfile.GetKeyAt(_i)), "authSignInMethod", "authPhoneNumber")) {
                    case 0: {
                        _gs_signinmethod = BA.ObjectToString(_mapfile.GetValueAt(_i));
                        break;
                    }
                    case 1: {
                        _gs_phonenumber = BA.ObjectToString(_mapfile.GetValueAt(_i));
                        break;
                    }
                }
            }
        }
        b4xpages._showpage(ba, "PageAuth");
        Common.LogImpl("034078742", "Method: " + _gs_signinmethod + Common.CRLF + " Phone: " + _gs_phonenumber, 0);
        return "";
    }

    /**
     * WriteMap replaces the whole file. When _gs_phonenumber is empty, an earlier stored phone
     * number is therefore dropped, not kept.
     */
    public String _save_signinmethod() throws Exception {
        Map _mapfile = null;
        _mapfile = new Map();
        _mapfile.Initialize();
        _mapfile.Clear();
        _mapfile.Put("authSignInMethod", _gs_signinmethod);
        if ((_gs_phonenumber).equals("") == false) {
            _mapfile.Put("authPhoneNumber", _gs_phonenumber);
        }
        File.WriteMap(File.getDirInternal(), "firebase.ini", _mapfile);
        return "";
    }

    /**
     * Starts the reset-mail state machine with the user data found by the lookup and returns
     * before the request completes.
     */
    public void _sendresetmail(String _user_mob_no, String _user_email, String _reset_pass_active_code) throws Exception {
        ResumableSub_sendResetMail rsub = new ResumableSub_sendResetMail(this, _user_mob_no, _user_email, _reset_pass_active_code);
        rsub.resume(ba, null);
    }

    /**
     * When the password is masked (1), it is unmasked and the eye-off icon is shown. Otherwise it
     * is masked again with the eye-on icon.
     */
    public String _viewbtn_click() throws Exception {
        if (_is_pass == 1) {
            _txtlog_password.setPasswordMode(Common.False);
            _viewbtn.setBitmap(Common.LoadBitmap(File.getDirAssets(), "icon_eye-off.png").getObject());
            _is_pass = (int) (0);
        } else {
            _viewbtn.setBitmap(Common.LoadBitmap(File.getDirAssets(), "icon_eye-on.png").getObject());
            _is_pass = (int) (1);
            _txtlog_password.setPasswordMode(Common.True);
        }
        return "";
    }

    /**
     * Writes the raw field texts and the current language id to mapfile. These are the same keys
     * that _loadsavedlogin reads back.
     */
    public String _savelogin() throws Exception {
        Map _mapfile = null;
        _mapfile = new Map();
        _mapfile.Initialize();
        _mapfile.Put("log_nm", _txtlog_mob_email.getText());
        _mapfile.Put("log_pass", _txtlog_password.getText());
        _mapfile.Put("log_lang", main._languageid);
        File.WriteMap(File.getDirInternal(), "mapfile", _mapfile);
        return "";
    }

    /**
     * Only B4XPAGE_CREATED is dispatched directly here, with its first argument cast to the root
     * view. Any other sub name gets SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty sub named after the "complete" event that the language switch waits for.
     */
    public void _complete(boolean _isok2) throws Exception {
    }

    /**
     * Empty sub named after the "jobdone" event that each HTTP state machine waits for.
     */
    public void _jobdone(httpjob _j) throws Exception {
    }

    /**
     * Empty sub named after the "msgbox_result" event that the language switch waits for after its
     * dialog.
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Asks the server to email a password-reset message. On a reply with message "9" it shows a
     * thank-you note and returns the page to login mode.
     */
    public static class ResumableSub_sendResetMail extends BA.ResumableSub {
        public ResumableSub_sendResetMail(pagelogin parent, String _user_mob_no, String _user_email, String _reset_pass_active_code) {
            this.parent = parent;
            this._user_mob_no = _user_mob_no;
            this._user_email = _user_email;
            this._reset_pass_active_code = _reset_pass_active_code;
        }

        pagelogin parent;
        String _user_mob_no;
        String _user_email;
        String _reset_pass_active_code;
        httpjob _j = null;
        String _title = "";
        String _mail_body1 = "";
        String _mail_body2 = "";
        String _mail_body3 = "";
        String _mail_body4 = "";
        String _mail_body5 = "";
        JSONParser _parser = null;
        Map _root = null;
        String _message = "";
        String _mail_body = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    // State 0 builds the request and suspends. The job then comes back through
                    // state 15, with the result array holding the finished httpjob.
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(ba, "", parent);
                        // These texts are kept apart and each is URL-encoded into its own form
                        // field. They are not joined here.
                        _title = "TGEF Forget Password";
                        _mail_body1 = "<p><strong>" + Common.SmartStringFormatter("", main._languagelabels.Get("Thank you for installing TGEF application")) + "</strong></p>";
                        // The reset code is appended to the end of this piece, which ends inside
                        // an HTML attribute. The fourth piece adds the mobile number and then
                        // closes the attribute and the tag.
                        _mail_body2 = "<p><a href=\"https://app.example/resetpw.php?user_key=" + Common.SmartStringFormatter("", _reset_pass_active_code);
                        _mail_body3 = "user_lang=1";
                        _mail_body4 = "user_mob=" + Common.SmartStringFormatter("", _user_mob_no) + "\">";
                        _mail_body5 = Common.SmartStringFormatter("", main._languagelabels.Get("Please click here to reset your password")) + "</a></p>";
                        // Posts form fields with func 56. Each free-text value passes through
                        // URLEncoder with UTF-8, so characters such as "&" and "=" in the texts
                        // cannot split fields.
                        _j._poststring("" + Common.SmartStringFormatter("", main._http_string),
                                "func=" + Common.SmartStringFormatter("", 56)
                                + "&user_email=" + java.net.URLEncoder.encode(_user_email, "UTF-8")
                                + "&title=" + java.net.URLEncoder.encode(_title, "UTF-8")
                                + "&mail_body1=" + java.net.URLEncoder.encode(_mail_body1, "UTF-8")
                                + "&mail_body2=" + java.net.URLEncoder.encode(_mail_body2, "UTF-8")
                                + "&mail_body3=" + java.net.URLEncoder.encode(_mail_body3, "UTF-8")
                                + "&mail_body4=" + java.net.URLEncoder.encode(_mail_body4, "UTF-8")
                                + "&mail_body5=" + java.net.URLEncoder.encode(_mail_body5, "UTF-8"));
                        // WaitFor registers this sub for the job's "jobdone" event. Setting state
                        // 15 before returning makes the next resume start by reading the job.
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 15;
                        return;

                    case 15:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;

                    // A failed job skips straight to state 14, which only releases the job, so
                    // nothing is shown to the user.
                    case 1:
                        this.state = 14;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        break;

                    // An empty JSON object counts as a connection error. That path shows a toast,
                    // releases the job and returns without reaching state 14.
                    case 4:
                        this.state = 7;
                        if (_root.getSize() == 0) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(main._languagelabels.Get("msg connection error")), Common.True);
                        _j._release();
                        return;

                    case 7:
                        this.state = 8;
                        _message = BA.ObjectToString(_root.Get("message"));
                        _mail_body = BA.ObjectToString(_root.Get("mail_body"));
                        Common.LogImpl("034668577", _mail_body, 0);
                        break;

                    // Message "2" leads to an empty state. Message "9" leads to the thank-you
                    // branch. Any other value goes on to the release at state 14.
                    case 8:
                        this.state = 13;
                        if ((_message).equals(BA.NumberToString(2))) {
                            this.state = 10;
                        } else if ((_message).equals(BA.NumberToString(9))) {
                            this.state = 12;
                        }
                        break;

                    case 10:
                        this.state = 13;
                        break;

                    // Restores the same view states as _lblbacksign_click, except that _btnforget
                    // keeps its current visibility here.
                    case 12:
                        this.state = 13;
                        parent._showmessage(BA.ObjectToString(main._languagelabels.Get("msg thank you")),
                                BA.ObjectToString(main._languagelabels.Get("msg email is sent to reset your password")), (int) (1));
                        parent._pnlforget.setVisible(Common.False);
                        parent._btnlogin.setVisible(Common.True);
                        parent._btnforget0.setVisible(Common.False);
                        break;

                    case 13:
                        this.state = 14;
                        break;

                    // Shared end for every path except the empty-response one. It releases the job
                    // and sets state -1, so the loop returns on its next pass.
                    case 14:
                        this.state = -1;
                        _j._release();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends the phone and password to the server and applies the reply. It fills main's user
     * fields, saves the login if asked, and then opens PageMain or starts phone verification.
     */
    public static class ResumableSub_login extends BA.ResumableSub {
        public ResumableSub_login(pagelogin parent) {
            this.parent = parent;
        }

        pagelogin parent;
        BA.IterableList group14;
        int groupLen14;
        int index14;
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(ba, "", parent);
                        // Posts form fields with func 1. The phone and password come from the
                        // fields as they are when the request is built. is_remember is sent as the
                        // int 0 or 1.
                        _j._poststring("" + Common.SmartStringFormatter("", main._http_string),
                                "func=" + Common.SmartStringFormatter("", 1)
                                + "&user_mob_no=" + java.net.URLEncoder.encode(parent._txtlog_mob_email.getText(), "UTF-8")
                                + "&user_password=" + java.net.URLEncoder.encode(parent._txtlog_password.getText(), "UTF-8")
                                + "&is_remember=" + Common.SmartStringFormatter("", parent._is_remember));
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 25;
                        return;

                    // The WaitFor resume lands here with the finished job in result[0]. The flow
                    // then continues at state 1.
                    case 25:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;

                    // A successful request goes on to parsing. A failed one goes to state 23,
                    // which shows the same "wrong login" note as a rejected login.
                    case 1:
                        this.state = 24;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 23;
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

                    // rec must be a numeric string, because parseDouble throws otherwise. A value
                    // above 0 means a match, and 0 or below shows "wrong login".
                    case 4:
                        this.state = 21;
                        if ((double) (Double.parseDouble(_rec)) > 0) {
                            this.state = 6;
                        } else {
                            this.state = 20;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        _message = BA.ObjectToString(_root.Get("message"));
                        _status = BA.ObjectToString(_root.Get("status"));
                        _data = new List();
                        _data = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_root.Get("data")));
                        break;

                    // States 26, 9 and 27 form a loop over the data rows. State 26 tests the
                    // index, state 9 reads a row, and state 27 advances the index.
                    case 7:
                        this.state = 10;
                        _coldata = new Map();
                        group14 = _data;
                        index14 = 0;
                        groupLen14 = group14.getSize();
                        this.state = 26;
                        break;

                    case 26:
                        this.state = 10;
                        if (index14 < groupLen14) {
                            this.state = 9;
                            _coldata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (group14.Get(index14)));
                        }
                        break;

                    case 27:
                        this.state = 26;
                        index14++;
                        break;

                    // main's fields are overwritten for each row, so with several rows the last
                    // one wins. An empty list leaves them unchanged and goes directly to the
                    // remember check.
                    case 9:
                        this.state = 27;
                        _user_city_cd = BA.ObjectToString(_coldata.Get("user_city_cd"));
                        _user_password = BA.ObjectToString(_coldata.Get("user_password"));
                        _user_email = BA.ObjectToString(_coldata.Get("user_email"));
                        _doc_type_cd = BA.ObjectToString(_coldata.Get("doc_type_cd"));
                        _created_dt = BA.ObjectToString(_coldata.Get("created_dt"));
                        _user_type_cd = BA.ObjectToString(_coldata.Get("user_type_cd"));
                        main._memuser_fname = BA.ObjectToString(_coldata.Get("user_fname"));
                        _user_mob_country_code = BA.ObjectToString(_coldata.Get("user_mob_country_code"));
                        _doc_number = BA.ObjectToString(_coldata.Get("doc_number"));
                        _mob_uid_token = BA.ObjectToString(_coldata.Get("mob_uid_token"));
                        main._memuser_lname = BA.ObjectToString(_coldata.Get("user_lname"));
                        _is_active_email = BA.ObjectToString(_coldata.Get("is_active_email"));
                        _user_country_cd = BA.ObjectToString(_coldata.Get("user_country_cd"));
                        _is_vacinated = BA.ObjectToString(_coldata.Get("is_vacinated"));
                        _active_code_mob = BA.ObjectToString(_coldata.Get("active_code_mob"));
                        _doc_exp_date = BA.ObjectToString(_coldata.Get("doc_exp_date"));
                        // These numeric fields go through BA.ObjectToNumber, so a non-numeric
                        // value in the row makes the conversion fail.
                        main._memuser_id = (int) (BA.ObjectToNumber(_coldata.Get("user_id")));
                        _rating_avg = BA.ObjectToString(_coldata.Get("rating_avg"));
                        _user_mob_no = BA.ObjectToString(_coldata.Get("user_mob_no"));
                        main._phone_number = BA.ObjectToString(_coldata.Get("user_mob_no"));
                        main._is_user_approved = (int) (BA.ObjectToNumber(_coldata.Get("is_user_approved")));
                        _active_code_email = BA.ObjectToString(_coldata.Get("active_code_email"));
                        main._memis_active_mob = (int) (BA.ObjectToNumber(_coldata.Get("is_active_mob")));
                        break;

                    // The saved credentials are read from the text fields after the reply arrives,
                    // not from the request body.
                    case 10:
                        this.state = 13;
                        if (parent._is_remember == 1) {
                            this.state = 12;
                        }
                        break;

                    case 12:
                        this.state = 13;
                        parent._savelogin();
                        break;

                    // An inactive phone, where is_active_mob is 0, opens the verification message.
                    // Any other value replaces the page stack with PageMain.
                    case 13:
                        this.state = 18;
                        if (main._memis_active_mob == 0) {
                            this.state = 15;
                        } else {
                            this.state = 17;
                        }
                        break;

                    case 15:
                        this.state = 18;
                        parent._check_mob();
                        break;

                    case 17:
                        this.state = 18;
                        b4xpages._showpageandremovepreviouspages(ba, "PageMain");
                        break;

                    case 18:
                        this.state = 21;
                        break;

                    case 20:
                        this.state = 21;
                        parent._showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                                BA.ObjectToString(main._languagelabels.Get("msg wrong login")), (int) (1));
                        break;

                    case 21:
                        this.state = 24;
                        break;

                    case 23:
                        this.state = 24;
                        parent._showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                                BA.ObjectToString(main._languagelabels.Get("msg wrong login")), (int) (1));
                        break;

                    // Every path joins here, so the job is released once whether the login
                    // succeeded, was rejected or failed.
                    case 24:
                        this.state = -1;
                        _j._release();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Flips the language between two ids, reloads all labels from the server, and refreshes the
     * page. When the reload fails it offers to exit the app.
     */
    public static class ResumableSub_Label2_Click extends BA.ResumableSub {
        public ResumableSub_Label2_Click(pagelogin parent) {
            this.parent = parent;
        }

        pagelogin parent;
        boolean _isok2 = false;
        Object _sf = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    // Only id 1 becomes 2. Any other id becomes 1, so for example 2 gives 1 and 0
                    // also gives 1.
                    case 1:
                        this.state = 6;
                        if (main._languageid == 1) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        main._languageid = (int) (2);
                        break;

                    case 5:
                        this.state = 6;
                        main._languageid = (int) (1);
                        break;

                    case 6:
                        this.state = 7;
                        // Waits for the "complete" event of the language loader. Its single result
                        // is the job's success flag, read in state 17.
                        Common.WaitFor("complete", ba, this, parent._loadlanguages());
                        this.state = 17;
                        return;

                    case 17:
                        this.state = 7;
                        _isok2 = (Boolean) result[0];
                        break;

                    // On success the page's appear routine is reused to push the new labels onto
                    // every view.
                    case 7:
                        this.state = 16;
                        if (_isok2) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        break;

                    case 9:
                        this.state = 16;
                        parent._b4xpage_appear();
                        break;

                    case 11:
                        this.state = 12;
                        Common.LogImpl("035061770", "No connection", 0);
                        // The dialog text is fixed English, because main._languagelabels has just
                        // been cleared by the loader and may be empty.
                        _sf = B4XViewWrapper.XUI.Msgbox2Async(ba,
                                BA.ObjectToCharSequence("Please check internet connection and try again"),
                                BA.ObjectToCharSequence("No connection"), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                        Common.WaitFor("msgbox_result", ba, this, _sf);
                        this.state = 18;
                        return;

                    case 18:
                        this.state = 12;
                        _result = (Integer) result[0];
                        break;

                    // Only the positive button, the single "OK" offered, exits the application.
                    // Any other result just ends the sub.
                    case 12:
                        this.state = 15;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            this.state = 14;
                        }
                        break;

                    case 14:
                        this.state = 15;
                        Common.ExitApplication();
                        break;

                    case 15:
                        this.state = 16;
                        break;

                    case 16:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replaces main._languagelabels with the labels for main._languageid and reports whether the
     * request succeeded.
     */
    public static class ResumableSub_loadLanguages extends BA.ResumableSub {
        public ResumableSub_loadLanguages(pagelogin parent) {
            this.parent = parent;
        }

        pagelogin parent;
        BA.IterableList group14;
        int groupLen14;
        int index14;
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    // Reached only if the sub is resumed after finishing. The normal end returns
                    // its result from state 8.
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        // The labels are cleared before the request, so after a failed request the
                        // map stays empty.
                        main._languagelabels.Clear();
                        _j = new httpjob();
                        _j._initialize(ba, "", parent);
                        // Posts form fields with func -2 and the current language id as a number.
                        _j._poststring("" + Common.SmartStringFormatter("", main._http_string),
                                "func=" + Common.SmartStringFormatter("", -2)
                                + "&lang_id=" + Common.SmartStringFormatter("", main._languageid));
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 9;
                        return;

                    case 9:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;

                    // A failed job skips parsing and goes straight to state 8, which releases it
                    // and reports false.
                    case 1:
                        this.state = 8;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        _rec = BA.ObjectToString(_root.Get("rec"));
                        _data = new List();
                        _data = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_root.Get("data")));
                        _message = BA.ObjectToString(_root.Get("message"));
                        _status = BA.ObjectToString(_root.Get("status"));
                        break;

                    case 4:
                        this.state = 7;
                        _coldata = new Map();
                        group14 = _data;
                        index14 = 0;
                        groupLen14 = group14.getSize();
                        this.state = 10;
                        break;

                    case 10:
                        this.state = 7;
                        if (index14 < groupLen14) {
                            this.state = 6;
                            _coldata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (group14.Get(index14)));
                        }
                        break;

                    case 11:
                        this.state = 10;
                        index14++;
                        break;

                    // Each row maps label_nm to code_nm. A later row with the same label_nm
                    // overwrites the earlier one. The other fields are read but not used.
                    case 6:
                        this.state = 11;
                        _label_nm = BA.ObjectToString(_coldata.Get("label_nm"));
                        _code_nm = BA.ObjectToString(_coldata.Get("code_nm"));
                        _main_code_id = BA.ObjectToString(_coldata.Get("main_code_id"));
                        _label_cd = BA.ObjectToString(_coldata.Get("label_cd"));
                        _lang_id = BA.ObjectToString(_coldata.Get("lang_id"));
                        _code_id = BA.ObjectToString(_coldata.Get("code_id"));
                        main._languagelabels.Put(_label_nm, _code_nm);
                        break;

                    case 7:
                        this.state = 8;
                        break;

                    // Releases the job and then returns its success flag to whoever waits on
                    // "complete". The flag is read after release, so it stays as the request left
                    // it.
                    case 8:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _j._success);
                        return;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Looks up the entered address on the server and, if found, passes the user's mobile, email
     * and reset code on to the reset-mail sub.
     */
    public static class ResumableSub_find_mob_email extends BA.ResumableSub {
        public ResumableSub_find_mob_email(pagelogin parent) {
            this.parent = parent;
        }

        pagelogin parent;
        BA.IterableList group17;
        int groupLen17;
        int index17;
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _rec = "";
        String _message = "";
        String _status = "";
        List _data = null;
        Map _coldata = null;
        String _user_email = "";
        String _user_fname = "";
        String _gender_nm = "";
        String _bio = "";
        String _reset_pass_active_code = "";
        String _user_lname = "";
        String _gender_lang_id = "";
        String _is_active_email = "";
        String _active_code_mob = "";
        String _user_id = "";
        String _rating_avg = "";
        String _user_mob_no = "";
        String _active_code_email = "";
        String _is_active_mob = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(ba, "", parent);
                        // Posts form fields with func 45. The value typed into the email field is
                        // sent under the parameter named user_mob_no.
                        _j._poststring("" + Common.SmartStringFormatter("", main._http_string),
                                "func=" + Common.SmartStringFormatter("", 45)
                                + "&user_mob_no=" + java.net.URLEncoder.encode(parent._txtemail.getText(), "UTF-8"));
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 15;
                        return;

                    case 15:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;

                    case 1:
                        this.state = 14;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        _rec = BA.ObjectToString(_root.Get("rec"));
                        _message = BA.ObjectToString(_root.Get("message"));
                        _status = BA.ObjectToString(_root.Get("status"));
                        break;

                    // Message "2" means not registered. Message "1" reads the data rows. Any other
                    // message goes to state 13 and then the release at state 14, with no note
                    // shown.
                    case 4:
                        this.state = 13;
                        if ((_message).equals(BA.NumberToString(2))) {
                            this.state = 6;
                        } else if ((_message).equals(BA.NumberToString(1))) {
                            this.state = 8;
                        }
                        break;

                    // Shows the note, then releases the job and returns directly, skipping state
                    // 14 for this path.
                    case 6:
                        this.state = 13;
                        parent._showmessage(BA.ObjectToString(main._languagelabels.Get("msg note")),
                                BA.ObjectToString(main._languagelabels.Get("msg email not registered")), (int) (1));
                        _j._release();
                        return;

                    // The data list is read only on the "1" branch. The other branches never touch
                    // it.
                    case 8:
                        this.state = 9;
                        _data = new List();
                        _data = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_root.Get("data")));
                        break;

                    case 9:
                        this.state = 12;
                        _coldata = new Map();
                        group17 = _data;
                        index17 = 0;
                        groupLen17 = group17.getSize();
                        this.state = 16;
                        break;

                    case 16:
                        this.state = 12;
                        if (index17 < groupLen17) {
                            this.state = 11;
                            _coldata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (group17.Get(index17)));
                        }
                        break;

                    case 17:
                        this.state = 16;
                        index17++;
                        break;

                    // As in the login loop, these fields are overwritten for each row, so the last
                    // row supplies the values passed on.
                    case 11:
                        this.state = 17;
                        _user_email = BA.ObjectToString(_coldata.Get("user_email"));
                        _user_fname = BA.ObjectToString(_coldata.Get("user_fname"));
                        _gender_nm = BA.ObjectToString(_coldata.Get("gender_nm"));
                        _bio = BA.ObjectToString(_coldata.Get("bio"));
                        _reset_pass_active_code = BA.ObjectToString(_coldata.Get("reset_pass_active_code"));
                        _user_lname = BA.ObjectToString(_coldata.Get("user_lname"));
                        _gender_lang_id = BA.ObjectToString(_coldata.Get("gender_lang_id"));
                        _is_active_email = BA.ObjectToString(_coldata.Get("is_active_email"));
                        _active_code_mob = BA.ObjectToString(_coldata.Get("active_code_mob"));
                        _user_id = BA.ObjectToString(_coldata.Get("user_id"));
                        _rating_avg = BA.ObjectToString(_coldata.Get("rating_avg"));
                        _user_mob_no = BA.ObjectToString(_coldata.Get("user_mob_no"));
                        _active_code_email = BA.ObjectToString(_coldata.Get("active_code_email"));
                        _is_active_mob = BA.ObjectToString(_coldata.Get("is_active_mob"));
                        break;

                    // Runs after the loop ends. If the data list was empty, the reset-mail sub is
                    // called with the fields' empty initial strings.
                    case 12:
                        this.state = 13;
                        // The reset-mail sub starts its own request and returns at its first wait,
                        // so this sub goes on to release its job before the mail reply arrives.
                        parent._sendresetmail(_user_mob_no, _user_email, _reset_pass_active_code);
                        break;

                    case 13:
                        this.state = 14;
                        break;

                    // Common end for every path except "not registered". It releases the lookup
                    // job and sets state -1, so the loop returns on its next pass.
                    case 14:
                        this.state = -1;
                        _j._release();
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
