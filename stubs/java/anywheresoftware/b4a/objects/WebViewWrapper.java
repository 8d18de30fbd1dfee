// Stand-in for the B4A runtime's WebView: loads pages and raises the module's web view events.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    /** <name>_onpagestarted(url, favicon), _overrideurl(url) (True keeps the view where it is), _pagefinished(url), _onpageerror(code, description, url). */
    public static void setClient(BA ba, String name, WebView webView, Object sender) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ba.raiseEvent(sender, name + "_onpagestarted", url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(sender, name + "_overrideurl", url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(sender, name + "_pagefinished", url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ba.raiseEvent(sender, name + "_onpageerror", errorCode, description, failingUrl);
            }
        });
    }
}
