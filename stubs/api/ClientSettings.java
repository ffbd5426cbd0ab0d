// Stand-in for Play services' client settings: only the default is used.
package api;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
