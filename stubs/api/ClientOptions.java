// Stand-in for Play services' Api options: this app passes none.
package api;

public final class ClientOptions {
}
