/*
 * Stand-in for the Tauri Android plugin library's Invoke: one call of a command, with its JSON
 * arguments, parsed by a(); c() and d() resolve it, b() rejects it, and it keeps how it ended.
 */
package app.tauri.plugin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class Invoke {
    private final String arguments;
    public boolean resolved;
    public JSObject data;
    public String error;

    public Invoke(String arguments) {
        this.arguments = arguments;
    }

    public <T> T a(Class<T> type) throws IOException {
        return new ObjectMapper().readValue(arguments, type);
    }

    public void c() {
        resolved = true;
    }

    public void d(JSObject data) {
        resolved = true;
        this.data = data;
    }

    public void b(String message) {
        error = message;
    }
}
