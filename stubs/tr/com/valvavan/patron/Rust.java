/*
 * Stand-in for the app's native Rust library, reached over JNI, which can't be built here. It keeps
 * each script result it receives, under the view's id and the callback's id.
 */
package tr.com.valvavan.patron;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Rust {
    /** Results by "webViewId/callbackId". */
    public static final Map<String, String> results = new ConcurrentHashMap<>();

    public static void onEval(String webViewId, int callbackId, String result) {
        results.put(webViewId + "/" + callbackId, result);
    }
}
