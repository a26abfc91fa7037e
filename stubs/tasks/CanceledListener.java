// Stand-in for Play services' internal task cancel listener (not served by any registry here).
package tasks;

public interface CanceledListener {
    void onCanceled();
}
