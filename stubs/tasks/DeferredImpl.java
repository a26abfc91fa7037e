// Stand-in for Play services' internal task implementation (not served by any registry here).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class DeferredImpl extends Deferred {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public Exception getException() {
        synchronized (lock) { return exception; }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (canceled) throw new CancellationException("Task is canceled");
            if (exception != null) throw new ExecutionFailure(exception);
            // Before completion this returns null, while Play services' tasks throw
            // IllegalStateException there.
            return result;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) { return canceled; }
    }

    public void setResult(Object value) {
        if (!settle(value, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception error) {
        if (!settle(null, error, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetCanceled() { return settle(null, null, true); }

    @Override
    public Deferred addSuccessListener(Executor executor, SuccessListener listener) {
        return whenDone(executor, () -> { if (!canceled && exception == null) listener.onSuccess(result); });
    }

    @Override
    public Deferred addFailureListener(Executor executor, FailureListener listener) {
        return whenDone(executor, () -> { if (exception != null) listener.onFailure(exception); });
    }

    @Override
    public Deferred addCanceledListener(Executor executor, CanceledListener listener) {
        return whenDone(executor, () -> { if (canceled) listener.onCanceled(); });
    }

    private Deferred whenDone(Executor executor, Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    private boolean settle(Object value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }
}
