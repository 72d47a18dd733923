package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.JFTimeZone;

/**
 * Range bars in the columns of tick bars.
 */
public class PriceRangeConverter extends TickBarConverter {

    public PriceRangeConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }
}
