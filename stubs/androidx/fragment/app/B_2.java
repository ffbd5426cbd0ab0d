// Stand-in for the "start activity for result" contract handed to the result registry.
package androidx.fragment.app;

public final class B_2 {
    public B_2(int kind) {
    }
}
