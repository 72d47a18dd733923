/*
 * Maps each client platform constant to a fixed int code and back, so a platform can be written
 * and read as an int. The constructor stores the code in value and getValue returns it. fromValue
 * reverses the mapping through a switch over the same literals, while fromString and toString
 * convert by constant name instead. The constructor arguments and the switch cases are two
 * separate copies of the table, so a new or changed constant needs both edits, or fromValue
 * rejects its code.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PlatformType implements EnumDecodable<PlatformType> {
    JFOREX(-2109329134),
    WEB(85812),
    FIX(69621),
    JSS(73770),
    JFOREXSDK(642358728),
    ANDROID(-143408561),
    IPHONE(-2128934235),
    WEB_UNKNOWN(1367980575),
    JFOREX_UNKNOWN(146136573),
    JCLIENT(-1053620075),
    DDS3_JCLIENT(-1557929450),
    DDS3_JFOREX(1476633457),
    DDS3_JFOREXSDK(1332353801),
    MINA_ANDROID(1567213151),
    IPAD(2253706),
    BIO_WEB(611502941),
    BIO_ANDROID(1359544824),
    DDS3_WEB(898961717),
    WINDOWS_PHONE(1565474930),
    DDS3_BIO_ANDROID(-1275120903),
    DDS3_BIO_WEB(107193566),
    DDS3_BIO_IPHONE(1852431547);

    /**
     * Holds the code given to the constructor; fromValue never reads this field and compares
     * against its own literals.
     */
    public int value;

    private PlatformType(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns the constant whose code equals value; for example 85812 gives WEB. A code with no
     * case, such as 0, throws IllegalArgumentException with message "Invalid PlatformType: 0"
     * instead of returning null. The ascending case order does not affect the result.
     */
    public static PlatformType fromValue(int value) {
        switch(value) {
            case -2128934235: {
                return IPHONE;
            }
            case -2109329134: {
                return JFOREX;
            }
            case -1557929450: {
                return DDS3_JCLIENT;
            }
            case -1275120903: {
                return DDS3_BIO_ANDROID;
            }
            case -1053620075: {
                return JCLIENT;
            }
            case -143408561: {
                return ANDROID;
            }
            case 69621: {
                return FIX;
            }
            case 73770: {
                return JSS;
            }
            case 85812: {
                return WEB;
            }
            case 2253706: {
                return IPAD;
            }
            case 107193566: {
                return DDS3_BIO_WEB;
            }
            case 146136573: {
                return JFOREX_UNKNOWN;
            }
            case 611502941: {
                return BIO_WEB;
            }
            case 642358728: {
                return JFOREXSDK;
            }
            case 898961717: {
                return DDS3_WEB;
            }
            case 1332353801: {
                return DDS3_JFOREXSDK;
            }
            case 1359544824: {
                return BIO_ANDROID;
            }
            case 1367980575: {
                return WEB_UNKNOWN;
            }
            case 1476633457: {
                return DDS3_JFOREX;
            }
            case 1565474930: {
                return WINDOWS_PHONE;
            }
            case 1567213151: {
                return MINA_ANDROID;
            }
            case 1852431547: {
                return DDS3_BIO_IPHONE;
            }
            default: {
                throw new IllegalArgumentException("Invalid PlatformType: " + value);
            }
        }
    }

    /**
     * Looks up the exact, case-sensitive constant name: "IPAD" gives IPAD, while "ipad" or an
     * unknown name gives null. A null str makes valueOf throw NullPointerException, which the
     * catch does not handle.
     */
    public static PlatformType fromString(String str) {
        try {
            return PlatformType.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(x.toString()) gives back x.
     */
    public String toString() {
        return this.name();
    }
}
