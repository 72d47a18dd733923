/*
 * Converts between text and Date values for a formatted text field using the DateFormat it is
 * given, and supplies a DateDocumentFilter that is created on first use to check typed input. Text
 * is accepted only when it formats back to exactly the same string.
 */
package com.dalralix.ui.components.textfield;

import com.dalralix.ui.components.spinner.DateDocumentFilter;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.util.Date;

import javax.swing.text.DocumentFilter;
import javax.swing.text.InternationalFormatter;

public class CommonDateFormatter extends InternationalFormatter {
    
    protected DocumentFilter documentFilter;
    
    public CommonDateFormatter(DateFormat format) {
        super(format);
    }
	
	public Object stringToValue(String text) throws ParseException {
	    
	    // This never throws. Null or empty text, parse failures and text that does not format back
	    // to itself all give null. With a lenient day-month-year format, for example, day 32 rolls
	    // into the next month and formats as a different string, so it is rejected.
	    try {
	        if ( (text == null) || (text.equals("")) ) {
                return null;
    	    }
    	    Object result = getFormat().parseObject(text);
    	    if (!text.equals(valueToString(result))) {
    	      return null;
    	    }
    	    return result;
	    } catch (Throwable t) {
	        return null;
	    }
	    
	}
	
	public String valueToString(Object value) throws ParseException {
	    
	    if (value == null) {
	        return "";
	    }
	    Date date = (Date) value;
		return getFormat().format(date);
	}
	
	protected DocumentFilter getDocumentFilter() {
	    if (documentFilter == null) {
	        documentFilter = new DateDocumentFilter();
	    }
	    return documentFilter;
	}
	
	@Override
	public Format.Field[] getFields(int offset) {
	    Format.Field[] result = super.getFields(offset);
	    if (result.length == 0 && offset > 0) {
	        return getFields(offset - 1);
	    } else {
	        return result;
	    }
	}
}
