package com.dalralix.api.system;

import com.dalralix.api.IStrategy;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * The platform client: logs in to the trading servers and runs strategies.
 */
public interface IClient {

    void setSystemListener(ISystemListener systemListener);

    void setCacheDirectory(File cacheDirectory);

    void connect(String jnlpUrl, String username, String password) throws JFAuthenticationException, JFVersionException, Exception;

    /**
     * Logs in with the PIN (security code) read from the captcha of getCaptchaImage.
     */
    void connect(String jnlpUrl, String username, String password, String pin) throws JFAuthenticationException, JFVersionException, Exception;

    BufferedImage getCaptchaImage(String jnlpUrl) throws Exception;

    boolean isConnected();

    /**
     * Starts the strategy and returns its process id once its onStart has run.
     */
    long startStrategy(IStrategy strategy);

    void stopStrategy(long processId);

    void reconnect();

    void disconnect();
}
