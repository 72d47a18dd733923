package com.dalralix.api.system.tester;

/**
 * The user interface of one chart of a visual test.
 */
public interface ITesterGui {
}
