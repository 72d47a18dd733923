package com.dalralix.api.impl.connect;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Runs tasks on the thread of one strategy.
 */
public interface ITaskExecutor {

    <T> Future<T> executeTask(Callable<T> task);
}
