package com.dalralix.login.utils;

/**
 * Helper around wait() and notify(). A flag remembers whether notify was already called, so a doWait() that comes
 * after doNotify() returns at once instead of missing the signal.
 *
 * It is made as monitor pattern.
 *
 */
public class WaitHelper {
    private final Object LOCK = new Object();
    private boolean wasSignalled = false;

    public WaitHelper() {
    }

    public void doWait() {
        synchronized (LOCK) {
            // Loops so a spurious wakeup waits again; interrupts are swallowed and waiting
            // continues.
            while (!wasSignalled) {
                try {
                    LOCK.wait();
                } catch (InterruptedException ignore) {
                }
            }
            // Resetting consumes the signal, so each doNotify releases one doWait.
            wasSignalled = false;
        }
    }

    public void doNotify() {
        synchronized (LOCK) {
            wasSignalled = true;
            LOCK.notify();
        }
    }
}
