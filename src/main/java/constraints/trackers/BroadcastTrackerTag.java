/*
 * Builds its log tag once, at class load, through Logger.tagWithPrefix.
 */
package constraints.trackers;

import logging.Logger;

public abstract class BroadcastTrackerTag {

    public static final String tag;

    static {
        String last = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        tag = last;
    }
}
