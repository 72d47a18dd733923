/*
 * A modal picker that shows one check box per value of allValues, each labelled by the subclass's
 * getValueAsString, and returns the values that are checked. The check boxes are built once, in
 * the constructor, and are matched to values by index. This lets showModal pre-check them from a
 * previous selection and read them back in array order. OK sets isOk before disposing; Cancel or
 * closing the window leaves it false.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.BoxLayout;

/**
 * Modal dialog with one check box per value of an array, to pick several of them. showModal
 * returns the checked values in array order, or null when cancelled or none is checked.
 */
public abstract class AbstractArrayParameterDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Index i here matches check box i in checkBoxes, because initUI adds the boxes in this
     * array's order.
     */
    private final Object[] allValues;
    private final List<JCheckBox> checkBoxes = new ArrayList<JCheckBox>();
    /**
     * Reset at each showModal so that a previous OK cannot carry over into a later cancelled
     * showing.
     */
    private boolean isOk;

    public AbstractArrayParameterDialog(Window window, Object[] allValues) {
        super(window, LocalizationManager.getText("optimizer.dialog.select.elements.title"));
        this.allValues = allValues;
        // initUI calls getValueAsString while this constructor is still running, so an override
        // must not depend on fields of its own subclass.
        initUI();
    }

    /**
     * The text shown for a value.
     */
    protected abstract Object getValueAsString(Object object);

    public Object[] showModal(Object[] selectedValues) {
        // A null selection leaves every box unchecked; contains compares with equals, so values
        // only need to be equal, not the same instances.
        List<Object> selected = selectedValues == null ? new ArrayList<Object>() : Arrays.asList(selectedValues);
        for (int i = 0; i < allValues.length; i++) {
            checkBoxes.get(i).setSelected(selected.contains(allValues[i]));
        }
        isOk = false;
        setModal(true);
        // Because the dialog is modal, this call blocks until OK or Cancel disposes it or the
        // window is closed.
        setVisible(true);
        if (!isOk) {
            return null;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < allValues.length; i++) {
            if (checkBoxes.get(i).isSelected()) {
                result.add(allValues[i]);
            }
        }
        // An empty result gives null, the same as cancelling. Example: with values {A, B, C} and C
        // then A checked, the result is [A, C] in array order.
        return result.isEmpty() ? null : result.toArray();
    }

    private void initUI() {
        JPanel pnlValues = new JPanel();
        pnlValues.setLayout(new BoxLayout(pnlValues, BoxLayout.Y_AXIS));
        for (Object value : allValues) {
            // String.valueOf turns a null text into "null" instead of failing.
            JCheckBox checkBox = new JCheckBox(String.valueOf(getValueAsString(value)));
            checkBoxes.add(checkBox);
            pnlValues.add(checkBox);
        }
        JLocalizableButton btnOk = new JLocalizableButton("button.ok");
        btnOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                isOk = true;
                dispose();
            }
        });
        JLocalizableButton btnCancel = new JLocalizableButton("button.cancel");
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel pnlButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pnlButtons.add(btnOk);
        pnlButtons.add(btnCancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(pnlValues), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
    }
}
