/*
 * Stand-in for androidx's ActivityResult, under the name R8 gave it in the app: an activity's result
 * code and the Intent it returned.
 */
package c;

import android.content.Intent;

public final class a_2 {
    public final int resultCode;
    public final Intent data;

    public a_2(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
