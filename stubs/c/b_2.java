/*
 * Stand-in for androidx's ActivityResultCallback, under the name R8 gave it in the app.
 */
package c;

public interface b_2 {
    void a(Object result);
}
