/*
 * Tests pagemain, the page that wraps a WebView, by playing the web side through Robolectric's
 * WebView shadow. Page loads are finished by calling the WebViewClient, script calls arrive
 * through the B4A bridge's CallSub, and file choosing goes through the WebChromeClient and
 * main.onActivityResult. home launches the app and idles 1 s so the splash gives way to pagemain.
 * The tests check the URL loaded for each user and language, the script run after a page finishes,
 * and what bridge calls do to the globals, the saved map file and the view's position. They also
 * check where a chosen file is copied.
 */
package com.alrinix;

import static com.alrinix.AppHarness.current;
import static com.alrinix.AppHarness.idle;
import static com.alrinix.AppHarness.show;
import static com.alrinix.AppHarness.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.alrinix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** PageMain: the web page's part is played through Robolectric's WebView, as the browser would. */
@RunWith(RobolectricTestRunner.class)
public class PageMainTest {
    /**
     * Kept so that tests can read started intents and requested permissions from its shadow.
     */
    main activity;

    pagemain home() throws Exception {
        activity = AppHarness.launch();
        idle(1000);
        return (pagemain) current();
    }

    static ShadowWebView web(pagemain page) {
        return shadowOf(page._ultimatewebview1.getObject());
    }

    static boolean loading(pagemain page) {
        // The page counts as loading only when both the panel3 overlay and the GIF inside it are
        // visible.
        return page._panel3.getObject().getVisibility() == View.VISIBLE
                && page._b4xgifview1._gifwrapper.getObject().getVisibility() == View.VISIBLE;
    }

    /** The page calls B4A.CallSub(sub, true, arg). */
    static void js(pagemain page, String sub, String arg) {
        // The object that the page registered under the name B4A, which the page's script calls.
        Object bridge = web(page).getJavascriptInterface("B4A");
        ((uk.co.martinpearman.b4a.webviewextras.WebViewExtras.Bridge) bridge).CallSub(sub, true, arg);
        // Idling runs any work the sub posted to the main thread before the assertions.
        idle(0);
    }

    @Test
    public void homeLoadsAndReloadsForAnotherUserOrLanguage() throws Exception {
        pagemain page = home();
        // A guest home uses user id 0 and is_mob=1. The loader shows, then hides within 2 s of
        // looper time.
        assertEquals("https://shop.example/ar/main.php?user_id=0&is_mob=1", web(page).getLastLoadedUrl());
        assertTrue(loading(page));
        idle(2000);
        assertFalse(loading(page));
        main._memuser_id = 7;
        main._is_user_approved = 1;
        // Showing another page and coming back reloads home with the current user id and language
        // id. An approved user gets home_sp.php and an unapproved user gets home_sp0.php.
        show("PageGMap");
        show("PageMain");
        assertEquals("https://api.example/tim_pro/apphtml/home_sp.php?sp_user_id=7&lang_id=2", web(page).getLastLoadedUrl());
        main._languageid = 1;
        main._is_user_approved = 0;
        show("PageGMap");
        show("PageMain");
        assertEquals("https://api.example/tim_pro/apphtml/home_sp0.php?sp_user_id=7&lang_id=1", web(page).getLastLoadedUrl());
    }

    @Test
    public void pageFinishedHidesTheLoaderAndHooksThePage() throws Exception {
        pagemain page = home();
        WebView view = page._ultimatewebview1.getObject();
        // Each finished URL gets its own script. main.php hooks field clicks to wb_Click2 and
        // 7.php hooks wb_Click3. chat.php scrolls to the bottom and change.php scrolls to the top.
        // editprof.php asks for fine location.
        web(page).getWebViewClient().onPageFinished(view, "https://shop.example/ar/main.php");
        assertFalse(loading(page));
        assertTrue(web(page).getLastEvaluatedJavascript().contains("B4A.CallSub('wb_Click2'"));
        web(page).getWebViewClient().onPageFinished(view, "https://shop.example/ar/7.php");
        assertTrue(web(page).getLastEvaluatedJavascript().contains("B4A.CallSub('wb_Click3'"));
        web(page).getWebViewClient().onPageFinished(view, "https://shop.example/ar/chat.php");
        assertEquals("window.scrollTo(0,10000);", web(page).getLastEvaluatedJavascript());
        web(page).getWebViewClient().onPageFinished(view, "https://shop.example/ar/change.php");
        assertEquals("window.scrollTo(0,0);", web(page).getLastEvaluatedJavascript());
        web(page).getWebViewClient().onPageFinished(view, "https://shop.example/ar/editprof.php");
        assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Navigation is not overridden, but it shows the loader again, which hides after 2 s.
        assertFalse(web(page).getWebViewClient().shouldOverrideUrlLoading(view, "https://shop.example/ar/6.php"));
        assertTrue(loading(page));
        idle(2000);
        assertFalse(loading(page));
    }

