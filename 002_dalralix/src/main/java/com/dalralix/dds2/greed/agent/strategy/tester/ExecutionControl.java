package com.dalralix.dds2.greed.agent.strategy.tester;

/**
 * Run state of a test: executing or not, paused or running, and the replay speed of the visual
 * mode. The test's thread calls waitIfPaused between data items.
 */
public class ExecutionControl {

    private boolean executing;
    private boolean paused;
    private boolean visualMode;
    private int speed;

    public synchronized void startExecuting(boolean visualMode) {
        this.visualMode = visualMode;
        executing = true;
        paused = false;
        notifyAll();
    }

    /**
     * Ends the run; canceled tells a stop by the user from the end of the data.
     */
    public synchronized void stopExecuting(boolean canceled) {
        executing = false;
        paused = false;
        notifyAll();
    }

    public synchronized boolean isExecuting() {
        return executing;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized boolean isVisualMode() {
        return visualMode;
    }

    public synchronized void pause() {
        if (executing) {
            paused = true;
        }
    }

    /**
     * Continues a paused run.
     */
    public synchronized void run() {
        paused = false;
        notifyAll();
    }

    public synchronized void setSpeed(int value) {
        speed = value;
    }

    public synchronized int getSpeed() {
        return speed;
    }

    /**
     * Blocks while the run is paused; returns whether it is still executing.
     */
    public synchronized boolean waitIfPaused() throws InterruptedException {
        while (executing && paused) {
            wait();
        }
        return executing;
    }
}
