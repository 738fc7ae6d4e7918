/*
 * Queues a task on the main looper; it never runs inline, even when called from the main thread.
 */
package com.jalnoren.utils;

import android.os.Handler;
import android.os.Looper;

public class UIUtil {

    /** 在主线程执行 **/
    public static void postTaskSafely(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
