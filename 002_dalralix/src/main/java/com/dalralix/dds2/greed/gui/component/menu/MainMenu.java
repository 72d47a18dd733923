/*
 * Application menu bar that takes its font from the theme manager's CommonMenu.font entry. It
 * installs CommonMenuBarUI again on theme changes and reapplies the font on zoom changes. Custom
 * menus go before the top status components: those components are removed, the menu is added, and
 * the components are added back.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.popup.CommonMenuBarUI;

import javax.swing.JMenu;

public class MainMenu extends BaseMainMenu implements IAppearanceThemeObservable {

    private static final long serialVersionUID = 4249180561321376781L;

    private BaseTopStatusComponents statusComponents;

    public MainMenu() {
        super();
        decorateFonts();
    }

    @Override
    public void applyNewTheme() {
        updateUI();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    @Override
    public void updateUI() {
        setUI(CommonMenuBarUI.createUI(this));
    }

    private void decorateFonts() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        setFont(themeManager.getFont("CommonMenu.font"));
    }

    @Override
    public JMenu addCustomMenu(JMenu menu) {
        // setStatusComponents must have been called first; MainMenuBuilder does this in
        // buildMenuBar.
        statusComponents.removeComponents();
        this.add(menu);
        statusComponents.addComponents();
        return menu;
    }

    public void setStatusComponents(BaseTopStatusComponents statusComponents) {
        this.statusComponents = statusComponents;
    }

}
