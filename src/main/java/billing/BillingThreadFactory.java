/*
 * ThreadFactory that lets the default factory create each thread, then names it
 * PlayBillingLibrary-1, PlayBillingLibrary-2 and so on; getAndIncrement on the AtomicInteger gives
 * concurrent calls distinct numbers.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        newThread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
