// Stand-in for Play services' internal task continuation listener (not served by any registry here).
package tasks;

public class ContinuationListener implements SuccessListener, FailureListener, CanceledListener {
    public Continuation continuation;
    public DeferredImpl resultTask;

    @Override
    public void onSuccess(Object result) { resultTask.setResult(result); }

    @Override
    public void onFailure(Exception exception) { resultTask.setException(exception); }

    @Override
    public void onCanceled() { resultTask.trySetCanceled(); }
}
