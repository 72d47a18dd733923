/*
 * Shows a bean's presets in a combo box and, below it, one ParameterPanel row for each parameter
 * of the selected preset; the rows are rebuilt whenever the selection changes. Each row carries a
 * ParameterChangeNotifier that copies the edited values into the selected preset. Save-as, remove
 * and confirm write the bean's preset list through the controller. The dialog is
 * application-modal, so doSetParams() blocks in setVisible until a button disposes it, then reads
 * the confirmed flag set by the run/set button. Subclasses supply getPresetsController() and may
 * refuse confirmation in validateParamChangesSaved.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset;

import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.JFRunnablePreset;
import com.dalralix.dds2.greed.gui.component.strategy.IParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.JFRunnableParamsPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterPanel;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The parameters dialog of a strategy or plugin: a box of its presets with buttons to save,
 * remove and restore them, the parameters of the selected preset, and "run" (or "set") and
 * "cancel". doSetParams() shows it and, when confirmed, makes the selected preset, with the
 * edited values, the bean's active preset and saves the presets.
 */
public abstract class PresetsDialog<P extends JFRunnablePreset, B extends JFRunnableBean<?, P>> extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * add() rewrites its grid position and weights on every call; fill and insets are set once in
     * the constructor.
     */
    protected final GridBagConstraints gbc = new GridBagConstraints();
    protected JFRunnableParamsPanel parametersPanel;
    protected JComboBox<P> presetComboBox;
    protected B jfRunnableBean;
    protected IPresetsController<P, B> presetsController;
    protected final ParametersPanelFactory parametersPanelFactory = new ParametersPanelFactory();

    private boolean runAfter;
    private boolean confirmed;
    private Component parametersComponent;

    protected PresetsDialog() {
    }

    public PresetsDialog(Window parent, B bean, boolean runAfter) {
        super(parent, LocalizationManager.getText("strategy.parameters.dialog.title") + " - " + bean.getName(),
                ModalityType.APPLICATION_MODAL);
        this.jfRunnableBean = bean;
        this.runAfter = runAfter;
        // The theme's background, on which the parameters' labels, in the theme's colour, are read
        setContentPane(new CommonPanel(new GridBagLayout()));
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 5, 0, 5);

        presetComboBox = new JComboBox<P>();
        for (P preset : bean.getPresets()) {
            presetComboBox.addItem(preset);
        }
        // An active preset missing from the bean's list is added only to the box, so that it can
        // be selected.
        if (bean.getActivePreset() != null) {
            if (!bean.getPresets().contains(bean.getActivePreset())) {
                presetComboBox.addItem(bean.getActivePreset());
            }
            presetComboBox.setSelectedItem(bean.getActivePreset());
        }
        // The listener is added after the initial items and selection are in place, so filling the
        // box does not rebuild rows before the dialog is laid out.
        presetComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                rebuildParametersPanel();
            }
        });

        // Grid rows: 0 holds the presets, 2 the parameters (weight 1, so it takes any extra
        // height) and 3 the buttons.
        add(0, 0, 0d, buildPresetsPanel());
        buildParametersPanel();
        add(0, 3, 0d, buildButtonsPanel());
        pack();
        setLocationRelativeTo(parent);
    }

    private void add(int x, int y, double weightY, Component component) {
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.weightx = 1d;
        gbc.weighty = weightY;
        getContentPane().add(component, gbc);
    }

    protected abstract IPresetsController<P, B> getPresetsController();

    @SuppressWarnings("unchecked")
    protected P getSelectedPreset() {
        return (P) presetComboBox.getSelectedItem();
    }

    /**
     * The box of presets and the buttons that save, remove and restore them.
     */
    public JPanel buildPresetsPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setOpaque(false);
        panel.add(new CommonLabel(LocalizationManager.getText("strategy.parameters.dialog.preset")));
        panel.add(presetComboBox);
        panel.add(button("strategies.button.save.preset", e -> savePresetAs()));
        panel.add(button("strategies.button.remove.preset", e -> removeSelectedPreset()));
        // After restoring, the rows are rebuilt so they show the restored values.
        panel.add(button("strategies.button.restore.preset", e -> {
            P preset = getSelectedPreset();
            if (preset != null) {
                preset.restoreInitialState();
                rebuildParametersPanel();
            }
        }));
        return panel;
    }

    private JPanel buildButtonsPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.setOpaque(false);
        panel.add(button(runAfter ? "strategy.parameters.dialog.button.run" : "strategy.parameters.dialog.button.set", e -> {
            P preset = getSelectedPreset();
            if (preset != null) {
                // Edits are copied into the preset before validation. If validation refuses, the
                // dialog stays open, but the preset already holds the edits.
                applyEditedValues(preset);
                if (!validateParamChangesSaved(preset)) {
                    return;
                }
            }
            // The flag must be set before dispose(), which ends the modal setVisible call in
            // doSetParams.
            confirmed = true;
            dispose();
        }));
        // Cancel leaves confirmed false and writes nothing to the file, but the preset objects
        // keep any values the notifiers have already copied into them.
        panel.add(button("strategy.parameters.dialog.button.cancel", e -> dispose()));
        return panel;
    }

    private static JButton button(String key, ActionListener listener) {
        JButton button = new JButton(LocalizationManager.getText(key));
        button.addActionListener(listener);
        return button;
    }

    /**
     * Puts the parameters of the selected preset in the middle of the dialog.
     */
    protected void buildParametersPanel() {
        parametersPanel = buildParametersPanel(presetComboBox, jfRunnableBean, getSelectedPreset());
        // Without a bean or selected preset, an empty panel keeps the middle row occupied.
        JScrollPane scrollPane = new JScrollPane(parametersPanel == null ? new JPanel() : parametersPanel);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        parametersComponent = scrollPane;
        add(0, 2, 1d, scrollPane);
    }

    /**
     * One row per parameter of the preset; null without a bean or preset.
     */
    public JFRunnableParamsPanel buildParametersPanel(JComboBox presetComboBox, B bean, P preset) {
        if (bean == null || preset == null) {
            return null;
        }
        JFRunnableParamsPanel panel = new JFRunnableParamsPanel();
        List<ParameterPanel> rows = new ArrayList<ParameterPanel>();
        for (ParameterLocal parameter : preset.getParameters()) {
            // Each row gets its own notifier bound to the whole panel, so an edit in any row
            // copies the values of every row. Rows are editable unless a parameter is read-only.
            rows.add(parametersPanelFactory.buildParameterPanel(parameter,
                    new ParameterChangeNotifier(presetComboBox, panel, getPresetsController()), false));
        }
        panel.setParams(rows);
        return panel;
    }

    private void rebuildParametersPanel() {
        // The old scroll pane must go first, or the new one would be stacked in the same grid
        // cell.
        if (parametersComponent != null) {
            getContentPane().remove(parametersComponent);
        }
        buildParametersPanel();
        // Only validate is called, not pack, so the dialog keeps its size when the rows change.
        getContentPane().validate();
        repaint();
    }

    /**
     * Whether the edited values may be applied; true unless a subclass forbids some change.
     */
    protected boolean validateParamChangesSaved(P activePreset) {
        return true;
    }

    private void applyEditedValues(P preset) {
        if (parametersPanel != null) {
            // The preset receives copies, not the ParameterLocal objects that the rows keep
            // editing.
            preset.setParameters(getPresetsController().retrievePresetParameters(preset.getId(), parametersPanel.getParameters()));
        }
    }

    private void savePresetAs() {
        P selected = getSelectedPreset();
        if (selected == null) {
            return;
        }
        String name = JOptionPane.showInputDialog(this, LocalizationManager.getText("strategy.parameters.dialog.preset.confirm"));
        // null means the input dialog was cancelled.
        if (name == null) {
            return;
        }
        if (name.trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, LocalizationManager.getText("strategy.parameters.dialog.preset.name.empty"));
            return;
        }
        // The selected preset keeps the edits as well. createPreset then copies its parameters
        // once more under a new id.
        applyEditedValues(selected);
        P preset = getPresetsController().createPreset(name.trim(), selected.getParameters());
        jfRunnableBean.getPresets().add(preset);
        presetComboBox.addItem(preset);
        // Selecting the new preset fires the box's listener, which rebuilds the rows for it.
        presetComboBox.setSelectedItem(preset);
        getPresetsController().savePresets(jfRunnableBean, jfRunnableBean.getPresets());
    }

    /**
     * The default preset stays.
     */
    private void removeSelectedPreset() {
        P selected = getSelectedPreset();
        // The default preset cannot be removed.
        if (selected == null || IPresetsController.DEFAULT_PRESET_ID.equals(selected.getId())) {
            return;
        }
        jfRunnableBean.getPresets().remove(selected);
        presetComboBox.removeItem(selected);
        getPresetsController().savePresets(jfRunnableBean, jfRunnableBean.getPresets());
    }

    /**
     * Shows the dialog and waits; true when the user confirmed, and the selected preset is then
     * the bean's active one.
     */
    public boolean doSetParams() {
        // Reset before showing, so a later call does not reuse the previous answer.
        confirmed = false;
        setVisible(true);
        if (confirmed) {
            P preset = getSelectedPreset();
            if (preset != null) {
                jfRunnableBean.setActivePreset(preset);
                // The file is saved again on confirm, because edits may have changed the presets'
                // values.
                getPresetsController().savePresets(jfRunnableBean, jfRunnableBean.getPresets());
            }
        }
        return confirmed;
    }

    /**
     * Builds the row that edits one parameter.
     */
    protected static class ParametersPanelFactory {

        /**
         * @param readOnly whether the value is shown without an editor that changes it
         */
        public ParameterPanel buildParameterPanel(ParameterLocal parameter, IParameterChangeNotifier changeNotifier, boolean readOnly) {
            return new ParameterPanel(parameter, changeNotifier, readOnly);
        }
    }
}
