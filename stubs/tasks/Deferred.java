// Stand-in for Play services' internal task type (not served by any registry here).
package tasks;

import java.util.concurrent.Executor;

public abstract class Deferred {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract Deferred addSuccessListener(Executor executor, SuccessListener listener);

    public abstract Deferred addFailureListener(Executor executor, FailureListener listener);

    public abstract Deferred addCanceledListener(Executor executor, CanceledListener listener);
}
