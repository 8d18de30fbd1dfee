/*
 * Tests PageAuth's SMS-code flow against the local ApiServer. Each sent code appears as a log line
 * under the phone sign-in tag, with the code after the last space; the six code fields each take
 * one character. openForUser registers a user, logs in through ServerJobsTest.loginPage, sets
 * main's phone and user-id globals, and waits for a verification id, so a test that uses it starts
 * with one code already sent. Messages are awaited by comparing the page's message body with the
 * localized label for a key.
 */
package com.alrinix;

import static com.alrinix.AppHarness.click;
import static com.alrinix.AppHarness.current;
import static com.alrinix.AppHarness.show;
import static com.alrinix.AppHarness.until;
import static com.alrinix.ServerJobsTest.MOBILE;
import static com.alrinix.ServerJobsTest.label;
import static com.alrinix.ServerJobsTest.loginPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.alrinix.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** PageAuth and the phone sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * The server's record of the registered user. Tests read user_uid and is_active_mob from it
     * after verifying.
     */
    ApiServer server;
    java.util.Map<String, String> user;

    @Before
    public void start() throws Exception {
        server = AppHarness.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each entry under this tag stands for one sent code, so the list size counts the sends.
     */
    static List<ShadowLog.LogItem> sms() {
        return ShadowLog.getLogsForTag("FirebaseAuthPhone");
    }

    /** The code of the last "SMS", as the log shows it. */
    static String lastCode() {
        // Takes the text after the last space, e.g. a line ending in ": 482913" gives "482913".
        String m = sms().get(sms().size() - 1).msg;
        return m.substring(m.lastIndexOf(' ') + 1);
    }

    static B4XViewWrapper[] fields(pageauth auth) {
        return new B4XViewWrapper[]{auth._txtcode1, auth._txtcode2, auth._txtcode3, auth._txtcode4, auth._txtcode5, auth._txtcode6};
    }

    static void type(pageauth auth, String code) {
        // A shorter code leaves the remaining fields empty: "12" fills fields 1 and 2 and clears 3
        // to 6, and "" clears all six.
        for (int i = 0; i < 6; i++) fields(auth)[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
    }

    static void message(pageauth auth, String key) throws Exception {
        // Polls because the text is set after a server reply that arrives on another thread.
        // IsInitialized keeps the check from reading the message view before it exists.
        until(() -> auth._msgbody.IsInitialized() && label(key).equals(auth._msgbody.getText()));
    }

    /** PageAuth opened for the registered user's phone, its code sent. */
    pageauth openForUser() throws Exception {
        user = server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", false, false);
        loginPage(true);
        main._phone_number = MOBILE;
        main._memuser_id = 1;
        pageauth auth = show("PageAuth");
        // A non-empty verification id shows that the code request has finished.
        until(() -> !auth._gs_verificationid.isEmpty());
        assertTrue(sms().get(sms().size() - 1).msg.startsWith("SMS to " + MOBILE + ": "));
        return auth;
    }

    @Test
    public void withoutPhoneNumberTheRegisterLayoutShows() throws Exception {
        AppHarness.launch();
        pageauth auth = show("PageAuth");
        assertNotNull(auth._rootpanel.getObject().findViewById(R.id.panel8));
        assertEquals(null, auth._rootpanel.getObject().findViewById(R.id.btnverify));
        assertTrue(sms().isEmpty());
    }

    @Test
    public void codeFieldsMoveTheFocusAndTheFirstClearsAll() throws Exception {
        pageauth auth = openForUser();
        B4XViewWrapper[] f = fields(auth);
        // Typing one digit moves focus to the next field. The sixth digit moves it to panel7.
        for (int i = 0; i < 5; i++) {
            f[i].setText("1");
            assertTrue(f[i + 1].getObject().isFocused());
        }
        f[5].setText("1");
        assertTrue(auth._panel7.getObject().isFocused());
        // Focusing the first field clears all six fields and resets _flag1 to 0. Idling lets the
        // posted focus handling run.
        f[0].RequestFocus();
        AppHarness.idle(0);
        for (B4XViewWrapper field : f) assertEquals("", field.getText());
        assertTrue(f[0].getObject().isFocused());
        assertEquals(0, auth._flag1);
    }

    @Test
    public void verifyChecksTheFieldsThenSignsInAndUploadsTheUid() throws Exception {
        pageauth auth = openForUser();
        main._phone_number = "";
        click(auth._btnverify);
        message(auth, "msg phone number field empty!");
        main._phone_number = MOBILE;
        type(auth, "");
        click(auth._btnverify);
        message(auth, "msg sms code field empty!");
        String code = lastCode();
        // Picks a code that is sure to differ from the one that was sent.
        type(auth, code.equals("000000") ? "111111" : "000000");
        click(auth._btnverify);
        message(auth, "msg wrong code");
        type(auth, code);
        click(auth._btnverify);
        until(() -> current() instanceof pagemain);
        assertFalse(user.get("user_uid").isEmpty());
        assertEquals("1", user.get("is_active_mob"));
    }

    @Test
    public void failedUploadShowsConnectionError() throws Exception {
        pageauth auth = openForUser();
        // With the server stopped, the uid upload after a correct code fails, so the page stays on
        // top and shows the connection error.
        server.stop();
        type(auth, lastCode());
        click(auth._btnverify);
        message(auth, "msg connection error");
        assertTrue(current() instanceof pageauth);
    }

    @Test
    public void resendSendsANewCodeAndBackOrCloseRemoveThePage() throws Exception {
        pageauth auth = openForUser();
        int sent = sms().size();
        // On this page lblsignin resends the code, which adds exactly one log entry.
        click(auth._lblsignin);
        until(() -> sms().size() == sent + 1);
        show("PageRegister");
        show("PageAuth");
        click(auth._rootpanel.getObject().findViewById(R.id.btnback));
        assertTrue(current() instanceof pageregister);
        show("PageAuth");
        click(auth._rootpanel.getObject().findViewById(R.id.btnclose));
        assertTrue(current() instanceof pageregister);
    }

    /**
     * A malformed number fails verification without any code being sent.
     */
    @Test
    public void numberThatCantGetAnSmsFailsVerification() throws Exception {
        loginPage(true);
        main._phone_number = "0712 345";
        pageauth auth = show("PageAuth");
        message(auth, "msg phone verification failed!");
        assertTrue(sms().isEmpty());
    }

    /**
     * Three routes end on PageAuth and each sends one more code: login's mobile check, the main
     * page's check, and a new registration. The code count therefore rises to 2, 3 and 4, and the
     * last code goes to the newly registered number.
     */
    @Test
    public void activationOkStartsVerificationAndShowsPageAuth() throws Exception {
        server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", false, false);
        pagelogin login = loginPage(true);
        main._phone_number = MOBILE;
        login._check_mob();
        click(login._msgallpnl.getObject().findViewById(R.id.btnmsgok));
        assertTrue(current() instanceof pageauth);
        until(() -> sms().size() == 2);
        b4xmainpage mainPage = AppHarness.mainPage();
        mainPage._check_mob();
        until(() -> mainPage._msgbody.IsInitialized());
        click(mainPage._rootpanel.getObject().findViewById(R.id.btnmsgok));
        assertTrue(current() instanceof pageauth);
        until(() -> sms().size() == 3);
        pageregister register = show("PageRegister");
        register._txtuser_mob_no.setText("+40700000009");
        register._txtemail.setText("new@mail.example");
        register._txtuser_password.setText("secret1");
        register._txtuser_confripassword.setText("secret1");
        click(register._ischecked);
        click(register._btnregister);
        // Registering with an unused number ends in the activate-phone message. Its OK button
        // opens PageAuth for that number.
        until(() -> register._msgbody.IsInitialized() && label("msg activate phone number").equals(register._msgbody.getText()));
        click(register._msgallpnl.getObject().findViewById(R.id.btnmsgok));
        assertTrue(current() instanceof pageauth);
        until(() -> sms().size() == 4 && sms().get(3).msg.startsWith("SMS to +40700000009: "));
    }
}
