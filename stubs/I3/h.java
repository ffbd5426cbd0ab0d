// Stand-in for the Kotlin runtime's Lambda base class: keeps the function's arity.
package I3;

public abstract class h {
    public final int arity;

    public h(int arity) {
        this.arity = arity;
    }
}
