// Stand-in for Mobile Ads' internal thread-bound task (not served by any registry here).
package adsutil;

public abstract class ThreadTask {
    public Thread thread;

    public static void bindThread(ThreadTask task, Thread thread) { task.thread = thread; }

    public abstract void execute();
}
