/*
 * Adapts the tester's ExecutionControl to the ITesterExecutionControl API, mapping each call onto
 * one method of the wrapped object.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.system.tester.ITesterExecutionControl;
import com.dalralix.dds2.greed.agent.strategy.tester.ExecutionControl;

class TesterExecutionControl implements ITesterExecutionControl {


    ExecutionControl executionControl = null;

    public TesterExecutionControl(ExecutionControl executionControl) {
        this.executionControl = executionControl;        
    }

    @Override
    public void pauseExecution() {
        executionControl.pause();
    }

    @Override
    public boolean isExecutionPaused() {
        return executionControl.isPaused();
    }

    @Override
    public void continueExecution() {
        // Resuming is done by calling run() on the wrapped control.
        executionControl.run();
    }

    @Override
    public void cancelExecution() {
        executionControl.stopExecuting(true);
    }

    @Override
    public boolean isExecutionCanceled() {
        // Reports canceled whenever the control is not executing, whatever the reason it stopped.
        return !executionControl.isExecuting();
    }

}
