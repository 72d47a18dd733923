package com.dalralix.util;

/**
 * Why windows are darkened. Each cause is applied and stopped on its own, so a window stays dark
 * while any cause is still active.
 */
public enum DarkeningCause {
    MODAL_DIALOG
}
