package com.dalralix.ui.components.calendar;

import java.util.Date;

/**
 * The calendar library's date chooser with the platform's date editors: a text field editor
 * unless another is given.
 */
public class JDateChooser extends com.toedter.calendar.JDateChooser {

    private static final long serialVersionUID = 1L;

    public JDateChooser(Date date, String dateFormatString, IDateEditor dateEditor) {
        super(date, dateFormatString, dateEditor != null ? dateEditor : new JTextFieldDateEditor());
    }

    @Override
    public IDateEditor getDateEditor() {
        return (IDateEditor) super.getDateEditor();
    }
}