    @Test
    public void logoutClearsTheSavedLoginAndReturnsHome() throws Exception {
        ApiServer server = AppHarness.server();
        java.util.Map<String, String> user = server.addUser("Ana", "Pop", "ana@mail.example", "+40712345678", "secret1", true, false);
        // The server-side remember flag is set so that the test can see logout clear it.
        user.put("is_remember", "1");
        pagemain page = home();
        main._memuser_id = 1;
        // wb_Click with test2 logs out: the server flag goes to 0 and the saved login is blanked.
        // B4XMainPage then shows, and pagemain returns after 1 s.
        js(page, "wb_Click", "test2");
        until(() -> current() instanceof b4xmainpage);
        assertEquals("0", user.get("is_remember"));
        Map saved = File.ReadMap(File.getDirInternal(), "mapfile");
        assertEquals("0", saved.Get("log_nm"));
        assertEquals("", saved.Get("log_pass"));
        idle(1000);
        assertTrue(current() instanceof pagemain);
        server.stop();
    }

    @Test
    public void failedLogoutShowsConnectionError() throws Exception {
        ApiServer server = AppHarness.server();
        ServerJobsTest.loginPage(true);
        // The server is down before the logout call, so the page stays on top and shows the
        // connection error.
        server.stop();
        pagemain page = show("PageMain");
        js(page, "wb_Click", "test2");
        until(() -> page._msgbody.IsInitialized() && ServerJobsTest.label("msg connection error").equals(page._msgbody.getText()));
        assertTrue(current() instanceof pagemain);
    }

    @Test
    public void languageClickTogglesAndReloadsHome() throws Exception {
        pagemain page = home();
        main._languageid = 1;
        // wb_Click4 toggles the language between 1 and 2, saves the new value as log_lang, and
        // reloads home with it.
        js(page, "wb_Click4", "test2");
        assertEquals(2, main._languageid);
        assertEquals("2", File.ReadMap(File.getDirInternal(), "mapfile").Get("log_lang"));
        assertEquals("https://api.example/tim_pro/apphtml/home_sp0.php?sp_user_id=0&lang_id=2", web(page).getLastLoadedUrl());
        js(page, "wb_Click4", "test2");
        assertEquals(1, main._languageid);
    }

    @Test
    public void fieldClickMovesTheWebViewAndDirectionsOpenGoogleMaps() throws Exception {
        pagemain page = home();
        // Each field name sets the WebView's top: bio -100, cbop3 -970, tot_years[3] -346 and
        // address2 -680, while name puts it back to 0.
        String[][] cases = {{"bio", "-100"}, {"cbop3", "-970"}, {"tot_years[3]", "-346"}, {"address2", "-680"}, {"name", "0"}};
        for (String[] c : cases) {
            js(page, "wb_Click2", c[0]);
            assertEquals(c[0], Integer.parseInt(c[1]), page._ultimatewebview1.getTop());
        }
        // wb_Click3 stores the geo URL in main._mapurl and opens it in the Google Maps app.
        js(page, "wb_Click3", "geo:44.43,26.1?q=44.43,26.1");
        assertEquals("geo:44.43,26.1?q=44.43,26.1", main._mapurl);
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(main._mapurl), maps.getData());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
    }

    @Test
    public void fileInputGetsTheChosenFileOrNull() throws Exception {
        pagemain page = home();
        Uri[][] got = new Uri[1][];
        boolean[] answered = {false};
        ValueCallback<Uri[]> callback = v -> {
            got[0] = v;
            answered[0] = true;
        };
        WebView view = page._ultimatewebview1.getObject();
        Uri picked = Uri.parse("content://docs/picked.txt");
        // Registers content for the picked URI so that it can be read and copied.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
        web(page).getWebChromeClient().onShowFileChooser(view, callback, null);
        idle(0);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Request code 2 is passed, but main ignores it and hands only the result code and data to
        // ContentChooser.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(picked));
        idle(0);
        // On a fresh process the copy lands in the file provider's shared folder under the name
        // TempFile0.
        java.io.File copy = new java.io.File(starter._fileprovider._tempdir, "TempFile0");
        assertArrayEquals(new Uri[]{Uri.fromFile(copy)}, got[0]);
        assertEquals("hello", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        answered[0] = false;
        web(page).getWebChromeClient().onShowFileChooser(view, callback, null);
        idle(0);
        // A cancelled pick still answers the callback, with null.
        activity.onActivityResult(2, Activity.RESULT_CANCELED, null);
        idle(0);
        assertTrue(answered[0]);
        assertNull(got[0]);
    }

    @Test
    public void keyboardMovesTheWebView() throws Exception {
        pagemain page = home();
        View content = activity.findViewById(android.R.id.content);
        int height = content.getHeight();
        // Shrinking the content by 200 px moves the WebView so that its bottom meets the new
        // bottom of the content.
        content.layout(0, 0, content.getWidth(), height - 200);
        assertEquals(height - 200 - page._ultimatewebview1.getHeight(), page._ultimatewebview1.getTop());
    }
}
