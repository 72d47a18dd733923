package com.dalralix.api.system.tester;

/**
 * Pauses, continues and cancels a running test.
 */
public interface ITesterExecutionControl {

    void pauseExecution();

    boolean isExecutionPaused();

    void continueExecution();

    void cancelExecution();

    boolean isExecutionCanceled();
}
