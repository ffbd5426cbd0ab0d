/*
 * Exercises the task classes: completion through TaskCompletionSource and TaskImpl, listener
 * dispatch on Tasks.mainThreadExecutor and Tasks.directExecutor, continuations, and
 * AllTasksListener's failure count. Listeners on the main-thread executor run only when the looper
 * is idled. Direct ones run inside the completing call, which is why most checks follow that call
 * without idling.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Collects listener output in the order the listeners ran.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void listenersBeforeAndAfterCompletionGetTheOutcomeOnTheirExecutor() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.task.addOnSuccessListener(Tasks.mainThreadExecutor, r -> seen.add("before " + r));
        source.setResult("done");
        // setResult only queues the main-thread listener; nothing has run before the looper is
        // idled.
        assertTrue(seen.isEmpty());
        // A listener added after completion is still called, after the one queued earlier.
        source.task.addOnSuccessListener(Tasks.mainThreadExecutor, r -> seen.add("after " + r));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("before done", "after done"), seen);

        TaskImpl cancelled = new TaskImpl();
        cancelled.addOnFailureListener(Tasks.directExecutor, e -> seen.add("failure"));
        cancelled.addOnCanceledListener(Tasks.directExecutor, () -> seen.add("canceled"));
        // Cancelling runs canceled listeners but not failure listeners, so "canceled" is the only
        // new entry.
        cancelled.setCanceled();
        assertTrue(cancelled.isCanceled());
        assertEquals("canceled", seen.get(2));
        assertEquals(3, seen.size());
    }

    @Test
    public void continuationsChainValuesAndInnerTasks() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // doubled waits on source; 21 becomes 42 once it is set.
        TaskImpl doubled = source.task.continueWith(Tasks.directExecutor, t -> (Integer) t.getResult() * 2);
        TaskCompletionSource<String> inner = new TaskCompletionSource<>();
        TaskImpl chained = source.task.continueWithTask(Tasks.directExecutor, t -> inner.task);
        source.setResult(21);
        assertEquals(42, doubled.getResult());
        // chained stays pending after source completes, until the task its continuation returned
        // completes too.
        assertFalse(chained.complete);
        inner.setResult("inner");
        assertEquals("inner", chained.getResult());
    }

    @Test
    public void aThrowingContinuationFailsTheDerivedTask() {
        IllegalArgumentException thrown = new IllegalArgumentException("bad");
        TaskImpl source = new TaskImpl();
        TaskImpl derived = source.continueWith(Tasks.directExecutor, t -> {
            throw thrown;
        });
        // getResult() on a failed source throws TaskRuntimeException; the derived task gets its cause.
        IllegalStateException cause = new IllegalStateException("source failed");
        TaskImpl failedSource = new TaskImpl();
        // The continuation calls getResult on a failed task; the derived task holds the original
        // cause, not the wrapper.
        TaskImpl unwrapped = failedSource.continueWith(Tasks.directExecutor, Task::getResult);
        source.setResult("x");
        failedSource.setException(cause);
        assertSame(thrown, derived.getException());
        assertFalse(derived.isSuccessful());
        assertSame(cause, unwrapped.getException());

        // A success continuation that returns no task fails its target instead of leaving it pending.
        TaskImpl target = new TaskImpl();
        // onComplete is called directly with the already-succeeded source.
        new ListenerHolder(Tasks.directExecutor, result -> null, target).onComplete(source);
        assertTrue(target.getException() instanceof NullPointerException);
    }

    @Test
    public void aTaskCompletesOnlyOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("first");
        try {
            source.setResult("second");
            fail("a second setResult must throw");
        } catch (IllegalStateException expected) {
        }
        // After the first result, trySetResult, setException and setCanceled leave it unchanged
        // without throwing; only the second setResult threw.
        source.trySetResult("third");
        source.setException(new Exception("late"));
        source.task.setCanceled();
        assertEquals("first", source.task.getResult());
        assertTrue(source.task.isSuccessful());
    }

    @Test
    public void allTasksListenerCountsFailures() throws Exception {
        TaskImpl combined = new TaskImpl();
        // combined completes only on the third of the 3 expected callbacks.
        AllTasksListener all = new AllTasksListener(3, combined);
        Exception last = new Exception("second");
        all.onFailure(new Exception("first"));
        all.onSuccess("ok");
        assertFalse(combined.complete);
        all.onFailure(last);
        // Two of the three failed, so combined fails with an ExecutionException that states the
        // count and carries the last failure as its cause.
        ExecutionException e = (ExecutionException) combined.getException();
        assertEquals("2 out of 3 underlying tasks failed", e.getMessage());
        assertSame(last, e.getCause());
    }
}
