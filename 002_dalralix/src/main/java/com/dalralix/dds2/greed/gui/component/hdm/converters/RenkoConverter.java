package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.JFTimeZone;

/**
 * Renko bricks in the columns of tick bars.
 */
public class RenkoConverter extends TickBarConverter {

    public RenkoConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }
}
