// Stand-in for the WebViewSettings library: the app only creates it.
package uk.co.martinpearman.b4a.webviewsettings;

public class WebViewSettings {
}
