package com.dalralix.ui.swing;

import com.dalralix.util.OperatingSystemType;

/**
 * Look-and-feel flags that components implementing this read as plain constants.
 */
public interface LookAndFeelSpecific {
    /** The platform runs on macOS, whose look and feel draws some components itself. */
    boolean MACOS = OperatingSystemType.MACOSX;
}
