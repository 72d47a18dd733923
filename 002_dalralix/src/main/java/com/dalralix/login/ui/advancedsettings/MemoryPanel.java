/*
 * Builds the memory settings panel: two radio buttons that choose between the system and a custom
 * maximum Java heap size, a combo box of heap values, a check box for showing the heap size, and a
 * restart note. The constructor lays out the widgets, then setValues loads the controller's
 * LoginDialogBean into them. The nested RadioButtonPanel calls back into the outer panel, so
 * choosing the system option disables the combo box and its label. Callers read the choices
 * through the getters, and reset restores the values of DefaultLoginFormSettins.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValue;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValues;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValuesFactory;
import com.dalralix.login.settings.DefaultLoginFormSettins;
import com.dalralix.login.ui.components.checkbox.JLocalizableCheckBox;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableRadioButton;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.utils.ObjectUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryPanel extends CommonPanel implements IReset {


    private final static long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(MemoryPanel.class);


    private ILoginDialogController loginDialogController;

    private JDialog settingsDialog;

    private CommonComboBox<PlatformMemoryHeapValue> memoryComboBox;

    private JLocalizableLabel memoryLabel;
    private JLocalizableLabel noteLabel;
    private JLocalizableCheckBox showJavaHeapSizeCheckBox;
    private RadioButtonPanel radioButtonPanel;

    /**
     * Created once per panel and able to grow, because setValues adds a stored value that the list
     * lacks.
     */
    private final PlatformMemoryHeapValues maxMemoryHeapValues = PlatformMemoryHeapValuesFactory.createMaxMemoryHeapValues();

    public MemoryPanel(ILoginDialogController loginDialogController, JDialog settingsDialog) {
        this.loginDialogController = loginDialogController;
        this.settingsDialog = settingsDialog;
        // build must run first, since setValues writes into the combo box, check box and radio
        // panel that build creates.
        build();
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
            // Rows are numbered by post-increment: radio panel row 0, label 1, combo box 2, check
            // box 3 and note 4.
            GridBagLayoutHelper.add(0, rowIndex++, 1, 0.0, 1, 1, left, top, 0, 0, gbc, this, radioButtonPanel);
            // The label and combo box pass 32 in the position where the other rows pass left,
            // which is 15.
            GridBagLayoutHelper.add(0, rowIndex++, 1, 0.0, 1, 1, 32, 7, 0, 0, gbc, this, memoryLabel);
            GridBagLayoutHelper.add(0, rowIndex++, 1, 0.0, 1, 1, 32, 7, 0, 0, gbc, this, memoryComboBox);
            GridBagLayoutHelper.add(0, rowIndex++, 1, 0.0, 1, 1, left, 10, 0, 0, gbc, this, showJavaHeapSizeCheckBox);

            gbc.anchor = GridBagConstraints.LAST_LINE_START;
            // Unlike the rows above, this one passes 1 for both weights, and with LAST_LINE_START
            // the note is drawn at the bottom-left of its cell.
            GridBagLayoutHelper.add(0, rowIndex++, 1, 1, 1, 1, left, 0, 0, 10, gbc, this, noteLabel);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void createComponents() {
        final String memoryCaption = "preferences.memory.max.java.heap";
        final String showJavaHeapSizeCaption = "preferences.memory.show.java.heap.size";
        final String javaHeapSizeNoteCaption = "preferences.memory.platform.restart.memory.settings.changed";

        memoryLabel = new JLocalizableLabel(memoryCaption);
        noteLabel = new JLocalizableLabel(javaHeapSizeNoteCaption);
        showJavaHeapSizeCheckBox = new JLocalizableCheckBox(showJavaHeapSizeCaption);

        // The box starts with the predefined values; setValues may later replace its items with an
        // enlarged list.
        memoryComboBox = new CommonComboBox<>(maxMemoryHeapValues.getValuesAsArray());
        memoryComboBox.setPreferredSize(new Dimension(110, 22));
        memoryComboBox.setMinimumSize(new Dimension(110, 22));

        // Receives this panel so that radio selection changes can call back into
        // setUseSystemMaxHeapSize.
        radioButtonPanel = new RadioButtonPanel(loginDialogController, this);
    }


    private void setValues() {
        try {
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean(false);


            String maxHeapSize = loginDialogBean.getMaxHeapSize();
            // Trimming lets a stored value with surrounding spaces match a list entry; a null or
            // empty value skips the block below and leaves the combo box on its current selection.
            if (maxHeapSize != null) {
                maxHeapSize = maxHeapSize.trim();
            }

            if (!ObjectUtils.isNullOrEmpty(maxHeapSize)) {

                // a stored value missing from the predefined list is added and the combo box refilled
                if (!maxMemoryHeapValues.isValueExist(maxHeapSize)) {
                    maxMemoryHeapValues.add(maxHeapSize);
                    // Refilling from getValues keeps the box in step with the enlarged list, so
                    // the item looked up below is one the box contains.
                    memoryComboBox.removeAllItems();
                    for (PlatformMemoryHeapValue v : maxMemoryHeapValues.getValues()) {
                        memoryComboBox.addItem(v);
                    }
                }

                // For example, a stored value absent from the predefined list has just been added,
                // so this lookup finds it and the box selects it.
                PlatformMemoryHeapValue platformMemoryHeapValue = maxMemoryHeapValues.getValue(maxHeapSize);
                memoryComboBox.setSelectedItem(platformMemoryHeapValue);
            }

            boolean showJavaHeapSize = loginDialogBean.isShowJavaHeapSize();
            showJavaHeapSizeCheckBox.setSelected(showJavaHeapSize);

            boolean useSystemMaxHeapSize = loginDialogBean.isUseSystemMaxHeapSize();

            // Applied through the radio panel, which also enables or disables the combo box and
            // label to match.
            radioButtonPanel.useSystemMaxHeapSize(useSystemMaxHeapSize);

        } catch (Throwable e) {
            // Any failure is logged, and the widgets not yet set keep their earlier state.
            LOGGER.error(e.getMessage(), e);
        }
    }


    public String getMaxHeapSize() {
        // Expects an item to be selected; the cast holds because the box is filled only with
        // PlatformMemoryHeapValue entries.
        PlatformMemoryHeapValue platformMemoryHeapValue = (PlatformMemoryHeapValue) memoryComboBox.getSelectedItem();
        String maxHeapSize = platformMemoryHeapValue.getValue();
        return maxHeapSize;
    }


    public boolean isShowJavaHeapSize() {
        return showJavaHeapSizeCheckBox.isSelected();
    }


    @Override
    public void reset() {
        try {
            // Defaults come from a fresh DefaultLoginFormSettins rather than the bean, and nothing
            // here is written to the bean.
            DefaultLoginFormSettins defaultLoginFormSettins = new DefaultLoginFormSettins();
            String maxHeapSize = defaultLoginFormSettins.getMaxHeapSize();
            boolean showJavaHeapSize = defaultLoginFormSettins.isShowJavaHeapSize();
            showJavaHeapSizeCheckBox.setSelected(showJavaHeapSize);
            // The lookup uses the possibly enlarged list, so a value added by setValues stays in
            // the combo box after a reset.
            PlatformMemoryHeapValue platformMemoryHeapValue = maxMemoryHeapValues.getValue(maxHeapSize);
            memoryComboBox.setSelectedItem(platformMemoryHeapValue);
            radioButtonPanel.useSystemMaxHeapSize(defaultLoginFormSettins.isUseSystemMaxHeapSize());
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Called from RadioButtonPanel.processSelection; it greys out the custom size controls while
     * the system option is chosen and enables them otherwise.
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
     * Groups the two radio buttons, holds the outer MemoryPanel and forwards each selection change
     * to its setUseSystemMaxHeapSize.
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
            useSystemMaxHeapSize.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Both listeners pass the state of the system button, so a click on either one
                    // reports true for system and false for custom.
                    processSelection(useSystemMaxHeapSize.isSelected());
                }
            });
            useCustomMaxHeapSize.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    processSelection(useSystemMaxHeapSize.isSelected());
                }
            });
            // In one ButtonGroup, selecting either button deselects the other, so the system
            // button's state alone decides the choice.
            ButtonGroup group = new ButtonGroup();
            group.add(useSystemMaxHeapSize);
            group.add(useCustomMaxHeapSize);
            // No processSelection call happens here, so the combo box stays enabled until
            // setValues or a click applies the choice.
            if (loginDialogController.isSystemProxyDetecting()) {
                useSystemMaxHeapSize.setSelected(true);
            } else {
                useCustomMaxHeapSize.setSelected(true);
            }
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_START;
            GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, gbc, this, useSystemMaxHeapSize);
            GridBagLayoutHelper.add(0, 1, 1, 0, 1, 1, 0, 5, 0, 0, gbc, this, useCustomMaxHeapSize);
        }

        private void processSelection(boolean useSystemMaxHeapSize) {
            memoryPanel.setUseSystemMaxHeapSize(useSystemMaxHeapSize);
        }

        public boolean isUseSystemMaxHeapSize() {
            return useSystemMaxHeapSize.isSelected();
        }

        public void useSystemMaxHeapSize(boolean useSystemMaxHeapSizeParam) {
            // setSelected on a grouped radio button fires no ActionEvent, so processSelection is
            // called explicitly below to keep the combo box and label in step.
            if (useSystemMaxHeapSizeParam) {
                useSystemMaxHeapSize.setSelected(true);
            } else {
                useCustomMaxHeapSize.setSelected(true);
            }

            processSelection(useSystemMaxHeapSize.isSelected());
        }
    }
}
