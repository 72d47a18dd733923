/*
 * Declares one callback receiving both the previous and the newly selected PlatformEnvironment.
 */
package com.dalralix.login.controller;

public interface IPlatformEnvironmentListener {
    void newEnvironmentSelected(PlatformEnvironment oldPlatformEnvironment, PlatformEnvironment newPlatformEnvironment);
}
