/*
 * Stand-in for the Tauri Android plugin library's JSON object. A null value keeps its key, as JSON null.
 */
package app.tauri.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
    public JSObject put(String key, String value) throws JSONException {
        super.put(key, value == null ? NULL : value);
        return this;
    }
}
