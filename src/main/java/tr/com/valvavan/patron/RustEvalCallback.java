/*
 * Receives the string result of a WebView JavaScript evaluation, through Android's ValueCallback,
 * and forwards it to Rust.onEval along with the owning view's id and the callbackId fixed at
 * construction.
 */
package tr.com.valvavan.patron;

import android.webkit.ValueCallback;

import z1.d_2;

public final class RustEvalCallback implements ValueCallback {
    public final RustWebView webView;
    public final int callbackId;

    public RustEvalCallback(RustWebView webView, int callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // ValueCallback hands the value over untyped, so it is cast back to the String it carries.
        String str = (String) obj;
        RustWebView rustWebView = this.webView;
        d_2.e("this$0", rustWebView);
        String id = rustWebView.id;
        d_2.b(str);
        Rust.onEval(id, this.callbackId, str);
    }
}
