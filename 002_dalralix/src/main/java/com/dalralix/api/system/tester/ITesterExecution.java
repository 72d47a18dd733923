package com.dalralix.api.system.tester;

/**
 * A test about to run; it hands its execution control to the tester.
 */
public interface ITesterExecution {

    void setExecutionControl(ITesterExecutionControl executionControl);
}
