/*
 * A country code used as a value: equality, ordering and hashing depend on the code string alone.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.calendar;

/**
 * The country of a calendar event, shown by its code.
 */
public class Country implements Comparable<Country> {

    private final String code;

    public Country(String code) {
        // Null becomes the empty string, so compareTo, equals and hashCode never see a null code.
        this.code = code == null ? "" : code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int compareTo(Country o) {
        // Plain String order, which is case-sensitive.
        return code.compareTo(o.code);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Country && code.equals(((Country) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
