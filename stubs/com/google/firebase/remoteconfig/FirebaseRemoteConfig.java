// Stand-in for Firebase Remote Config: there is no config server, so the values come from the file
// shipped with the app (resource /remote_config_defaults.properties). getString(key) gives a value,
// or "" for a key the file lacks.
package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    public final Properties values = new Properties();

    FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config_defaults.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the remote config values", e);
        }
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
