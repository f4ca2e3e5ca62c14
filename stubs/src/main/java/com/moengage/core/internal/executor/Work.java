// Stand-in for MoEngage: a unit of background work.
package com.moengage.core.internal.executor;

/**
 * Work to run on the SDK's worker thread.
 */
public interface Work {
    void execute();
}
