/*
 * Swing spinner that adds themed colors, zoom-scaled sizing, bound validation with a tooltip,
 * select-all on keyboard focus, mouse wheel stepping and a remembered initial value for reset.
 * Each constructor runs init, which applies fonts and zoom, hooks a model change listener that
 * shows a bound message while the value is invalid, adds the focus listener that reverts invalid
 * values on focus loss, and swaps the editor caret. Editors come from createEditor, which builds a
 * CommonFormattedTextField for date models and for models that are neither list nor number models;
 * that field pushes its values back to the spinner on the event queue. Validity, bounds and the
 * last valid value are read from the model only when it is a CommonSpinnerModel, and other models
 * count as always valid. Theme changes go through updateUI and zoom changes through decorateFonts,
 * and both read the shared size fields.
 */
package com.dalralix.ui.components.spinner;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.textfield.CommonDateFormatter;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableSpinner;
import com.dalralix.util.GuiUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JToolTip;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSpinnerUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonSpinner extends JLocalizableSpinner implements CommonUIComponent, IAppearanceThemeObservable {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonSpinner.class);

    protected static final String SPACE = " ";
    /**
     * Three spaces separate the minimum part from the maximum part of the bound tooltip.
     */
    protected static final String SPACES = SPACE + SPACE + SPACE;

    /**
     * When true, the fixed size or the default preferred height is multiplied by the theme
     * manager's current zoom ratio.
     */
    protected boolean autoScale = true;
    /**
     * Size given through setAllSizes or setPreferredSize, kept unscaled so that each zoom change
     * rescales from it rather than from an already scaled size; null until one of them is called.
     */
    protected Dimension originalSize;

    /**
     * Unscaled default height, 22, used by decorateFonts only while no fixed size has been set;
     * setAllSizes clears it for good.
     */
    private Integer origPreferredHeight = 22;
    /**
     * Zoom-scaled height that the preferred, minimum and maximum size getters force when non-null;
     * null leaves the superclass heights untouched.
     */
    private Integer preferredHeight;
    protected CommonSpinnerToolTip commonSpinnerToolTip;
    /**
     * When false, the change listener never shows the bound tooltip and the text field stays
     * marked valid.
     */
    protected boolean validationEnabled = true;
    /**
     * The null checks in init and setEditor cover any call made before this field initializer has
     * run.
     */
    protected FocusListener editorFocusListener = createFocusEventListener();

    /**
     * Value restored by resetValue when no provider is set; filled by setInitialValueIfAbsent on
     * the first setValue call, or replaced through setInitialValue.
     */
    private Object initialValue = null;
    
    /**
     * When set, resetValue hands the whole reset to it and initialValue is not used.
     */
    protected ISpinnerInitialValueProvider spinnerInitialValueProvider;

    public CommonSpinner() {
        init();
    }

    public CommonSpinner(SpinnerModel model) {
        super(model);
        init();
    }

    public CommonSpinner(SpinnerModel model, ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        super(model);
        this.spinnerInitialValueProvider = spinnerInitialValueProvider;
        init();
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        // Routed through setAllSizes so that a preferred size also fixes the minimum, maximum and
        // current size and gets zoom scaling.
        setAllSizes(preferredSize);
    }

    @Override
    public void setAllSizes(Dimension size) {
        originalSize = size;

        // Clearing both heights stops the size getters from overriding the height, so the fixed
        // size wins. Example: size 100x22 at ratio 1.25 gives 125x27, because each product is
        // truncated by the int cast (27.5 becomes 27).
        origPreferredHeight = null;
        preferredHeight = null;

        if (autoScale) {

            IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
            float ratio = themeManager.getCurrentZoomMode().getRatio();

            Dimension scaledSize = new Dimension((int) (originalSize.width * ratio), (int) (originalSize.height * ratio));
            setSize(scaledSize);
            // The superclass setter is called because this class's setPreferredSize would re-enter
            // setAllSizes.
            super.setPreferredSize(scaledSize);
            setMinimumSize(scaledSize);
            setMaximumSize(scaledSize);
        } else {
            setSize(originalSize);
            super.setPreferredSize(originalSize);
            setMinimumSize(originalSize);
            setMaximumSize(originalSize);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // Only the height is replaced, so the spinner keeps the width its UI computes but takes
        // the zoom-scaled height.
        Dimension preferredSize = super.getPreferredSize();
        if (preferredHeight != null) {
            preferredSize.height = preferredHeight;
        }

        return preferredSize;
    }

    @Override
    public Dimension getMinimumSize() {
        // Same height override as getPreferredSize, so a layout manager cannot shrink the height
        // below preferredHeight.
        Dimension minimumSize = super.getMinimumSize();
        if (preferredHeight != null) {
            minimumSize.height = preferredHeight;
        }

        return minimumSize;
    }

    @Override
    public Dimension getMaximumSize() {
        // Same height override as getPreferredSize, so a layout manager cannot stretch the height
        // beyond preferredHeight.
        Dimension maximumSize = super.getMaximumSize();
        if (preferredHeight != null) {
            maximumSize.height = preferredHeight;
        }

        return maximumSize;
    }

    private void init() {
        setOpaque(true);
        // Orientation follows the default locale, so right-to-left locales mirror the spinner.
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));

        // Created before the change listener is attached, because that listener uses it on every
        // model change.
        commonSpinnerToolTip = createSpinnerTooltip();

        // Sets the fonts and, while auto scaling, the zoom-scaled preferred height derived from
        // the default 22.
        decorateFonts();

        ChangeListener changeListener = createChangeListenerForPopup();
        if (changeListener != null) {
            // Only the model present now gets this listener; a model installed later through
            // setModel is not given it here.
            getModel().addChangeListener(changeListener);
        }

        JFormattedTextField formattedTextField = getFormattedTextField();
        if (formattedTextField != null && editorFocusListener != null) {
            // Removing before adding keeps the listener registered once, since setEditor may
            // already have added it to this field.
            formattedTextField.removeFocusListener(editorFocusListener);
            formattedTextField.addFocusListener(editorFocusListener);
        }

        if (formattedTextField != null) {
            Caret oldCaret = formattedTextField.getCaret();
            // The old caret's blink rate is copied so that replacing the caret does not change how
            // it blinks.
            Caret newCaret = new TextSelectionOnTabCaret();
            newCaret.setBlinkRate(oldCaret.getBlinkRate());
            formattedTextField.setCaret(newCaret);
        }
        // Wheel events are ignored while the spinner is disabled.
        addMouseWheelListener(new MouseWheelListener() {
            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                if (isEnabled()) {
                    handleMouseWheelMoved(e.getWheelRotation(), e.isShiftDown());
                }
            }
        });
    }

    /**
     * Protected hook; init skips a null result, so a subclass can return null to drop validation
     * feedback. On each model change, when the spinner is showing, enabled, has an enabled editor
     * and validation is on, it either hides the tooltip and marks the text valid, or marks the
     * text invalid and shows a message built from the bound that was crossed.
     */
    protected ChangeListener createChangeListenerForPopup() {
        return new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (isShowing() && isEnabled() && getEditor().isEnabled() && isValidationEnabled()) {
                    if (isValidValue()) {
                        commonSpinnerToolTip.stash();
                        if (getFormattedTextField() instanceof CommonFormattedTextField) {
                            ((CommonFormattedTextField) getFormattedTextField()).setContentValid(true);
                        }
                    } else {
                        if (getFormattedTextField() instanceof CommonFormattedTextField) {
                            ((CommonFormattedTextField) getFormattedTextField()).setContentValid(false);
                        }
                        StringBuilder sb = new StringBuilder();

                        // Each string is non-null only for a bound the value has crossed. Example:
                        // minimum 0, maximum 100 and value -5 give a minimum of the formatted 0
                        // and a null maximum, so the tooltip is the tooltip.min.colon text, a
                        // space and that 0.
                        String minimum = getMinimumValueString(true);
                        String maximum = getMaximumValueString(true);

                        if (minimum != null) {
                            sb.append(LocalizationManager.getText("tooltip.min.colon"));
                            sb.append(SPACE);
                            sb.append(minimum);
                        }
                        if (minimum != null && maximum != null) {
                            sb.append(SPACES);
                        }
                        if (maximum != null) {
                            sb.append(LocalizationManager.getText("tooltip.max.colon"));
                            sb.append(SPACE);
                            sb.append(maximum);
                        }
                        // When neither bound was crossed, either the value is invalid for another
                        // reason or the model is not a CommonSpinnerModel, so a generic message is
                        // used, followed by the last valid value when the model can supply one.
                        if (minimum == null && maximum == null) {
                            sb.append(LocalizationManager.getText("tooltip.invalid.value"));
                            if (getModel() instanceof CommonSpinnerModel) {
                                sb.append(SPACE);
                                sb.append(LocalizationManager.getText("tooltip.last.valid.colon"));
                                sb.append(SPACE);
                                try {
                                    // If formatting fails, the raw value's string form is appended
                                    // instead.
                                    sb.append(getFormattedTextField().getFormatter().valueToString(getLastValidValue()));
                                } catch (ParseException ex) {
                                    LOGGER.error(ex.getLocalizedMessage(), ex);
                                    sb.append(getLastValidValue());
                                }
                            }
                        }
                        commonSpinnerToolTip.show(sb.toString(), 0, CommonSpinner.this.getHeight(), CommonSpinner.this.getWidth(),
                                CommonSpinner.this.getHeight());
                    }
                } else {
                    // Outside the checked state the tooltip is always hidden, but the text is
                    // still marked invalid when the value is invalid and validation is on.
                    commonSpinnerToolTip.stash();
                    if (getFormattedTextField() instanceof CommonFormattedTextField) {
                        ((CommonFormattedTextField) getFormattedTextField())
                                .setContentValid(isValidValue() || !isValidationEnabled());
                    }
                }
            }

        };
    }

    /**
     * Returns the formatted minimum of a CommonSpinnerModel, or null when there is no such model
     * or no minimum. With the flag true, the minimum is returned only when the value is null or
     * below it; the cast requires the model value to be a BigDecimal or null. Formatting uses the
     * text field's current formatter and falls back to String.valueOf on ParseException.
     */
    protected String getMinimumValueString(boolean onlyIfValueIsLower) {
        if (!(getModel() instanceof CommonSpinnerModel)) {
            return null;
        }
        CommonSpinnerModel commonSpinnerModel = (CommonSpinnerModel) getModel();

        BigDecimal minimum = commonSpinnerModel.getMinimum();
        if (minimum == null) {
            return null;
        }

        if (onlyIfValueIsLower) {
            BigDecimal value = (BigDecimal) commonSpinnerModel.getValue();
            if (value == null) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(minimum);
                } catch (ParseException ex) {
                    LOGGER.error(ex.getLocalizedMessage(), ex);
                    return String.valueOf(minimum);
                }
            }
            if (value.compareTo(minimum) < 0) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(minimum);
                } catch (ParseException ex) {
                    LOGGER.error(ex.getLocalizedMessage(), ex);
                    return String.valueOf(minimum);
                }
            }
            return null;
        } else {
            try {
                return getFormattedTextField().getFormatter().valueToString(minimum);
            } catch (ParseException ex) {
                LOGGER.error(ex.getLocalizedMessage(), ex);
                return String.valueOf(minimum);
            }
        }
    }

    /**
     * Counterpart of getMinimumValueString for the maximum: with the flag true, the maximum is
     * returned only when the value is null or above it, as the compareTo > 0 check decides.
     * Example: maximum 100 and value 120 return the formatted 100, while value 100 returns null.
     */
    protected String getMaximumValueString(boolean onlyIfValueIsLower) {
        if (!(getModel() instanceof CommonSpinnerModel)) {
            return null;
        }
        CommonSpinnerModel commonSpinnerModel = (CommonSpinnerModel) getModel();

        BigDecimal maximum = commonSpinnerModel.getMaximum();
        if (maximum == null) {
            return null;
        }

        if (onlyIfValueIsLower) {
            BigDecimal value = (BigDecimal) commonSpinnerModel.getValue();
            if (value == null) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(maximum);
                } catch (ParseException ex) {
                    LOGGER.error(ex.getLocalizedMessage(), ex);
                    return String.valueOf(maximum);
                }
            }
            if (value.compareTo(maximum) > 0) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(maximum);
                } catch (ParseException ex) {
                    LOGGER.error(ex.getLocalizedMessage(), ex);
                    return String.valueOf(maximum);
                }
            }
            return null;
        } else {
            try {
                return getFormattedTextField().getFormatter().valueToString(maximum);
            } catch (ParseException ex) {
                LOGGER.error(ex.getLocalizedMessage(), ex);
                return String.valueOf(maximum);
            }
        }
    }

    /**
     * Protected factory so that subclasses can supply their own tooltip; init calls it once.
     */
    protected CommonSpinnerToolTip createSpinnerTooltip() {
        return new CommonSpinnerToolTip(this);
    }

    protected FocusListener createFocusEventListener() {
        return new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // Only the model's validity is checked here; an invalid model value is replaced
                // with the last valid one.
                if (!isValidValue()) {
                    setValue(getLastValidValue());
                }
            }
        };
    }

    public void clear() {
        JFormattedTextField textField = getFormattedTextField();
        // With no formatted editor field this does nothing.
        if (textField != null) {
            // The editors' setText ignores empty text, so the text is removed from the document.
            try {
                textField.getDocument().remove(0, textField.getDocument().getLength());
            } catch (BadLocationException ex) {
                LOGGER.error(ex.getLocalizedMessage(), ex);
            }
        }
    }
    
    @Override
    public void updateUI() {
        // Installs the custom UI with its own arrow buttons on every theme change, then reapplies
        // the colors from UIManager.
        setUI(new CommonSpinnerUI());

        decorateThemeSpecific();

    }

    private void decorateThemeSpecific() {
        // Colors are read from the current UIManager defaults, so this has to run after a theme
        // switch to pick them up.
        setBorder(BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor")));
        setBackground(UIManager.getColor("CommonSpinner.background"));
        setForeground(UIManager.getColor("CommonSpinner.foreground"));
        JFormattedTextField textField = getFormattedTextField();
        // Only fields that are not CommonFormattedTextField are restyled here; textField.updateUI
        // runs first so that the themed colors are set on top of the reinstalled defaults.
        if (textField != null && !(textField instanceof CommonFormattedTextField)) {
            textField.updateUI();
            textField.setBackground(UIManager.getColor(isEnabled() ? "CommonSpinner.background" : "CommonTextField.disabledBackground"));
            textField.setDisabledTextColor(UIManager.getColor("CommonTextField.disabledForeground"));
            textField.setSelectionColor(UIManager.getColor("CommonTextField.selectionBackground"));
            textField.setSelectedTextColor(UIManager.getColor("CommonSpinner.selectionForeground"));
            textField.setBorder(CommonUIConstants.BORDER_5PX);
            textField.setForeground(UIManager.getColor("CommonTextField.foreground"));
            textField.setCaretColor(UIManager.getColor("CommonTextField.caretColor"));

            // Non-date DefaultFormatters commit each valid edit to the value as it is typed; date
            // formatters are left unchanged.
            if (textField.getFormatter() instanceof DefaultFormatter
                    && !DateFormatter.class.isAssignableFrom(textField.getFormatter().getClass())) {
                DefaultFormatter formatter = (DefaultFormatter) textField.getFormatter();
                formatter.setCommitsOnValidEdit(true);
            }
        }
    }

    /**
     * Applies the theme font to the spinner and its editor, then rescales the sizes by the zoom
     * ratio. A fixed size from setAllSizes takes precedence. Otherwise, while origPreferredHeight
     * is still set, the superclass sizes are cleared so that the UI computes them, and the getters
     * force the scaled height; for example, ratio 1.5 turns 22 into 33. With autoScale false no
     * size is touched.
     */
    private void decorateFonts() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();

        Font font = themeManager.getFont("CommonSpinner.font");
        setFont(font);

        JFormattedTextField textField = getFormattedTextField();
        if (textField != null) {
            textField.setFont(font);
        }

        if (autoScale) {
            float ratio = themeManager.getCurrentZoomMode().getRatio();

            if (originalSize != null) {
                Dimension scaledSize = new Dimension((int) (originalSize.width * ratio), (int) (originalSize.height * ratio));
                setSize(scaledSize);
                super.setPreferredSize(scaledSize);
                setMinimumSize(scaledSize);
                setMaximumSize(scaledSize);

            } else if (origPreferredHeight != null) {
                // The height restarts from the unscaled value each time, so repeated zoom changes
                // do not multiply earlier results.
                preferredHeight = origPreferredHeight;

                if (autoScale) {
                    super.setPreferredSize(null);
                    super.setMinimumSize(null);
                    super.setMaximumSize(null);
                    preferredHeight = (int) (preferredHeight * ratio);
                }
            }
        }
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    @Override
    public void applyNewTheme() {
        updateUI();
    }

    @Override
    public void applyZoomMode() {
        // A zoom change only needs the fonts and sizes redone, not a full UI reinstall.
        decorateFonts();
    }

    @Override
    public void setEditor(JComponent editor) {
        // After the superclass swaps the editor, the focus listener moves to the new field and the
        // theme colors are reapplied to it.
        super.setEditor(editor);
        if (getFormattedTextField() != null && editorFocusListener != null) {
            getFormattedTextField().removeFocusListener(editorFocusListener);
            getFormattedTextField().addFocusListener(editorFocusListener);
        }
        decorateThemeSpecific();
    }

    public void setAutoScale(boolean autoScale) {
        // Takes effect at once because decorateFonts is rerun.
        this.autoScale = autoScale;
        decorateFonts();
    }

    /**
     * Models other than CommonSpinnerModel are treated as always valid.
     */
    public boolean isValidValue() {
        if (getModel() instanceof CommonSpinnerModel) {
            return ((CommonSpinnerModel) getModel()).isValidValue();
        }
        return true;
    }

    /**
     * Other models return the current value, which matches isValidValue treating them as always
     * valid.
     */
    public Object getLastValidValue() {
        if (getModel() instanceof CommonSpinnerModel) {
            return ((CommonSpinnerModel) getModel()).lastValidValue;
        }
        return getValue();
    }

    @Override
    protected JComponent createEditor(SpinnerModel model) {
        if (model instanceof SpinnerDateModel) {
            String pattern = getFormat();

            Format format = null;

            if (pattern != null) {
                format = new SimpleDateFormat(pattern, getLocale());
            }

            return createTextField(format);
        } else if (model instanceof SpinnerListModel) {
            throw new IllegalStateException("Unsupported spinner type");
        } else if (model instanceof SpinnerNumberModel) {
            throw new IllegalStateException("Use " + CommonNumberSpinner.class.getCanonicalName() + " instead");
        } else {
            return createTextField(null);
        }
    }

    /**
     * Date pattern hook for subclasses; it feeds both createEditor and
     * createDefaultFormatterFactory.
     */
    public String getFormat() {
        return null;
    }

    /**
     * Returns the editor itself when it is a formatted field, as createTextField builds, or the
     * field inside a JSpinner.DefaultEditor; any other editor gives null, which the callers check
     * for.
     */
    public JFormattedTextField getFormattedTextField() {
        JFormattedTextField textField = null;

        JComponent editor = getEditor();
        if (editor instanceof JFormattedTextField) {
            textField = (JFormattedTextField) editor;
        } else if (getEditor() instanceof JSpinner.DefaultEditor) {
            JSpinner.DefaultEditor defaultEditor = (JSpinner.DefaultEditor) getEditor();
            textField = defaultEditor.getTextField();
        }
        return textField;
    }

    /**
     * Disabling hides the tooltip and marks the text valid at once; enabling shows nothing until
     * the next model change.
     */
    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
        if (!validationEnabled) {
            commonSpinnerToolTip.stash();
            if (getFormattedTextField() instanceof CommonFormattedTextField) {
                ((CommonFormattedTextField) getFormattedTextField()).setContentValid(true);
            }
        }
    }

    public boolean isValidationEnabled() {
        return validationEnabled;
    }

    /**
     * Builds the editor field with spinner-specific behavior: no commit on focus loss, an ignored
     * empty setText, a date-filtered document for date models, and a formatter factory created on
     * the first non-null value. Values set on the field flow back to the spinner through the
     * property listener below.
     */
    protected CommonFormattedTextField createTextField(Format format) {
        CommonFormattedTextField ftf = new CommonFormattedTextField() {

            @Override
            protected FocusAdapter createFocusListener() {
                // no commit on focus lost
                return new FocusAdapter() {
                };
            }

            @Override
            public void setText(final String text) {
                // Empty or null text is dropped, which is why clear edits the document directly.
                if (text == null || text.equals("")) {
                    return;
                }
                super.setText(text);
            }

            @Override
            protected Document createDefaultModel() {
                // Runs while the text field is being constructed; date models get a PlainDocument
                // whose DateDocumentFilter screens every edit.
                if (!(CommonSpinner.this.getModel() instanceof SpinnerDateModel)) {
                    return super.createDefaultModel();
                }
                PlainDocument document = new PlainDocument();
                DateDocumentFilter filter = new DateDocumentFilter();
                document.setDocumentFilter(filter);
                return document;
            }

            @Override
            public void setValue(Object value) {
                // The default factory is installed only when a non-null value arrives and no
                // factory exists yet; a null value leaves the factory as it is.
                if (value != null) {
                    if (getFormatterFactory() == null) {
                        setFormatterFactory(createDefaultFormatterFactory(this));
                    }
                }
                super.setValue(value);
            }
        };
        ftf.setLafPropertyBackground("CommonSpinner.background");
        // Seeds the field with the spinner's current value, which also installs the default
        // formatter factory when that value is non-null.
        ftf.setValue(getValue());
        ftf.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if ("value".equals(e.getPropertyName())) {
                    // The spinner value is set in a later event, after the field has finished its
                    // own value change. An IllegalArgumentException from a value the model rejects
                    // is ignored, and the spinner keeps its value.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setValue(((CommonFormattedTextField) e.getSource()).getValue());
                            } catch (IllegalArgumentException exception) {
                                // suppress
                            }
                        }
                    });
                }

            }
        });
        // The field shows the spinner's popup menu when it has none of its own.
        ftf.setInheritsPopupMenu(true);

        // Supplies CommonUIConstants.BORDER_5PX as the field's custom border.
        ftf.setCustomBorderCreator(new IBorderCreator() {
            @Override
            public Border createBorder() {
                return CommonUIConstants.BORDER_5PX;
            }
        });
        // Override arrow keys to not enable arrow buttons
        ActionMap ftfMap = ftf.getActionMap();
        // Both names get the shared DISABLED_ACTION, which reports itself disabled, so key
        // bindings to these names are not carried out.
        if (ftfMap != null) {
            ftfMap.put("increment", DISABLED_ACTION);
            ftfMap.put("decrement", DISABLED_ACTION);
        }

        // Copy the tool tip text set on the JSpinner to the JFormattedTextField.
        String toolTipText = getToolTipText();
        if (toolTipText != null) {
            // Copied once here; a tooltip set on the spinner later is not passed on by this code.
            ftf.setToolTipText(toolTipText);
        }
        return ftf;
    }

    /**
     * Called lazily from the field's setValue. CommonSpinnerDateModel gets a CommonDateFormatter
     * over getFormat's pattern and the spinner's locale, CommonSpinnerNumberModel is rejected, and
     * any other model gets a plain DefaultFormatter.
     */
    protected JFormattedTextField.AbstractFormatterFactory createDefaultFormatterFactory(JFormattedTextField formattedTextField) {
        if (getModel() instanceof CommonSpinnerDateModel) {
            return new DefaultFormatterFactory(new CommonDateFormatter(new SimpleDateFormat(getFormat(), getLocale())));
        } else if (getModel() instanceof CommonSpinnerNumberModel) {
            throw new IllegalStateException(
                    "Use " + CommonNumberSpinner.class.getCanonicalName() + " instead");
        } else {
            return new DefaultFormatterFactory(new DefaultFormatter());
        }
    }

    protected void handleMouseWheelMoved(int wheelRotation, boolean shiftDown) {
        // A negative rotation, the wheel moved up, steps to the next value. Null from the model's
        // next or previous value means a bound was reached, and the value is kept.
        Object value = wheelRotation < 0 ? getNextValue() : getPreviousValue();
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Works with CommonSpinnerDateModel only. Selects text and
     * sets/adds the calendar field under the caret.
     */
    public void selectAndSetCalendarField(boolean isNext, boolean shiftPressed) {
        try {
            // -1 means no field was found, and the date model keeps the field it already had.
            int calendarField = GuiUtils.getCalendarField(this);
            commitEdit(); // throws Exceptions if text value not valid

            if (calendarField != -1) {
                // A CommonSpinnerDateModel is required whenever a field is found, since this cast
                // is not guarded.
                CommonSpinnerDateModel dateModel = (CommonSpinnerDateModel) getModel();
                dateModel.setCalendarField(calendarField);
            }

            Object value = isNext ? getNextValue() : getPreviousValue();
            if (value != null) {
                setValue(value);
                GuiUtils.select(this);
            }
        } catch (IllegalArgumentException | ParseException iae) {
            // Invalid text or a rejected value only triggers the look and feel's error feedback;
            // the value stays as it was.
            UIManager.getLookAndFeel().provideErrorFeedback(this);
        }
    }

    /**
     * Shared, stateless action used for the editor field's increment and decrement names.
     */
    public final static Action DISABLED_ACTION = new DisabledAction();

    /**
     * Replaces the arrow buttons with themed transparent buttons and paints the background itself.
     */
    public static class CommonSpinnerUI extends BasicSpinnerUI {

        /**
         * Static, so every spinner using this UI shares the same two handler objects.
         */
        private static final CommonArrowButtonHandler nextButtonHandler = new
                CommonArrowButtonHandler("increment", true);
        private static final CommonArrowButtonHandler previousButtonHandler = new
                CommonArrowButtonHandler("decrement", false);

        @Override
        protected Component createPreviousButton() {
            AbstractCommonButton previousButton = new CommonSpinnerButton();
            previousButton.setResizableIcon("spin_down.png", true);
            previousButton.setName("Spinner.previousButton");
            installPreviousButtonListeners(previousButton);
            return previousButton;
        }

        @Override
        protected void installPreviousButtonListeners(Component c) {
            if (c instanceof JButton) {
                ((JButton) c).addActionListener(previousButtonHandler);
            }
            c.addMouseListener(previousButtonHandler);
            // Registering the handler under decrement in the spinner's action map ties that action
            // name to the same handler the button uses.
            spinner.getActionMap().put("decrement", previousButtonHandler);
        }

        @Override
        protected Component createNextButton() {
            AbstractCommonButton nextButton = new CommonSpinnerButton();
            nextButton.setResizableIcon("spin_up.png", true);
            nextButton.setName("Spinner.nextButton");
            installNextButtonListeners(nextButton);
            return nextButton;
        }

        @Override
        protected void installNextButtonListeners(Component c) {
            if (c instanceof JButton) {
                ((JButton) c).addActionListener(nextButtonHandler);
            }
            c.addMouseListener(nextButtonHandler);
            // Same pairing as for the previous button, under the increment name.
            spinner.getActionMap().put("increment", nextButtonHandler);
        }

        @Override
        public void paint(Graphics g, JComponent c) {
            Color oldColor = g.getColor();
            // The full bounds are filled first, using the disabled color when the spinner is
            // disabled, and the previous graphics color is restored before the superclass paints.
            g.setColor(c.isEnabled() ? c.getBackground() : UIManager.getColor("CommonTextField.disabledBackground"));
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
            g.setColor(oldColor);
            super.paint(g, c);
        }
    }

    static class CommonSpinnerButton extends CommonTransparentButton {

        public CommonSpinnerButton() {
            setBorder(null);
        }

        @Override
        public void setEnabled(boolean b) {
            super.setEnabled(b);
            setVisible(b); // hidden while disabled
        }

    }

    /**
     * <code>Action</code> which does nothing.
     */
    private static class DisabledAction implements Action {

        @Override
        public Object getValue(String key) {
            return null;
        }

        @Override
        public void putValue(String key, Object value) {
        }

        @Override
        public void setEnabled(boolean b) {
        }

        /**
         * Returning false makes key bindings skip this action, so it is never run through them.
         */
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }

        @Override
        public void actionPerformed(ActionEvent e) {
        }

    }

    /**
     * Selects all text whenever focus arrives without a mouse press on the field, so Tab focus
     * selects everything while a click keeps the caret where the user clicked.
     */
    private static class TextSelectionOnTabCaret extends DefaultCaret {
        private static final long serialVersionUID = 1L;

        /**
         * True between press and release, which lets focusGained tell a click apart from other
         * focus changes.
         */
        private boolean mousePressed = false;

        public TextSelectionOnTabCaret() {
            super();
        }

        @Override
        public void mousePressed(MouseEvent e) {
            super.mousePressed(e);
            mousePressed = true;
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            super.mouseReleased(e);
            mousePressed = false;
        }

        @Override
        public void focusGained(FocusEvent e) {
            super.focusGained(e);
            if (!mousePressed) {
                // Deferred so the selection happens after the rest of the focus-gained handling
                // has run.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        JTextComponent component = getComponent();
                        component.selectAll();
                    }
                });
            }
            // Reset after each focus gain so that a leftover flag cannot block selection on the
            // next keyboard focus.
            mousePressed = false;
        }
    }


    /////////////////////////////////////////////////////////////////////////
    //   Methods for initial value support
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void setValue(Object value) {
        // The initial value is captured before the change. Example: with value 5 and no initial
        // value, setValue(7) records 5; if the current value is null, it records 7 instead.
        setInitialValueIfAbsent(value);
        super.setValue(value);
    }

    /**
     * Sets the value, then on request makes the resulting model value the new reset target,
     * replacing any earlier initial value.
     */
    public void setValue(Object value, boolean updateInitialValue) {
        setValue(value);
        if (updateInitialValue) {
            setInitialValue(getValue());
        }
    }
    
    public void setInitialValue(Object value) {
        initialValue = value;
    }
    
    /**
     * A provider takes precedence; without one, the stored initial value is restored, and nothing
     * happens while that value is null.
     */
    public void resetValue() {
        if (spinnerInitialValueProvider!=null) {
            spinnerInitialValueProvider.setInitialValue();
        } else {
            if (initialValue!=null) {
                setValue(initialValue);
            }
        }
    }

    /**
     * Only the first non-null candidate is kept, with the current value checked before the new
     * one; once set, it stays until setInitialValue replaces it.
     */
    protected void setInitialValueIfAbsent(Object value) {
        if (initialValue==null) {
            Object currentValue = getValue();
            if (currentValue!=null) {
                initialValue = currentValue;
            } else if (value!=null) {
                initialValue = value;
            }
        }
    }
}
