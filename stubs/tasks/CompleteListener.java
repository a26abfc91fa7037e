// Stand-in for Play services' internal task completion listener (not served by any registry here).
package tasks;

public interface CompleteListener {
    void onComplete(Deferred task);
}
