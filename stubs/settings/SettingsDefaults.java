// Stand-in for a Play services constant that MainActivity reads into a local and never uses.
package settings;

public final class SettingsDefaults {
    public static final int DEFAULT_VALUE = 0;
}
