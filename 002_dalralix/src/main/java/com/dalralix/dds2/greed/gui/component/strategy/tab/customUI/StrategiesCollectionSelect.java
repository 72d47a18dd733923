/*
 * Lets the user pick a subset of an enum or pseudo-enum type's values held in a collection
 * parameter. The constructor reads every possible value through ParameterUtils and copies the
 * given collection into an array. The "+" button opens a modal dialog preset with the current
 * choice, and a confirmed result replaces that choice, refreshes the label and fires the change
 * notifier. getSelectedValues rebuilds a collection of the same concrete class as the one first
 * given.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.gui.component.strategy.IParameterChangeNotifier;
import com.dalralix.dds2.greed.util.ParameterUtils;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class StrategiesCollectionSelect extends TransparentPanel {

    public static final Dimension LABEL_DEFAULT_SIZE = new Dimension(100, 20);

    private JLabel textLabel; //should show selected values from collection or "none "
    private AbstractCommonButton selectButton; //should show dialog window for values selection

    /**
     * Kept so getSelectedValues can create a new instance of this class, e.g. ArrayList, through
     * its public no-argument constructor.
     */
    private Class<?> collClass; //concrete class which extends Collection<?>
    private Object[] selectedValues;
    private Object[] allValues;

    private IParameterChangeNotifier changeNotifier;

    public StrategiesCollectionSelect(final Collection<?> coll, final Class<?> collTypeParameter, final IParameterChangeNotifier cNotifier) {
        if (coll == null || collTypeParameter == null || cNotifier == null) {
            throw new IllegalArgumentException("One or more of given arguments is null");
        }

        if (collTypeParameter.isEnum() || ParameterUtils.isPseudoEnum(collTypeParameter)) {

        } else {
            throw new IllegalArgumentException("only Enum<?> and pseudoEnum classes are supported as collection type parameter");
        }

        allValues = ParameterUtils.getAllValues(collTypeParameter);
        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        collClass = coll.getClass();
        changeNotifier = cNotifier;

        textLabel = new CommonLabel();
        textLabel.setMinimumSize(LABEL_DEFAULT_SIZE);
        textLabel.setPreferredSize(LABEL_DEFAULT_SIZE);

        // Must come after the label is created, because updateTextLabel writes into it.
        setSelectedValues(coll);

        selectButton = new CommonToolbarButton();
        selectButton.setText("+");
        selectButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Window window = SwingUtilities.getWindowAncestor(selectButton);

                StrategiesCollectionSelectDialog dialog = new StrategiesCollectionSelectDialog(window, allValues);
                dialog.pack();
                dialog.setLocationRelativeTo(selectButton);
                // A null result means the dialog gave no selection, so the values stay as they
                // were and no change is reported.
                Object[] result = dialog.showModal(selectedValues);
                if (result != null) {
                    selectedValues = result;
                    updateTextLabel();
                    changeNotifier.parameterChanged();

                }

            }
        });

        this.add(textLabel);
        this.add(selectButton);

    }

    /**
     * Throws IllegalStateException when the stored class cannot be built reflectively, e.g. a
     * collection class without a public no-argument constructor; this check runs on each call, not
     * at construction.
     */
    public Collection getSelectedValues() {
        Collection result = null;
        try {
            Constructor constructor = collClass.getConstructor();
            result = (Collection) constructor.newInstance();
        } catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        if (result == null) {
            throw new IllegalStateException("Given collection type is unsupported.");
        }

        result.addAll(Arrays.asList(selectedValues));

        return result;
    }

    /**
     * Replaces the selection without firing the change notifier; only the dialog path does that.
     */
    public void setSelectedValues(Collection coll) {
        if (coll == null) {
            throw new IllegalArgumentException();
        }
        selectedValues = coll.toArray();
        updateTextLabel();

    }

    /**
     * Shows at most the first ten values, comma-separated with a trailing space, e.g. [A, B] gives
     * "A, B " and twelve values show only the first ten; an empty selection shows "none ".
     */
    private void updateTextLabel() {
        int forCount = Math.min(selectedValues.length, 10);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < forCount; i++) {
            stringBuilder.append(selectedValues[i]);
            if (i != forCount - 1) {
                stringBuilder.append(", ");
            } else {
                stringBuilder.append(" ");
            }
        }
        String labelText = (selectedValues.length == 0) ? "none " : stringBuilder.toString();
        textLabel.setText(labelText);
    }


}
