// Stand-in for the Kotlin runtime's Intrinsics: null checks (e for parameters, d for expression
// values) and null-safe equality (a).
package I3;

import java.util.Objects;

public final class g {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void d(Object value, String expression) {
        Objects.requireNonNull(value, expression + " must not be null");
    }

    public static void e(Object value, String parameter) {
        Objects.requireNonNull(value, "Parameter specified as non-null is null: " + parameter);
    }
}
