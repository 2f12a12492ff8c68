/*
 * Stand-in for the Tauri Android plugin library's @InvokeArg annotation.
 */
package app.tauri.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InvokeArg {
}
