// Stand-in for the Kotlin runtime's Lambda base class: takes the function's arity (read by nothing).
package I3;

public abstract class h {
    public h(int arity) {
    }
}
