/*
 * The app's lambdas, under the name R8 gave them: kind picks which one runs, on target. s1.c_2 runs
 * them as its initializer. Kind 3 gives a KeystorePlugin its own SharedPreferences.
 */
package a;

import android.content.Context;

import java.util.function.Supplier;

import tr.com.valvavan.patron.keystore.KeystorePlugin;

public final class x_2 implements Supplier<Object> {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 3:
                return ((KeystorePlugin) this.target).activity.getSharedPreferences("tr.com.valvavan.patron.keystore", Context.MODE_PRIVATE);
            default:
                throw new IllegalStateException("no lambda of kind " + this.kind);
        }
    }
}
