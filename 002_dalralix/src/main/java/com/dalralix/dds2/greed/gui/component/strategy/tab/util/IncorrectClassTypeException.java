package com.dalralix.dds2.greed.gui.component.strategy.tab.util;

/**
 * A compiled file does not hold the kind of runnable that was expected, or one this platform
 * does not run.
 */
public class IncorrectClassTypeException extends Exception {

    private static final long serialVersionUID = 1L;

    public IncorrectClassTypeException(String message) {
        super(message);
    }
}
