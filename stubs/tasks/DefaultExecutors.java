// Stand-in for Play services' internal task executors (not served by any registry here).
package tasks;

import java.util.concurrent.Executor;

public final class DefaultExecutors {
    public static final Executor direct = Runnable::run;
}
