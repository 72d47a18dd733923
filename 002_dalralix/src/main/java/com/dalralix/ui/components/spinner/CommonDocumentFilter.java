/*
 * Hands every insert and replace on to the document with its text first passed through the number
 * format manager's decimal separator conversion, so a separator typed in another style lands as
 * the current format's one. The filter writes only through the bypass; the document given to the
 * constructor is kept just for getDocument.
 */
package com.dalralix.ui.components.spinner;

import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Lets a number be typed with any known decimal separator: the one of the current number format
 * is put in its place.
 */
public class CommonDocumentFilter extends DocumentFilter {

    private final Document document;

    public CommonDocumentFilter(Document document) {
        this.document = document;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attributes) throws BadLocationException {
        super.insertString(fb, offset, JLocalizableNumberFormatManager.convertDecimalSeparatorToCurrentFormat(text), attributes);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attributes) throws BadLocationException {
        super.replace(fb, offset, length, JLocalizableNumberFormatManager.convertDecimalSeparatorToCurrentFormat(text), attributes);
    }

    public Document getDocument() {
        return document;
    }
}
