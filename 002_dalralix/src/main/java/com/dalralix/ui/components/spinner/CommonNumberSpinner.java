/*
 * Lets the user view and edit a BigDecimal value through a formatted text field, and shows when
 * the model rejects that value. Typed text is parsed by a BigDecimal-producing number formatter
 * and committed to the editor's "value" property. A listener on that property hands the value to
 * the spinner's setValue later on the event thread. Model changes flow back through a change
 * listener that writes into the editor only when the values differ, and then refreshes the border.
 * The same validity check drives the border, the editor's content flag and a tooltip that names
 * the violated bound or the last valid value. The spinner registers with
 * JLocalizableNumberFormatManager, and localizeFormat rebuilds the display format from the model's
 * digit limits while keeping the shown value.
 */
package com.dalralix.ui.components.spinner;

import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.NumberFormatter;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonNumberSpinner extends CommonSpinner implements INumberFormatLocalizable {
	
    /**
     * Used only to log a formatter failure before falling back to plain BigDecimal text.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonNumberSpinner.class);
    
    /**
     * The three borders are built from look-and-feel colors in decorateThemeSpecific, which runs
     * from updateUI and applyNewTheme; checkBorder chooses among them.
     */
    private Border focusedBorder;
    private Border regularBorder;
    private Border invalidBorder;
	
	public CommonNumberSpinner(CommonSpinnerBigDecimalModel model) {
		super(model);
		
		JLocalizableNumberFormatManager.add(this);
		
        // Pushes model changes into the editor and refreshes the border on every change, including
        // changes where only validity moved.
        addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
		        Object oldValue = getFormattedTextField().getValue();
		        Object newValue = getValue();
		        // Writing an equal value would fire the editor's "value" property again and loop
		        // back through the invokeLater listener, so equal values skip straight to the
		        // border check; BigDecimal.equals also compares scale, so 1.0 against 1.00 still
		        // counts as a change and is written.
		        if ((oldValue == null && newValue == null) || (oldValue != null && newValue != null && oldValue.equals(newValue))) {
		        	checkBorder();
		        	return;
		        }
		        
		        getFormattedTextField().setValue(newValue);
		        checkBorder();
			}
        });
	}
	
	/**
	 * The colors are read from UIManager each time, so a look-and-feel switch picks up the new
	 * palette; checkBorder then reapplies the border that matches the current state.
	 */
	private void decorateThemeSpecific() {
	    focusedBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor"));
	    regularBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor"));
	    invalidBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonButton.redBG"));
	    checkBorder();
	}
	
    /**
     * Focus on either the spinner or its editor counts as focused; e.g. unfocused, enabled and
     * invalid gives the red border, while unfocused and disabled always gives the regular border
     * whatever the value.
     */
    protected void checkBorder() {
        if (isFocusOwner() || getFormattedTextField().isFocusOwner()) {
	        if (isValidValue()) {
	        	setBorder(focusedBorder);
	        } else {
	            setBorder(invalidBorder);
	        }
        } else {
	        if (isValidValue() || !isEnabled()) {
	            setBorder(regularBorder);
	        } else {
	            setBorder(invalidBorder);
	        }
        }
    }
    
    @Override
	public CommonSpinnerBigDecimalModel getModel() {
		return (CommonSpinnerBigDecimalModel)super.getModel();
	}
    
    @Override
	public BigDecimal getValue() {
		return (BigDecimal)super.getValue();
	}
    
    /**
     * These narrowings follow BigDecimal's rules: fractions are truncated (2.7 gives 2),
     * out-of-range values keep only the low-order bits, and a null value throws
     * NullPointerException.
     */
    public Integer getIntValue() {
        return getValue().intValue();
    }
    
    public Long getLongValue() {
        return getValue().longValue();
    }
    
    public Short getShortValue() {
        return getValue().shortValue();
    }
    
    /**
     * The double may lose digits that the BigDecimal keeps.
     */
    public java.lang.Double getDoubleValue() {
        return getValue().doubleValue();
    }
	
	@Override
	public void setValue(Object value) {
	    setInitialValueIfAbsent(value);
	    // Dispatches on the runtime class to the typed overloads, so each result reaches the model
	    // as a BigDecimal; null takes the BigDecimal path, and any other class, such as Float,
	    // throws IllegalArgumentException.
	    if (value instanceof Integer) {
	        setValue((Integer)value);
	    } else if (value instanceof Long) {
	        setValue((Long)value);
	    } else if (value instanceof Short) {
	        setValue((Short)value);
	    } else if (value instanceof java.lang.Double) {
	        setValue((java.lang.Double)value);
	    } else if (value instanceof BigDecimal || value == null) {
	        setValue((BigDecimal)value);
	    } else {
	        throw new IllegalArgumentException("Illegal value class: " + value.getClass());
	    }
	}
	
    public void setValue(Integer value) {
        // new BigDecimal(int) is exact with scale 0; passing a null Integer directly fails on
        // unboxing with NullPointerException.
        super.setValue(new BigDecimal(value));
    }
    
    public void setValue(Long value) {
        super.setValue(new BigDecimal(value));
    }
    
    public void setValue(Short value) {
        super.setValue(new BigDecimal(value));
    }
    
    public void setValue(java.lang.Double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1 rather than the long
        // binary expansion of the double.
        super.setValue(BigDecimal.valueOf(value));
    }
    
    public void setValue(BigDecimal value) {
        super.setValue(value);
    }

    @Override
    public CommonFormattedTextField getEditor() {
    	return (CommonFormattedTextField)super.getEditor();
    }
	
	@Override
	public boolean isValidValue() {
		// Validity is entirely the model's judgement; the border, the tooltip and the content flag
		// all read it from here.
		return getModel().isCurrentValueValid();
	}
    
    @Override
    public BigDecimal getLastValidValue() {
        return getModel().getLastValidValue();
    }
	
	@Override
	public void localizeFormat() {
		// Remember value
	    JFormattedTextField textField = getFormattedTextField();
		// The value is captured before the format changes and written back at the end, so the text
		// is re-rendered in the new locale instead of being reparsed.
		Object value = textField.getValue();
		
        // Update numeric format manager
        JLocalizableNumberFormatManager.setSpinnerNumberFormat(textField);
        
        // Set required format to new number format object
        String fmt = getFormat();
        // getFormat returns null in this class, so a pattern is applied only by subclasses that
        // override it.
        if (fmt != null) {
            NumberFormatter numberFormatter = (NumberFormatter)textField.getFormatter();
            Format format = numberFormatter.getFormat();
            if (format instanceof DecimalFormat) {
                ((DecimalFormat)numberFormatter.getFormat()).applyPattern(fmt);
            }
        }
        
        // These settings mirror createNumberFormat; they are reapplied after the manager's update,
        // so that BigDecimal parsing and the model's digit limits still hold under the new locale.
        DecimalFormat decimalFormat = (DecimalFormat)((NumberFormatter)getFormattedTextField().getFormatter()).getFormat();
        decimalFormat.setParseBigDecimal(true);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setMaximumFractionDigits(getModel().getMaximumFractionDigits());
        decimalFormat.setMaximumIntegerDigits(getModel().getMaximumIntegerDigits());
        decimalFormat.setMinimumFractionDigits(getModel().getMinimumFractionDigits());
        
        // Set value to text field
        textField.setValue(value);
	}
	
    @Override
    protected JComponent createEditor(SpinnerModel model) {
        // The anonymous editor adjusts text and value handling so that it works with the spinner's
        // model.
        CommonFormattedTextField editor = new CommonFormattedTextField() {
			private static final long serialVersionUID = 1L;
			@Override
            protected FocusAdapter createFocusListener() {
                // A no-op adapter replaces the text field's own focus handling; focus instead
                // drives the border through the listener added below.
                return new FocusAdapter() { };
            }
            @Override
            protected Document createDefaultModel() {
                return CommonNumberSpinner.this.createEditorDocument();
            }
            @Override
            public void setText(String text) {
            	// skip set null or empty value
            	if (text == null || text.equals("")) {
            		return;
            	}
            	super.setText(text);
            }
			@Override
			public void setValue(Object value) {
				// The formatter factory is installed lazily on the first non-null value; null
				// values never create it.
				if (value != null && getFormatterFactory() == null) {
					setFormatterFactory(CommonNumberSpinner.this.createDefaultFormatterFactory(this));
				}
				super.setValue(value);
			}
        };
        
        editor.setLafPropertyBackground("CommonSpinner.background");
        editor.setCustomBorderCreator(new IBorderCreator() {
			@Override
			public Border createBorder() {
            	return BorderFactory.createEmptyBorder(0, 5, 0, 5);
			}
        });
        
        // Eight columns set the preferred width, and right alignment lines up digits of different
        // lengths.
        editor.setColumns(8);
        editor.setHorizontalAlignment(SwingConstants.RIGHT);
        editor.setValue(getValue());
        // PERSIST neither commits nor reverts on focus loss, so text that does not parse stays
        // visible for the user to correct.
        editor.setFocusLostBehavior(JFormattedTextField.PERSIST);
        
        editor.addFocusListener(createFocusListener());
        editor.addPropertyChangeListener("value", new PropertyChangeListener() {
			@Override
            public void propertyChange(final PropertyChangeEvent evt) {
                //editor may have different value, for example entered value is out of model range
                SwingUtilities.invokeLater(new Runnable() {
					@Override
                    public void run() {
                        try {
	                        CommonNumberSpinner.this.setValue(((JFormattedTextField) evt.getSource()).getValue());
	                    } catch (IllegalArgumentException ex) {
	                        // Value is not accepted by the model
	                    }
                    }
                });
            }
        });
        
        editor.setCustomBorderCreator(new IBorderCreator() {
			@Override
			public Border createBorder() {
                return BorderFactory.createEmptyBorder();
			}
        });
        
        // Disable [Up] and [Down] keys inside editor
        ActionMap ftfMap = editor.getActionMap();
        // Replacing the increment and decrement actions stops the arrow keys inside the text from
        // stepping the value.
        if (ftfMap != null) {
            ftfMap.put("increment", DISABLED_ACTION); // NOI18N
            ftfMap.put("decrement", DISABLED_ACTION); // NOI18N
        }
        // The tooltip is copied only once, when the editor is created.
        String toolTipText = getToolTipText();
        if (toolTipText != null) {
        	editor.setToolTipText(toolTipText);
        }
        return editor;
    }
    
    @Override
    protected JFormattedTextField.AbstractFormatterFactory createDefaultFormatterFactory(
    		JFormattedTextField formattedTextField) {
        // One DecimalFormat feeds both the formatter and the document filter, so typing limits and
        // display use the same digit counts.
        DecimalFormat decimalFormatInstance = createNumberFormat();
        CommonNumberFormatter displayFormatter = createNumberFormatter(decimalFormatInstance);
        displayFormatter.setDocumentFilter(createDocumentFilter(decimalFormatInstance, formattedTextField));
        // Setting the value class to BigDecimal makes committed values BigDecimal;
        // DefaultFormatterFactory with one formatter uses it for the display, edit and null states
        // alike.
        displayFormatter.setValueClass(BigDecimal.class);
        return new DefaultFormatterFactory(displayFormatter);
    }
    
    protected DecimalFormat createNumberFormat() {
        DecimalFormat decimalFormatInstance = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
        
        // Set required format to new number format object
        String fmt = getFormat();
        if (fmt != null) {
        	// The pattern is applied before the digit setters because applyPattern resets the
        	// digit counts from the pattern; the model's limits would otherwise be lost.
        	decimalFormatInstance.applyPattern(fmt);
        }
        
        // With BigDecimal parsing, "0.1" parses exactly instead of becoming a Double.
        decimalFormatInstance.setParseBigDecimal(true);
        decimalFormatInstance.setGroupingUsed(true);
        decimalFormatInstance.setMaximumIntegerDigits(getModel().getMaximumIntegerDigits());
        decimalFormatInstance.setMaximumFractionDigits(getModel().getMaximumFractionDigits());
        decimalFormatInstance.setMinimumFractionDigits(getModel().getMinimumFractionDigits());
        
        return decimalFormatInstance;
    }

    /**
     * Hook for subclasses that need a different formatter around the same DecimalFormat.
     */
    protected CommonNumberFormatter createNumberFormatter(DecimalFormat decimalFormat) {
        return new CommonNumberFormatter(decimalFormat);
    }
    
    @Override
    protected ChangeListener createChangeListenerForPopup() {
        return new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
            	JFormattedTextField formattedTextField = getFormattedTextField();
                // The tooltip appears only while the spinner is showing and enabled, its editor is
                // enabled and validation is on; otherwise it is hidden and the content is flagged
                // valid unless validation is on and the value is invalid.
                if (isShowing() && isEnabled() && formattedTextField.isEnabled() && isValidationEnabled()) {
                	if (isValidValue()) {
                		commonSpinnerToolTip.stash();
                		if (formattedTextField instanceof CommonFormattedTextField) {
                			((CommonFormattedTextField) formattedTextField).setContentValid(true);
                		}
                	} else {
                		if (formattedTextField instanceof CommonFormattedTextField) {
                			((CommonFormattedTextField) formattedTextField).setContentValid(false);
                		}
		                StringBuilder sb = new StringBuilder();
		                // Only a violated bound is reported; e.g. with minimum 0, maximum 100 and
		                // value 150, the minimum string is null and the text reads the max label
		                // followed by "100".
		                String minimum = getMinimumValueString(true);
		                String maximum = getMaximumValueString(true);
		                if (minimum != null) {
		                	sb.append(LocalizationManager.getText("tooltip.min.colon"));
		                	sb.append(" ");
		                	sb.append(minimum);
		                }
		                // Three spaces separate the two parts when both bounds appear, which
		                // happens when the model value is null.
		                if (minimum != null && maximum != null) {
		                	sb.append("   ");
		                }
		                if (maximum != null) {
		                	sb.append(LocalizationManager.getText("tooltip.max.colon"));
		                	sb.append(" ");
		                	sb.append(maximum);
		                }
		                // When no bound is reported, for instance when there are no bounds or the
		                // value is inside them but still invalid, the text names the last valid
		                // value instead.
		                if (minimum == null && maximum == null) {
		                	sb.append(LocalizationManager.getText("tooltip.invalid.value"));
		                	sb.append(" ");
		                	sb.append(LocalizationManager.getText("tooltip.last.valid.colon"));
		                	sb.append(" ");
		                	try {
		                		// The last valid value goes through the current formatter so it
		                		// matches the field; on ParseException it is logged and printed
		                		// raw.
		                		sb.append(getFormattedTextField().getFormatter().valueToString(getLastValidValue()));
		                	} catch (ParseException ex) {
		                		LOGGER.error(ex.getLocalizedMessage(), ex);
		                		sb.append(String.valueOf(getLastValidValue()));
		                	}
		                }
		                // The tooltip is anchored just below the spinner and spans its full width.
		                commonSpinnerToolTip.show(sb.toString(), 0, getHeight(), getWidth(), getHeight());
                	}
                } else {
            		commonSpinnerToolTip.stash();
            		if (formattedTextField instanceof CommonFormattedTextField) {
                        ((CommonFormattedTextField)getFormattedTextField()).setContentValid(isValidValue() || !isValidationEnabled());
            		}
                }
            }
        };
    }
    
    @Override
    protected String getMinimumValueString(boolean onlyIfValueIsLower) {
        String result = null;
        CommonSpinnerBigDecimalModel commonSpinnerModel = getModel();
        
        BigDecimal minimum = commonSpinnerModel.getMinimum();
        if (minimum == null) {
            return result;
        }
        
        if (onlyIfValueIsLower) {
        	BigDecimal value = commonSpinnerModel.getValue();
        	
        	if (value == null) {
        		try {
        			return getFormattedTextField().getFormatter().valueToString(minimum);
        		} catch (ParseException ex) {
        			LOGGER.error(ex.getLocalizedMessage(), ex);
        			// On a formatter failure the plain string is used, which avoids exponent
        			// notation such as 1E+3.
        			return minimum.toPlainString();
        		}
        	}
        	
        	// BigDecimal.compareTo returns -1, 0 or 1, so 1 means the minimum is greater; e.g.
        	// minimum 5 with value 3 yields "5", and value 7 yields null.
        	if (minimum.compareTo(value) == 1) {
            	try {
                    result = getFormattedTextField().getFormatter().valueToString(minimum);
                } catch (ParseException ex) {
                	LOGGER.error(ex.getLocalizedMessage(), ex);
                	result = minimum.toPlainString();
                }
        	}
        } else {
	    	try {
	            result = getFormattedTextField().getFormatter().valueToString(minimum);
	        } catch (ParseException ex) {
	        	LOGGER.error(ex.getLocalizedMessage(), ex);
	        	result = minimum.toPlainString();
	        }
        }
        
		return result;
    }
    
    @Override
	protected String getMaximumValueString(boolean onlyIfValueIsLower) {
        String result = null;
        CommonSpinnerBigDecimalModel commonSpinnerModel = getModel();
        
        BigDecimal maximum = commonSpinnerModel.getMaximum();
        if (maximum == null) {
            return result;
        }
        
        if (onlyIfValueIsLower) {
        	BigDecimal value = commonSpinnerModel.getValue();
            
        	if (value == null) {
        		try {
        			return getFormattedTextField().getFormatter().valueToString(maximum);
        		} catch (ParseException ex) {
        			LOGGER.error(ex.getLocalizedMessage(), ex);
        			return maximum.toPlainString();
        		}
        	}
        	
        	// -1 means the maximum is smaller; e.g. maximum 10 with value 12 yields "10", and
        	// value 8 yields null.
        	if (maximum.compareTo(value) == -1) {
            	try {
	                result = getFormattedTextField().getFormatter().valueToString(maximum);
	            } catch (ParseException ex) {
	            	LOGGER.error(ex.getLocalizedMessage(), ex);
	            	result = maximum.toPlainString();
	            }
        	}
        } else {
	    	try {
	            result = getFormattedTextField().getFormatter().valueToString(maximum);
	        } catch (ParseException ex) {
	        	LOGGER.error(ex.getLocalizedMessage(), ex);
	        	result = maximum.toPlainString();
	        }
        }
        
        return result;
    }
    
    protected FocusAdapter createFocusListener() {
        // Both focus directions recheck the border, because the border depends on focus as well as
        // validity.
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
    
    protected Document createEditorDocument() {
        // setMaximumFractionDigits and setMaximumIntegerDigits cast the editor's document to
        // PlainDocument to reach its filter.
        PlainDocument document = new PlainDocument();
        return document;
    }
    
    protected DocumentFilter createDocumentFilter(NumberFormat format, JFormattedTextField formattedTextField) {
        // The filter takes its limits from the format, so text the display format could not show
        // cannot be typed.
        CommonNumberDocumentFilter filter = new CommonNumberDocumentFilter(formattedTextField);
        filter.setMaximumIntegerDigits(format.getMaximumIntegerDigits());
        filter.setMaximumFractionDigits(format.getMaximumFractionDigits());
        return filter;
    }
    
    public void setMaximumFractionDigits(int maximumFractionDigits) {
    	// Updates both the display format and the document filter; a later localizeFormat resets
    	// the format from the model's own digit limits.
    	JFormattedTextField textField = getEditor();
    	NumberFormatter numberFormatter = (NumberFormatter)textField.getFormatter();
    	DecimalFormat format = DecimalFormat.class.cast(numberFormatter.getFormat());
	    format.setMaximumFractionDigits(maximumFractionDigits);
	    DocumentFilter documentFilter = ((PlainDocument)textField.getDocument()).getDocumentFilter();
	    if (documentFilter instanceof CommonNumberDocumentFilter) {
	    	CommonNumberDocumentFilter numberDocumentFilter = (CommonNumberDocumentFilter)documentFilter;
	    	numberDocumentFilter.setMaximumFractionDigits(maximumFractionDigits);
	    }
    }
    
    public void setMaximumIntegerDigits(int maximumIntegerDigits) {
    	// Same pairing as setMaximumFractionDigits, for the integer part.
    	JFormattedTextField textField = getEditor();
    	NumberFormatter numberFormatter = (NumberFormatter)textField.getFormatter();
    	DecimalFormat format = DecimalFormat.class.cast(numberFormatter.getFormat());
	    format.setMaximumIntegerDigits(maximumIntegerDigits);
	    DocumentFilter documentFilter = ((PlainDocument)textField.getDocument()).getDocumentFilter();
	    if (documentFilter instanceof CommonNumberDocumentFilter) {
	    	CommonNumberDocumentFilter numberDocumentFilter = (CommonNumberDocumentFilter)documentFilter;
	    	numberDocumentFilter.setMaximumIntegerDigits(maximumIntegerDigits);
	    }
	}
	
	@Override
	public String getFormat() {
		// A null pattern leaves the locale's default decimal pattern in place.
		return null;
	}
	
	@Override
	public void applyNewTheme() {
		super.applyNewTheme();
		
		// Runs after the superclass so the borders use the new theme's colors.
		decorateThemeSpecific();
	}
	
	@Override
    public void updateUI() {
		super.updateUI();
		
		// Runs after the superclass's UI update, so the borders follow a look-and-feel change.
		decorateThemeSpecific();
	}
	
}
