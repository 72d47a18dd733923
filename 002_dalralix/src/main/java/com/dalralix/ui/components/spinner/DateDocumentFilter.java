/*
 * Drops an insert or replace whole, without inserting part of it, unless every character is in
 * allowedCharacters; a subclass narrows the set by overriding that method, as the time filter
 * does.
 */
package com.dalralix.ui.components.spinner;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets only digits and the separators of dates and times be typed into a date field.
 */
public class DateDocumentFilter extends DocumentFilter {

    protected String allowedCharacters() {
        return "0123456789./-: ";
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (isAllowed(text)) {
            super.insertString(fb, offset, text, attributes);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attributes) throws BadLocationException {
        if (isAllowed(text)) {
            super.replace(fb, offset, length, text, attributes);
        }
    }

    private boolean isAllowed(String text) {
        if (text == null) {
            // Null text, as in a replace that only removes, passes, so deletions are not blocked.
            return true;
        }
        for (char c : text.toCharArray()) {
            // The set is asked for on each character, so an override is used on every check.
            if (allowedCharacters().indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }
}
