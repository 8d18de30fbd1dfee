/*
 * Tests that each page opens with its layout and that the local controls of the login and register
 * pages behave, without any server calls. The app is launched before each test. Pages are opened
 * with AppHarness.show, and clicks go through AppHarness.click, which idles the looper afterwards.
 * Native graphics mode lets the checkbox and eye images be told apart by the colour of one pixel
 * at (24, 24), which is compared with the four ARGB constants.
 */
package com.alrinix;

import static com.alrinix.AppHarness.click;
import static com.alrinix.AppHarness.current;
import static com.alrinix.AppHarness.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {
    /**
     * Pixel colours of the unchecked and checked box images, and of the show-password and
     * hide-password eye images.
     */
    static final int CHECK_NO = 0xFFDDDDDD, CHECK_YES = 0xFF2E7D32, EYE_ON = 0xFF1565C0, EYE_OFF = 0xFFB71C1C;

    @Before
    public void start() {
        AppHarness.launch();
    }

    static int color(Drawable d) {
        // Reads a single pixel. The drawable must be a BitmapDrawable at least 25 px in each
        // direction, or the call throws.
        return ((BitmapDrawable) d).getBitmap().getPixel(24, 24);
    }

    static boolean shown(anywheresoftware.b4a.AbsObjectWrapper<? extends View> v) {
        return v.getObject().getVisibility() == View.VISIBLE;
    }

    @Test
    public void startShowsTheSplashThenPageMain() throws Exception {
        b4xmainpage mainPage = AppHarness.mainPage();
        // Right after launch B4XMainPage is on top with its buttons loaded. After 1 s pagemain
        // replaces it.
        assertSame(mainPage, current());
        assertTrue(mainPage._btnenglish.IsInitialized());
        AppHarness.idle(1000);
        assertTrue(current() instanceof pagemain);
        assertTrue(((pagemain) current())._ultimatewebview1.IsInitialized());
    }

    @Test
    public void everyPageOpensWithItsLayout() throws Exception {
        // Lets the splash finish first, so the pages shown below stack over pagemain.
        AppHarness.idle(1000);
        assertTrue(AppHarness.<pagelogin>show("PageLogin")._btnlogin.IsInitialized());
        assertTrue(AppHarness.<pageregister>show("PageRegister")._btnregister.IsInitialized());
        assertTrue(AppHarness.<pageauth>show("PageAuth")._btnverify.IsInitialized());
        assertTrue(AppHarness.<pagegmap>show("PageGMap")._ultimatewebview2.IsInitialized());
        // PageTerms keeps only its root view, so the test checks only its class.
        assertTrue(show("PageTerms") instanceof pageterms);
    }

    @Test
    public void rememberMeSwapsImageAndFlag() throws Exception {
        pagelogin login = show("PageLogin");
        assertEquals(CHECK_NO, color(login._isrememberme.getObject().getBackground()));
        // Each tap flips _is_remember between 0 and 1 and swaps the box image.
        click(login._isrememberme);
        assertEquals(1, login._is_remember);
        assertEquals(CHECK_YES, color(login._isrememberme.getObject().getBackground()));
        click(login._isrememberme);
        assertEquals(0, login._is_remember);
        assertEquals(CHECK_NO, color(login._isrememberme.getObject().getBackground()));
    }

    @Test
    public void viewButtonShowsAndHidesThePassword() throws Exception {
        pagelogin login = show("PageLogin");
        // The first tap reveals the password and shows the EYE_OFF image. The second tap masks it
        // again and shows EYE_ON.
        click(login._viewbtn);
        assertFalse(login._txtlog_password.getObject().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(EYE_OFF, color(login._viewbtn.getObject().getDrawable()));
        click(login._viewbtn);
        assertTrue(login._txtlog_password.getObject().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(EYE_ON, color(login._viewbtn.getObject().getDrawable()));
    }

    @Test
    public void forgotPanelOpensAndCloses() throws Exception {
        pagelogin login = show("PageLogin");
        assertFalse(shown(login._pnlforget));
        // Forgot shows pnlforget with btnforget enabled and hides btnlogin. lblbacksign inside the
        // panel undoes all three.
        click(login._lblforget);
        assertTrue(shown(login._pnlforget) && shown(login._btnforget) && login._btnforget.getObject().isEnabled());
        assertFalse(shown(login._btnlogin));
        click(login._pnlforget.getObject().findViewById(R.id.lblbacksign));
        assertFalse(shown(login._pnlforget) || shown(login._btnforget));
        assertTrue(shown(login._btnlogin));
    }

    @Test
    public void signUpOpensPageRegister() throws Exception {
        click(AppHarness.<pagelogin>show("PageLogin")._lblsignup);
        assertTrue(current() instanceof pageregister);
    }

    @Test
    public void agreementImageEnablesRegister() throws Exception {
        pageregister register = show("PageRegister");
        // The register button starts disabled and is enabled only while the agreement image is
        // checked.
        assertFalse(register._btnregister.getObject().isEnabled());
        click(register._ischecked);
        assertTrue(register._btnregister.getObject().isEnabled());
        assertEquals(CHECK_YES, color(register._ischecked.getObject().getBackground()));
        click(register._ischecked);
        assertFalse(register._btnregister.getObject().isEnabled());
        assertEquals(CHECK_NO, color(register._ischecked.getObject().getBackground()));
    }

    @Test
    public void termsPanelOpensAndCloses() throws Exception {
        pageregister register = show("PageRegister");
        assertFalse(shown(register._pnluv));
        // lblagreement shows the terms panel pnluv, and the panel's btnclose hides it.
        click(register._lblagreement);
        assertTrue(shown(register._pnluv));
        click(register._pnluv.getObject().findViewById(R.id.btnclose));
        assertFalse(shown(register._pnluv));
    }

    @Test
    public void agreeCheckBoxSwapsItsImage() throws Exception {
        pageregister register = show("PageRegister");
        // chkagree only swaps its image; this test checks no button state.
        click(register._chkagree);
        assertEquals(CHECK_YES, color(register._chkagree.getObject().getBackground()));
        click(register._chkagree);
        assertEquals(CHECK_NO, color(register._chkagree.getObject().getBackground()));
    }

    @Test
    public void signInAndBackReturnToPageLogin() throws Exception {
        click(AppHarness.<pageregister>show("PageRegister")._lblsignin);
        assertTrue(current() instanceof pagelogin);
        pageregister register = show("PageRegister");
        // The back view is looked up inside _pageview rather than in the root panel.
        click(register._pageview.getObject().findViewById(R.id.back));
        assertTrue(current() instanceof pagelogin);
    }

    @Test
    public void mapPageCloseShowsPageMain() throws Exception {
        AppHarness.idle(1000);
        pagegmap map = show("PageGMap");
        // Closing the map page returns to pagemain, which was under it after the splash.
        click(map._rootpanel.getObject().findViewById(R.id.btnclose));
        assertTrue(current() instanceof pagemain);
    }

    @Test
    public void messageOkHidesTheMessage() throws Exception {
        pagelogin login = show("PageLogin");
        // _showmessage fills in the body and shows msgallpnl. btnmsgok hides it again.
        login._showmessage("title", "body", 1);
        assertTrue(shown(login._msgallpnl));
        assertEquals("body", login._msgbody.getText());
        click(login._msgallpnl.getObject().findViewById(R.id.btnmsgok));
        assertFalse(shown(login._msgallpnl));
    }
}
