package com.dalralix.dds4.common.orderedExecutor;

/**
 * The contracts of work that is run in order: tasks with the same order key run one after
 * another, in the order they were handed over; tasks with different keys may run at once.
 */
public class OrderedThreadPoolExecutor {

    private OrderedThreadPoolExecutor() {
    }

    /**
     * A task that names the key it is ordered by.
     */
    public interface OrderedTask {
        Object getOrderKey();
    }

    /**
     * A runnable that names the key it is ordered by.
     */
    public interface OrderedRunnable extends Runnable, OrderedTask {
    }
}
