/*
 * The app's activity. Whoever asks for permissions or starts an activity for its result sets the
 * matching handler; the platform's answers reach it through a WryActivityCallback of kind 0
 * (each requested permission mapped to whether it was granted) or kind 1 (the activity's result).
 */
package tr.com.valvavan.patron;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class WryActivity extends Activity {
    public z1.e_2 permissionResultHandler;
    public z1.e_2 activityResultHandler;
    private final WryActivityCallback permissionCallback = new WryActivityCallback(this, 0);
    private final WryActivityCallback activityCallback = new WryActivityCallback(this, 1);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        permissionCallback.a(granted);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityCallback.a(new c.a_2(resultCode, data));
    }
}
