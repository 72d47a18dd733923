/*
 * Gathers image resource names as string constants, so code refers to an icon by a checked name
 * instead of repeating a file name. Interface fields are implicitly public static final, and as
 * String literals they are compile-time constants copied into every class that uses them, so a
 * changed value takes effect there only after those classes are recompiled. Only the flag entries
 * carry a folder prefix; all other values are bare file names. Nothing here checks that any file
 * exists.
 */
package com.dalralix.login.ui.components;

public interface IconNames {
    /**
     * Flag images sit in the flags/ subfolder under a menu_flag_ prefix, and each constant's
     * suffix matches its file suffix.
     */
    String FLAG_AR = "flags/menu_flag_ar.png";
    String FLAG_AZ = "flags/menu_flag_az.png";
    String FLAG_BG = "flags/menu_flag_bg.png";
    String FLAG_CN = "flags/menu_flag_cn.png";
    String FLAG_CZ = "flags/menu_flag_cz.png";
    String FLAG_GB = "flags/menu_flag_gb.png";
    String FLAG_FR = "flags/menu_flag_fr.png";
    String FLAG_KA = "flags/menu_flag_ka.png";
    String FLAG_DE = "flags/menu_flag_de.png";
    String FLAG_HU = "flags/menu_flag_hu.png";
    String FLAG_IT = "flags/menu_flag_it.png";
    String FLAG_JP = "flags/menu_flag_jp.png";
    String FLAG_PL = "flags/menu_flag_pl.png";
    String FLAG_PT = "flags/menu_flag_pt.png";
    String FLAG_RO = "flags/menu_flag_ro.png";
    String FLAG_RU = "flags/menu_flag_ru.png";
    String FLAG_ES = "flags/menu_flag_es.png";
    String FLAG_TR = "flags/menu_flag_tr.png";
    /**
     * PREFERENCES_PERIODS is the one entry here whose name differs from its file,
     * preferences_custom_period.png, so a search by constant name will not find the file.
     */
    String PREFERENCES_GENERAL = "preferences_general.png";
    String PREFERENCES_INSTRUMENTS = "preferences_instruments.png";
    String PREFERENCES_CHARTS = "preferences_charts.png";
    String PREFERENCES_PERIODS = "preferences_custom_period.png";
    String PREFERENCES_WORKSPACE = "preferences_workspace.png";
    String PREFERENCES_DISCLAIMER = "preferences_disclaimer.png";
    String PREFERENCES_ADVANCED = "preferences_advanced.png";
    /**
     * Each toolbar file name is toolbar_ followed by the constant's suffix in lower case, and
     * LOCKED and UNLOCKED form a pair.
     */
    String TOOLBAR_ADD_INSTRUMENT = "toolbar_add_instrument.png";
    String TOOLBAR_RELOAD = "toolbar_reload.png";
    String TOOLBAR_UNLOCKED = "toolbar_unlocked.png";
    String TOOLBAR_LOCKED = "toolbar_locked.png";
    String TOOLBAR_PRICEMARKER = "toolbar_pricemarker.png";
    String TOOLBAR_TIMEMARKER = "toolbar_timemarker.png";
    String TOOLBAR_ZOOM_AREA = "toolbar_zoom_area.png";
    String TOOLBAR_ZOOM_CUSTOM = "toolbar_zoom_custom.png";
    String TOOLBAR_ZOOM_IN = "toolbar_zoom_in.png";
    String TOOLBAR_ZOOM_OUT = "toolbar_zoom_out.png";
    String TOOLBAR_CURSOR = "toolbar_cursor.png";
    String TOOLBAR_DRAWINGS = "toolbar_drawings.png";
    String TOOLBAR_FIBONACCI = "toolbar_fibonacci.png";
    String TOOLBAR_INDICATORS = "toolbar_indicators.png";
    String TOOLBAR_OHLC = "toolbar_ohlc.png";
    String TOOLBAR_PATTERNS = "toolbar_patterns.png";
    String TOOLBAR_SAVE_TO_IMAGE = "toolbar_save_to_image.png";
    String TOOLBAR_SHIFT_HORIZONTAL = "toolbar_shift_horizontal.png";
    String TOOLBAR_TEMPLATES = "toolbar_templates.png";
    String TOOLBAR_THEMES = "toolbar_themes.png";
    String CHECKBOX_CHECKED = "checkbox_checked.png";
    String CHECKBOX_UNCHECKED = "checkbox_unchecked.png";
    /**
     * The radio constants say SELECTED and UNSELECTED but map to the radio_checked and
     * radio_unchecked files.
     */
    String RADIO_SELECTED = "radio_checked.png";
    String RADIO_UNSELECTED = "radio_unchecked.png";
    String SC_UP = "sc_up.png";
    String SC_DOWN = "sc_down.png";
    String SC_LEFT = "sc_left.png";
    String SC_RIGHT = "sc_right.png";
    String PREVIOUS = "previous.png";
    String NEXT = "next.png";
    String PROPERTIES = "properties.png";
    String BUTTON_CANCEL = "button_cancel.png";
    String BUTTON_ADD_LEVEL = "button_add_level.png";
    String DROPDOWN = "dropdown.png";
    String DROPDOWN_BIG = "dropdown_big.png";
    String SPIN_DOWN = "spin_down.png";
    String SPIN_UP = "spin_up.png";

    /**
     * Four divider arrows, one for each direction.
     */
    String SPLIT_DIVIDER_ARROW_RIGHT = "split_divider_arrow_right.png";
    String SPLIT_DIVIDER_ARROW_LEFT = "split_divider_arrow_left.png";
    String SPLIT_DIVIDER_ARROW_UP = "split_divider_arrow_up.png";
    String SPLIT_DIVIDER_ARROW_DOWN = "split_divider_arrow_down.png";
    
    /**
     * EDIT points to a file with 12x12 in its name, and CLOSE uses a grey cancel image that is
     * separate from BUTTON_CANCEL.
     */
    String EDIT = "edit_instrument_12x12.png";
    String CLOSE = "button_cancel_grey.png";

    /**
     * These titlebar button images are distinct from the window-kind titlebar icons that follow.
     */
    String TITLEBAR_CLOSE = "titlebar_close.png";    
    String TITLEBAR_UNDOCK = "titlebar_undock.png"; 

    String TITLEBAR_CHART = "titlebar_chart.png";
    String TITLEBAR_HISTORICAL_TESTER = "titlebar_historical_tester.png";
    String TITLEBAR_INDICATOR = "titlebar_indicator.png";
    String TITLEBAR_STRATEGY = "titlebar_strategy.png";
    String TITLEBAR_VISUAL_STRATEGY = "titlebar_visual_strategy.png";
    
    String SUPPORT_CHAT = "support_chat.png";
    String SETTINGS = "settings.png";
}
