/*
 * The start: plays Tauri's runtime. Each line of the file named by -Dinput is a command's name and
 * its JSON arguments; it prints each command's outcome.
 */
package tr.com.valvavan.patron.keystore;

import app.tauri.annotation.Command;
import app.tauri.plugin.Invoke;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tr.com.valvavan.patron.WryActivity;

@RunWith(RobolectricTestRunner.class)
public class KeystoreExample {
    @Test
    public void run() throws Exception {
        WryActivity activity = Robolectric.buildActivity(WryActivity.class).setup().get();
        // Puts the in-memory "AndroidKeyStore" provider in place before any command runs.
        Security.addProvider(new DeviceKeyStore());
        KeystorePlugin plugin = new KeystorePlugin(activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
            // Splits at the first whitespace only, so JSON with spaces stays whole: get {"key":
            // "a"} gives "get" and the JSON. A blank line gives one empty name and ends the run
            // with NoSuchMethodException.
            String[] parts = line.trim().split("\\s+", 2);
            Method command = KeystorePlugin.class.getMethod(parts[0], Invoke.class);
            // Public methods that take one Invoke but lack @Command are refused like missing ones.
            if (!command.isAnnotationPresent(Command.class)) {
                throw new NoSuchMethodException(parts[0]);
            }
            Invoke invoke = new Invoke(parts.length > 1 ? parts[1] : "{}");
            command.invoke(plugin, invoke);
            // A command that neither resolves nor rejects prints "rejected: null".
            System.out.println(parts[0] + (invoke.resolved
                    ? " resolved" + (invoke.data == null ? "" : " " + invoke.data) : " rejected: " + invoke.error));
        }
    }
}
