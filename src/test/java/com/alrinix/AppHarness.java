package com.alrinix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alrinix.server.ApiServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Starts the app as the launcher does and drives its main thread. */
final class AppHarness {
    private AppHarness() {
    }

    /** A new process: the process globals start again, then main is launched. */
    static main launch() {
        starter._fileprovider = null;
        return Robolectric.buildActivity(main.class).setup().get();
    }

    /** The stand-in server on a free port, with the app pointed at it. */
    static ApiServer server() throws Exception {
        ApiServer s = ApiServer.start(0);
        System.setProperty("http_string", s.url());
        return s;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the main thread until the condition holds (server replies come from other threads). */
    static void until(Check condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** The page on top of B4XPages' stack. */
    static Object current() throws Exception {
        List<?> stack = (List<?>) field(b4xpages.class, "stack");
        return stack.get(stack.size() - 1);
    }

    static b4xmainpage mainPage() throws Exception {
        return (b4xmainpage) ((java.util.Map<?, ?>) field(b4xpages.class, "pages")).get("mainpage");
    }

    /** Shows the page as the app does, and gives it. */
    @SuppressWarnings("unchecked")
    static <T> T show(String id) throws Exception {
        b4xpages._showpage(mainPage().getBA(), id);
        idle(0);
        return (T) current();
    }

    /** Taps a view, or the view of a wrapper. */
    static void click(Object view) {
        (view instanceof View ? (View) view : (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) view).getObject()).performClick();
        idle(0);
    }
}
