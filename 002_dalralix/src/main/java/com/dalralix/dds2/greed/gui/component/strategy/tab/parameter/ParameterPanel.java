/*
 * Builds a label-and-editor row for one ParameterLocal, picking the editor from the parameter's
 * type through a fixed order of checks, and turns the editor's state back into a value of that
 * type whenever getParameter() is called. Editors are wired to the change notifier, so the dialog
 * can copy the rows' values into the selected preset while the user edits. createEditor and
 * getValue must stay in step: getValue recognises the editor only by its class, so a new kind of
 * editor needs a branch in both.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.parameter;

import com.dalralix.api.Instrument;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.gui.component.strategy.IParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.InstrumentBox;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategiesCollectionSelect;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategiesColorComboBox;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategiesTextField;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategiesTextFieldAndButton;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategyLabel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo.FeedDescriptorBox;
import com.dalralix.dds2.greed.util.ParameterUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collection;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * One row of a parameters dialog: the parameter's name and an editor fitting its type. The
 * edited value is read back with getParameter().
 */
public class ParameterPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final ParameterLocal parameter;
    private final StrategyLabel nameComponent;
    private final JComponent editor;

    public ParameterPanel(final ParameterLocal parameter, final IParameterChangeNotifier changeNotifier, final boolean readOnly) {
        super(new BorderLayout(5, 0));
        setOpaque(false);
        this.parameter = parameter;
        // A mandatory parameter named "Period" is shown as "Period *".
        this.nameComponent = new StrategyLabel(parameter.getName() + (parameter.isMandatory() ? " *" : ""));
        nameComponent.setToolTipText(parameter.getDescription());
        this.editor = createEditor(parameter, changeNotifier);
        // The editor is disabled when either the whole row is read-only or the parameter itself
        // is.
        editor.setEnabled(!readOnly && !parameter.isReadOnly());
        add(nameComponent, BorderLayout.WEST);
        add(editor, BorderLayout.CENTER);
    }

    public StrategyLabel getNameComponent() {
        return nameComponent;
    }

    public boolean isHidden() {
        return parameter.isHidden();
    }

    /**
     * The parameter with the editor's current value.
     */
    public ParameterLocal getParameter() {
        // Writes the editor's value into the held parameter and returns that same object, so every
        // call overwrites its value.
        parameter.setValue(getValue());
        return parameter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private JComponent createEditor(final ParameterLocal parameter, final IParameterChangeNotifier changeNotifier) {
        Class<?> type = parameter.getType();
        Object value = parameter.getValue();
        // Instrument and feed descriptor editors need the concrete notifier type. With any other
        // notifier, or with a null value, those types fall through to the later checks. An
        // Instrument with a null value, for example, ends up as a plain text field whose value
        // getValue never changes.
        final ParameterChangeNotifier notifier = changeNotifier instanceof ParameterChangeNotifier ? (ParameterChangeNotifier) changeNotifier : null;

        if (type == boolean.class || type == Boolean.class) {
            final JCheckBox checkBox = new JCheckBox();
            checkBox.setOpaque(false);
            // A null value shows as unchecked.
            checkBox.setSelected(Boolean.TRUE.equals(value));
            // changeNotifier is called without a null check here and in the other listeners, so it
            // must be non-null for an edit to be handled.
            checkBox.addActionListener(e -> changeNotifier.parameterChanged());
            return checkBox;
        }
        if (type == Instrument.class && notifier != null && value != null) {
            return new InstrumentBox((Instrument) value, notifier);
        }
        if (IFeedDescriptor.class.isAssignableFrom(type) && notifier != null && value != null) {
            return new FeedDescriptorBox((IFeedDescriptor) value, type, notifier);
        }
        if (type == Color.class) {
            final StrategiesColorComboBox colorBox = new StrategiesColorComboBox((Color) value);
            colorBox.addActionListener(e -> changeNotifier.parameterChanged());
            return colorBox;
        }
        // A null collection falls through to the later checks.
        if (Collection.class.isAssignableFrom(type) && value != null) {
            return new StrategiesCollectionSelect((Collection<?>) value, parameter.getTypeParameter(), changeNotifier);
        }
        // Fixed choices are checked only after booleans, instruments, feeds, colours and
        // collections. So an enum-typed parameter gets a combo box, but a Color never does.
        Object[] choices = getChoices(parameter);
        if (choices != null) {
            final JComboBox comboBox = new JComboBox(choices);
            // On a non-editable JComboBox, a value that is not among the choices (including null)
            // leaves the current selection, normally the first choice, in place. getValue then
            // returns that choice.
            comboBox.setSelectedItem(value);
            comboBox.addActionListener(e -> changeNotifier.parameterChanged());
            return comboBox;
        }
        if (parameter.isDateAsLong() || type == Date.class) {
            // A Date value is used as it is, and a Long is read as epoch milliseconds. Anything
            // else, null included, starts at the current time; for example, 0L shows the epoch.
            Date date = value instanceof Date ? (Date) value : new Date(value instanceof Long ? (Long) value : System.currentTimeMillis());
            // The model has no bounds, and its arrows step the minute field.
            JSpinner spinner = new JSpinner(new SpinnerDateModel(date, null, null, java.util.Calendar.MINUTE));
            spinner.addChangeListener(e -> changeNotifier.parameterChanged());
            return spinner;
        }
        if (isNumber(type)) {
            // createNumberModel chooses between a double model and a bounded Long model for the
            // type.
            JSpinner spinner = new JSpinner(createNumberModel(type, value, parameter.getStepSize()));
            // the editor would be as wide as the bounds' digits (Double.MAX_VALUE: some 400 of them)
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setColumns(10);
            spinner.addChangeListener(e -> changeNotifier.parameterChanged());
            return spinner;
        }
        if (type == File.class) {
            // A text field with a "..." button. The path can be typed or chosen, and both go
            // through the same document listener.
            final StrategiesTextField textField = new StrategiesTextField(value == null ? "" : value.toString());
            listenTo(textField, changeNotifier);
            JButton button = new JButton("...");
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The chooser's start directory, selection mode and filter come from the
                    // parameter. Accepting writes the absolute path into the field, which fires
                    // the document listener and thus the notifier.
                    JFileChooser chooser = new JFileChooser(parameter.getFileChooserDir());
                    chooser.setFileSelectionMode(parameter.getFileSelectionMode());
                    if (parameter.getFileFilter() != null) {
                        chooser.setFileFilter(parameter.getFileFilter());
                    }
                    if (chooser.showOpenDialog(ParameterPanel.this) == JFileChooser.APPROVE_OPTION) {
                        textField.setText(chooser.getSelectedFile().getAbsolutePath());
                    }
                }
            });
            return new StrategiesTextFieldAndButton(textField, button);
        }
        // Fallback for every other type, including String and char. getValue converts only File,
        // String and char text; other types keep their old value.
        StrategiesTextField textField = new StrategiesTextField(value == null ? "" : value.toString());
        listenTo(textField, changeNotifier);
        return textField;
    }

    /**
     * The values to choose from: the declared options, an enum's constants, or the constants of a
     * class with self-typed public static fields; null for a free value.
     */
    private static Object[] getChoices(ParameterLocal parameter) {
        Class<?> type = parameter.getType();
        // Declared options apply only to a String parameter with at least one option; for any
        // other type they are ignored.
        if (parameter.getOptions() != null && parameter.getOptions().length > 0 && type == String.class) {
            return parameter.getOptions();
        }
        if (type.isEnum()) {
            return type.getEnumConstants();
        }
        if (ParameterUtils.isPseudoEnum(type)) {
            return ParameterUtils.getAllValues(type);
        }
        return null;
    }

    private static boolean isNumber(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == double.class || type == Double.class || type == float.class || type == Float.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    /**
     * Floating types get a Double model between plus and minus Double.MAX_VALUE, stepping by
     * stepSize, or by 1 when stepSize is not positive. Integral types get a Long model within
     * their type's range, with the step truncated: 2.7 gives 2, and 0.5 gives 1.
     */
    private static SpinnerNumberModel createNumberModel(Class<?> type, Object value, double stepSize) {
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            double v = value == null ? 0d : ((Number) value).doubleValue();
            return new SpinnerNumberModel(v, -Double.MAX_VALUE, Double.MAX_VALUE, stepSize > 0 ? stepSize : 1d);
        }
        // All integral types are edited as Long; toNumber narrows the spinner's value back to the
        // parameter's type.
        long v = value == null ? 0L : ((Number) value).longValue();
        long step = stepSize >= 1 ? (long) stepSize : 1L;
        // long parameters keep the full Long range.
        long min = Long.MIN_VALUE;
        long max = Long.MAX_VALUE;
        if (type == int.class || type == Integer.class) {
            min = Integer.MIN_VALUE;
            max = Integer.MAX_VALUE;
        } else if (type == short.class || type == Short.class) {
            min = Short.MIN_VALUE;
            max = Short.MAX_VALUE;
        } else if (type == byte.class || type == Byte.class) {
            min = Byte.MIN_VALUE;
            max = Byte.MAX_VALUE;
        }
        // SpinnerNumberModel compares the value with its bounds, so all four are boxed as Long to
        // keep them one type.
        return new SpinnerNumberModel(Long.valueOf(v), Long.valueOf(min), Long.valueOf(max), Long.valueOf(step));
    }

    /**
     * Insertions and removals both notify, so typing, deleting and setText all reach the notifier.
     * changedUpdate reports only attribute changes and is ignored.
     */
    private static void listenTo(javax.swing.text.JTextComponent textField, final IParameterChangeNotifier changeNotifier) {
        textField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                changeNotifier.parameterChanged();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changeNotifier.parameterChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * The editor's value converted to the parameter's type; the old value when the text does
     * not parse.
     */
    @SuppressWarnings("rawtypes")
    private Object getValue() {
        // Each branch matches an editor built by createEditor. The specific editor classes are
        // tested before the plain JComboBox and JSpinner branches.
        Class<?> type = parameter.getType();
        Object old = parameter.getValue();
        if (editor instanceof JCheckBox) {
            return ((JCheckBox) editor).isSelected();
        }
        if (editor instanceof InstrumentBox) {
            return ((InstrumentBox) editor).getValue();
        }
        if (editor instanceof FeedDescriptorBox) {
            // A feed descriptor row returns the value already held by the parameter.
            return old;
        }
        if (editor instanceof StrategiesColorComboBox) {
            return ((StrategiesColorComboBox) editor).getSelectedColor();
        }
        if (editor instanceof StrategiesCollectionSelect) {
            return ((StrategiesCollectionSelect) editor).getSelectedValues();
        }
        if (editor instanceof JComboBox) {
            return ((JComboBox) editor).getSelectedItem();
        }
        if (editor instanceof JSpinner) {
            Object spinnerValue = ((JSpinner) editor).getValue();
            if (spinnerValue instanceof Date) {
                // With isDateAsLong the chosen date goes back as epoch milliseconds, matching how
                // it was read in createEditor.
                return parameter.isDateAsLong() ? (Object) ((Date) spinnerValue).getTime() : spinnerValue;
            }
            // Any non-date spinner holds a Long or a Double. For an int parameter a spinner value
            // of 42L comes back as Integer 42.
            return toNumber(type, (Number) spinnerValue);
        }
        // Only text editors remain here, either a bare StrategiesTextField or one wrapped with a
        // button.
        String text = editor instanceof StrategiesTextFieldAndButton ? ((StrategiesTextFieldAndButton) editor).getTextField().getText()
                : ((StrategiesTextField) editor).getText();
        if (type == File.class) {
            // An empty path means no file, so the value becomes null.
            return text.isEmpty() ? null : new File(text);
        }
        if (type == String.class) {
            return text;
        }
        if (type == char.class || type == Character.class) {
            // Only the first character is kept, so "abc" gives 'a'; empty text keeps the old
            // value.
            return text.isEmpty() ? old : text.charAt(0);
        }
        // Text typed for any other type is not converted; the parameter keeps its previous value.
        return old;
    }

    /**
     * The spinner bounds keep integral values within the target type's range, so narrowing does
     * not wrap. Any type not listed, in practice double, gets doubleValue().
     */
    private static Object toNumber(Class<?> type, Number number) {
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return number.doubleValue();
    }
}
