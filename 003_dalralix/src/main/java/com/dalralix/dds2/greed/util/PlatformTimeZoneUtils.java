/*
 * Turns `JFTimeZone` values into display text: a localized name looked up through a fixed table of
 * message keys, Java's short and long zone names, and a long description that joins the long name,
 * a DST marker and a time formatted in that zone. The key table is an `EnumMap` built once when
 * the class loads. Formatting reuses one `SimpleDateFormat` per thread, and each call resets that
 * format's zone.
 */
package com.dalralix.dds2.greed.util;

import static com.dalralix.api.JFTimeZone.*;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Map;
import java.util.TimeZone;

public class PlatformTimeZoneUtils {

    /**
     * A zone with no entry here yields a null key, which `getTimeZoneName` passes on to
     * `LocalizationManager.getText` as is.
     */
    private static Map<JFTimeZone, String> javaNameKeyMap = getJavaNameKeyMap();

    /**
     * `SimpleDateFormat` keeps mutable state, and `getLongDescription` changes its zone on each
     * use, so every thread gets its own instance with a day-month-year, 24-hour pattern.
     */
    public static final ThreadLocal<DateFormat> DATE_FORMAT_THREAD_LOCAL =
    new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            return dateFormat;
        }
    };

    /**
     * Returns short time zone display name
     *
     * @param timeZone JFTimeZone object
     * @return returns short time zone display name
     */
    public static String getShortTimeZoneName(JFTimeZone timeZone) {
        // With `false`, the standard-time abbreviation is returned whatever the date, never the
        // daylight-time one.
        return timeZone.getTimeZone().getDisplayName(false, TimeZone.SHORT);
    }

    private static Map<JFTimeZone, String> getJavaNameKeyMap() {
        // `EnumMap` stores the entries in enum declaration order and looks them up by ordinal.
        Map<JFTimeZone, String> map = new EnumMap<JFTimeZone, String>(JFTimeZone.class);
        map.put(LINT, "preferences.general.tz.utc.plus14");
        map.put(PHOT, "preferences.general.tz.utc.plus13");
        map.put(MIT, "preferences.general.tz.utc.plus13dt");
        map.put(MHT, "preferences.general.tz.utc.plus12");
        map.put(NZ, "preferences.general.tz.utc.plus12dt");
        map.put(VLAT, "preferences.general.tz.utc.plus11");
        map.put(AEST, "preferences.general.tz.utc.plus10");
        map.put(AEDT, "preferences.general.tz.utc.plus10dt");
        map.put(JST, "preferences.general.tz.utc.plus9");
        map.put(CTT, "preferences.general.tz.utc.plus8");
        map.put(OMST, "preferences.general.tz.utc.plus6.omst");
        map.put(KGT, "preferences.general.tz.utc.plus6");
        map.put(YEKT, "preferences.general.tz.utc.plus5.yekt");
        map.put(AZT, "preferences.general.tz.utc.plus4dt");
        map.put(MSK, "preferences.general.tz.utc.plus3.msk");
        map.put(EAT, "preferences.general.tz.utc.plus3");
        map.put(CAT, "preferences.general.tz.utc.plus2");
        map.put(EET, "preferences.general.tz.utc.plus2dt");
        map.put(WAT, "preferences.general.tz.utc.plus1");
        map.put(CET, "preferences.general.tz.utc.plus1dt");
        map.put(UTC, "preferences.general.tz.utc");
        map.put(WET, "preferences.general.tz.utc.dt");
        map.put(EGT, "preferences.general.tz.utc.minus1");
        map.put(AZOT, "preferences.general.tz.utc.minus1dt");
        map.put(FNT, "preferences.general.tz.utc.minus2");
        map.put(ART, "preferences.general.tz.utc.minus3");
        map.put(BRT, "preferences.general.tz.utc.minus3dt");
        map.put(AST, "preferences.general.tz.utc.minus4");
        map.put(ADT, "preferences.general.tz.utc.minus4dt");
        map.put(EST, "preferences.general.tz.utc.minus5");
        map.put(EDT, "preferences.general.tz.utc.minus5dt");
        map.put(CST, "preferences.general.tz.utc.minus6");
        map.put(CDT, "preferences.general.tz.utc.minus6dt");
        map.put(MST, "preferences.general.tz.utc.minus7");
        map.put(MDT, "preferences.general.tz.utc.minus7dt");
        map.put(PST, "preferences.general.tz.utc.minus8");
        map.put(PAST, "preferences.general.tz.utc.minus8dt");
        map.put(GAMT, "preferences.general.tz.utc.minus9");
        map.put(AKST, "preferences.general.tz.utc.minus9dt");
        map.put(HST, "preferences.general.tz.utc.minus10");
        map.put(HAST, "preferences.general.tz.utc.minus10dt");
        map.put(SST, "preferences.general.tz.utc.minus11");
        map.put(PACIFIC12, "preferences.general.tz.utc.minus12");
        return map;
    }

    public static String getTimeZoneName(JFTimeZone zone) {
        // The text comes from the currently selected localization; the lookup key comes from the
        // table built in `getJavaNameKeyMap`.
        return LocalizationManager.getText(javaNameKeyMap.get(zone));
    }

    public static TimeZone getTimeZone(JFTimeZone zone) {
        return zone.getTimeZone();
    }

    public static JFTimeZone getDefault() {
        return UTC;
    }

    public static String getShortDescription(JFTimeZone zone) {
        // The result is the localized preferences name, then "; ", then Java's long standard-time
        // name in the selected locale.
        return getTimeZoneName(zone) + "; " +
        zone.getTimeZone().getDisplayName(false, TimeZone.LONG, LocalizationManager.getSelectedLocale());
    }

    public static String getLongDescription(JFTimeZone zone, long currentTime) {
        // The literal 1 equals `TimeZone.LONG`, so this is the same long standard name that
        // `getShortDescription` uses.
        String displayName = zone.getTimeZone().getDisplayName(false, 1, LocalizationManager.getSelectedLocale());
        StringBuilder description = new StringBuilder(displayName);
        // `useDaylightTime` tells whether the zone observes daylight time at all, not whether
        // `currentTime` falls inside it. So " (DST)" is appended for every timestamp of such a
        // zone.
        if (zone.getTimeZone().useDaylightTime()) {
            description.append(" (DST)");
        }
        description.append(" : ");
        DateFormat dateFormat = DATE_FORMAT_THREAD_LOCAL.get();
        // The zone must be set on every call, because the thread-local instance is shared by all
        // calls on this thread and keeps the last zone set.
        dateFormat.setTimeZone(zone.getTimeZone());
        // `currentTime` is epoch milliseconds, boxed to `Long`, which `DateFormat.format` accepts
        // as a `Number`. For example, 0 formatted in UTC gives 01-01-1970 00:00:00.
        description.append(dateFormat.format(currentTime));
        return description.toString();
    }

}
