// Stand-in for Play services' internal task success listener (not served by any registry here).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
