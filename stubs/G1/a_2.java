/*
 * Stand-in for Kotlin's Charsets, under the name R8 gave them in the app.
 */
package G1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
