package listeners;

/**
 * Told the new value each time a tracked constraint changes.
 */
public interface ConstraintListener {
    void onConstraintChanged(Object state);
}
