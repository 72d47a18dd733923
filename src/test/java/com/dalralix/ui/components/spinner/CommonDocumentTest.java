/*
 * Feeds text into a CommonDocument piece by piece, appending each part at the end as typing would,
 * and checks the text the document keeps.
 */
package com.dalralix.ui.components.spinner;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.BadLocationException;

import org.junit.Test;

/**
 * What a price or amount field lets the user type.
 */
public class CommonDocumentTest {

    private static String type(CommonDocument document, String... parts) throws BadLocationException {
        for (String part : parts) {
            document.insertString(document.getLength(), part, null);
        }
        return document.getText(0, document.getLength());
    }

    @Test
    public void keepsToThePrecisionAndSign() throws Exception {
        // The expected "12.34" drops the minus, the third decimal digit 5 and the x. So this
        // document, left at its defaults, takes no sign and no more than two decimals.
        CommonDocument document = new CommonDocument(new JFormattedTextField(), 2);
        assertEquals("12.34", type(document, "-", "12", ".3", "4", "5", "x"));

        // This document is made signed with setNatural(false), given an English grouping format
        // and three decimals, and then has updatePattern called after the setters. Here the minus
        // and the grouping comma stay, and the quote is refused.
        CommonDocument signed = new CommonDocument(new JFormattedTextField(), 0);
        signed.setNatural(false);
        signed.setDecimalFormat(new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)));
        signed.setPrecision(3);
        signed.updatePattern();
        assertEquals("-1,234.5", type(signed, "-", "1,234", ".5", "'"));
    }
}
