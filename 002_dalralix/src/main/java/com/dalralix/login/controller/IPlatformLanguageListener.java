/*
 * Declares one callback receiving the selected Language.
 */
package com.dalralix.login.controller;

public interface IPlatformLanguageListener {
    void languageSelected(Language language);
}
