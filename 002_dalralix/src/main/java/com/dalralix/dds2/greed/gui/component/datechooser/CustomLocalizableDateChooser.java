/*
 * A Swing date chooser that shows dates in the default pattern, or in the Japanese pattern while
 * the current language is Japanese. Each instance registers with LocalizationManager at
 * construction, and its localize() reapplies the pattern for the new language on the event
 * dispatch thread. When the editor is a JSpinnerDateEditor, its text field gets a formatter that,
 * once installed, puts the caret at the day field in Japanese or at the start otherwise.
 */
package com.dalralix.dds2.greed.gui.component.datechooser;

import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.calendar.IDateEditor;
import com.dalralix.ui.components.calendar.JDateChooser;
import com.dalralix.ui.components.calendar.JSpinnerDateEditor;
import com.dalralix.ui.components.textfield.CommonDateFormatter;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.LocalizationManager.Language;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;

public class CustomLocalizableDateChooser extends JDateChooser implements ILocalizable {

	private static final long serialVersionUID = -2751666872411627244L;

	private static final String DEFAULT_DATE_FORMAT = "dd.MM.yyyy";
	private static final String JAPANESE_DATE_FORMAT = "yyyy.MM.dd";
	
	/**
	 * Per-instance patterns, read by getLocalizedDateFormatString and by the spinner formatter
	 * when it places the caret.
	 */
	private String defaultDateFormat = DEFAULT_DATE_FORMAT;
	private String japaneseDateFormat = JAPANESE_DATE_FORMAT;
	
	public CustomLocalizableDateChooser(Date date) {
		// A null editor skips the spinner formatter setup in the full constructor.
		this(date, (IDateEditor)null);
	}
	
	public CustomLocalizableDateChooser(Date date, IDateEditor dateEditor) {
		this(date, dateEditor, DEFAULT_DATE_FORMAT, JAPANESE_DATE_FORMAT);
	}
	
	public CustomLocalizableDateChooser(Date date, IDateEditor dateEditor, String defaultDateFormat, String japaneseDateFormat) {
		// The superclass always receives the default pattern here, whatever the current language;
		// the spinner formatter below uses the localized one.
		super(date, defaultDateFormat, dateEditor);
		this.defaultDateFormat = defaultDateFormat;
		this.japaneseDateFormat = japaneseDateFormat;
		LocalizationManager.addLocalizable(this);
		
		if ((dateEditor != null) && (dateEditor instanceof JSpinnerDateEditor)) {
			final JSpinnerDateEditor spinnerDateEditor = JSpinnerDateEditor.class.cast(dateEditor);
			final JFormattedTextField ftf = spinnerDateEditor.getEditor();
			// The pattern and locale are read once, at construction.
			ftf.setFormatterFactory(new DefaultFormatterFactory(new CommonDateFormatter(new SimpleDateFormat(getLocalizedDateFormatString(), LocalizationManager.getLanguage().locale)) {
				private static final long serialVersionUID = 1819678636811251024L;
				
				@Override
				public void install(JFormattedTextField ftf) {
					super.install(ftf);
					setCursorAtInitialLocation();
				}
				
				void setCursorAtInitialLocation() {
					final JFormattedTextField ftf = getFormattedTextField();
					if (ftf != null) {
						ftf.setCaretPosition(getInitialPosition());
					}
				}
				
				// For Japanese the caret starts at the day field, otherwise at the beginning
				int getInitialPosition() {
					int position = 0;
					Language currLanguage = LocalizationManager.getLanguage();
					if (ObjectUtils.isEqual(Language.JAPANESE, currLanguage)) {
						// With "yyyy.MM.dd" this gives 8, just after "yyyy.MM."; a Japanese
						// pattern must contain "dd", since -1 is not a valid caret position.
						position = japaneseDateFormat.indexOf("dd"); 
					}
					
					return position;
				}
			}));
		}
	}

	@Override
	public void localize() {
		// Defers the update so it runs after events already queued on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				setDateFormatString(getLocalizedDateFormatString());					
			}
		});
		
	}
	
	/**
	 * Uses the class constants, not any custom patterns passed to an instance.
	 */
	public static String getLocalizedDateFormat() {
		return getLocalizedDateFormatString(DEFAULT_DATE_FORMAT, JAPANESE_DATE_FORMAT);
	}
	
	protected String getLocalizedDateFormatString() {
		return getLocalizedDateFormatString(defaultDateFormat, japaneseDateFormat);
	}
	
	private static String getLocalizedDateFormatString(String defaultDateFormat, String japaneseDateFormat) {
		String format = defaultDateFormat;

		Language currLanguage = LocalizationManager.getLanguage();
		if (ObjectUtils.isEqual(Language.JAPANESE, currLanguage)) {
			format = japaneseDateFormat; 
		}
		return format;
	}

	

}
