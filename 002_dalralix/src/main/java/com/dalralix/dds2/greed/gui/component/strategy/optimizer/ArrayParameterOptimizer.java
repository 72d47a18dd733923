/*
 * Edits a parameter that takes one of a fixed list of values. A combo box holds the single value,
 * and the "+" button opens a check-box dialog; when two or more values are chosen there, they are
 * kept in selected. getParams prefers that multi-selection over the combo, setParams splits
 * incoming values the same way, and the label beside the button shows how many values are in use.
 * Combo changes and accepted dialog results both notify listeners through fireParametersChanged.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Optimizer of a parameter that takes one of a list of values: the chosen value, or, when more are
 * selected with "+", all the selected ones.
 */
public class ArrayParameterOptimizer extends AbstractOptimizer {

    private final Object[] allValues;
    private final JComboBox<Object> cmbValue;
    private final JButton btnSelect;
    private final JLabel lblSelected;
    /**
     * Either null or two or more values; a single value is kept only in the combo box.
     */
    private Object[] selected;

    public ArrayParameterOptimizer(Object[] allValues, Object value, boolean mandatory, boolean readOnly) {
        super(mandatory, readOnly);
        this.allValues = allValues;
        cmbValue = new JComboBox<Object>(allValues);
        cmbValue.setSelectedItem(value);
        cmbValue.setEnabled(!readOnly);
        cmbValue.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                fireParametersChanged();
            }
        });
        lblSelected = new JLabel();
        btnSelect = new JButton("+");
        btnSelect.setEnabled(!readOnly);
        btnSelect.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Window window = SwingUtilities.getWindowAncestor(btnSelect);
                // The anonymous subclass labels each check box with its value's toString.
                AbstractArrayParameterDialog dialog = new AbstractArrayParameterDialog(window, ArrayParameterOptimizer.this.allValues) {
                    private static final long serialVersionUID = 1L;

                    @Override
                    protected Object getValueAsString(Object object) {
                        return object.toString();
                    }
                };
                dialog.pack();
                dialog.setLocationRelativeTo(btnSelect);
                // The current values pre-check the boxes. A null result (cancelled, or nothing
                // checked) leaves both the values and the listeners untouched.
                Object[] result = dialog.showModal(getParams());
                if (result != null) {
                    setParams(result);
                    fireParametersChanged();
                }
            }
        });
        // Puts the initial count on the label before the editor is shown.
        updateSelected();
    }

    @Override
    public Component getMainComponent() {
        return cmbValue;
    }

    public JComponent getMainControl() {
        return cmbValue;
    }

    @Override
    public void layoutOptimizerComponents(JComponent container, Object value) {
        container.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
        container.add(btnSelect);
        container.add(lblSelected);
    }

    @Override
    public void validateParams() throws CommitErrorException {
        // Only a mandatory parameter fails when nothing is chosen; a non-mandatory one passes here
        // and gives null from getParams.
        if (mandatory && getParams() == null) {
            throw new CommitErrorException("optimizer.dialog.error.value.must.be.selected");
        }
    }

    /**
     * The values selected with "+", else the one in the combo box; null when there is none.
     */
    @Override
    public Object[] getParams() {
        // While a multi-selection is held, it is returned whatever the combo shows. The clone
        // keeps callers from changing the held array.
        if (selected != null && selected.length > 1) {
            return selected.clone();
        }
        return cmbValue.getSelectedItem() == null ? null : new Object[] { cmbValue.getSelectedItem() };
    }

    @Override
    public void setParams(Object[] params) {
        if (params == null || params.length == 0) {
            return;
        }
        cmbValue.setSelectedItem(params[0]);
        // Example: [A] selects A and clears the multi-selection; [A, B, C] selects A in the combo
        // and keeps all three, so the label shows 3.
        selected = params.length > 1 ? params.clone() : null;
        updateSelected();
    }

    private void updateSelected() {
        // Without a multi-selection, the label counts the combo's single value as 1.
        int count = selected == null ? 1 : selected.length;
        lblSelected.setText(MessageFormat.format(LocalizationManager.getText("optimizer.label.template.number.of.selected"), count));
    }
}
