/*
 * Stand-in for Kotlin's array helpers, under the name R8 gave them in the app.
 */
package t1;

import java.util.Arrays;

public final class g_2 {
    /** A copy of the bytes from index from, inclusive, to index to, exclusive. */
    public static byte[] v(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }
}
