/*
 * Parses and formats numbers with the given format, gives the field whatever document filter was
 * set (none until one is) and turns blank text into a null value instead of a parse failure.
 */
package com.dalralix.ui.components.spinner;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.DocumentFilter;
import javax.swing.text.NumberFormatter;

/**
 * A number formatter with a settable document filter, for which an empty field means no value.
 */
public class CommonNumberFormatter extends NumberFormatter {

    private static final long serialVersionUID = 1L;

    private DocumentFilter documentFilter;

    public CommonNumberFormatter(NumberFormat format) {
        super(format);
    }

    public void setDocumentFilter(DocumentFilter documentFilter) {
        this.documentFilter = documentFilter;
    }

    @Override
    protected DocumentFilter getDocumentFilter() {
        return documentFilter;
    }

    @Override
    public Object stringToValue(String text) throws ParseException {
        // Whitespace-only text counts as blank, so clearing the field commits null rather than
        // being rejected.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return super.stringToValue(text);
    }
}
