package com.dalralix.dds2.greed.gui.component;

/**
 * Something that opens the pattern widget once the user has accepted its disclaimer.
 */
public interface IPatternWidgetLaunchable {

    void launchPatternWidget();
}
