/*
 * The platform modes LoginDialogBean stores and the controller sets; there are exactly two.
 */
package com.dalralix.login.controller;

public enum PlatformMode {
    JFOREX,
    STANDARD
}
