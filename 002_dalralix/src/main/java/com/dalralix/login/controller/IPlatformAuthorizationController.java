/*
 * Declares the authorization controller contract: captcha retrieval as images keyed by strings,
 * connect, initialize, paired canceled and canceling flags with setters, environment access,
 * dialog controller wiring and wiki display.
 */
package com.dalralix.login.controller;

import java.awt.image.BufferedImage;
import java.util.Map;

public interface IPlatformAuthorizationController {

    Map<String, BufferedImage> getCaptcha();

    void connect();

    void setLoginDialogController(ILoginDialogController loginDialogController);

    PlatformEnvironment getPlatformEnvironment();

    void cancel();

    boolean isCanceled();
    boolean isCanceling();

    void setCanceled(boolean canceled);
    void setCanceling(boolean canceling);

    void initialize();

    void showWiki(WikiParametersBean wikiParametersBean);


}
