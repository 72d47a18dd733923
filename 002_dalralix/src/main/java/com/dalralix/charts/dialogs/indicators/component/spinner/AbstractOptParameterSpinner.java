/*
 * Base for number spinners that edit an indicator parameter: each model change goes through
 * fireValueChanged to the supplied listener as a "value" PropertyChangeEvent, and subclasses
 * override fireValueChanged to convert the new value. The text editor keeps typed text when focus
 * leaves and commits it itself, restoring the spinner's value and keeping focus when the text is
 * rejected.
 */
package com.dalralix.charts.dialogs.indicators.component.spinner;

import com.dalralix.charts.dialogs.indicators.AddEditIndicatorDialog;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;

import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

public abstract class AbstractOptParameterSpinner extends CommonNumberSpinner{
	
	
	private static final long serialVersionUID = 1L;
	
	protected final PropertyChangeListener propertyChangeListener;
	
	public AbstractOptParameterSpinner(CommonSpinnerBigDecimalModel model,final PropertyChangeListener propertyChangeListener){
		super(model);
		
		this.propertyChangeListener = propertyChangeListener;
		
		// Called from the constructor, so an override runs before the subclass constructor body
		// has run.
		addListeners();
		
	}
	
	
	@Override
	protected JComponent createEditor(SpinnerModel model) {
		JComponent editor = super.createEditor(model);
		
		if (editor instanceof JFormattedTextField) {
			JFormattedTextField ftf = (JFormattedTextField) editor;
			
			ftf.setEditable(true);
			// PERSIST leaves uncommitted text in place when focus leaves, so
			// NumberEditorFocusHandler alone decides whether to commit or revert.
			ftf.setFocusLostBehavior(JFormattedTextField.PERSIST);
			ftf.addFocusListener(new NumberEditorFocusHandler());
		}
		
		return editor;
		
	}
	
	protected void addListeners(){
		this.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				fireValueChanged();			
			}
		});
	}
	
	protected void fireValueChanged(){
		propertyChangeListener.propertyChange(new PropertyChangeEvent(this, "value", getPreviousValue(), getLastValidValue()));
	}
	
	private class NumberEditorFocusHandler extends FocusAdapter {
		
		
		@Override
		public void focusLost(FocusEvent e) {			
			JFormattedTextField ftf = AbstractOptParameterSpinner.this.getEditor();
			NumberFormatter formatter = (NumberFormatter)ftf.getFormatter();

			try {				
				AbstractOptParameterSpinner.this.commitEdit();				
			} catch (ParseException pe) {
				// Rejected text is replaced by the spinner's current value and focus is pulled
				// back into the field.
				ftf.setValue(AbstractOptParameterSpinner.this.getValue());
				ftf.requestFocusInWindow();
		
				// The message is shown only for parse failures whose message mentions min/max, and
				// only when the active window is an AddEditIndicatorDialog; other failures just
				// revert silently.
				if (pe.getMessage() != null && pe.getMessage().contains("min/max")) {
					Window window = FocusManager.getCurrentManager().getActiveWindow();
					
					if (window instanceof AddEditIndicatorDialog) {
						try {
							((AddEditIndicatorDialog)window).setWindowState(2);
							
							String minimum;
							String maximum;
							
							try {
								minimum = formatter.valueToString(formatter.getMinimum());
								maximum = formatter.valueToString(formatter.getMaximum());
							} catch (ParseException ee) {
								// If the bounds cannot be formatted, the message is still shown
								// with empty strings in their place.
								minimum = "";
								maximum = "";
							}
							
							CommonOptionPane.showInformationMessage(AbstractOptParameterSpinner.this, LocalizationManager.getTextWithArguments("message.invalid.param.value", minimum, maximum));

						} finally {
							((AddEditIndicatorDialog)window).setWindowState(0);
						}
					}
				}
			}
		}
		
	}


}
