/*
 * Stand-in for Kotlin's one-argument function type, under the name R8 gave it in the app.
 */
package y1;

public interface l_2 {
    Object d(Object value);
}
