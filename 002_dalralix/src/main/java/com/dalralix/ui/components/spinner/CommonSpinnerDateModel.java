package com.dalralix.ui.components.spinner;

import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;

/**
 * A date model that steps only the calendar fields it is given, the one under the caret. A
 * missing bound means no bound.
 */
public class CommonSpinnerDateModel extends SpinnerDateModel {

    private static final long serialVersionUID = 1L;

    private static final int[] DEFAULT_TIME_FIELDS = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final int[] calendarFields;
    Calendar lastValidValue;

    public CommonSpinnerDateModel() {
        this(new Date(), null, null, Calendar.DAY_OF_MONTH, null);
    }

    /**
     * The fields that may be stepped; null allows every field.
     */
    public CommonSpinnerDateModel(Date value, Comparable<Date> start, Comparable<Date> end, int calendarField, int[] calendarFields) {
        super(value, start, end, calendarField);
        this.calendarFields = calendarFields;
        rememberIfValid();
    }

    /**
     * Any date is kept, even outside the range; the last one within it is remembered.
     */
    @Override
    public void setValue(Object value) {
        super.setValue(value);
        rememberIfValid();
    }

    public boolean isValidValue() {
        Date date = getDate();
        return date != null
                && (getStart() == null || getStart().compareTo(date) <= 0)
                && (getEnd() == null || getEnd().compareTo(date) >= 0);
    }

    public Calendar getLastValidValue() {
        return lastValidValue;
    }

    private void rememberIfValid() {
        if (isValidValue()) {
            lastValidValue = Calendar.getInstance();
            lastValidValue.setTime(getDate());
        }
    }

    public static int[] getDefaultTimeFields() {
        return DEFAULT_TIME_FIELDS.clone();
    }

    /**
     * A field the model does not step is ignored.
     */
    @Override
    public void setCalendarField(int calendarField) {
        if (calendarFields == null) {
            super.setCalendarField(calendarField);
            return;
        }
        for (int field : calendarFields) {
            if (field == calendarField) {
                super.setCalendarField(calendarField);
                return;
            }
        }
    }
}
