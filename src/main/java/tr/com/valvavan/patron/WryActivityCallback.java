/*
 * Routes results that arrive through the c.b_2 interface to one of two handlers stored on a
 * WryActivity, chosen by the kind fixed at construction. Kind 0 treats the value as a map of
 * permission outcomes and reduces it to one boolean. Any other kind passes the c.a_2 result
 * straight on. When the matching handler is null, the result is dropped.
 */
package tr.com.valvavan.patron;

import java.util.Map;

import y1.l_2;

import z1.d_2;

public final class WryActivityCallback implements c.b_2 {
    public final int kind;
    public final WryActivity activity;

    public WryActivityCallback(WryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                d_2.e("isGranted", map);
                z1.e_2 permissionHandler = this.activity.permissionResultHandler;
                if (permissionHandler != null) {
                    // true only when every requested permission was granted
                    boolean allGranted = true;
                    // An empty map leaves allGranted true, so a request with no entries reports granted.
                    // Each value is cast to Boolean, so a null value would throw when unboxed.
                    for (Object granted : map.values()) {
                        if (!(Boolean) granted) {
                            allGranted = false;
                            break;
                        }
                    }
                    ((l_2) permissionHandler).d(allGranted);
                    return;
                }
                return;
            default:
                c.a_2 aVar = (c.a_2) obj;
                d_2.e("result", aVar);
                z1.e_2 resultHandler = this.activity.activityResultHandler;
                if (resultHandler != null) {
                    ((l_2) resultHandler).d(aVar);
                    return;
                }
                return;
        }
    }
}
