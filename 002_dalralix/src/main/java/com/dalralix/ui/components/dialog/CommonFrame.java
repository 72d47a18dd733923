/*
 * Sets up a top-level window with the platform icon and paints its content pane in the theme's
 * CommonPanel.background colour. It registers itself with the appearance theme manager, so
 * applyNewTheme repaints that background after each theme change, while zoom changes are ignored.
 */
package com.dalralix.ui.components.dialog;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * A top-level window of the platform: its icon and the theme's background, which follows theme
 * changes.
 */
public class CommonFrame extends JFrame implements IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    public CommonFrame() {
        setIconImage(CommonUIConstants.PLATFORM_ICON.getImage());
        decorateThemeSpecific();
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    private void decorateThemeSpecific() {
        getContentPane().setBackground(UIManager.getColor("CommonPanel.background"));
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
    }
}
