package com.dalralix.ui.components.spinner;

/**
 * Lets only digits and the separators of times be typed into a time field.
 */
public class TimeDocumentFilter extends DateDocumentFilter {

    @Override
    protected String allowedCharacters() {
        return "0123456789:";
    }
}
