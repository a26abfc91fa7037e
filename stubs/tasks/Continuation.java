// Stand-in for Play services' internal task continuation (not served by any registry here).
package tasks;

public interface Continuation {
    Object then(Deferred task) throws Exception;
}
