package com.dalralix.api;

/**
 * Utilities for strategies.
 */
public interface JFUtils {
}
