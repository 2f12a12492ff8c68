/*
 * Exposes three Tauri commands, get, set and remove, that keep string values under caller-chosen
 * keys in SharedPreferences. Each value is encrypted with AES-256-GCM under a single key held in
 * the Android Keystore. set encrypts and then commits, get reads and then decrypts, and remove
 * deletes the entry. All three parse their arguments from the Invoke and report any failure
 * through it instead of throwing. encrypt and decrypt share one stored format: the IV followed by
 * the ciphertext and tag, Base64-encoded without line wraps. Both obtain the key through
 * getSecretKey, which creates it on first use.
 */
package tr.com.valvavan.patron.keystore;

import G1.a_2;

import a.x_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import s1.c_2;

import t1.g_2;

import z1.d_2;

@TauriPlugin
public final class KeystorePlugin extends Plugin {
    public final Activity activity;
    /**
     * Every command reads this through a() and casts the result to SharedPreferences, so all three
     * commands work on the same store.
     */
    public final c_2 preferencesProvider = new c_2(new x_2(3, this));

    public KeystorePlugin(Activity activity) {
        super(activity);
        d_2.e("activity", activity);
        this.activity = activity;
    }

    public static String decrypt(String encodedData) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decode = Base64.decode(encodedData, Base64.NO_WRAP);
        d_2.b(decode);
        // the first 12 bytes hold the GCM IV, the rest is the ciphertext
        byte[] iv = g_2.v(decode, 0, 12);
        byte[] ciphertext = g_2.v(decode, 12, decode.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits. doFinal throws if
        // the tag does not verify, for example when the stored text was altered or was encrypted
        // under a different key.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
        byte[] plaintext = cipher.doFinal(ciphertext);
        d_2.d("doFinal(...)", plaintext);
        return new String(plaintext, a_2.a);
    }

    public static String encrypt(String data) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is supplied, so the cipher generates a fresh one
        // for each call, and getIV returns it so it can be stored with the output.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
        byte[] iv = cipher.getIV();
        byte[] bytes = data.getBytes(a_2.a);
        d_2.d("getBytes(...)", bytes);
        byte[] ciphertext = cipher.doFinal(bytes);
        d_2.b(iv);
        d_2.b(ciphertext);
        // Builds the IV followed by the ciphertext: copyOf extends the IV to the combined length,
        // then arraycopy fills the tail. For example, a 5-byte input with a 12-byte IV gives 5
        // ciphertext bytes plus a 16-byte tag, so the buffer is 33 bytes.
        byte[] copyOf = Arrays.copyOf(iv, iv.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, copyOf, iv.length, ciphertext.length);
        d_2.b(copyOf);
        String encodeToString = Base64.encodeToString(copyOf, Base64.NO_WRAP);
        d_2.d("encodeToString(...)", encodeToString);
        return encodeToString;
    }

    public static SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded before it can be queried; AndroidKeyStore takes no stream,
        // hence null.
        instance.load(null);
        Key key = instance.getKey("tr.com.valvavan.patron.vault", null);
        // A missing alias yields null and falls through to generation, so the first call creates
        // the key and later calls reuse it.
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // GCM, no padding and 256 bits
        // match the transformation that encrypt and decrypt request.
        instance2.init(new KeyGenParameterSpec.Builder("tr.com.valvavan.patron.vault", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey generateKey = instance2.generateKey();
        d_2.d("generateKey(...)", generateKey);
        return generateKey;
    }

    @Command
    public final void get(Invoke invoke) {
        d_2.e("invoke", invoke);
        try {
            KeyArgs keyArgs = (KeyArgs) invoke.a(KeyArgs.class);
            SharedPreferences sharedPreferences = (SharedPreferences) this.preferencesProvider.a();
            // A key with no stored entry yields null, which is returned as a null value rather
            // than as an error. Only a value that was actually found goes through decryption.
            String optString = sharedPreferences.getString(keyArgs.getKey(), null);
            JSObject jSObject = new JSObject();
            if (optString != null) {
                optString = decrypt(optString);
            }
            jSObject.put("value", optString);
            invoke.d(jSObject);
        } catch (Exception e) {
            // Any failure is reported with the exception message appended, including an unset key
            // from getKey or a value that fails to decrypt.
            invoke.b("Keystore okuma hatas\u0131: " + e.getMessage());
        }
    }

    @Command
    public final void remove(Invoke invoke) {
        d_2.e("invoke", invoke);
        try {
            KeyArgs keyArgs = (KeyArgs) invoke.a(KeyArgs.class);
            SharedPreferences sharedPreferences = (SharedPreferences) this.preferencesProvider.a();
            // commit writes synchronously and returns false when the write fails, which is
            // reported as its own error. Removing a key that is not stored is not treated as an
            // error.
            if (!sharedPreferences.edit().remove(keyArgs.getKey()).commit()) {
                invoke.b("Keystore silme hatas\u0131: kay\u0131t diske yaz\u0131lamad\u0131");
                return;
            }
            invoke.c();
        } catch (Exception e) {
            invoke.b("Keystore silme hatas\u0131: " + e.getMessage());
        }
    }

    @Command
    public final void set(Invoke invoke) {
        d_2.e("invoke", invoke);
        try {
            SetArgs setArgs = (SetArgs) invoke.a(SetArgs.class);
            SharedPreferences sharedPreferences = (SharedPreferences) this.preferencesProvider.a();
            // The value is encrypted before it is written, so the store holds only Base64 text in
            // the encrypt format. An existing entry under the same key is overwritten.
            if (!sharedPreferences.edit().putString(setArgs.getKey(), encrypt(setArgs.getValue())).commit()) {
                invoke.b("Keystore yazma hatas\u0131: kay\u0131t diske yaz\u0131lamad\u0131");
                return;
            }
            invoke.c();
        } catch (Exception e) {
            invoke.b("Keystore yazma hatas\u0131: " + e.getMessage());
        }
    }
}
