// Stand-in for the WebViewExtras library: a JavaScript bridge to the module's subs, and running scripts in the page.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
    public void addJavascriptInterface(BA ba, WebView webView, String name) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(ba), name);
    }

    public void executeJavascript(WebView webView, String javascript) {
        webView.evaluateJavascript(javascript, null);
    }

    public static class Bridge {
        private final BA ba;

        Bridge(BA ba) {
            this.ba = ba;
        }

        /** Raises the sub with the argument, on the UI thread when asked. */
        @JavascriptInterface
        public String CallSub(String sub, boolean callUIThread, String arg) {
            if (callUIThread) {
                ba.raiseEventFromUI(this, sub, arg);
                return null;
            }
            return BA.ObjectToString(ba.raiseEvent(this, sub, arg));
        }
    }
}
