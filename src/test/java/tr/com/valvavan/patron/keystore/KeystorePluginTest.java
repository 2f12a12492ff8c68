/*
 * Runs the plugin's set, get and remove commands against Robolectric preferences and the in-memory
 * provider, checking each Invoke's outcome and the stored form. store() reads the preferences the
 * plugin writes, so tests can inspect or alter the raw entry.
 */
package tr.com.valvavan.patron.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.Base64;

import app.tauri.plugin.Invoke;

import java.security.Security;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tr.com.valvavan.patron.WryActivity;

@RunWith(RobolectricTestRunner.class)
public class KeystorePluginTest {
    private KeystorePlugin plugin;

    @Before
    public void setUp() {
        // Security.addProvider returns -1 and changes nothing when a provider of that name is
        // already installed, so later tests keep the first instance. Its keys live in a static map
        // anyway.
        Security.addProvider(new DeviceKeyStore());
        plugin = new KeystorePlugin(Robolectric.buildActivity(WryActivity.class).setup().get());
    }

    private Invoke set(String arguments) {
        Invoke invoke = new Invoke(arguments);
        plugin.set(invoke);
        return invoke;
    }

    private Invoke get(String key) {
        // The key goes into the JSON unescaped, so it must hold no quote or backslash.
        Invoke invoke = new Invoke("{\"key\":\"" + key + "\"}");
        plugin.get(invoke);
        return invoke;
    }

    private SharedPreferences store() {
        return (SharedPreferences) plugin.preferencesProvider.a();
    }

    @Test
    public void setThenGetGivesTheValueBackAndStoresItEncrypted() throws Exception {
        assertTrue(set("{\"key\":\"token\",\"value\":\"s3cret\"}").resolved);
        String stored = store().getString("token", null);
        assertFalse(stored.contains("s3cret"));
        assertEquals("s3cret", get("token").data.getString("value"));
    }

    @Test
    public void getOfAKeyNeverSetResolvesWithNull() {
        Invoke invoke = get("missing");
        assertTrue(invoke.resolved);
        // The stub JSObject stores a null value as JSON null, so the key is present yet null.
        assertTrue(invoke.data.has("value") && invoke.data.isNull("value"));
    }

    @Test
    public void removeDeletesTheValue() {
        set("{\"key\":\"token\",\"value\":\"s3cret\"}");
        Invoke remove = new Invoke("{\"key\":\"token\"}");
        plugin.remove(remove);
        assertTrue(remove.resolved);
        assertTrue(get("token").data.isNull("value"));
    }

    @Test
    public void failuresAreRejectedWithTheCommandsMessage() {
        Invoke invoke = set("{\"key\":\"token\"}");
        assertFalse(invoke.resolved);
        assertEquals("Keystore yazma hatası: lateinit property value has not been initialized", invoke.error);

        set("{\"key\":\"token\",\"value\":\"s3cret\"}");
        byte[] bytes = Base64.decode(store().getString("token", null), Base64.NO_WRAP);
        // Flips the lowest bit of the last byte, for example 0x41 to 0x40. commit writes at once,
        // so the next get reads the altered entry and is expected to reject.
        bytes[bytes.length - 1] ^= 1;
        store().edit().putString("token", Base64.encodeToString(bytes, Base64.NO_WRAP)).commit();
        invoke = get("token");
        assertFalse(invoke.resolved);
        assertTrue(invoke.error, invoke.error.startsWith("Keystore okuma hatası: "));
    }
}
