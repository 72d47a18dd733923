/*
 * Builds a footer row with two radio buttons that choose the platform mode and a label that shows
 * the platform version. The buttons are kept mutually exclusive by their own action listeners and
 * by setPlatformMode. getPlatformMode reads the selection back as a PlatformMode. All components
 * are created in build, which the constructor calls, so the setters and getters rely on it having
 * run.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.PlatformMode;
import com.dalralix.ui.l10n.components.JLocalizableRadioButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class FooterPanel extends CommonPanel {

    private LoginDialogController loginDialogController;

    /**
     * These stay null until build creates them; setPlatformVersion checks versionLabel for null,
     * but the other methods do not.
     */
    private JLabel versionLabel = null;
    private JRadioButton classicMode = null;
    private JRadioButton jforexMode = null;

    public FooterPanel(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        build();
    }

    public void setPlatformVersion(String platformVersion) {
        // A null version is ignored, so the label keeps its previous text instead of being
        // cleared.
        if (versionLabel != null && platformVersion != null) {
            versionLabel.setText(platformVersion);
        }
    }

    /**
     * Switching on a null mode throws NullPointerException, and a constant other than JFOREX or
     * STANDARD leaves both buttons unchanged.
     */
    public void setPlatformMode(PlatformMode platformMode) {
        switch (platformMode) {
            case JFOREX:
                jforexMode.setSelected(true);
                classicMode.setSelected(false);
                break;
            case STANDARD:
                classicMode.setSelected(true);
                jforexMode.setSelected(false);
                break;
        }

    }

    private void build() {

        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;

        versionLabel = new JLabel("");

        jforexMode = new JLocalizableRadioButton("jforex.radio");
        classicMode = new JLocalizableRadioButton("classic.radio");
        GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 5, 0, 0, 2, gbc, this, jforexMode);
        GridBagLayoutHelper.add(1, 0, 0.0, 0.0, 1, 1, 2, 0, 0, 2, gbc, this, classicMode);

        // The anchor is changed only after both buttons are added, so only the version label takes
        // LINE_END.
        gbc.anchor = GridBagConstraints.LINE_END;
        GridBagLayoutHelper.add(2, 0, 1.0, 0, 1, 1, 0, 0, 4, 2, gbc, this, versionLabel);

        addListeners();
    }

    /**
     * Each listener selects its own button and clears the other, so a click never leaves both
     * selected.
     */
    private void addListeners() {

        classicMode.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                classicMode.setSelected(true);
                jforexMode.setSelected(false);
            }

        });

        jforexMode.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                jforexMode.setSelected(true);
                classicMode.setSelected(false);
            }

        });

    }

    /**
     * Classic is checked first, so if both buttons were somehow selected, STANDARD wins; null
     * means neither is selected.
     */
    public PlatformMode getPlatformMode() {
        if (classicMode.isSelected()) {
            return PlatformMode.STANDARD;
        } else if (jforexMode.isSelected()) {
            return PlatformMode.JFOREX;
        } else {
            return null;
        }
    }

    public JRadioButton getClassicMode() {
        return classicMode;
    }

    public JRadioButton getJforexMode() {
        return jforexMode;
    }

}
