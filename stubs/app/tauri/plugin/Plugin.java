/*
 * Stand-in for the Tauri Android plugin library's base class of plugins.
 */
package app.tauri.plugin;

import android.app.Activity;

public abstract class Plugin {
    protected Plugin(Activity activity) {
    }
}
