/*
 * Turns JFTimeZone values into text for display. It offers a localized label looked up through a
 * fixed table of localization keys, and standard-time names taken from the zone's
 * java.util.TimeZone. It can also build a description that appends a given instant formatted as
 * wall-clock time in that zone. The key table is built once when the class loads, and formatting
 * reuses one date format per thread. Every method is static, and getDefault names UTC as the
 * fallback zone.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.JFTimeZone;
import com.dalralix.ui.l10n.LocalizationManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Map;
import java.util.TimeZone;

public class PlatformTimeZoneUtils {

	/**
	 * Built once at class load; a zone missing from the table maps to null, and getTimeZoneName
	 * then passes that null straight to LocalizationManager.getText.
	 */
	private static Map<JFTimeZone, String> javaNameKeyMap = getJavaNameKeyMap();

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance instead of
     * sharing one; anyone borrowing it must set the time zone before each format, because the same
     * instance serves every zone on that thread.
     */
    public final static ThreadLocal<DateFormat> DATE_FORMAT_THREAD_LOCAL = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            return dateFormat;
        }
    };

	/**
	 * Short timezone name.
	 */
	public static String getShortTimeZoneName(JFTimeZone timeZone) {
		// Passing false asks for the standard-time name even while the zone is in daylight time;
		// the name comes in the JVM default locale, not the locale selected in
		// LocalizationManager.
		return timeZone.getTimeZone().getDisplayName(false, TimeZone.SHORT);
	}

	private static Map<JFTimeZone, String> getJavaNameKeyMap() {
		// EnumMap keeps entries in the enum's declaration order and rejects null keys; the keys
		// are grouped by UTC offset, and zones sharing an offset are told apart by a suffix, as
		// with utc.plus6.omst and utc.plus6.
		Map<JFTimeZone, String> map = new EnumMap<>(JFTimeZone.class);
        map.put(JFTimeZone.LINT,             "preferences.general.tz.utc.plus14");
        map.put(JFTimeZone.PHOT,             "preferences.general.tz.utc.plus13");
        map.put(JFTimeZone.MIT,              "preferences.general.tz.utc.plus13dt");
        map.put(JFTimeZone.MHT,              "preferences.general.tz.utc.plus12");
        map.put(JFTimeZone.NZ,               "preferences.general.tz.utc.plus12dt");
        map.put(JFTimeZone.VLAT,             "preferences.general.tz.utc.plus11");
        map.put(JFTimeZone.AEST,             "preferences.general.tz.utc.plus10");
        map.put(JFTimeZone.AEDT,             "preferences.general.tz.utc.plus10dt");
        map.put(JFTimeZone.JST,              "preferences.general.tz.utc.plus9");
        map.put(JFTimeZone.CTT,              "preferences.general.tz.utc.plus8");
        map.put(JFTimeZone.KRAT,             "preferences.general.tz.utc.plus7");
        map.put(JFTimeZone.OMST,             "preferences.general.tz.utc.plus6.omst");
        map.put(JFTimeZone.KGT,              "preferences.general.tz.utc.plus6");
        map.put(JFTimeZone.IST,              "preferences.general.tz.utc.plus5.30");
        map.put(JFTimeZone.YEKT,             "preferences.general.tz.utc.plus5.yekt");
        map.put(JFTimeZone.AZT,              "preferences.general.tz.utc.plus4dt");
        map.put(JFTimeZone.MSK,              "preferences.general.tz.utc.plus3.msk");
        map.put(JFTimeZone.EAT,              "preferences.general.tz.utc.plus3");
        map.put(JFTimeZone.CAT,              "preferences.general.tz.utc.plus2");
        map.put(JFTimeZone.EET,              "preferences.general.tz.utc.plus2dt");
        map.put(JFTimeZone.WAT,              "preferences.general.tz.utc.plus1");
        map.put(JFTimeZone.CET,              "preferences.general.tz.utc.plus1dt");
        map.put(JFTimeZone.UTC,              "preferences.general.tz.utc");
        map.put(JFTimeZone.WET,              "preferences.general.tz.utc.dt");
        map.put(JFTimeZone.EGT,              "preferences.general.tz.utc.minus1");
        map.put(JFTimeZone.AZOT,             "preferences.general.tz.utc.minus1dt");
        map.put(JFTimeZone.FNT,              "preferences.general.tz.utc.minus2");
        map.put(JFTimeZone.ART,              "preferences.general.tz.utc.minus3");
        map.put(JFTimeZone.BRT,              "preferences.general.tz.utc.minus3dt");
        map.put(JFTimeZone.AST,              "preferences.general.tz.utc.minus4");
        map.put(JFTimeZone.ADT,              "preferences.general.tz.utc.minus4dt");
        map.put(JFTimeZone.EST,              "preferences.general.tz.utc.minus5");
        map.put(JFTimeZone.EDT,              "preferences.general.tz.utc.minus5dt");
        map.put(JFTimeZone.CST,              "preferences.general.tz.utc.minus6");
        map.put(JFTimeZone.CDT,              "preferences.general.tz.utc.minus6dt");
        map.put(JFTimeZone.MST,              "preferences.general.tz.utc.minus7");
        map.put(JFTimeZone.MDT,              "preferences.general.tz.utc.minus7dt");
        map.put(JFTimeZone.PST,              "preferences.general.tz.utc.minus8");
        map.put(JFTimeZone.PAST,             "preferences.general.tz.utc.minus8dt");
        map.put(JFTimeZone.GAMT,             "preferences.general.tz.utc.minus9");
        map.put(JFTimeZone.AKST,             "preferences.general.tz.utc.minus9dt");
        map.put(JFTimeZone.HST,              "preferences.general.tz.utc.minus10");
        map.put(JFTimeZone.HAST,             "preferences.general.tz.utc.minus10dt");
        map.put(JFTimeZone.SST,              "preferences.general.tz.utc.minus11");
        map.put(JFTimeZone.PACIFIC12,        "preferences.general.tz.utc.minus12");
        return map;
	}

	public static String getTimeZoneName(JFTimeZone zone) {
		// Two-step lookup: the static table turns the enum into a key, then the key is turned into
		// text in the current language.
		return LocalizationManager.getText(javaNameKeyMap.get(zone));
	}

	public static TimeZone getTimeZone(JFTimeZone zone) {
		return zone.getTimeZone();
	}

	public static JFTimeZone getDefault() {
	    return JFTimeZone.UTC;
	}

	public static String getShortDescription(JFTimeZone zone) {
	    // Gives the localized label, a semicolon and space, then the zone's long standard-time
	    // name in the locale chosen in LocalizationManager rather than the JVM default.
	    return getTimeZoneName(zone) + "; " + zone.getTimeZone().getDisplayName(false, TimeZone.LONG, LocalizationManager.getSelectedLocale());
	}

    public static String getLongDescription(JFTimeZone zone, long timestamp) {
        String displayName = zone.getTimeZone().getDisplayName(false, TimeZone.LONG, LocalizationManager.getSelectedLocale());
        StringBuilder text = new StringBuilder(displayName);
        // useDaylightTime reports whether the zone has daylight rules at all, not whether the
        // timestamp falls inside a daylight period, so such zones get the marker in winter too.
        if (zone.getTimeZone().useDaylightTime()) {
            text.append(" (DST)");
        }

        text.append(" : ");
        // The thread's shared formatter is re-pointed at this zone on every call; for timestamp 0
        // in a UTC zone the appended part is 01-01-1970 00:00:00.
        DateFormat dateFormat = DATE_FORMAT_THREAD_LOCAL.get();
        dateFormat.setTimeZone(zone.getTimeZone());
        text.append(dateFormat.format(timestamp));
        return text.toString();
    }
}
