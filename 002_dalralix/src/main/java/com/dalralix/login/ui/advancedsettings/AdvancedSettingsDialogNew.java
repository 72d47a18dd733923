/*
 * Builds the modal advanced-settings window: four settings panels are created first, then handed
 * both to TabsPanel, which displays them, and to ButtonsPanel, which reads them back when OK is
 * pressed and hides this dialog. The same controller instance goes to every panel, so they all
 * read and write the one login state it exposes. Construction runs in order: content pane and
 * title, then build(), then size limits and icon, and a final pack() once all components exist.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.resources.IResourcesProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvancedSettingsDialogNew extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(AdvancedSettingsDialogNew.class);

    private LoginDialogController loginDialogController;
    private TabsPanel tabsPanel;
    private ButtonsPanel buttonsPanel;
    private ProxySettingsPanel proxySettingsPanel;
    private VisualSettingsPanel visualSettingsPanel;
    private MemoryPanel memoryPanel;
    private LoginPanel loginPanel;

    /**
     * A null controller is checked only for the icon step; build() still passes it on to every
     * panel. Closing the window disposes it, while Escape and the buttons only hide it.
     */
    public AdvancedSettingsDialogNew(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;

        setContentPane(new CommonPanel());
        String title = LocalizationManager.getText("preferences.advancedsettings.settings");
        setTitle(title);
        setModal(true);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        build();

        setResizable(false);
        setMinimumSize(AdvancedDialogUISettings.dialogSize);

        // Any failure while fetching the logo is logged and ignored, so the dialog still opens,
        // just without a custom icon.
        if (this.loginDialogController != null) {
            try {
                IResourcesProvider resourcesProvider = this.loginDialogController.getResourcesProvider();
                if (resourcesProvider != null) {
                    Image platformLogo = resourcesProvider.getPlatformLogo();
                    setIconImage(platformLogo);
                }
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        pack();
    }

    /**
     * Any Throwable from panel construction is logged and swallowed, so the constructor carries on
     * and the dialog can open with only the components added before the failure.
     */
    private void build() {
        try {
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();

            // These four panels must exist before TabsPanel and ButtonsPanel are created, because
            // both receive the same instances; the buttons read back exactly the values the tabs
            // display.
            proxySettingsPanel = new ProxySettingsPanel(loginDialogController, this);
            visualSettingsPanel = new VisualSettingsPanel(loginDialogController, this);
            memoryPanel = new MemoryPanel(loginDialogController, this);
            loginPanel = new LoginPanel(loginDialogController, this);

            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;

            tabsPanel = new TabsPanel(loginDialogController, this, visualSettingsPanel, memoryPanel, loginPanel, proxySettingsPanel);
            GridBagLayoutHelper.add(0, 0, 1, 1, 1, 1, 15, 0, 15, 0, gbc, this, tabsPanel);

            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.CENTER;

            buttonsPanel = new ButtonsPanel(this, proxySettingsPanel, visualSettingsPanel, memoryPanel, loginPanel, tabsPanel, loginDialogController);
            GridBagLayoutHelper.add(0, 1, 1, 0, 1, 1, 0, 10, 0, 10, gbc, this, buttonsPanel);

            JRootPane rootPane = getRootPane();
            KeyStroke escapeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
            // Escape only hides the window, the same as Cancel, so nothing entered in the tabs is
            // applied.
            rootPane.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setVisible(false);
                }
            }, escapeStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
