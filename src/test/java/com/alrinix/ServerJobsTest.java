/*
 * Drives the app under Robolectric against a local ApiServer, which is started before each test
 * and stopped after it, by setting text and clicking views and then waiting with until for a
 * label, a message or a page change. Each test first reaches pagelogin through loginPage, which
 * loads one language's labels into main._languagelabels. Expected messages are looked up with
 * label(), so the same checks hold in either language. The server side is set up with addUser, and
 * its effects are read back from server.outbox, main's fields and the app's mapfile.
 */
package com.alrinix;

import static com.alrinix.AppHarness.click;
import static com.alrinix.AppHarness.current;
import static com.alrinix.AppHarness.show;
import static com.alrinix.AppHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.alrinix.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;

/** The jobs that talk to the server, against the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * The number has the leading "+" and full length that login and registration accept, and it is
     * used both as the user's phone and as the login name.
     */
    static final String MOBILE = "+40712345678";
    ApiServer server;

    @Before
    public void start() throws Exception {
        server = AppHarness.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    static String label(String key) {
        // Gives the current language's text for key, so assertions follow whichever language
        // loginPage chose.
        return (String) main._languagelabels.Get(key);
    }

    /** MainPage's language button: that language's labels, then PageLogin. */
    static pagelogin loginPage(boolean english) throws Exception {
        // Each call relaunches the app, so a test can call loginPage twice and switch language.
        AppHarness.launch();
        AppHarness.idle(1000);
        b4xmainpage mainPage = AppHarness.mainPage();
        click(english ? mainPage._btnenglish : mainPage._btnromania);
        // A click's effects arrive after click returns, so this waits until labels are present and
        // pagelogin is the current page.
        until(() -> main._languagelabels.getSize() > 0 && current() instanceof pagelogin);
        return (pagelogin) current();
    }

    static void message(pagelogin page, String key) throws Exception {
        // Waits until the message panel is visible and its body shows the label for key, which
        // keeps the check language-independent.
        until(() -> page._msgallpnl.getObject().getVisibility() == View.VISIBLE && label(key).equals(page._msgbody.getText()));
    }

    @Test
    public void languageButtonsLoadLabelsAndShowPageLogin() throws Exception {
        pagelogin login = loginPage(true);
        // The English button gives language id 1, whose "login" label is "Log in".
        assertEquals(1, main._languageid);
        assertEquals("Log in", label("login"));
        assertEquals("Log in", login._btnlogin.getText());
        login = loginPage(false);
        // The Romanian button gives id 2, and its "login" label must differ from the English one.
        assertEquals(2, main._languageid);
        assertEquals(label("login"), login._btnlogin.getText());
        assertFalse("Log in".equals(label("login")));
    }

    @Test
    public void loginChecksThePhoneThenThePassword() throws Exception {
        // The first flag marks the mobile as active; loginWithInactiveMobileAsksForActivation sets
        // it false to get the activation prompt.
        server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", true, false);
        pagelogin login = loginPage(true);
        // Without the leading "+" the phone is rejected before any password check.
        login._txtlog_mob_email.setText("40712345678");
        click(login._btnlogin);
        message(login, "msg please enter phone number correctly");
        // "+4071234" has the "+" but is too short, and it gives the same message.
        login._txtlog_mob_email.setText("+4071234");
        click(login._btnlogin);
        message(login, "msg please enter phone number correctly");
        login._txtlog_mob_email.setText(MOBILE);
        // A valid phone with the wrong password reaches the server and gets "msg wrong login".
        login._txtlog_password.setText("wrong");
        click(login._btnlogin);
        message(login, "msg wrong login");
    }

    @Test
    public void loginWithRememberSavesTheLoginAndShowsPageMain() throws Exception {
        server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", true, true);
        pagelogin login = loginPage(true);
        click(login._isrememberme);
        login._txtlog_mob_email.setText(MOBILE);
        login._txtlog_password.setText("secret1");
        click(login._btnlogin);
        // The first user added gets id 1, and with remember-me on, the typed phone and password
        // are saved to mapfile.
        until(() -> current() instanceof pagemain);
        assertEquals(1, main._memuser_id);
        Map saved = File.ReadMap(File.getDirInternal(), "mapfile");
        assertEquals(MOBILE, saved.Get("log_nm"));
        assertEquals("secret1", saved.Get("log_pass"));
    }

    @Test
    public void loginWithInactiveMobileAsksForActivation() throws Exception {
        server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", false, false);
        pagelogin login = loginPage(true);
        login._txtlog_mob_email.setText(MOBILE);
        login._txtlog_password.setText("secret1");
        click(login._btnlogin);
        message(login, "msg activate phone number");
        // For an inactive mobile the page stores 2 in _wht_click and keeps the number in
        // main._phone_number.
        assertEquals(2, login._wht_click);
        assertEquals(MOBILE, main._phone_number);
    }

    @Test
    public void forgottenPasswordSendsTheResetMail() throws Exception {
        server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", true, false);
        pagelogin login = loginPage(true);
        // Opens the forgot-password panel; the checks then run in order: format, unknown address,
        // success.
        click(login._lblforget);
        login._txtemail.setText("not-an-email");
        click(login._btnforget);
        message(login, "msg wrong email");
        login._txtemail.setText("nobody@mail.example");
        click(login._btnforget);
        message(login, "msg email not registered");
        login._txtemail.setText("ana@mail.example");
        click(login._btnforget);
        message(login, "msg email is sent to reset your password");
        // After a successful send the panel is hidden and exactly one mail sits in the outbox.
        assertFalse(login._pnlforget.getObject().getVisibility() == View.VISIBLE);
        assertEquals(1, server.outbox.size());
        assertTrue(server.outbox.get(0).startsWith("To: ana@mail.example"));
        // The reset link carries language id 1 and the mobile, and its text is the current
        // language's label.
        assertTrue(server.outbox.get(0).contains("user_lang=1&user_mob=" + MOBILE + "\">" + label("Please click here to reset your password")));
    }

    @Test
    public void languageLabelTogglesTheLanguage() throws Exception {
        pagelogin login = loginPage(true);
        String english = login._btnlogin.getText();
        click(login._label2);
        // Clicking _label2 switches to language 2; the wait ends only once the button text has
        // changed from the English text.
        until(() -> main._languageid == 2 && !english.equals(login._btnlogin.getText()));
        assertEquals(label("login"), login._btnlogin.getText());
        assertEquals(label("language"), login._label2.getText());
        // With the server stopped, the same click ends in a "No connection" alert dialog.
        server.stop();
        click(login._label2);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No connection", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void registerChecksInOrderThenStoresTheUser() throws Exception {
        loginPage(true);
        pageregister register = show("PageRegister");
        // A new PageRegister starts with empty fields and the mobile prefilled with "+".
        for (String typed : new String[] {register._txtuser_fname.getText(), register._txtuser_lname.getText(), register._txtemail.getText(),
                register._txtuser_password.getText(), register._txtuser_confripassword.getText()})
            assertEquals("", typed);
        assertEquals("+", register._txtuser_mob_no.getText());
        register._txtuser_fname.setText("Ana");
        register._txtuser_lname.setText("Pop");
        click(register._ischecked);
        // This number lacks the "+", so the phone check fails first.
        register._txtuser_mob_no.setText("0712345678");
        click(register._btnregister);
        until(() -> label("msg please enter phone number correctly").equals(register._msgbody.getText()));
        register._txtuser_mob_no.setText("+4071");
        // The body is cleared because the next failure shows the same text, and until would
        // otherwise match at once.
        register._msgbody.setText("");
        click(register._btnregister);
        until(() -> label("msg please enter phone number correctly").equals(register._msgbody.getText()));
        register._txtuser_mob_no.setText(MOBILE);
        register._txtemail.setText("ana@");
        click(register._btnregister);
        until(() -> label("msg wrong email").equals(register._msgbody.getText()));
        register._txtemail.setText("ana@mail.example");
        // Five characters are below the 6 to 10 range.
        register._txtuser_password.setText("12345");
        click(register._btnregister);
        until(() -> label("msg password should be 6 - 10 digits").equals(register._msgbody.getText()));
        register._txtuser_password.setText("secret1");
        register._txtuser_confripassword.setText("secret2");
        click(register._btnregister);
        until(() -> label("msg passwords do not match").equals(register._msgbody.getText()));
        register._txtuser_confripassword.setText("secret1");
        click(register._btnregister);
        // Valid input stores user 1 and asks for activation, as the inactive-login case does.
        until(() -> label("msg activate phone number").equals(register._msgbody.getText()));
        assertEquals(1, main._memuser_id);
        assertEquals(2, register._wht_click);
        // Registering the same phone and email again is refused.
        click(register._btnregister);
        until(() -> label("msg phone email registered before").equals(register._msgbody.getText()));
    }

    @Test
    public void savedLoginLogsInByTheServersAnswer() throws Exception {
        // addUser returns the user's record, so is_remember can be set on it; the second user has
        // an inactive mobile.
        server.addUser("Ana", "Pop", "ana@mail.example", MOBILE, "secret1", true, false).put("is_remember", "1");
        server.addUser("Ion", "Pop", "ion@mail.example", "+40700000002", "secret2", false, false).put("is_remember", "1");
        Path files = Files.createDirectories(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().toPath());
        // The saved login is written before launch, so the app reads it at startup into
        // main._log_nm.
        Files.writeString(files.resolve("mapfile"), "log_nm=" + MOBILE + "\nlog_pass=secret1\nlog_lang=1\n");
        AppHarness.launch();
        AppHarness.idle(1000);
        assertEquals(MOBILE, main._log_nm);
        b4xmainpage mainPage = AppHarness.mainPage();
        // The login runs while PageRegister is shown and still ends on pagemain.
        show("PageRegister");
        mainPage._login();
        until(() -> current() instanceof pagemain);
        main._log_nm = "+40700000002";
        main._log_pass = "secret2";
        mainPage._login();
        // The inactive second user gets the activation message on the main page.
        until(() -> mainPage._msgbody.IsInitialized() && label("msg activate phone number").equals(mainPage._msgbody.getText()));
        main._log_pass = "wrong";
        mainPage._login();
        // A wrong saved password sends the app back to pagelogin.
        until(() -> current() instanceof pagelogin);
    }
}
