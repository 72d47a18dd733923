package com.dalralix.login.controller;

/**
 * Enumerates fourteen login dialog identifiers, ALL_COMPONENTS among them, with no fields or
 * methods.
 */
public enum LoginDialogComponents {
    LANGUAGE,
    ENVIRONMENT,
    LOGIN_FIELD,
    PASSWORD_FIELD,
    PIN,
    SECURE_CODE_FIELD,
    OK_BUTTON,
    JFOREX_MODE,
    STANDARD_MODE,
    ADVANCED_SETTINGS_COMPONENT,
    ALL_COMPONENTS,
    VERSION_RADIO_BUTTONS, 
    CANCEL_BUTTON,
    REMEMBER_ME_FIELD
}
