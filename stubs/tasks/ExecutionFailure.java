// Stand-in for Play services' internal task execution exception (not served by any registry here).
package tasks;

public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) { super(cause); }
}
