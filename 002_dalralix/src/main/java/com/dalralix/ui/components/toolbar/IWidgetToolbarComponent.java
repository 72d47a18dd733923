package com.dalralix.ui.components.toolbar;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * An item of a widget toolbar. Items that do not fit are moved into the toolbar's dropdown menu,
 * where they show as menu items built from what this interface tells.
 */
public interface IWidgetToolbarComponent {

    Component getComponent();

    WidgetResizableToolbar getParent();

    String getID();

    String getTextKey();

    Icon getIcon();

    Icon getRolloverIcon();

    Icon getSelectedIcon();

    Icon getSelectedRolloverIcon();

    /** Whether the item belongs on the toolbar at all just now. */
    boolean isApplicable();

    void setApplicable(boolean applicable);

    boolean isComboBox();

    int getSelectedIndex();

    boolean isComponentEnabled();

    boolean isToggle();

    boolean getToggleState();

    /** What the item does when chosen from the dropdown menu. */
    void action();

    void showComponent();

    void hideComponent();

    List<JMenuItem> getSubMenuItems();

    boolean isDynamicSubMenu();

    void setDynamicSubMenu(boolean dynamicSubMenu);

    void generateSubMenu(Container container);

    boolean shouldAddSeparator();

    boolean canConvertToPopup();

    void dispose();
}
