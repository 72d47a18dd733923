package com.dalralix.dds2.greed.gui.component.strategy;

/**
 * Told by a parameter editor each time the user changes its value.
 */
public interface IParameterChangeNotifier {

    void parameterChanged();
}
