/*
 * Wraps the advanced-settings panels in one localized tabbed pane that fills this transparent
 * panel. The constructor stores the supplied panels and builds at once. createAndGetTabbedPane
 * widens the login panel from the caption widths, then adds four tabs in stand-alone mode or only
 * the login and visual tabs in any other mode. The finished pane is kept in component and returned
 * by getPanelComponent. Errors during building are logged rather than thrown, so a failed build
 * leaves component null.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogMode;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.ui.components.tabbedpane.CommonLocalizableTabbedPane;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabsPanel extends TransparentPanel {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(TabsPanel.class);

    private JDialog settingsDialog;

    private ILoginDialogController loginDialogController;

    private VisualSettingsPanel visualSettingsPanel;

    private ProxySettingsPanel proxySettingsPanel;

    private MemoryPanel memoryPanel;

    private LoginPanel loginPanel;

    private Component component;

    public TabsPanel(ILoginDialogController loginDialogController, JDialog settingsDialog,
            VisualSettingsPanel visualSettingsPanel, MemoryPanel memoryPanel, LoginPanel loginPanel,
            ProxySettingsPanel proxySettingsPanel) {
        this.loginDialogController = loginDialogController;
        this.settingsDialog = settingsDialog;
        this.visualSettingsPanel = visualSettingsPanel;
        this.memoryPanel = memoryPanel;
        this.loginPanel = loginPanel;
        this.proxySettingsPanel = proxySettingsPanel;
        // Every panel field must be assigned before this call, because building reads loginPanel,
        // visualSettingsPanel and the controller's mode.
        build();
    }

    private void build() {
        try {
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.CENTER;
            Component childComponent = null;
            childComponent = createAndGetTabbedPane();

            component = childComponent;
            GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 1, 1, 0, 0, 0, 0, gbc, this, childComponent);

        } catch (Throwable e) {
            // Any failure, including an Error, is swallowed here, so constructing the panel itself
            // never fails.
            LOGGER.error(e.getMessage(), e);
        }
    }

    private CommonLocalizableTabbedPane createAndGetTabbedPane() {
        String memoryCaption = "preferences.memory.settings";
        String networkSettingsCaption = "preferences.network.settings";
        String visualSettingsCaption = "preferences.visual.settings";
        String loginSettingsCaption = "preferences.login.settings";

        // Anonymous subclass that overrides translate with an empty body; each caption comes from
        // LocalizationManager.getText when its tab is added.
        CommonLocalizableTabbedPane tabbedPane = new CommonLocalizableTabbedPane() {

            private static final long serialVersionUID = 1L;

            public void translate() {

            };
        };

        Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonLabel.font");
        FontMetrics fontMetrics = visualSettingsPanel.getFontMetrics(font);
        // max ends as the pixel width of the widest of the four localized captions, and all four
        // are measured even when only two tabs are added.
        int max = 0;
        int current = 0;
        current = fontMetrics.stringWidth(LocalizationManager.getText(loginSettingsCaption));
        if (max < current) {
            max = current;
        }
        current = fontMetrics.stringWidth(LocalizationManager.getText(memoryCaption));
        if (max < current) {
            max = current;
        }
        current = fontMetrics.stringWidth(LocalizationManager.getText(networkSettingsCaption));
        if (max < current) {
            max = current;
        }
        current = fontMetrics.stringWidth(LocalizationManager.getText(visualSettingsCaption));
        if (max < current) {
            max = current;
        }
        Dimension preferredSize = loginPanel.getPreferredSize();

        // Reserves room for four captions of the widest width plus 48 pixels; for example, a
        // widest caption of 90 px gives 90*4+48 = 408 px. Only the width changes, and the login
        // panel keeps its current preferred height.
        max = max * 4 // tabs text
                + 48; // indents
        loginPanel.setPreferredSize(new Dimension(max, preferredSize.height));
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
        // Stand-alone mode gets all four tabs in the order login, visual, memory, network. Any
        // other mode, including a null mode, gets only login and visual, so memoryPanel and
        // proxySettingsPanel are then not shown.
        if (LoginDialogMode.STAND_ALONE == loginDialogMode) {
            tabbedPane.addTabWithDefaultTabComponent(LocalizationManager.getText(loginSettingsCaption), loginPanel);
            tabbedPane.addTabWithDefaultTabComponent(LocalizationManager.getText(visualSettingsCaption),
                    visualSettingsPanel);
            tabbedPane.addTabWithDefaultTabComponent(LocalizationManager.getText(memoryCaption), memoryPanel);
            tabbedPane.addTabWithDefaultTabComponent(LocalizationManager.getText(networkSettingsCaption),
                    proxySettingsPanel);

        } else {
            tabbedPane.addTabWithDefaultTabComponent(LocalizationManager.getText(loginSettingsCaption), loginPanel);
            tabbedPane.addTabWithDefaultTabComponent(LocalizationManager.getText(visualSettingsCaption),
                    visualSettingsPanel);
        }

        tabbedPane.setExpandTabs(true);
        tabbedPane.localize();

        return tabbedPane;
    }

    /**
     * Puts the given visual settings panel inside a CommonPanel that it fills completely, and
     * gives that wrapper a CommonBorder.
     */
    private CommonPanel createAndGetVisualSettingsPanel(JComponent parentPanel, VisualSettingsPanel visualSettingsPanel) {
        CommonPanel cp = new CommonPanel();
        cp.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 1, 1, 0, 0, 0, 0, gbc, cp, visualSettingsPanel);
        cp.setBorder(new CommonBorder());
        return cp;
    }

    /**
     * Draws a one-pixel outline whose top edge sits 14 pixels down; the top inset of 15 covers
     * that gap plus the line itself, and the insets of 1 cover the side and bottom lines.
     */
    private static class CommonBorder extends AbstractBorder {

        public CommonBorder() {
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {

            // Works on a copy of the Graphics so the rendering hints and color set here do not
            // leak to the caller; the copy is disposed at the end.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

            Color paneBorderColor = UIManager.getColor("CommonTabbedPane.tabOuterBorder2");
            g2d.setColor(paneBorderColor);

            // Coordinates start at 0 and use width - 1 and height - 1 so the lines land on the
            // last pixel column and row of the border area.
            g2d.drawLine(0, 14, width - 1, 14);
            g2d.drawLine(0, 14, 0, height - 1);
            g2d.drawLine(width - 1, 14, width - 1, height - 1);
            g2d.drawLine(0, height - 1, width - 1, height - 1);

            g2d.dispose();
        }

        @Override
        public Insets getBorderInsets(Component c) {
            return new Insets(15, 1, 1, 1);
        }

    }

    public Component getPanelComponent() {
        return component;
    }

}
