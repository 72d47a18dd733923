/*
 * A spinner that edits a time of day as "HH:mm:ss" through a Date-based spinner model, keeping the
 * model and its formatted text field in step in both directions. Spinner value changes are written
 * into the text field, and values committed in the field are pushed back to the spinner on a later
 * event-queue turn, with values the model rejects silently ignored. The spinner's outer border
 * shows focus and validity and is recomputed on value changes, focus changes and theme changes. On
 * focus loss an invalid value reverts to the model's last valid calendar, and the bound strings
 * are formatted with the editor's formatter, falling back to toString.
 */
package com.dalralix.ui.components.spinner;

import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;

import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Time spinner
 * 
 */
public class CommonTimeSpinner extends CommonSpinner {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonTimeSpinner.class);
    /**
     * The three state borders are rebuilt from UIManager colours by decorateThemeSpecific on every
     * UI update or theme change, and checkBorder picks among them.
     */
    private Border focusedBorder;
    private Border regularBorder;
    private Border invalidBorder;

    /**
     * Initialize time spinner
     */
    public CommonTimeSpinner() {
        // The value starts at the current time, with null start and end meaning no lower or upper
        // bound, and HOUR_OF_DAY as the model's calendar field.
        this(new CommonSpinnerDateModel(new Date(), null, null, Calendar.HOUR_OF_DAY,
                CommonSpinnerDateModel.getDefaultTimeFields()), null);
    }

    /**
     * Initialize time spinner
     * 
     * @param spinnerInitialValueProvider
     */
    public CommonTimeSpinner(ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        // Same unbounded model as the no-argument constructor, plus the given initial value
        // provider.
        this(new CommonSpinnerDateModel(new Date(), null, null, Calendar.HOUR_OF_DAY,
                CommonSpinnerDateModel.getDefaultTimeFields()), spinnerInitialValueProvider);
    }

    /**
     * Initialize time spinner
     * 
     * @param model
     * @param spinnerInitialValueProvider
     */
    public CommonTimeSpinner(CommonSpinnerDateModel model, ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        super(model, spinnerInitialValueProvider);
        // Mirrors each spinner value change into the editor field.
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                Object oldValue = getFormattedTextField().getValue();
                Object newValue = getValue();

                // Two nulls or two equal values count as unchanged, and only a real difference is
                // written, so an equal value does not reformat text the user is editing.
                if (!((oldValue == null && newValue == null) || (oldValue != null && newValue != null && oldValue
                        .equals(newValue)))) {
                    getFormattedTextField().setValue(newValue);
                }
                // Runs even when the value is unchanged, because validity can change without the
                // field's value changing.
                checkBorder();
            }
        });
    }

    @Override
    protected JComponent createEditor(SpinnerModel model) {
        // The pattern comes from getFormat and is parsed in the spinner's locale;
        // CommonTimeFormatter wraps it for the field.
        DateFormat format = new SimpleDateFormat(getFormat(), getLocale());
        CommonFormattedTextField ftf = new CommonFormattedTextField(new CommonTimeFormatter(format)) {

            private static final long serialVersionUID = 1L;

            @Override
            protected FocusAdapter createFocusListener() {
                // The field's own focus handling is replaced with an empty adapter; border updates
                // on focus come from the spinner's adapter attached further down.
                return new FocusAdapter() {
                    // intentionally no focus handling
                };
            }

            @Override
            protected Document createDefaultModel() {
                // Every insert, remove or replace on the field's text passes through
                // TimeDocumentFilter before reaching the document.
                PlainDocument document = new PlainDocument();
                TimeDocumentFilter filter = new TimeDocumentFilter();
                document.setDocumentFilter(filter);
                return document;
            }

            @Override
            public void setText(String text) {
                // Null or empty text is ignored rather than applied, so setText("") leaves the
                // current text, for example "12:30:00", in place.
                if (text == null || text.equals("")) {
                    return;
                } else {
                    super.setText(text);
                }
            }
        };
        ftf.setLafPropertyBackground("CommonSpinner.background");
        ftf.setMargin(new Insets(0, 5, 0, 5));
        // Eight columns match the eight characters of "HH:mm:ss".
        ftf.setColumns(8);
        // The field is seeded before the value listener is added, so this first value does not
        // trigger a write back to the spinner.
        ftf.setValue(model.getValue());
        // PERSIST keeps the typed text when focus leaves, neither committing nor reverting it.
        ftf.setFocusLostBehavior(JFormattedTextField.PERSIST);
        ftf.addFocusListener(createFocusListener());
        // A committed field value is applied to the spinner on a later event-queue turn; a value
        // the model rejects throws IllegalArgumentException, which is swallowed so the spinner
        // keeps its previous value.
        ftf.addPropertyChangeListener("value", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setValue(getFormattedTextField().getValue());
                        } catch (IllegalArgumentException exc) {
                            // it is ok, value is not correct
                        }
                    }
                });
            }
        });
        // The field gets a fixed 5px border, while the focus and validity colour is carried by the
        // spinner's own border.
        ftf.setCustomBorderCreator(new IBorderCreator() {
            @Override
            public Border createBorder() {
                return CommonUIConstants.BORDER_5PX;
            }
        });

        // Both actions are replaced with DISABLED_ACTION, so the field's own increment and
        // decrement actions do nothing.
        ActionMap ftfMap = ftf.getActionMap();

        if (ftfMap != null) {
            ftfMap.put("increment", DISABLED_ACTION);
            ftfMap.put("decrement", DISABLED_ACTION);
        }
        // Only the tooltip present when the editor is built is copied; later tooltip changes are
        // not passed to the field.
        String toolTipText = getToolTipText();
        if (toolTipText != null) {
            ftf.setToolTipText(toolTipText);
        }

        return ftf;
    }

    @Override
    public String getFormat() {
        // 24-hour hours, minutes and seconds, used as the editor's date pattern.
        return "HH:mm:ss";
    }

    /**
     * @return focus listener for this text field
     */
    protected FocusAdapter createFocusListener() {
        // Attached to the editor field, so gaining or losing focus there re-evaluates the border.
        return new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                checkBorder();
            }

            @Override
            public void focusLost(FocusEvent e) {
                checkBorder();
            }
        };
    }

    @Override
    public Date getValue() {
        return (Date) this.getModel().getValue();
    }

    @Override
    public CommonSpinnerDateModel getModel() {
        return (CommonSpinnerDateModel) super.getModel();
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        decorateThemeSpecific();
    };

    @Override
    public void updateUI() {
        super.updateUI();
        decorateThemeSpecific();
    }

    /**
     * Builds three one-pixel line borders from theme colours, then applies the one matching the
     * current state.
     */
    private void decorateThemeSpecific() {
        focusedBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor"));
        regularBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor"));
        invalidBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonButton.redBG"));
        checkBorder();
    }

    /**
     * When the spinner or its field owns focus, the border is the focused colour if valid and the
     * invalid colour otherwise; when unfocused, the invalid colour appears only for an invalid
     * value on an enabled spinner, so a disabled invalid spinner shows the regular border.
     */
    protected void checkBorder() {
        if (isFocusOwner() || getFormattedTextField().isFocusOwner()) {
            if (isValidValue()) {
                setBorder(focusedBorder);
            } else {
                setBorder(invalidBorder);
            }
        } else {
            if (!isValidValue() && isEnabled()) {
                setBorder(invalidBorder);
            } else {
                setBorder(regularBorder);
            }
        }
    }

    @Override
    public boolean isValidValue() {
        return getModel().isValidValue();
    }

    @Override
    public Calendar getLastValidValue() {
        // Reads the model's field directly; it may be null when no valid value has been recorded.
        return getModel().lastValidValue;
    }

    @Override
    protected ChangeListener createChangeListenerForPopup() {
        return new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Live validation runs only when the spinner is showing and enabled, its editor is
                // enabled and validation is enabled; a valid value stashes the tooltip and marks
                // the field valid, while an invalid one marks the field invalid and leaves the
                // tooltip alone.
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
                    }
                } else {
                    // Outside live validation the tooltip is always stashed, and the field is
                    // marked invalid only if validation is on and the value is invalid.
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
     * With onlyIfValueIsLower false, the formatted start is always returned; with true, it is
     * returned only for a null value or a value before the start, e.g. start 08:00:00 and value
     * 07:30:00 gives "08:00:00", while value 09:00:00 gives null. A formatting failure is logged
     * and toString is used instead.
     */
    @Override
    protected String getMinimumValueString(boolean onlyIfValueIsLower) {
        CommonSpinnerDateModel commonSpinnerModel = getModel();
        Comparable minimum = commonSpinnerModel.getStart();
        if (minimum == null) {
            return null;
        }
        if (onlyIfValueIsLower) {
            Date value = (Date) commonSpinnerModel.getValue();
            if (value == null) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(minimum);
                } catch (ParseException e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                    return minimum.toString();
                }
            }
            if (minimum.compareTo(value) == 1) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(minimum);
                } catch (ParseException e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                    return minimum.toString();
                }
            }
            return null;
        } else {
            try {
                return getFormattedTextField().getFormatter().valueToString(minimum);
            } catch (ParseException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
                return minimum.toString();
            }
        }
    }

    /**
     * Mirrors getMinimumValueString, but with the flag set it returns the end only for a null
     * value or a value after the end, e.g. end 18:00:00 and value 18:30:00 gives "18:00:00"; a
     * value of 17:00:00 gives null.
     */
    @Override
    protected String getMaximumValueString(boolean onlyIfValueIsLower) {
        CommonSpinnerDateModel commonSpinnerModel = getModel();
        Comparable maximum = commonSpinnerModel.getEnd();
        if (maximum == null) {
            return null;
        }
        if (onlyIfValueIsLower) {
            Date value = (Date) commonSpinnerModel.getValue();
            if (value == null) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(maximum);
                } catch (ParseException e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                    return maximum.toString();
                }
            }
            if (maximum.compareTo(value) == -1) {
                try {
                    return getFormattedTextField().getFormatter().valueToString(maximum);
                } catch (ParseException e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                    return maximum.toString();
                }
            }
            return null;
        } else {
            try {
                return getFormattedTextField().getFormatter().valueToString(maximum);
            } catch (ParseException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
                return maximum.toString();
            }
        }
    }

    @Override
    protected FocusListener createFocusEventListener() {
        return new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // An invalid value reverts to the time of the last valid calendar; if none is
                // recorded, the invalid value stays.
                if (!isValidValue()) {
                    if (getLastValidValue() != null) {
                        setValue(getLastValidValue().getTime());
                    }
                }
            }
        };
    }

    @Override
    protected void handleMouseWheelMoved(int wheelRotation, boolean shiftDown) {
        // A negative rotation passes true and zero or positive passes false, with the shift state
        // passed through unchanged.
        selectAndSetCalendarField(wheelRotation < 0, shiftDown);
    }

}
