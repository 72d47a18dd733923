package com.dalralix.dds2.greed.gui.util.spinners;

import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.ui.components.spinner.CommonDocument;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.mouselistener.MouseEventRedispatcher;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;

/**
 * A decimal spinner of the order forms: a value between limits, typed in the platform's number
 * format with at most precision fraction digits. A value outside the limits shows a red border and
 * is not valid; the last valid value stays available.
 */
public class CommonJSpinner extends JPanel implements INumberFormatLocalizable, IAppearanceThemeObservable {

    private static final long serialVersionUID = -2620151007313087722L;

    protected final JSpinner spinner;
    protected DecimalFormat decimalFormat;
    protected final ISpinnerInitialValueProvider spinnerInitialValueProvider;
    private final CommonTextFieldFormatter formatter;
    private final CommonFormattedTextField editor;

    public CommonJSpinner(double value, double minimum, double maximum, double stepSize, int precision,
            boolean round05Pip, boolean allowZero) {
        this(value, minimum, maximum, stepSize, precision, round05Pip, allowZero, null, null);
    }

    public CommonJSpinner(double value, double maximum, double stepSize, int precision, boolean round05Pip) {
        this(value, 0, maximum, stepSize, precision, round05Pip, true, null, null);
    }

    public CommonJSpinner(double value, double maximum, double stepSize, int precision, boolean round05Pip,
            ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        this(value, 0, maximum, stepSize, precision, round05Pip, true, null, spinnerInitialValueProvider);
    }

    /**
     * @param allowZero whether 0 is valid even when below the minimum
     * @param model the model to use, null for a plain one with these limits
     * @param spinnerInitialValueProvider gives the value of an empty spinner's first step, may be null
     */
    public CommonJSpinner(double value, double minimum, double maximum, double stepSize, int precision,
            boolean round05Pip, boolean allowZero, CommonJSpinnerModel model,
            ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        super(new BorderLayout());
        CommonJSpinnerModel spinnerModel = model != null ? model
            : new CommonJSpinnerModel(value, minimum, maximum, stepSize, precision, round05Pip) {
                private static final long serialVersionUID = 1L;

                @Override
                public boolean isValid(BigDecimal number) {
                    return super.isValid(number) || allowZero && number != null && number.signum() == 0;
                }
            };
        this.spinnerInitialValueProvider = spinnerInitialValueProvider;
        spinner = new JSpinner(spinnerModel);
        editor = (CommonFormattedTextField) createTextField(spinnerModel, precision);
        formatter = (CommonTextFieldFormatter) editor.getFormatterFactory().getFormatter(editor);
        decimalFormat = formatter.decimalFormat;
        editor.setValue(spinnerModel.getValue());
        JSpinner.DefaultEditor spinnerEditor = new JSpinner.DefaultEditor(spinner);
        spinnerEditor.remove(spinnerEditor.getTextField());
        spinnerEditor.add(editor);
        spinner.setEditor(spinnerEditor);
        // the listener below sets the editor's value when it differs; the default editor's would set it on every change
        spinnerEditor.dismiss(spinner);
        spinner.addChangeListener(e -> {
            if (!Objects.equals(editor.getValue(), spinner.getValue())) {
                editor.setValue(spinner.getValue());
            }
            checkBorder();
        });
        editor.addPropertyChangeListener("value", e -> {
            spinner.setValue(editor.getValue());
            checkBorder();
        });
        add(spinner, BorderLayout.CENTER);
        enableFocusListener();
        JLocalizableNumberFormatManager.add(this);
    }

    /**
     * @return the editor, a {@link CommonFormattedTextField}
     */
    protected JFormattedTextField createTextField(CommonJSpinnerModel model, int precision) {
        final CommonTextFieldFormatter textFieldFormatter = new CommonTextFieldFormatter(model);
        CommonFormattedTextField textField = new CommonFormattedTextField() {
            private static final long serialVersionUID = 1L;

            @Override
            protected Document createDefaultModel() {
                return CommonJSpinner.this.createDocument(this, precision);
            }
        };
        textField.setFormatterFactory(new DefaultFormatterFactory(textFieldFormatter));
        textField.setHorizontalAlignment(JFormattedTextField.RIGHT);
        return textField;
    }

    protected Document createDocument(JFormattedTextField originator, int precision) {
        return new CommonDocument(originator, precision);
    }

