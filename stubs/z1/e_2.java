/*
 * Stand-in for Kotlin's base class of lambdas, under the name R8 gave it in the app.
 */
package z1;

import y1.l_2;

public abstract class e_2 implements l_2 {
}
