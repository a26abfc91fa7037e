// Stand-in for Play services' internal connection worker (not served by any registry here).
package common;

public interface ConnectionWorker {
    void execute();
}
