/*
 * Settings panel for the platform's maximum Java heap: the user either keeps the system-chosen
 * maximum or picks a custom value from a combo box, and separately toggles whether the heap size
 * is shown. setValues loads the current state from the login dialog bean, setDefaultValues loads
 * it from a fresh DefaultLoginFormSettins, and the getters read the widgets back for the caller to
 * save. Every user edit, whether checkbox, combo or radio button, goes through setChangedStatus to
 * flag the owning SettingsTabbedFrame as changed. The nested RadioButtonPanel owns the
 * system/custom choice and calls back into this panel to enable or disable the combo and its
 * label.
 */
package com.dalralix.dds2.greed.gui.component.settings.advanced;

import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValue;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValues;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValuesFactory;
import com.dalralix.login.settings.DefaultLoginFormSettins;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.l10n.components.JLocalizableRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryPanel extends TransparentPanel {
    private static final Logger LOGGER = LoggerFactory.getLogger(MemoryPanel.class);

    private static final long serialVersionUID = 1L;

    private ILoginDialogController loginDialogController;
    private AdvancedPanel advancedPanel;
    private JComboBox<PlatformMemoryHeapValue> memoryComboBox;
    private JLocalizableLabel memoryLabel;
    private JLocalizableLabel noteLabel;
    private JLocalizableCheckBox showJavaHeapSizeCheckBox;
    private RadioButtonPanel radioButtonPanel;

    /**
     * Per-panel list of selectable heap values; the combo is first filled from it, and setValues
     * may append to it and refill the combo so that the two stay in step.
     */
    private final PlatformMemoryHeapValues maxMemoryHeapValues = PlatformMemoryHeapValuesFactory.createMaxMemoryHeapValues();

    public MemoryPanel(ILoginDialogController loginDialogController, AdvancedPanel advancedPanel) {
        this.loginDialogController = loginDialogController;
        this.advancedPanel = advancedPanel;
        build();
    }

    /**
     * Failures while building are logged and swallowed, so the panel may end up only partly laid
     * out instead of failing its constructor.
     */
    private void build() {
        try {
            int top = 12;
            int left = 15;

            // Components must exist before the layout calls below add them; createComponents also
            // builds the RadioButtonPanel, which needs this panel as its callback target.
            createComponents();

            setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;

            // Each add call takes the next row through rowIndex++, stacking radio buttons, label,
            // combo, checkbox and note in that order as rows 0 to 4.
            int rowIndex = 0;
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0, 1, 1, left, top, 0, 0, gbc, this, radioButtonPanel);
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0, 1, 1, 32, 7, 0, 0, gbc, this, memoryLabel);
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0, 1, 1, 32, 7, 0, 0, gbc, this, memoryComboBox);
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 0, 1, 1, left, 10, 0, 0, gbc, this, showJavaHeapSizeCheckBox);
            // Only the note row switches to LAST_LINE_START; the rows above keep FIRST_LINE_START.
            gbc.anchor = GridBagConstraints.LAST_LINE_START;
            GridBagLayoutHelper.add(0, rowIndex++, 1.0, 1.0, 1, 1, left, 0, 0, 10, gbc, this, noteLabel);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void createComponents() {
        memoryLabel = new JLocalizableLabel("preferences.memory.max.java.heap");
        noteLabel = new JLocalizableLabel("preferences.memory.platform.restart.memory.settings.changed");
        showJavaHeapSizeCheckBox = new JLocalizableCheckBox("preferences.memory.show.java.heap.size");
        showJavaHeapSizeCheckBox.setBorder(BorderFactory.createEmptyBorder());

        // The combo starts with the factory's values; a value loaded later that is not in the list
        // is added in setValues.
        memoryComboBox = new CommonComboBox<PlatformMemoryHeapValue>(maxMemoryHeapValues.getValuesAsArray());
        memoryComboBox.setPreferredSize(new Dimension(110, 22));
        memoryComboBox.setMinimumSize(new Dimension(110, 22));

        radioButtonPanel = new RadioButtonPanel(loginDialogController, this);

        showJavaHeapSizeCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setChangedStatus();
            }
        });

        memoryComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setChangedStatus();
            }
        });
    }

    public void setChangedStatus() {
        SettingsTabbedFrame settingsTabbedFrame = advancedPanel.getSettingsTabbedFrame();
        settingsTabbedFrame.settingsChanged(true);
    }

    public void setValues() {
        try {
            // Reads the saved settings; any exception in this method is logged and the widgets
            // keep whatever they showed before.
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean(false);

            String maxHeapSize = loginDialogBean.getMaxHeapSize();
            // Whitespace is trimmed before the lookup and before the value can be added to the
            // list.
            if (maxHeapSize != null) {
                maxHeapSize = maxHeapSize.trim();
            }

            // A null or empty saved value leaves the combo selection as it was.
            if (!ObjectUtils.isNullOrEmpty(maxHeapSize)) {
                // An unknown saved value is appended to the list, and the combo is cleared and
                // refilled from getValues so that the new entry can be selected below.
                if (!maxMemoryHeapValues.isValueExist(maxHeapSize)) {
                    maxMemoryHeapValues.add(maxHeapSize);

                    memoryComboBox.removeAllItems();

                    for (PlatformMemoryHeapValue v : maxMemoryHeapValues.getValues()) {
                        memoryComboBox.addItem(v);
                    }
                }

                PlatformMemoryHeapValue platformMemoryHeapValue = maxMemoryHeapValues.getValue(maxHeapSize);
                memoryComboBox.setSelectedItem(platformMemoryHeapValue);
            }

            boolean showJavaHeapSize = loginDialogBean.isShowJavaHeapSize();
            showJavaHeapSizeCheckBox.setSelected(showJavaHeapSize);

            // Goes through RadioButtonPanel.useSystemMaxHeapSize, which also enables or disables
            // the combo to match.
            boolean useSystemMaxHeapSize = loginDialogBean.isUseSystemMaxHeapSize();
            radioButtonPanel.useSystemMaxHeapSize(useSystemMaxHeapSize);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }

    }

    /**
     * Returns the string of the combo's selected entry, whether or not the custom option is
     * active.
     */
    public String getMaxHeapSize() {
        PlatformMemoryHeapValue platformMemoryHeapValue =
                (PlatformMemoryHeapValue) memoryComboBox.getSelectedItem();

        String maxHeapSize = platformMemoryHeapValue.getValue();

        return maxHeapSize;
    }

    public boolean isShowJavaHeapSize() {
        return showJavaHeapSizeCheckBox.isSelected();
    }

    /**
     * Unlike setValues, no value is added to the list here; the default is selected by whatever
     * getValue returns for it.
     */
    public void setDefaultValues() {
        try {
            DefaultLoginFormSettins defaultLoginFormSettins = new DefaultLoginFormSettins();

            String maxHeapSize = defaultLoginFormSettins.getMaxHeapSize();

            boolean showJavaHeapSize = defaultLoginFormSettins.isShowJavaHeapSize();
            showJavaHeapSizeCheckBox.setSelected(showJavaHeapSize);

            PlatformMemoryHeapValue platformMemoryHeapValue = maxMemoryHeapValues.getValue(maxHeapSize);
            memoryComboBox.setSelectedItem(platformMemoryHeapValue);

            radioButtonPanel.useSystemMaxHeapSize(defaultLoginFormSettins.isUseSystemMaxHeapSize());
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Called from RadioButtonPanel.processSelection: choosing the system maximum greys out the
     * custom combo and its label, and choosing custom enables them.
     */
    public void setUseSystemMaxHeapSize(boolean useSystemMaxHeapSize) {
        memoryComboBox.setEnabled(!useSystemMaxHeapSize);
        memoryLabel.setEnabled(!useSystemMaxHeapSize);
    }

    public boolean isUseSystemMaxHeapSize() {
        return radioButtonPanel.isUseSystemMaxHeapSize();
    }

    public void useSystemMaxHeapSize(boolean useSystemMaxHeapSizeParam) {
        radioButtonPanel.useSystemMaxHeapSize(useSystemMaxHeapSizeParam);
    }

    /**
     * Static nested panel holding the two mutually exclusive radio buttons and a back reference to
     * the outer MemoryPanel for enablement and change notification.
     */
    private static class RadioButtonPanel extends TransparentPanel {
        private static final long serialVersionUID = 1L;
        private JLocalizableRadioButton useSystemMaxHeapSize;
        private JLocalizableRadioButton useCustomMaxHeapSize;
        private ILoginDialogController loginDialogController;
        private MemoryPanel memoryPanel;

        public RadioButtonPanel(ILoginDialogController loginDialogController, MemoryPanel memoryPanel) {
            this.loginDialogController = loginDialogController;
            this.memoryPanel = memoryPanel;

            build();
        }

        private void build() {
            useSystemMaxHeapSize = new JLocalizableRadioButton("preferences.memory.use.system.max.heap.size");
            useCustomMaxHeapSize = new JLocalizableRadioButton("preferences.memory.use.custom.max.heap.size");

            useSystemMaxHeapSize.setBorder(BorderFactory.createEmptyBorder());
            useCustomMaxHeapSize.setBorder(BorderFactory.createEmptyBorder());

            // Both listeners pass the state of the system button; because the buttons are grouped,
            // clicking custom yields false and enables the combo, while clicking system yields
            // true and disables it.
            useSystemMaxHeapSize.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    processSelection(useSystemMaxHeapSize.isSelected());
                    memoryPanel.setChangedStatus();
                }
            });

            useCustomMaxHeapSize.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    processSelection(useSystemMaxHeapSize.isSelected());
                    memoryPanel.setChangedStatus();
                }
            });

            // The ButtonGroup keeps exactly one of the two buttons selected.
            ButtonGroup group = new ButtonGroup();
            group.add(useSystemMaxHeapSize);
            group.add(useCustomMaxHeapSize);

            // The initial choice follows the controller's isSystemProxyDetecting(). setSelected
            // does not fire ActionListeners, so the combo's enabled state is not synced here; that
            // happens in useSystemMaxHeapSize or on a user click.
            if (loginDialogController.isSystemProxyDetecting()) {
                useSystemMaxHeapSize.setSelected(true);
            } else {
                useCustomMaxHeapSize.setSelected(true);
            }

            setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_START;

            GridBagLayoutHelper.add(0, 0, 1.0, 0, 1, 1, 0, 0, 0, 0, gbc, this, useSystemMaxHeapSize);
            GridBagLayoutHelper.add(0, 1, 1.0, 0, 1, 1, 0, 5, 0, 0, gbc, this, useCustomMaxHeapSize);
        }

        private void processSelection(boolean useSystemMaxHeapSize) {
            memoryPanel.setUseSystemMaxHeapSize(useSystemMaxHeapSize);
        }

        public boolean isUseSystemMaxHeapSize() {
            return useSystemMaxHeapSize.isSelected();
        }

        /**
         * Programmatic selection fires no action events, so processSelection is called explicitly
         * afterwards to update the outer panel's combo and label.
         */
        public void useSystemMaxHeapSize(boolean useSystemMaxHeapSizeParam) {
            if (useSystemMaxHeapSizeParam) {
                useSystemMaxHeapSize.setSelected(true);
            } else {
                useCustomMaxHeapSize.setSelected(true);
            }

            processSelection(useSystemMaxHeapSize.isSelected());
        }
    }

}
