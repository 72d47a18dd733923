package com.dalralix.ui.components.toolbar;

import java.awt.Container;

/**
 * Fills a toolbar item's submenu when the item is shown in the toolbar's dropdown menu.
 */
public interface IWidgetToolbarSubMenuGenerator {
    void generateSubMenu(Container container);
}
