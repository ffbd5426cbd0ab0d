// Stand-in for Play services' Api descriptor: the settings API an ApiClient is made for; the
// stand-in client reads nothing from it.
package calls;

public final class ApiDescriptor {
}
