package logging;

import android.util.Log;

/**
 * The trackers' logger: one shared instance writing to the platform log.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Prefixes the tag with "WM-" and cuts it to 23 characters, the longest tag older releases
     * accept.
     */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
