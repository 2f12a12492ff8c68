/*
 * Checks that RustWebView.evalScript hands its script to the WebView and that each callback's
 * answer is stored in Rust.results under "viewId/callbackId", here "main/1" and "main/2".
 */
package tr.com.valvavan.patron;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RustWebViewTest {
    @Test
    @SuppressWarnings("unchecked")
    public void scriptResultsReachRustWithTheViewAndCallbackIds() {
        RustWebView view = new RustWebView(Robolectric.buildActivity(WryActivity.class).setup().get(), "main");
        ShadowWebView shadow = shadowOf(view);

        view.evalScript(1, "1 + 1");
        assertEquals("1 + 1", shadow.getLastEvaluatedJavascript());
        // The shadow keeps only the latest callback, so the first one must be answered before the
        // second evalScript replaces it.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("2");
        view.evalScript(2, "document.title");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"Patron\"");

        assertEquals("2", Rust.results.get("main/1"));
        assertEquals("\"Patron\"", Rust.results.get("main/2"));
    }
}
