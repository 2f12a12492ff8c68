/*
 * Holds the key argument of a keystore command; getKey never returns null, since an unset key
 * leads to d_2.g and then a thrown exception.
 */
package tr.com.valvavan.patron.keystore;

import app.tauri.annotation.InvokeArg;

import z1.d_2;

@InvokeArg
public final class KeyArgs {
    public String key;

    public final String getKey() {
        String str = this.key;
        if (str != null) {
            return str;
        }
        d_2.g("key");
        throw null;
    }

    public final void setKey(String str) {
        d_2.e("<set-?>", str);
        this.key = str;
    }
}
