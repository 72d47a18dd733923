package com.dalralix.login.ui.advancedsettings;

import java.awt.Dimension;

/**
 * Helper class contains settings about the Advanced Dialog UI.
 */
public class AdvancedDialogUISettings {

    /**
     * Applied as the dialog's minimum size before pack(), so pack() can only make it larger.
     */
    public static final Dimension dialogSize = new Dimension(400, 270);

    public static final int TOP_OFFSET_IN_ALL_TABS = 12;

    public static final int LEFT_OFFSET_IN_ALL_TABS = 15;
}
