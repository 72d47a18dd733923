package com.dalralix.ui.components.spinner;

import javax.swing.text.PlainDocument;

/**
 * A document for numbers typed with a limited count of fraction digits.
 */
public abstract class PrecisionDocument extends PlainDocument {

    private static final long serialVersionUID = 1L;

    protected int precision;

    /**
     * Hands the precision to setPrecision, where a subclass builds what it checks typing with.
     */
    public PrecisionDocument(int precision) {
        this.precision = precision;
        setPrecision(precision);
    }

    /**
     * Sets how many fraction digits may be typed.
     */
    public abstract void setPrecision(int precision);
}
