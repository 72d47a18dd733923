/*
 * Declares a dialog that can start and stop a darkened state.
 */
package com.dalralix.ui.components.dialog;

public interface IDarkenableDialog {

    void applyDarkness();
    void stopDarkness();
}
