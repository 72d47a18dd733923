package com.dalralix.dds2.greed.gui.component.menu;

/**
 * Builds the client's main menu bar.
 */
public interface IMainMenuBuilder {

    BaseMainMenu buildMenuBar();
}
