/*
 * Declares a window that applies or stops darkness for a DarkeningCause and reports whether it is
 * darkened.
 */
package com.dalralix.ui.components.dialog;

import com.dalralix.util.DarkeningCause;

public interface IDarkenableWindow {
    void applyDarkness(DarkeningCause darkeningCause);
    void stopDarkness(DarkeningCause darkeningCause);

    boolean isDarkened();
}
