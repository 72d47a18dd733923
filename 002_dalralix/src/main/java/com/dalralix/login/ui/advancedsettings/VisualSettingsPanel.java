/*
 * Lets the user pick a platform theme and a zoom level from two combo boxes, each listing every
 * value of its enum. The constructor first builds the components and layout, then selects the
 * values held in the controller's LoginDialogBean. reset switches both selections to the values of
 * a fresh DefaultLoginFormSettins, and the two getters report what is currently selected so the
 * caller can apply it. Failures while building, loading or resetting are logged and swallowed.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.login.settings.DefaultLoginFormSettins;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VisualSettingsPanel extends CommonPanel implements IReset {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(MemoryPanel.class);

    private ILoginDialogController loginDialogController;

    private JDialog settingsDialog;

    private JLocalizableLabel platformThemeLabel;

    private JLocalizableLabel platformZoomLabel;

    private CommonComboBox<PlatformThemeValue> platformThemeComboBox;

    private CommonComboBox<PlatformZoomValue> platformZoomComboBox;

    public VisualSettingsPanel(ILoginDialogController loginDialogController, JDialog settingsDialog) {
        this.loginDialogController = loginDialogController;
        this.settingsDialog = settingsDialog;
        build();
        // Must follow build, since build creates the combo boxes through createComponents and
        // setValues selects items in them.
        setValues();
    }

    private void build() {
        try {
            int top = 12;
            int left = 15;
            createComponents();
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            int rowIndex = 0;
            // The controls form one column of rows: theme label, theme combo, zoom label, zoom
            // combo. All take the left value 15, and their top values are 12, 6, 12 and 6, so each
            // combo sits close under its label and the zoom pair is spaced apart from the theme
            // pair.
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0.0, 1, 1, left, top, 0, 0, gbc, this, platformThemeLabel);
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0.0, 1, 1, left, 6, 0, 0, gbc, this, platformThemeComboBox);
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0.0, 1, 1, left, 12, 0, 0, gbc, this, platformZoomLabel);
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0.0, 1, 1, left, 6, 0, 0, gbc, this, platformZoomComboBox);
            // The last row is an empty transparent panel with vertical weight 1.0 that takes all
            // extra height, keeping the controls at the top; the rows above have vertical weight
            // 0.
            gbc.fill = GridBagConstraints.BOTH;
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 1.0, 1, 1, left, top, 0, 0, gbc, this,
                    new TransparentPanel());
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void setValues() {
        try {
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
            PlatformThemeValue platformThemeValue = loginDialogBean.getPlatformThemeValue();
            PlatformZoomValue platformZoomValue = loginDialogBean.getPlatformZoomValue();
            platformThemeComboBox.setSelectedItem(platformThemeValue);
            platformZoomComboBox.setSelectedItem(platformZoomValue);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void createComponents() {
        platformThemeLabel = new JLocalizableLabel("menu.item.themes");
        platformZoomLabel = new JLocalizableLabel("menu.item.zoom");
        platformThemeComboBox = new CommonComboBox<PlatformThemeValue>(PlatformThemeValue.values());
        platformZoomComboBox = new CommonComboBox<PlatformZoomValue>(PlatformZoomValue.values());
    }

    @Override
    public void reset() {
        try {
            // A new settings object is created on each reset, so the defaults are read fresh and
            // the controller's bean is not touched.
            DefaultLoginFormSettins defaultLoginFormSettins = new DefaultLoginFormSettins();
            PlatformThemeValue platformThemeValue = defaultLoginFormSettins.getPlatformThemeValue();
            PlatformZoomValue platformZoomValue = defaultLoginFormSettins.getPlatformZoomValue();
            platformThemeComboBox.setSelectedItem(platformThemeValue);
            platformZoomComboBox.setSelectedItem(platformZoomValue);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    public PlatformThemeValue getPlatformThemeValue() {
        // Returns the current selection, which can differ from the bean's value until the caller
        // stores it; the cast matches the enum values loaded in createComponents.
        return (PlatformThemeValue) platformThemeComboBox.getSelectedItem();
    }

    public PlatformZoomValue getPlatformZoomValue() {
        return (PlatformZoomValue) platformZoomComboBox.getSelectedItem();
    }

}
