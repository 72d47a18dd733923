/*
 * Lays out one row with the advanced-settings link on the left, a blank label in the middle and a
 * register-demo link on the right. Clicking the first link asks the controller to open the
 * advanced settings dialog, and clicking the second opens the current demo registration URL
 * through DesktopApi. That URL is filled in by a language listener registered with the controller.
 * Both links are gated by one enabled flag that setEnabledAdvancedSettings changes.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.IPlatformLanguageListener;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.components.label.CommonLabel;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.login.ui.components.label.JLocalizableLinkLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.util.RegisterDemoUrlProvider;
import com.dalralix.login.utils.DesktopApi;
import com.dalralix.login.utils.ObjectUtils;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvancedSettingsLinkPanel extends CommonPanel {

    private static final Logger LOGGER = LoggerFactory.getLogger(AdvancedSettingsLinkPanel.class);

    private JLocalizableLabel advancedLinkLabel = null;
    private JLocalizableLabel registerNewDemo = null;
    private LoginDialogController loginDialogController = null;
    private AdvancedSettingsDialog advancedSettingsDialog = null;
    /**
     * Shared gate for both click handlers; it starts true and changes only through
     * setEnabledAdvancedSettings.
     */
    private boolean isAdvancedSettingsEnabled = true;
    private IPlatformLanguageListener platformLanguageListener;
    private RegisterDemoUrlProvider registerDemoUrlProvider = new RegisterDemoUrlProvider();
    /**
     * Stays null until the controller reports a language selection while the provider allows the
     * link; until then a click only logs an error.
     */
    private String currentRegisterDemoUrl = null;


    public AdvancedSettingsLinkPanel(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        build();
    }

    private void build() {
        try {
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();

            advancedLinkLabel = new JLocalizableLinkLabel("preferences.advancedsettings.settings");
            advancedLinkLabel.setLafPropertyForeground(null);
            advancedLinkLabel.applyNewTheme();
            advancedLinkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            advancedLinkLabel.setFocusable(true);
            advancedLinkLabel.setBorderOnFocusMode(true);

            registerNewDemo = new JLocalizableLinkLabel("register.new.demo");
            registerNewDemo.setLafPropertyForeground(null);
            registerNewDemo.applyNewTheme();
            registerNewDemo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            registerNewDemo.setFocusable(true);
            registerNewDemo.setBorderOnFocusMode(true);

            CommonLabel rightLinkLabel = null;
            rightLinkLabel = advancedLinkLabel;

            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_START;
            GridBagLayoutHelper.add(0, 0, 0, 0, 1, 1, 0, 0, 0, 2, gbc, this, rightLinkLabel);

            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.CENTER;
            // The blank label takes the extra horizontal space, which pushes the register link to
            // the right edge.
            GridBagLayoutHelper.add(1, 0, 1, 0, 1, 1, 0, 0, 0, 2, gbc, this, new CommonLabel());

            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_END;
            GridBagLayoutHelper.add(2, 0, 0, 0, 1, 1, 10, 0, 0, 2, gbc, this, registerNewDemo);


            // Must run after both labels exist, because it sets the register link's visibility and
            // attaches listeners to both labels.
            initialize();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void initialize() {
        // Visibility is decided only here; later language changes update the URL but never show or
        // hide the link.
        boolean showRegisterDemoUrl = registerDemoUrlProvider.isShowRegisterDemoUrl();
        setVisibleOfregisterNewDemo(showRegisterDemoUrl);
        addListeners();
    }

    private void addListeners() {
        advancedLinkLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A label still receives mouse events while disabled, so this flag is what
                // actually blocks the click.
                if (isAdvancedSettingsEnabled) {
                    loginDialogController.showAdvancedSettinsDialog();
                }
            }
        });

        registerNewDemo.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Emptiness is checked first, so an empty URL logs an error even while the links
                // are disabled; with a URL set, a disabled link does nothing.
                if (!ObjectUtils.isNullOrEmpty(currentRegisterDemoUrl)) {
                    if (isAdvancedSettingsEnabled) {
                        boolean standAloneDialogMode = loginDialogController.isStandAloneDialogMode();
                        DesktopApi.browse(currentRegisterDemoUrl, standAloneDialogMode);
                    }
                } else {
                    LOGGER.error("Cannot open register DEMO page, the currentRegisterDemoUrl is null or empty.");
                }
            }
        });

        platformLanguageListener = new IPlatformLanguageListener() {
            @Override
            public void languageSelected(Language language) {
                try {
                    boolean showRegisterDemoUrl = registerDemoUrlProvider.isShowRegisterDemoUrl();
                    // When the provider hides the link, the previous URL is kept rather than
                    // cleared.
                    if (showRegisterDemoUrl) {
                        currentRegisterDemoUrl = registerDemoUrlProvider.getUrl(language);
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        };

        loginDialogController.addPlatformLanguageListener(platformLanguageListener);
    }

    public AdvancedSettingsDialog getAdvancedSettingsDialog() {
        return advancedSettingsDialog;
    }

    /**
     * Besides the shared flag, this greys out both labels and removes them from keyboard focus
     * traversal.
     */
    public void setEnabledAdvancedSettings(boolean enabled) {
        isAdvancedSettingsEnabled = enabled;
        advancedLinkLabel.setEnabled(enabled);
        registerNewDemo.setEnabled(enabled);
        advancedLinkLabel.setFocusable(enabled);
        registerNewDemo.setFocusable(enabled);
    }

    private void setVisibleOfregisterNewDemo(boolean visible) {
        registerNewDemo.setVisible(visible);
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
    }
}
