/*
 * Declares showing and hiding darkened windows, either with no argument or for a given
 * DarkeningCause.
 */
package com.dalralix.ui.components.dialog;

import com.dalralix.util.DarkeningCause;

public interface IDarkenedWindowController {

    void showDarkenedWindows();
    void hideDarkenedWindows();

    void showDarkenedWindows(DarkeningCause darkeningCause);
    void hideDarkenedWindows(DarkeningCause darkeningCause);
}
