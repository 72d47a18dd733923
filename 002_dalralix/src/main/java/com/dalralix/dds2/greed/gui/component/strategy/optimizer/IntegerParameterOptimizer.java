/*
 * Edits a whole-number parameter with a value spinner, plus "to" and "step" spinners that turn it
 * into an arithmetic range when the optimize box is checked. One change listener on all four
 * controls keeps "to" and "step" enabled only while optimizing a writable parameter, and it
 * notifies listeners. getParams expands the range, validateParams rejects a range whose end lies
 * below its start, and setParams rebuilds the controls from such a list.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Optimizer of a whole number between min and max: the value, or, when optimized, every value
 * from the value up to "to" by "step", e.g. 2, 5 and step 2 give 2, 4.
 */
public class IntegerParameterOptimizer extends AbstractOptimizer {

    private final JSpinner spnValue;
    private final JSpinner spnTo;
    private final JSpinner spnStep;
    private final JLocalizableCheckBox chkOptimize;

    /**
     * The parameters come in the order value, max, min.
     */
    public IntegerParameterOptimizer(int value, int max, int min, boolean mandatory, boolean readOnly) {
        super(mandatory, readOnly);
        // Clamps the start into range so the spinner model accepts it. For example, value 1500
        // with min 0 and max 1005 starts at 1005.
        int start = Math.max(min, Math.min(max, value));
        spnValue = new JSpinner(new SpinnerNumberModel(start, min, max, 1));
        spnTo = new JSpinner(new SpinnerNumberModel(start, min, max, 1));
        // The step runs from 1 up to the width of the range, and is never below 1. For example,
        // min 0 and max 1005 allow steps of 1 to 1005.
        spnStep = new JSpinner(new SpinnerNumberModel(1, 1, Math.max(1, max - min), 1));
        chkOptimize = new JLocalizableCheckBox("optimizer.dialog.title");
        ChangeListener changed = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Every control shares this listener, so any change re-checks which controls are
                // enabled and recounts combinations.
                spnTo.setEnabled(!IntegerParameterOptimizer.this.readOnly && chkOptimize.isSelected());
                spnStep.setEnabled(!IntegerParameterOptimizer.this.readOnly && chkOptimize.isSelected());
                fireParametersChanged();
            }
        };
        spnValue.addChangeListener(changed);
        spnTo.addChangeListener(changed);
        spnStep.addChangeListener(changed);
        chkOptimize.addChangeListener(changed);
        spnValue.setEnabled(!readOnly);
        chkOptimize.setEnabled(!readOnly);
        // "to" and "step" start disabled because the optimize box starts unchecked.
        spnTo.setEnabled(false);
        spnStep.setEnabled(false);
    }

    @Override
    public Component getMainComponent() {
        return spnValue;
    }

    @Override
    public void layoutOptimizerComponents(JComponent container, Object value) {
        container.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
        container.add(chkOptimize);
        container.add(new JLocalizableLabel("optimizer.label.to"));
        container.add(spnTo);
        container.add(new JLocalizableLabel("optimizer.label.step"));
        container.add(spnStep);
    }

    @Override
    public void validateParams() throws CommitErrorException {
        // Equal ends are allowed and give a single value.
        if (chkOptimize.isSelected() && intValue(spnTo) < intValue(spnValue)) {
            throw new CommitErrorException("optimizer.dialog.error.value.range.is.required");
        }
    }

    @Override
    public Integer[] getParams() {
        int from = intValue(spnValue);
        if (!chkOptimize.isSelected()) {
            return new Integer[] { from };
        }
        int to = intValue(spnTo);
        // Gives the same condition as validateParams, but as null; the caller treats null as "no
        // values".
        if (to < from) {
            return null;
        }
        List<Integer> values = new ArrayList<Integer>();
        // The step is read on each pass. Example: 10 to 20 step 5 gives 10, 15, 20; 10 to 21 step
        // 5 gives the same, because 25 passes the end.
        for (int v = from; v <= to; v += intValue(spnStep)) {
            values.add(v);
        }
        return values.toArray(new Integer[values.size()]);
    }

    /**
     * Takes back values as getParams gave them: the first is the value, the last "to" and the gap
     * of the first two the step.
     */
    @Override
    public void setParams(Object[] params) {
        if (params == null || params.length == 0) {
            return;
        }
        spnValue.setValue(((Number) params[0]).intValue());
        // A single value unchecks optimize, so getParams gives just that value again.
        chkOptimize.setSelected(params.length > 1);
        if (params.length > 1) {
            spnTo.setValue(((Number) params[params.length - 1]).intValue());
            // Example: [10, 15, 20] sets value 10, "to" 20 and step 15 − 10 = 5. The step is kept
            // at 1 or more if the first two values are equal or descend.
            spnStep.setValue(Math.max(1, ((Number) params[1]).intValue() - ((Number) params[0]).intValue()));
        }
    }

    private static int intValue(JSpinner spinner) {
        // Goes through Number so that any numeric value the spinner holds gives an int.
        return ((Number) spinner.getValue()).intValue();
    }
}
