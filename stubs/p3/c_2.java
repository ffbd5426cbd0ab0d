// Stand-in for Firebase Remote Config: there is no config server, so the values come from the file
// shipped with this stand-in (resource /p3/remote_config_defaults.properties). a(key) gives a
// value, or "" for a key the file lacks.
package p3;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class c_2 {
    public final Properties values = new Properties();

    c_2() {
        try (InputStream in = c_2.class.getResourceAsStream("/p3/remote_config_defaults.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the remote config values", e);
        }
    }

    public String a(String key) {
        return values.getProperty(key, "");
    }
}
