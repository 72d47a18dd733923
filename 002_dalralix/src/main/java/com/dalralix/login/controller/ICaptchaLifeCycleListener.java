/*
 * Declares a single boolean hook, beforeCaptchaObtaining, with no parameters.
 */
package com.dalralix.login.controller;

public interface ICaptchaLifeCycleListener {
    boolean beforeCaptchaObtaining();
}
