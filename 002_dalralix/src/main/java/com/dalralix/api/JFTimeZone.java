package com.dalralix.api;

import java.util.TimeZone;

/**
 * Time zones offered for the platform clock and for the start of daily candles, one per offset
 * (with and without daylight saving time), each backed by a Java time zone.
 */
public enum JFTimeZone {
    LINT("Pacific/Kiritimati"),
    PHOT("Pacific/Enderbury"),
    MIT("Pacific/Apia"),
    MHT("Pacific/Majuro"),
    NZ("Pacific/Auckland"),
    VLAT("Asia/Vladivostok"),
    AEST("Australia/Brisbane"),
    AEDT("Australia/Sydney"),
    JST("Asia/Tokyo"),
    CTT("Asia/Shanghai"),
    KRAT("Asia/Krasnoyarsk"),
    OMST("Asia/Omsk"),
    KGT("Asia/Bishkek"),
    IST("Asia/Kolkata"),
    YEKT("Asia/Yekaterinburg"),
    AZT("Asia/Baku"),
    MSK("Europe/Moscow"),
    EAT("Africa/Nairobi"),
    CAT("Africa/Maputo"),
    EET("EET"),
    WAT("Africa/Lagos"),
    CET("CET"),
    UTC("UTC"),
    WET("WET"),
    EGT("America/Scoresbysund"),
    AZOT("Atlantic/Azores"),
    FNT("America/Noronha"),
    ART("America/Argentina/Buenos_Aires"),
    BRT("America/Sao_Paulo"),
    AST("America/Puerto_Rico"),
    ADT("America/Halifax"),
    EST("America/Panama"),
    EDT("America/New_York"),
    CST("America/Regina"),
    CDT("America/Chicago"),
    MST("America/Phoenix"),
    MDT("America/Denver"),
    PST("Pacific/Pitcairn"),
    PAST("America/Los_Angeles"),
    GAMT("Pacific/Gambier"),
    AKST("America/Anchorage"),
    HST("Pacific/Honolulu"),
    HAST("America/Adak"),
    SST("Pacific/Pago_Pago"),
    PACIFIC12("Etc/GMT+12");

    private final String javaName;

    private JFTimeZone(String javaName) {
        this.javaName = javaName;
    }

    public String getTzJavaName() {
        return javaName;
    }

    /**
     * @return the standard offset from UTC, negated, in milliseconds (0 for UTC)
     */
    public int getReversedStandardOffset() {
        return -getTimeZone().getRawOffset();
    }

    /**
     * @return the daylight saving offset from UTC, negated, in milliseconds; the standard one for
     *         zones without daylight saving time
     */
    public int getReversedDaylightOffset() {
        TimeZone timeZone = getTimeZone();
        return -(timeZone.getRawOffset() + timeZone.getDSTSavings());
    }

    /**
     * @return a new copy of the Java time zone, so callers may change it freely
     */
    public TimeZone getTimeZone() {
        return TimeZone.getTimeZone(javaName);
    }

    /**
     * @return the zone with this Java name, or null when there is none
     */
    public static JFTimeZone getByJavaName(String javaName) {
        for (JFTimeZone zone : values()) {
            if (zone.javaName.equals(javaName)) {
                return zone;
            }
        }
        return null;
    }
}
