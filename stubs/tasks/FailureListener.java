// Stand-in for Play services' internal task failure listener (not served by any registry here).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
