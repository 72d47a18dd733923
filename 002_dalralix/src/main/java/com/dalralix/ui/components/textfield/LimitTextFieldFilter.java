/*
 * Caps a document's length: plain inserts are handled as replacements of nothing, and replace
 * trims the incoming text to the room left before passing it on.
 */
package com.dalralix.ui.components.textfield;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a text at most the given number of characters long; what goes beyond is cut off.
 */
public class LimitTextFieldFilter extends DocumentFilter {

    private final int limit;

    public LimitTextFieldFilter(int limit) {
        this.limit = limit;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attributes) throws BadLocationException {
        replace(fb, offset, 0, text, attributes);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attributes) throws BadLocationException {
        // The replaced span counts as freed room: with limit 5, a document of 4 characters and 2
        // of them replaced, room is 5 - (4 - 2) = 3.
        int room = limit - (fb.getDocument().getLength() - length);
        if (text != null && text.length() > room) {
            // If the document is already past the limit, room is negative and nothing is inserted.
            text = text.substring(0, Math.max(0, room));
        }
        super.replace(fb, offset, length, text, attributes);
    }
}
