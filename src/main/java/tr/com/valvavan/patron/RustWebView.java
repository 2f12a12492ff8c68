/*
 * The app's WebView, known to the Rust side by its id. evalScript hands each script's result back to
 * Rust through a RustEvalCallback.
 */
package tr.com.valvavan.patron;

import android.content.Context;
import android.webkit.WebView;

public class RustWebView extends WebView {
    public final String id;

    public RustWebView(Context context, String id) {
        super(context);
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public void evalScript(int callbackId, String script) {
        evaluateJavascript(script, new RustEvalCallback(this, callbackId));
    }
}