    /**
     * On leaving the editor, a typed value is taken or the last valid one comes back.
     */
    protected void enableFocusListener() {
        getEditor().addFocusListener(createFocusListener());
    }

    protected FocusListener createFocusListener() {
        return new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                try {
                    editor.commitEdit();
                } catch (ParseException ex) {
                    editor.setValue(getModel().getLastValidValue());
                }
            }
        };
    }

    /**
     * A red border while the value is not valid.
     */
    protected void checkBorder() {
        Color color = isValidValue() ? UIManager.getColor("CommonBorder.lineColor") : Color.RED;
        setBorder(color == null ? null : BorderFactory.createLineBorder(color));
    }

    /**
     * Where the tooltip of an invalid value shows: below the spinner.
     */
    protected Rectangle calculateToolTipBounds() {
        return new Rectangle(0, getHeight(), getWidth(), getHeight());
    }

    private CommonJSpinnerModel getModel() {
        return (CommonJSpinnerModel) spinner.getModel();
    }

    public CommonFormattedTextField getEditor() {
        return editor;
    }

    public Object getValue() {
        return spinner.getValue();
    }

    public void setValue(Object value) {
        spinner.setValue(value);
    }

    /**
     * @param fire tell the change listeners; when false they do not hear this change
     */
    public void setValue(Object value, boolean fire) {
        if (fire) {
            setValue(value);
            return;
        }
        ChangeListener[] listeners = spinner.getChangeListeners();
        for (ChangeListener listener : listeners) {
            spinner.removeChangeListener(listener);
        }
        try {
            setValue(value);
            editor.setValue(value);
        } finally {
            for (ChangeListener listener : listeners) {
                spinner.addChangeListener(listener);
            }
        }
        checkBorder();
    }

    public BigDecimal getLastValidValue() {
        return getModel().getLastValidValue();
    }

    public BigDecimal getMinimum() {
        return getModel().getMinimum();
    }

    public BigDecimal getMaximum() {
        return getModel().getMaximum();
    }

    public boolean isValidValue() {
        return getModel().isValid((BigDecimal) getModel().getValue());
    }

    /**
     * Takes what was typed; false when it is no valid value.
     */
    public boolean validateEditor() {
        try {
            editor.commitEdit();
        } catch (ParseException e) {
            return false;
        }
        return isValidValue();
    }

    public void commitEdit() throws ParseException {
        editor.commitEdit();
    }

    public void setPrecision(BigDecimal precision) {
        getModel().setPrecision(precision.intValue());
        decimalFormat.setMaximumFractionDigits(precision.intValue());
        if (editor.getDocument() instanceof CommonDocument) {
            ((CommonDocument) editor.getDocument()).setPrecision(precision.intValue());
        }
    }

    public void addChangeListener(ChangeListener listener) {
        spinner.addChangeListener(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        spinner.removeChangeListener(listener);
    }

    /**
     * The mouse entering, leaving and releasing over the spinner's parts also reach the component
     * (a panel that reacts to the pointer over its children).
     */
    public void decorateRedispatchingTo(Component to) {
        int events = MouseEventRedispatcher.DISPATCH_MOUSE_ENTERED | MouseEventRedispatcher.DISPATCH_MOUSE_EXITED
            | MouseEventRedispatcher.DISPATCH_MOUSE_RELEASED;
        List<Component> parts = new ArrayList<>(Arrays.asList(this, spinner, editor));
        parts.addAll(Arrays.asList(spinner.getComponents()));
        for (Component part : parts) {
            part.addMouseListener(new MouseEventRedispatcher(part, to, false, events));
        }
    }

    public void setHorizontalAlignment(int alignment) {
        editor.setHorizontalAlignment(alignment);
    }

    public void setAllSizes(Dimension size) {
        GuiUtils.setAllSizes(this, size);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
        editor.setEnabled(enabled);
    }

    /**
     * The editor takes the colours of the theme; the border is drawn again in them.
     */
    @Override
    public void applyNewTheme() {
        editor.applyNewTheme();
        checkBorder();
    }

    @Override
    public void applyZoomMode() {
        editor.applyZoomMode();
        revalidate();
    }

    /**
     * Takes the separators of the platform's number format.
     */
    @Override
    public void localizeFormat() {
        formatter.localizeFormat();
        decimalFormat = formatter.decimalFormat;
        editor.setValue(spinner.getValue());
    }
}
