/*
 * Single run that starts the server and launches main. It prints the class of the top page at once
 * and again after 1.5 s of main-thread time. It then draws the window's decor view into a bitmap
 * and writes it as a PNG under the out.dir property, which defaults to target.
 */
package com.alrinix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alrinix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: launches the app against the local server, prints the page and saves the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = AppHarness.server();
        main activity = AppHarness.launch();
        System.out.println("showing: " + AppHarness.current().getClass().getSimpleName() + " (splash)");
        // 1.5 s of looper time lets the splash page give way to the next page before the second
        // print.
        AppHarness.idle(1500);
        System.out.println("showing: " + AppHarness.current().getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes the drawing produce real pixels. The bitmap takes the size of
        // the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String png = System.getProperty("out.dir", "target") + "/screen.png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        server.stop();
    }
}
