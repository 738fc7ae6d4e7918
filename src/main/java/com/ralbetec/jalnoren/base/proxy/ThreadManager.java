/*
 * Runs background work on one shared thread, so tasks run one at a time in the order they were
 * submitted. The tests wait for it by queueing a latch behind earlier work.
 */
package com.ralbetec.jalnoren.base.proxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程
 */
public class ThreadManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
