/*
 * Serializes use of one object: getAccess blocks on a reentrant lock and returns a handle whose
 * close releases that hold. The handle belongs in try-with-resources on the thread that took it.
 */
package com.dalralix.charts.dataprovider.concurrent;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards one object with a reentrant lock; each access unlocks it once when closed.
 */
public class AccessManager<T> implements IAccessManager<T> {

    private final ReentrantLock lock = new ReentrantLock();
    private final T target;

    public AccessManager(T target) {
        this.target = target;
    }

    @Override
    public IAccess<T> getAccess() {
        lock.lock();
        return new IAccess<T>() {
            // Makes a second close a no-op, so it can't release a hold it doesn't own.
            private boolean closed;

            @Override
            public T getTarget() {
                return target;
            }

            @Override
            public void close() {
                if (!closed) {
                    closed = true;
                    lock.unlock();
                }
            }
        };
    }
}
