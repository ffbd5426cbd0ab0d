// Stand-in for Material's SwipeDismissBehavior (reached by no job): its drag helper `a`, whose
// continueSettling() says whether the settle animation goes on.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public DragHelper a;

    public abstract static class DragHelper {
        public abstract boolean continueSettling();
    }
}
