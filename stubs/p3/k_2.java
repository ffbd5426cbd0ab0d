// Stand-in for Firebase Remote Config's component: c() gives the default config.
package p3;

public final class k_2 {
    private final c_2 config = new c_2();

    public c_2 c() {
        return config;
    }
}
