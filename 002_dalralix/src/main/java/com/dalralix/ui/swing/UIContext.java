package com.dalralix.ui.swing;

import com.dalralix.util.OperatingSystemType;

import java.util.Locale;

public class UIContext {

    public enum OsType {
        WINDOWS,
        MACOSX,
        LINUX,
        OTHER
    }

    public static OsType getOperatingSystemType() {
        if (OperatingSystemType.WINDOWS) {
            return OsType.WINDOWS;
        } else if (OperatingSystemType.MACOSX) {
            return OsType.MACOSX;
        } else if (OperatingSystemType.LINUX) {
            return OsType.LINUX;
        }
        return OsType.OTHER;
    }

    /**
     * Whether the user's system language is an East Asian one. Those markets read rising prices
     * in red, so the defaults swap the up and down colours.
     */
    public static boolean isAsian() {
        String language = Locale.getDefault().getLanguage();
        return "ja".equals(language) || "zh".equals(language) || "ko".equals(language);
    }
}
