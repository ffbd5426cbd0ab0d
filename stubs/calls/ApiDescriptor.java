// Stand-in for Play services' Api descriptor: names the service an ApiClient talks to.
package calls;

public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }
}
