package com.dalralix.api.impl.execution.post;

/**
 * Task run after a tick bar.
 */
public class PostTickBarTask {
}
