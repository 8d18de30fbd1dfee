/*
 * Tests b4xmainpage after launch. It checks whether the map's my-location layer follows the
 * permissions and what a map tap and the two buttons send to the Google Maps app. It also checks
 * how a saved session picks the start page and language, and which dialogs appear when the server
 * is down. Permissions are either granted through Robolectric's application shadow or refused by
 * calling main.onRequestPermissionsResult directly, which passes them on to RuntimePermissions.
 * Started intents are read from the activity's shadow.
 */
package com.alrinix;

import static com.alrinix.AppHarness.click;
import static com.alrinix.AppHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrinix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;
import java.nio.file.Path;

/** MainPage: its map, the permissions it asks for, the Google Maps intents and the offline dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * The permissions MainPage asks for. The last one requested is the read-storage permission, as
     * the refusal test checks.
     */
    static final String[] ASKED = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void grantedPermissionsEnableMyLocation() throws Exception {
        // Granting before launch makes the check pass at once, with no request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        AppHarness.launch();
        AppHarness.idle(0);
        assertTrue(AppHarness.mainPage()._googlemap.isMyLocationEnabled());
    }

    @Test
    public void refusedPermissionLogsNoPermission() throws Exception {
        main activity = AppHarness.launch();
        AppHarness.idle(0);
        assertEquals(ASKED[2], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Delivering a denial for location leaves the my-location layer off and logs "No
        // permission!" under the B4A tag.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(AppHarness.mainPage()._googlemap.isMyLocationEnabled());
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("No permission!")));
    }

    @Test
    public void mapTapMarksThePointAndButtonsOpenGoogleMaps() throws Exception {
        main activity = AppHarness.launch();
        b4xmainpage mainPage = AppHarness.mainPage();
        View map = mainPage._mapfragment1.getObject();
        // A touch-up at a quarter of the map's width and height. The map turns this point into
        // latitude 45 and longitude -90.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 4f, map.getHeight() / 4f, 0));
        assertEquals("45", mainPage._latitude);
        assertEquals("-90", mainPage._longitude);
        TextView marker = (TextView) ((ViewGroup) map).getChildAt(0);
        // The marker's label is the map's first child view, and its text ends with a fixed text.
        assertTrue(marker.getText().toString().endsWith("\u0645\u062a\u0623\u0643\u062f \u0627\u0646\u0647 \u0647\u0627\u0638 \u0628\u064a\u062a\u0643\u061f"));
        click(mainPage._rootpanel.getObject().findViewById(R.id.button2));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // button2 opens a geo URI at the tapped point, with the same point as the query.
        assertEquals("geo:45,-90?q=45,-90", view.getDataString());
        assertEquals("com.google.android.apps.maps", view.getComponent().getPackageName());
    }

    @Test
    public void searchButtonOpensGoogleMapsBeforeAndAfterTheMessage() throws Exception {
        ApiServer server = AppHarness.server();
        main activity = AppHarness.launch();
        b4xmainpage mainPage = AppHarness.mainPage();
        click(mainPage._rootpanel.getObject().findViewById(R.id.button1));
        // Before any message is shown, the search button opens a geo:0,0 search and does not
        // finish the activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("geo:0,0?q="));
        assertFalse(activity.isFinishing());
        mainPage._check_mob();
        // _check_mob shows the main message panel once the server answers.
        until(() -> mainPage._msgbody.IsInitialized());
        assertEquals(View.VISIBLE, mainPage._pnlmainmsg.getObject().getVisibility());
        int height = mainPage._pnlmainmsg.getHeight();
        click(mainPage._rootpanel.getObject().findViewById(R.id.button1));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertTrue(search.getDataString().startsWith("geo:0,0?q="));
        assertEquals("com.google.android.apps.maps", search.getComponent().getPackageName());
        // While the message is showing, the search button also slides the panel up. Its top ends
        // at the panel height minus _slideoffset, e.g. 400 and 150 give 250.
        assertEquals(height - mainPage._slideoffset, mainPage._pnlmainmsg.getTop());
        server.stop();
    }

    /** A saved session without a language opens PageMain in the language a first start takes. */
    @Test
    public void sessionWithoutALanguageOpensPageMain() throws Exception {
        Path files = Files.createDirectories(RuntimeEnvironment.getApplication().getFilesDir().toPath());
        // A saved map file with log_nm 0, an empty password and no log_lang key.
        Files.writeString(files.resolve("mapfile"), "log_nm=0\nlog_pass=\n");
        AppHarness.launch();
        AppHarness.idle(1000);
        assertTrue(AppHarness.current() instanceof pagemain);
        // Language 2 is the value that a start without log_lang leaves, even though
        // _process_globals sets 1.
        assertEquals(2, main._languageid);
    }

    /** With the server unreachable, a language button shows "No connection" in its language; OK exits. */
    @Test
    public void offlineLanguageButtonsOfferToExit() throws Exception {
        ApiServer server = AppHarness.server();
        // The server is started and then stopped, so http_string points at a port that no longer
        // answers.
        server.stop();
        main activity = AppHarness.launch();
        b4xmainpage mainPage = AppHarness.mainPage();
        click(mainPage._btnromania);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog from btnromania has the title for that button's language. Dismissing it and
        // resetting the shadow makes the next wait see only the new dialog.
        assertEquals("Nici o legătură", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
        ShadowAlertDialog.reset();
        click(mainPage._btnenglish);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No connection", shadowOf(dialog).getTitle().toString());
        // OK on the dialog finishes the activity and kills the process.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
