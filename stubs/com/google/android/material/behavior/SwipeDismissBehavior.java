// Stand-in for Material's SwipeDismissBehavior (reached by no job): its drag helper `viewDragHelper`, whose
// continueSettling() says whether the settle animation goes on.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public DragHelper viewDragHelper;

    public abstract static class DragHelper {
        public abstract boolean continueSettling();
    }
}
