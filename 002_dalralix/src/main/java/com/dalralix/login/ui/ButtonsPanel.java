/*
 * Builds the bottom row of the login form: a login button and a settings icon to its right that
 * opens the advanced settings dialog through the controller. The button gets no listener here, so
 * callers reach it through getOkButton. The icon is rebuilt on zoom and theme changes so that its
 * size and background follow the current look.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.util.ImageFactory;
import com.dalralix.login.utils.ImageUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class ButtonsPanel extends CommonPanel {

    private LoginDialogController loginDialogController;
    private CommonButton okButton = null;
    private JLabel settingsImageHolder;
    /**
     * Gates only the icon click; the icon's appearance and hand cursor stay unchanged while it is
     * false.
     */
    private boolean componentsEnabled = true;
    /**
     * The source image is loaded once in build; updateSettingsIcon derives a resized copy from it
     * on every call.
     */
    private Image settingsImage;


    public ButtonsPanel(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        build();
    }

    private void build() {
        settingsImageHolder = new JLabel();
        // Opaque so that the background colour set in updateSettingsIcon is actually painted
        // behind the icon.
        settingsImageHolder.setOpaque(true);
        settingsImageHolder.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        settingsImage = ImageUtils.createImage("loginform/res/icons/settings.png");
        // Must follow the image load above, because the update resizes settingsImage.
        updateSettingsIcon();

        okButton = new CommonButton("button.login");

        setBorder(BorderFactory.createEmptyBorder());
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, gbc, this, okButton);
        // Only the anchor changes for the icon; fill stays HORIZONTAL from the button's
        // constraints.
        gbc.anchor = GridBagConstraints.LINE_END;
        GridBagLayoutHelper.add(1, 0,    0, 0, 1, 1, 5, 0, 0, 0, gbc, this, settingsImageHolder);

        addListeners();
    }

    private void addListeners() {
        settingsImageHolder.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (componentsEnabled) {
                    loginDialogController.showAdvancedSettinsDialog();
                }
            }
        });
    }

    public void setComponentsEnabled(boolean enabled) {
        componentsEnabled = enabled;
    }

    public LoginDialogController getLoginDialogController() {
        return loginDialogController;
    }

    public CommonButton getOkButton() {
        return okButton;
    }

    private void updateSettingsIcon() {
        // The colour is re-read from UIManager on every call, so after a theme switch the holder
        // matches the panel background again.
        Color color = UIManager.getColor("CommonPanel.background");
        settingsImageHolder.setBackground(color);
        Image image = ImageFactory.getResizedImage(settingsImage, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null, ImageFactory.DEFAULT_IMAGE_RATIO);
        ImageIcon companyLogo = new ImageIcon(image);
        settingsImageHolder.setIcon(companyLogo);
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        // Zoom changes call the update again so the icon is resized from the original image rather
        // than from an already resized copy.
        updateSettingsIcon();
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        // The theme is applied by super first, so the colour read afterwards belongs to the new
        // theme.
        updateSettingsIcon();
    }
}
