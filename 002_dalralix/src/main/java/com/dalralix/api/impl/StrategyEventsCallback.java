package com.dalralix.api.impl;

/**
 * Notified of the events of a strategy run by the tester.
 */
public interface StrategyEventsCallback {
}
