/*
 * A spinner-based date editor. A CommonSpinnerDateModel holds the date and its selectable start
 * and end bounds, while a custom formatted text field shows the date through a SimpleDateFormat.
 * Edits go from the field's "value" property into setDate, and model changes come back through
 * stateChanged, which copies the spinner value into the field when the two differ. Focus, enable,
 * theme and change events all end in checkBorder, which picks a focused, regular or invalid line
 * border. When the model reports an invalid value, the popup change listener shows a tooltip
 * naming the violated bound or the last valid value.
 */
package com.dalralix.ui.components.calendar;

import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.spinner.CommonSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerDateModel;
import com.dalralix.ui.components.spinner.DateDocumentFilter;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.components.textfield.CommonDateFormatter;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class registers itself as the focus listener of its editor field and as a change listener of
 * the spinner, so both paths re-check the border.
 */
public class JSpinnerDateEditor extends CommonSpinner implements IDateEditor, FocusListener, ChangeListener {

    /** The Constant LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(JSpinnerDateEditor.class);

    /**
     * These three borders are rebuilt from UIManager colours in decorateThemeSpecific, and
     * checkBorder installs whichever one is current.
     */
    private Border focusedBorder;
    private Border regularBorder;
    private Border invalidBorder;
    
    /** The date format string. */
    protected String dateFormatString;
    
    /** The date formatter. */
    protected SimpleDateFormat dateFormatter;
    
    /**
     * Instantiates a new jspinner date editor.
     */
    public JSpinnerDateEditor() {
        // The steps run in this order: the editor gets its focus listener, the model gets the
        // DateUtil bounds, and only then is the change listener added.
        super(new CommonSpinnerDateModel());
        getEditor().addFocusListener(this);
        DateUtil dateUtil = new DateUtil();
        setMinSelectableDate(dateUtil.getMinSelectableDate());
        setMaxSelectableDate(dateUtil.getMaxSelectableDate());
        // PERSIST leaves edited text in place when focus is lost instead of committing or
        // reverting it, so focusLost can still see an emptied field.
        getEditor().setFocusLostBehavior(JFormattedTextField.PERSIST);
        addChangeListener(this);
    }

    public JSpinnerDateEditor(ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        this();
        // The provider is assigned only after this() returns, so it is not yet set while the
        // no-arg constructor runs.
        this.spinnerInitialValueProvider = spinnerInitialValueProvider;
    }

    /**
     * Gets the editor.
     *
     * @return the editor
     */
    @Override
    public CommonFormattedTextField getEditor() {
        return (CommonFormattedTextField)super.getEditor();
    }
    
    /**
     * Gets the date.
     * 
     * @return the Date
     */
    @Override
    public Date getDate() {
        return getModel().getDate();
    }
    
    @Override
    public String getFormat() {
        // The pattern is fixed and does not follow dateFormatString or the locale.
        return "dd.MM.yyyy";
    }
    
    /**
     * Sets the date.
     *
     * @param date the new date
     */
    @Override
    public void setDate(Date date) {
        Date oldDate = getDate();
        try {
            // If the model rejects the date with an IllegalArgumentException, the exception is
            // swallowed and the model keeps its old value.
            setValue(date);
        } catch (IllegalArgumentException ignore) {
        }
        
        // The event carries the requested date whether or not the model accepted it, and
        // firePropertyChange sends nothing when the old and new values are equal.
        firePropertyChange("date", oldDate, date);
    }

    @Override
    public void setDateFormatString(String newFormatString) {
        // A null or invalid pattern throws here. The fallback is a non-lenient MEDIUM format for
        // the default locale.
        try {
            getDateFormatter().applyPattern(newFormatString);
        } catch (RuntimeException e) {
            dateFormatter = (SimpleDateFormat) DateFormat
                    .getDateInstance(DateFormat.MEDIUM);
            dateFormatter.setLenient(false);
        }
        // After a fallback, the stored string is the locale's MEDIUM pattern, not the one that was
        // requested.
        dateFormatString = dateFormatter.toPattern();
        setToolTipText(dateFormatString);
        // Re-renders the current date with the new pattern so that the field text matches the
        // formatter.
        if (getDate() != null) {
            String text = dateFormatter.format(getDate());
            getEditor().setText("");
            getEditor().setText(text);
        }

        checkBorder();
    }
    
