// Stand-in for the task wrapper Crashlytics hands its worker: kind 1 (the only kind used) runs the
// wrapped task.
package H0;

public final class i_2 implements Runnable {
    private final Runnable task;

    public i_2(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
