package com.dalralix.dds2.greed.gui.docking.components;

/**
 * Marks a button shown in a widget's dockable header; a press on it selects the widget.
 */
public interface IWidgetHeaderButton {
}
