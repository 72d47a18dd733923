package com.dalralix.api.impl.execution.post;

/**
 * Task run after a tick.
 */
public class PostTickTask {
}
