// Stand-in for the Kotlin runtime's Function1: h is invoke.
package H3;

public interface l_2 {
    Object h(Object obj);
}
