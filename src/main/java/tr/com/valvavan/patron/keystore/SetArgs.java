/*
 * Holds the key and value arguments of the keystore set command. Neither getter ever returns null:
 * an unset field leads to d_2.g with that field's name and then a thrown exception, which set
 * reports as an error.
 */
package tr.com.valvavan.patron.keystore;

import app.tauri.annotation.InvokeArg;

import z1.d_2;

@InvokeArg
public final class SetArgs {
    public String key;
    public String value;

    public final String getKey() {
        String str = this.key;
        if (str != null) {
            return str;
        }
        d_2.g("key");
        throw null;
    }

    public final String getValue() {
        String str = this.value;
        if (str != null) {
            return str;
        }
        d_2.g("value");
        throw null;
    }

    public final void setKey(String str) {
        d_2.e("<set-?>", str);
        this.key = str;
    }

    public final void setValue(String str) {
        d_2.e("<set-?>", str);
        this.value = str;
    }
}
