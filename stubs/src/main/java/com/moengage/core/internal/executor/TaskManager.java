// Stand-in for MoEngage: the SDK's worker thread.
package com.moengage.core.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work one piece at a time, in order, off the caller's thread.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MoEngage-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(Work work) {
        executor.execute(work::execute);
    }
}
