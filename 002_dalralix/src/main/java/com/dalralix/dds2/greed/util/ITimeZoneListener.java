package com.dalralix.dds2.greed.util;

import com.dalralix.api.JFTimeZone;

/**
 * Told when the platform's time zone changes.
 */
public interface ITimeZoneListener {

    void updateTimeZone(JFTimeZone timeZone);
}
