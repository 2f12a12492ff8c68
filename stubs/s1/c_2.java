/*
 * Stand-in for Kotlin's lazy value, under the name R8 gave it in the app: the initializer runs once,
 * on the first call to a(), and every call returns that same value.
 */
package s1;

import java.util.function.Supplier;

public final class c_2 {
    private Supplier<?> initializer;
    private Object value;

    public c_2(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
