/*
 * Builds a grid with one row per public, non-final, @Configurable field of a strategy: the field's
 * label, an editor chosen by createOptimizer for the field's type, and that editor's extra
 * controls. Each editor reports changes to updateCombinations, which shows the product of the
 * editors' value counts. Run validates every editor, wraps their values as Variables keyed by
 * field name, and stores them with the balance drop-down value as the modal result before closing
 * the dialog; Cancel clears that result. setParameters refills the editors from an earlier result,
 * and getModalResult is read after the dialog closes.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.api.Configurable;
import com.dalralix.api.IStrategy;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.agent.strategy.params.Variable;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.util.ParameterUtils;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The optimization settings of a strategy: one row per configurable field with the editor for its
 * type, the number of combinations they give and the balance drop-down at which a pass stops.
 */
public class ParametersOptimizationPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JDialog dialog;
    /**
     * Insertion order matches the grid rows, so validation stops at the topmost failing row.
     */
    private final Map<String, AbstractOptimizer> optimizers = new LinkedHashMap<String, AbstractOptimizer>();
    /**
     * The declared type of each field, by name, used when wrapping values as Variables.
     */
    private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();
    /**
     * Ranges from 0 to 100 in steps of 1, starting at 0.
     */
    private final JSpinner spnDropDown = new JSpinner(new SpinnerNumberModel(0d, 0d, 100d, 1d));
    private final JLabel lblCombinations = new JLabel();
    /**
     * Stays null until Run passes validation; Cancel sets it back to null.
     */
    private ParameterOptimizationData modalResult;

    public ParametersOptimizationPanel(JDialog dialog, IStrategy strategy) {
        super(new BorderLayout());
        this.dialog = dialog;
        JPanel rows = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets = new Insets(2, 4, 2, 4);
        gbc.gridy = 0;
        // getFields returns only public fields, inherited ones included.
        for (Field field : strategy.getClass().getFields()) {
            Configurable configurable = field.getAnnotation(Configurable.class);
            if (configurable == null || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            // A type that createOptimizer cannot handle gets no row and plays no part in the
            // combination count.
            AbstractOptimizer optimizer = createOptimizer(field, strategy, configurable);
            if (optimizer == null) {
                continue;
            }
            // Registered before the first updateCombinations below, so every later edit updates
            // the count.
            optimizer.addOptimizerListener(new ParameterOptimizerListener() {
                @Override
                public void parametersChanged() {
                    updateCombinations();
                }
            });
            optimizers.put(field.getName(), optimizer);
            types.put(field.getName(), field.getType());
            gbc.gridx = 0;
            rows.add(new JLabel(configurable.value()), gbc);
            gbc.gridx = 1;
            rows.add(optimizer.getMainComponent(), gbc);
            JPanel optimizerComponents = new JPanel();
            // Each editor fills its own panel; the base editor adds nothing, so the panel can stay
            // empty.
            optimizer.layoutOptimizerComponents(optimizerComponents, null);
            gbc.gridx = 2;
            rows.add(optimizerComponents, gbc);
            gbc.gridy++;
        }
        add(new JScrollPane(rows), BorderLayout.CENTER);
        add(createBottomPanel(), BorderLayout.SOUTH);
        // With no rows, the product stays 1.
        updateCombinations();
    }

    /**
     * The editor for the field's type, null for a type that can't be optimized.
     */
    private AbstractOptimizer createOptimizer(Field field, IStrategy strategy, Configurable configurable) {
        Object value;
        try {
            // A field that cannot be read gets no editor.
            value = field.get(strategy);
        } catch (IllegalAccessException e) {
            return null;
        }
        Class<?> type = field.getType();
        boolean mandatory = configurable.obligatory();
        boolean readOnly = configurable.readOnly();
        if (type == int.class || type == Integer.class) {
            // A null Integer field starts at 0.
            int v = value == null ? 0 : ((Number) value).intValue();
            // The range always includes 0 and reaches 1000 above the larger of the value and 0.
            // Examples: 5 gives 0 to 1005; −20 gives −20 to 1000.
            return new IntegerParameterOptimizer(v, Math.max(v, 0) + 1000, Math.min(v, 0), mandatory, readOnly);
        }
        if (IFeedDescriptor.class.isAssignableFrom(type)) {
            // A null field falls back to the default value ParameterUtils gives for the type.
            IFeedDescriptor descriptor = value != null ? (IFeedDescriptor) value : (IFeedDescriptor) ParameterUtils.getDefaultValue(type);
            return new FeedDescriptorOptimizer(descriptor, type, mandatory, readOnly);
        }
        // Only a concrete element class is accepted. For example, List<Instrument> gets an editor,
        // while a wildcard or type-variable element gets no row.
        if (Collection.class.isAssignableFrom(type) && field.getGenericType() instanceof ParameterizedType) {
            Object typeParameter = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (typeParameter instanceof Class) {
                return new CollectionParameterOptimizer(value, type, (Class<?>) typeParameter, mandatory, readOnly);
            }
            return null;
        }
        // Booleans offer TRUE and FALSE; any other type offers every value ParameterUtils lists,
        // and gets no row when that list is null or empty.
        Object[] allValues = type == boolean.class || type == Boolean.class ? new Object[] { Boolean.TRUE, Boolean.FALSE }
                : ParameterUtils.getAllValues(type);
        if (allValues != null && allValues.length > 0) {
            return new ArrayParameterOptimizer(allValues, value, mandatory, readOnly);
        }
        return null;
    }

    private JPanel createBottomPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLocalizableLabel("optimizer.label.balance.drop.down"));
        panel.add(spnDropDown);
        panel.add(lblCombinations);
        JLocalizableButton btnRun = new JLocalizableButton("strategy.parameters.dialog.button.run");
        btnRun.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                commit();
            }
        });
        JLocalizableButton btnCancel = new JLocalizableButton("strategy.parameters.dialog.button.cancel");
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clearing the result makes getModalResult report a cancel even if Run had
                // succeeded earlier.
                modalResult = null;
                dialog.dispose();
            }
        });
        panel.add(btnRun);
        panel.add(btnCancel);
        return panel;
    }

    /**
     * Checks every editor; the first failure is shown and keeps the dialog open.
     */
    private void commit() {
        try {
            // Stops at the first failing editor, and the result is left unchanged.
            for (AbstractOptimizer optimizer : optimizers.values()) {
                optimizer.validateParams();
            }
        } catch (CommitErrorException e) {
            CommonOptionPane.showErrorMessage(this, e.getLocalizedMessage());
            return;
        }
        HashMap<String, Variable[]> parameters = collectParameters();
        // For example, a non-mandatory list editor with nothing chosen passes validation but gives
        // null values, which makes this null.
        if (parameters == null) {
            CommonOptionPane.showErrorMessage(this, LocalizationManager.getText("optimizer.dialog.error.value.is.required"));
            return;
        }
        // The spinner holds a Double, so it is read through Number.
        modalResult = new ParameterOptimizationData(parameters, ((Number) spnDropDown.getValue()).doubleValue());
        dialog.dispose();
    }

    /**
     * Every field's values to try, null when one has none.
     */
    private HashMap<String, Variable[]> collectParameters() {
        HashMap<String, Variable[]> parameters = new HashMap<String, Variable[]>();
        for (Map.Entry<String, AbstractOptimizer> entry : optimizers.entrySet()) {
            Object[] values = entry.getValue().getParams();
            if (values == null) {
                return null;
            }
            // Each value is wrapped with the field's declared type. For example, an int field from
            // 10 to 20 with step 5 gives three Variables of int.class.
            Variable[] variables = new Variable[values.length];
            for (int i = 0; i < values.length; i++) {
                variables[i] = new Variable(values[i], types.get(entry.getKey()));
            }
            parameters.put(entry.getKey(), variables);
        }
        return parameters;
    }

    private void updateCombinations() {
        long count = 1;
        for (AbstractOptimizer optimizer : optimizers.values()) {
            // Example: three integer values, two booleans and one fixed choice give 3 × 2 × 1 = 6;
            // an editor with no values makes the count 0.
            count *= optimizer.getParamsNumber();
        }
        lblCombinations.setText(MessageFormat.format(LocalizationManager.getText("optimizer.label.template.number.of.combinations"), count));
    }

    /**
     * Shows the values of an earlier optimization; fields it lacks keep their current values.
     */
    public void setParameters(ParameterOptimizationData data) {
        if (data == null) {
            return;
        }
        spnDropDown.setValue(data.getDropDown());
        if (data.getParameters() != null) {
            for (Map.Entry<String, Variable[]> entry : data.getParameters().entrySet()) {
                // Names with no editor, such as fields the strategy no longer has, are skipped.
                AbstractOptimizer optimizer = optimizers.get(entry.getKey());
                if (optimizer != null) {
                    List<Object> values = new ArrayList<Object>();
                    for (Variable variable : entry.getValue()) {
                        values.add(variable.getValue());
                    }
                    // The editors take plain values, so each Variable is unwrapped first.
                    optimizer.setParams(values.toArray());
                }
            }
        }
        // Recounts explicitly, since not every restored value is guaranteed to fire a change
        // event.
        updateCombinations();
    }

    /**
     * The settings confirmed with Run; null when the dialog was cancelled or closed.
     */
    public ParameterOptimizationData getModalResult() {
        return modalResult;
    }
}
