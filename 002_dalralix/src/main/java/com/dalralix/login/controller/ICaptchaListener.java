/*
 * Declares one callback receiving a boolean success flag after captcha obtaining.
 */
package com.dalralix.login.controller;

public interface ICaptchaListener {
    void captchaObtainingAfter(boolean success);
}
