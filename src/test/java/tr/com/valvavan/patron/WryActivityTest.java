/*
 * Drives WryActivity's permission and activity-result entry points, directly or through
 * Robolectric's shadow, and checks what reaches the handler fields: one Boolean per permission
 * request and the c.a_2 of an activity result. With no handler set, nothing may throw.
 */
package tr.com.valvavan.patron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WryActivityTest {
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private final List<Object> received = new ArrayList<>();
    private final z1.e_2 handler = new z1.e_2() {
        @Override
        public Object d(Object value) {
            received.add(value);
            return null;
        }
    };
    private WryActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WryActivity.class).setup().get();
    }

    @Test
    public void launchesUnderTheAppsPackage() {
        assertEquals("tr.com.valvavan.patron", activity.getPackageName());
    }

    @Test
    public void permissionOutcomeIsTrueOnlyWhenAllAreGranted() {
        activity.permissionResultHandler = handler;
        int granted = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[] {granted, granted});
        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[] {granted, PackageManager.PERMISSION_DENIED});
        // Each request must yield exactly one value, in call order, so passing on a map of
        // per-permission results would fail this equality.
        assertEquals(Arrays.asList(true, false), received);
    }

    private void answerAnActivity(Intent data) {
        Intent request = new Intent(Intent.ACTION_GET_CONTENT);
        // The shadow records the request with code 7, and receiveResult finds it by its Intent
        // before calling onActivityResult, so the start must come first.
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void resultsWithoutAHandlerAreDropped() {
        // 0 equals PackageManager.PERMISSION_GRANTED. With no assertions, the test passes only if
        // neither call throws while both handler fields are null.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, 0});
        answerAnActivity(null);
    }

    @Test
    public void activityResultReachesItsHandler() {
        activity.activityResultHandler = handler;
        Intent data = new Intent().putExtra("picked", "photo");
        answerAnActivity(data);
        c.a_2 result = (c.a_2) received.get(0);
        assertEquals(Activity.RESULT_OK, result.resultCode);
        // The handler must get the very Intent passed to receiveResult, not a copy.
        assertSame(data, result.data);
    }
}
