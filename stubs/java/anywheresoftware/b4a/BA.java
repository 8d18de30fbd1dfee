// Stand-in for the B4A runtime's BA: raises events by name on a module and keeps the Wait For list.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static android.app.Activity activity;
    private static final ArrayList<Waiter> waiters = new ArrayList<>();

    public final Object eventsTarget;
    public final String className;
    public final Context context;
    public HashMap<String, Method> htSubs;
    public Exception lastException;

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.context = parent != null ? parent.context
                : eventsTarget instanceof Context ? (Context) eventsTarget : applicationContext;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(Locale.ROOT), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A Wait For that waits for this event (from this sender) takes it first; else the sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // allowDuringPause is ignored in this stub, so events are delivered even while the
        // activity is paused, unlike the B4A runtime, which drops them unless it is true.
        String ev = event.toLowerCase(Locale.ROOT);
        try {
            Waiter w = takeWaiter(this, ev, sender);
            if (w != null) {
                w.rsub.resume(this, params);
                return null;
            }
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + ev);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + ev + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    /** Raised later on the main thread, as events from other threads are. */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    private static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    // --- Wait For ---
    private static final class Waiter {
        final BA ba; final String event; final ResumableSub rsub; final Object sender;
        Waiter(BA ba, String event, ResumableSub rsub, Object sender) {
            this.ba = ba; this.event = event; this.rsub = rsub; this.sender = sender;
        }
    }

    public void waitFor(String event, ResumableSub rsub, Object sender) {
        waiters.add(new Waiter(this, event.toLowerCase(Locale.ROOT), rsub, sender));
    }

    private static boolean same(Object waited, Object sender) {
        if (waited == null || waited == sender) return true;
        return waited instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) waited).getObject() == sender;
    }

    private static Waiter takeWaiter(BA ba, String event, Object sender) {
        for (Waiter w : waiters)
            if ((ba == null || w.ba == ba) && w.event.equals(event) && same(w.sender, sender)) {
                waiters.remove(w);
                return w;
            }
        return null;
    }

    /** Resumes whoever waits for "complete" from this resumable sub. */
    public static void complete(ResumableSub rsub, Object value) {
        Waiter w = takeWaiter(null, "complete", rsub);
        if (w == null) return;
        try {
            w.rsub.resume(w.ba, new Object[]{value});
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    // --- conversions ---
    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test)) return i;
        return -1;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }
}
