package com.dalralix.login.ui.helper;

/**
 * The login dialog's name for the platform's event-thread executor.
 */
public abstract class AWTThreadExecutor extends com.dalralix.util.AWTThreadExecutor {
}
