/*
 * Holds the prefixed log tag "BatteryNotLowTracker", computed once at class load.
 */
package constraints.trackers;

import logging.Logger;

public abstract class BatteryNotLowTag {

    public static final String tag;

    static {
        String last = Logger.tagWithPrefix("BatteryNotLowTracker");
        tag = last;
    }
}
