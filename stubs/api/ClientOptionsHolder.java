// Stand-in for Play services' "no options" value.
package api;

public final class ClientOptionsHolder {
    public static final ClientOptions NONE = new ClientOptions();
}