    /**
     * Creates the default formatter factory.
     *
     * @param ftf the ftf
     * @return the format factory
     */
    @Override
    protected JFormattedTextField.AbstractFormatterFactory createDefaultFormatterFactory(JFormattedTextField ftf) {
        // The factory wraps the same formatter instance that getDateFormatter returns, creating a
        // default MEDIUM one if none exists yet.
        return new DefaultFormatterFactory(new CommonDateFormatter(getDateFormatter()));
    }
    
    
    /**
     * Creates the text field.
     *
     * @param format the format
     * @return the common formatted text field
     */
    @Override
    protected CommonFormattedTextField createTextField(Format format){
        CommonFormattedTextField ftf =  new CommonFormattedTextField(){

            @Override
            protected FocusAdapter createFocusListener() {
                
                // The returned adapter overrides nothing, so this hook adds no focus handling to
                // the field; border updates come from the spinner's own listeners.
                return new FocusAdapter() {
                    
                };
            }
            
            @Override
            public void setText(final String t) {
                // Null and empty strings are ignored, so the text cannot be cleared through
                // setText; a user who deletes the text leaves an empty document, and focusLost
                // then sets the date to null.
                if (t != null && !t.equals("")) {
                    super.setText(t);
                }
            }            
            
            @Override
            protected Document createDefaultModel() {
                // When the spinner has no model yet, the plain default document is used. After
                // that, every new document gets a DateDocumentFilter that screens edits.
                if(JSpinnerDateEditor.this.getModel() == null){
                    //In super class constructor.
                    return super.createDefaultModel();
                }
                PlainDocument document = new PlainDocument();
                DateDocumentFilter filter = new DateDocumentFilter();
                document.setDocumentFilter(filter);
                return document;
            }
     
            @Override
            public void setValue(Object value) {
                // The editor's date formatter factory is installed on the first non-null value, so
                // the field formats through getDateFormatter rather than a default of its own.
                if(value != null && getFormatterFactory() == null){
                    setFormatterFactory(JSpinnerDateEditor.this.createDefaultFormatterFactory(this));
                }
                super.setValue(value);
            }

        };
        ftf.setLafPropertyBackground("CommonSpinner.background");
        // Seeds the field with the spinner's value at the time of creation.
        ftf.setValue(getValue());
        ftf.setInheritsPopupMenu(true);
        ftf.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if ("value".equals(e.getPropertyName())) {
                    Date oldDate = getDate();
                    // The cast expects the committed field value to be a Date or null.
                    Date date = (Date) getFormattedTextField().getValue();
                    // The equality guard stops a loop: when stateChanged pushes the model value
                    // into the field, the resulting "value" event finds getDate() already equal
                    // and does not call setDate again.
                    if(Objects.equals(oldDate, date) == false){
                        try{
                            setDate(date);
                        }catch(IllegalArgumentException e1){
                            // ignored
                        }
                    }
                }
            }
        });
        // The field keeps a fixed 5px border, while the coloured line border goes on the spinner
        // itself through checkBorder.
        ftf.setCustomBorderCreator(new IBorderCreator() {

            @Override
            public Border createBorder() {
                return CommonUIConstants.BORDER_5PX;
            }
        });
        
        ActionMap ftfMap = ftf.getActionMap();
        if (ftfMap != null) {
            // Mapping the step actions to DISABLED_ACTION stops these keyboard bindings on the
            // field from stepping the value; the mouse wheel still steps through
            // handleMouseWheelMoved.
            ftfMap.put("increment", DISABLED_ACTION);
            ftfMap.put("decrement", DISABLED_ACTION);
        }
        
        // The tooltip is copied only if it is already set when the field is created; later
        // setToolTipText calls on the spinner are not forwarded here.
        String toolTip = getToolTipText();
        if (toolTip != null) {
            ftf.setToolTipText(toolTip);
        }
        return ftf;    
    }    
     
    
    /**
     * Gets the date formatter.
     *
     * @return the date formatter
     */
    protected SimpleDateFormat getDateFormatter() {
        // The lazy default uses the default locale and keeps DateFormat's lenient parsing, unlike
        // the non-lenient fallback in setDateFormatString.
        if (this.dateFormatter == null) {
            this.dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM);
        }
        return this.dateFormatter;
    }
    
    @Override
    public String getDateFormatString() {
        // Null until setDateFormatString or setLocale has run.
        return this.dateFormatString;
    }
    
    @Override
    public JComponent getUiComponent() {
        return this;
    }    
    
    @Override
    public void setLocale(final Locale newLocale) {
        super.setLocale(newLocale);
        // This replaces the formatter instance, so a time zone set earlier through setTimeZone is
        // not carried over to it.
        this.dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, newLocale);
        if (this.getDate() != null) {
            final String text = this.dateFormatter.format(this.getDate());
            getEditor().setText("");
            getEditor().setText(text);
        }
        // The new pattern is reapplied through setDateFormatString, which updates dateFormatString
        // and the tooltip and re-renders the text a second time.
        this.setDateFormatString(this.dateFormatter.toPattern());
    }
    
    
    @Override
    public void setTimeZone(TimeZone newTimeZone) {
        // The zone lives only on the formatter, so it affects how text is formatted and parsed,
        // not the model.
        getDateFormatter().setTimeZone(newTimeZone);
    }    

    @Override
    public TimeZone getTimeZone() {
        return getDateFormatter().getTimeZone();
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        String text = getEditor().getText();
        // Only a fully empty field clears the date; any other text is left as it is and is judged
        // by the model's validity.
        if (text.length() == 0) {
            setDate(null);
        }
        checkBorder();
    }

    @Override
    public void focusGained(FocusEvent e) {
        checkBorder();
    }    
    
    @Override
    public void setEnabled(boolean newEnabledState) {
        boolean wasEnabled = isEnabled();
        super.setEnabled(newEnabledState);
        
        // The disabled background is applied on every call with false, even when the component is
        // already disabled.
        if (newEnabledState == false) {
            getEditor().setBackground(UIManager.getColor("CommonTextField.disabledBackground"));
        }
        // The border is re-checked only when the enabled state actually changes.
        if(wasEnabled != newEnabledState){
            checkBorder();
        }
    }
    
       
    @Override
    public Date getMaxSelectableDate() {
        // The selectable range is stored as the model's start and end.
        return (Date) getModel().getEnd();
    }

    @Override
    public Date getMinSelectableDate() {
        return (Date) getModel().getStart();
    }

    @Override
    public void setMaxSelectableDate(Date max) {
        getModel().setEnd(max);
    }

    @Override
    public void setMinSelectableDate(Date min) {
        getModel().setStart(min);
    }

    @Override
    public void setSelectableDateRange(Date min, Date max) {
        // The maximum is set before the minimum.
        setMaxSelectableDate(max);
        setMinSelectableDate(min);
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        //Make sure that formattedTextField and model has same value.
        
        Object textFieldValue = getFormattedTextField().getValue();
        Object spinerValue = getValue();
        // This is a null-safe equality test. When the values differ, the spinner value wins and is
        // written into the field, and the border is re-checked in both cases.
        if((textFieldValue == null && spinerValue == null)
        || (textFieldValue != null && spinerValue != null && textFieldValue.equals(spinerValue))
        ){
            checkBorder();
            return;
        }
        getFormattedTextField().setValue(spinerValue);
        checkBorder();
    }
    
    protected FocusAdapter createFocusListener() {
        // Re-checks the border on both focus transitions.
        return new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                checkBorder();
            };

            public void focusLost(FocusEvent e) {
                checkBorder();
            };
        };        
    }
    
    @Override
    public CommonSpinnerDateModel getModel() {
        return (CommonSpinnerDateModel) super.getModel();
    }


    @Override
    public void applyNewTheme(){
        super.applyNewTheme();
        decorateThemeSpecific();
    }
    
   
    @Override
    public void updateUI() {
        super.updateUI();
        decorateThemeSpecific();
    }
    
    private void decorateThemeSpecific() {
        // Each theme pass creates new line borders from the current UIManager colours and applies
        // one of them at once.
        focusedBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor"));
        regularBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor"));
        invalidBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonButton.redBG"));
        checkBorder();
    }
    
    protected void checkBorder(){
        // The border is chosen like this. A focused spinner or field gets the focused border if
        // the value is valid and the invalid border if not. An unfocused spinner gets the invalid
        // border only when it is invalid and enabled, so a disabled spinner holding an invalid
        // value shows the regular border.
        if(isFocusOwner() || getFormattedTextField().isFocusOwner()){
            if(isValidValue()){
                setBorder(focusedBorder);
            }else{
                setBorder(invalidBorder);
            }
        }else{
            if(!isValidValue() && isEnabled()){
                setBorder(invalidBorder);
            }else{
                setBorder(regularBorder);
            }
        }
    }
    
    @Override
    public boolean isValidValue() {
        return getModel().isValidValue();
    }
    
    @Override
    public Date getLastValidValue() {
        // The model's last valid value is converted through getTime() into the Date that is
        // returned, and null stays null.
        return getModel().getLastValidValue() != null ? getModel().getLastValidValue().getTime() : null;
    }

    @Override
    protected ChangeListener createChangeListenerForPopup() {
        
        return new ChangeListener(){

            @Override
            public void stateChanged(ChangeEvent e) {
                // The tooltip can appear only while the spinner is showing, both it and its editor
                // are enabled, and validation is on.
                if(isShowing() && isEnabled() && getEditor().isEnabled() && isValidationEnabled()){
                    if(isValidValue()){
                        commonSpinnerToolTip.stash();
                        if(getFormattedTextField() instanceof CommonFormattedTextField){
                            ((CommonFormattedTextField) getFormattedTextField()).setContentValid(true);
                        }
                        return;
                    }
                    if(getFormattedTextField() instanceof CommonFormattedTextField){
                        ((CommonFormattedTextField) getFormattedTextField()).setContentValid(false);
                    }
                    
                    // The message lists only the bounds that the value violates. For example, a
                    // value below the minimum but not above the maximum gives just the "min" text.
                    // Both bounds appear, with three spaces between them, when the value is null.
                    StringBuilder sb = new StringBuilder();
                    String minAsStr = getMinimumValueString(true);
                    String maxAsStr = getMaximumValueString(true);
                    
                    if(minAsStr != null){
                        sb.append(LocalizationManager.getText("tooltip.min.colon")).append(" ").append(minAsStr);
                    }
                    if(minAsStr != null && maxAsStr != null){
                        sb.append("   ");
                    }
                    if(maxAsStr != null){
                        sb.append(LocalizationManager.getText("tooltip.max.colon")).append(" ").append(maxAsStr);
                    }
                    // This branch runs when neither bound is set or neither is violated but the
                    // model still reports the value as invalid, so the last valid value is shown
                    // instead.
                    if(minAsStr == null && maxAsStr == null){
                        sb.append(LocalizationManager.getText("tooltip.invalid.value")).append(" ")
                          .append(LocalizationManager.getText("tooltip.last.valid.colon")).append(" ");
                        
                        try {
                            sb.append(getFormattedTextField().getFormatter().valueToString(getLastValidValue()));
                        } catch (ParseException e1) {
                            // If formatting fails, the raw value is appended, which becomes "null"
                            // when no last valid value exists.
                            sb.append(String.valueOf(getLastValidValue()));
                            LOGGER.error(e1.getLocalizedMessage(), e1);
                        }
                    }
                    commonSpinnerToolTip.show(sb.toString(), 0, JSpinnerDateEditor.this.getHeight(), JSpinnerDateEditor.this.getWidth(), JSpinnerDateEditor.this.getHeight());
                }else{
                    // Whenever the tooltip is suppressed, the field is marked valid if the value
                    // is valid or validation is off.
                    commonSpinnerToolTip.stash();
                    if(getFormattedTextField() instanceof CommonFormattedTextField){
                        ((CommonFormattedTextField) getFormattedTextField()).setContentValid(isValidValue() || !isValidationEnabled());
                    }
                    return;
                }                
            }
            
        };
    }

    
    /* (non-Javadoc)
     * @see com.dalralix.ui.components.spinner.CommonSpinner#getMinimumValueString(boolean)
     */
    @Override
    protected String getMinimumValueString(boolean ifValueIsLower) {
        CommonSpinnerDateModel model = getModel();
        // No start bound means there is nothing to report, so null is returned.
        Comparable min = model.getStart();
        if(min == null){
            return null;
        }
        if(ifValueIsLower){
            Date value = (Date)model.getValue();
            // With no current value, the minimum is always reported when the flag is set.
            if(value == null){
                //No value.
                try {
                    return getFormattedTextField().getFormatter().valueToString(min);
                } catch (ParseException e1) {
                    LOGGER.error(e1.getLocalizedMessage(), e1);
                    return min.toString(); //Fallback.
                }                
            }
            // Date.compareTo returns exactly -1, 0 or 1, so 1 means the minimum is later than the
            // value. For example, a minimum one day after the value returns the formatted minimum,
            // and a value on or after the minimum returns null.
            if(min.compareTo(value) == 1){
                //Min is larger than value.
                try {
                    return getFormattedTextField().getFormatter().valueToString(min);
                } catch (ParseException e1) {
                    LOGGER.error(e1.getLocalizedMessage(), e1);
                    return min.toString(); //Fallback.
                }
            }
            return null;
        }
        // Without the flag, the formatted minimum is returned unconditionally.
        try {
            return getFormattedTextField().getFormatter().valueToString(min);
        } catch (ParseException e1) {
            LOGGER.error(e1.getLocalizedMessage(), e1);
            return min.toString(); //Fallback.
        }        
    }

    /* (non-Javadoc)
     * @see com.dalralix.ui.components.spinner.CommonSpinner#getMaximumValueString(boolean)
     */
    @Override
    protected String getMaximumValueString(boolean ifValueIsLower) {
        CommonSpinnerDateModel model = getModel();
        Comparable max = model.getEnd();
        if(max == null){
            return null;
        }
        // With the flag set, the maximum is reported when there is no value or when the value lies
        // after it. A value on or before the maximum gives null.
        if(ifValueIsLower){
            Date value = (Date)model.getValue();
            if(value == null){
                //No value.
                try {
                    return getFormattedTextField().getFormatter().valueToString(max);
                } catch (ParseException e1) {
                    LOGGER.error(e1.getLocalizedMessage(), e1);
                    return max.toString(); //Fallback.
                }
            }
            // A result of -1 means the maximum is earlier than the value.
            if(max.compareTo(value) == -1){
                //Max is lower than value.
                try {
                    return getFormattedTextField().getFormatter().valueToString(max);
                } catch (ParseException e1) {
                    LOGGER.error(e1.getLocalizedMessage(), e1);
                    return max.toString(); //Fallback.
                }
            }
            return null;
        }
        try {
            return getFormattedTextField().getFormatter().valueToString(max);
        } catch (ParseException e1) {
            LOGGER.error(e1.getLocalizedMessage(), e1);
            return max.toString(); //Fallback.
        }
    }

    
    @Override
    protected void handleMouseWheelMoved(int direction, boolean shiftDown) {
        // A negative direction is passed as true to the calendar-field step, together with the
        // shift state.
        selectAndSetCalendarField(direction < 0, shiftDown);
    }

   
}
