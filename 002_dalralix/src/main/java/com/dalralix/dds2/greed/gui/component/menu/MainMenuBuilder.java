/*
 * Concrete menu bar builder that supplies the common UI components to BaseMainMenuBuilder's
 * factory hooks. buildMenuBar lets the base class build the bar, then creates the top status
 * components, adds them and hands them to the menu, so that custom menus added later are inserted
 * before them.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonRadioButtonMenuItem;
import com.dalralix.util.ImageFactory;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MainMenuBuilder extends BaseMainMenuBuilder implements IMainMenuBuilder {

    @Override
    public BaseMainMenu buildMenuBar() {
        BaseMainMenu mainMenu = super.buildMenuBar();

        BaseTopStatusComponents topStatusComponents = TopStatusComponentsFactory.createBaseTopStatusComponents(mainMenu);
        // The components are added before the menu receives them, and MainMenu.addCustomMenu
        // relies on that reference to remove them and add them back.
        topStatusComponents.addComponents();
        mainMenu.setStatusComponents(topStatusComponents);

        return mainMenu;
    }

    @Override
    protected BaseMainMenu createMainMenu() {
        return new MainMenu();
    }

    @Override
    protected JMenuItem createCheckBoxMenuItem(String textKey) {
        return new CommonCheckBoxMenuItem(textKey);
    }

    @Override
    protected JMenuItem createRadioButtonMenuItem(String textKey, String iconName) {
        CommonRadioButtonMenuItem menuItem = new CommonRadioButtonMenuItem(textKey);
        // Radio items get a resizable icon scaled with ImageFactory.PREV_DEFAULT_IMAGE_RATIO.
        menuItem.setResizableIcon(iconName, null, false, ImageFactory.PREV_DEFAULT_IMAGE_RATIO);
        return menuItem;
    }

    @Override
    protected void setChatUsMenuItemIcon(CommonMenuItem chatUs) {
        chatUs.setResizableIcon("support_chat.png", null, true);
    }

    @Override
    protected void buildAndAddPreferencesSubMenu(CommonMenu settings, BaseMainMenu mainMenu) {
        final JMenu preferencesSubMenu = buildPreferencesSubMenu(mainMenu);

        settings.addSeparator();
        settings.add(preferencesSubMenu);

        // Besides being placed after a separator in the settings menu, the submenu is also stored
        // on the menu bar.
        mainMenu.setPreferencesSubMenu(preferencesSubMenu);
    }

    @Override
    protected void addHelpMenu(JMenu helpMenu, JMenuItem helpAbout) {
        helpMenu.addSeparator();
        helpMenu.add(helpAbout);
    }

}
