/*
 * Holds one login-dialog message as a localization key, an optional argument array and a severity
 * type, and turns the key into text only when getMessage is called. Because the lookup happens on
 * each call, the text follows the locale in force at display time rather than the one in force
 * when the message was created. The is* predicates let a renderer pick colours without switching
 * on the enum.
 */
package com.dalralix.login.ui.table;

import com.dalralix.login.localization.LocalizationManager;

public class LoginDialogMessageBean {

    public enum LoginDialogMessageType {
        INFO,
        WARNING,
        ERROR,
        INFOCLIENT,
        NOTIFCLIENT,
        RED_ALERT;
        
    }
    
    private String message;
    private LoginDialogMessageType loginDialogMessageType;
    private Object[] messageParameters;

    /**
     * The one-argument form sets the severity to INFO and leaves the parameters null, so
     * getMessage takes the plain lookup path.
     */
    public LoginDialogMessageBean(String message) {
        this(message, LoginDialogMessageType.INFO);
    }

    public LoginDialogMessageBean(String message, LoginDialogMessageType loginDialogMessageType) {
        this.message = message;
        this.loginDialogMessageType = loginDialogMessageType;
    }

    public LoginDialogMessageBean(String message, LoginDialogMessageType loginDialogMessageType, Object[] messageParameters) {
        this(message, loginDialogMessageType);
        this.messageParameters = messageParameters;
    }

    /**
     * A null parameter array selects plain getText; any non-null array, even an empty one, goes
     * through getTextWithArguments.
     */
    public String getMessage() {
        if (messageParameters == null) {
            return LocalizationManager.getText(message);
        }
        return LocalizationManager.getTextWithArguments(message, messageParameters);
    }

    /**
     * Returns the raw key, whereas getMessage returns the translated text.
     */
    public String getMessageKey() {
        return message;
    }

    public Object[] getMessageParameters() {
        return messageParameters;
    }

    /**
     * Replaces only the key; the parameters and the type stay as they were.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public LoginDialogMessageType getLoginDialogMessageType() {
        return loginDialogMessageType;
    }

    public boolean isInfo() {
        return loginDialogMessageType == LoginDialogMessageType.INFO;
    }

    public boolean isWarning() {
        return loginDialogMessageType == LoginDialogMessageType.WARNING;
    }

    public boolean isError() {
        return loginDialogMessageType == LoginDialogMessageType.ERROR;
    }
    
    public boolean isInfoclient() {
        return loginDialogMessageType == LoginDialogMessageType.INFOCLIENT;
    }
    
    public boolean isNotifclient() {
        return loginDialogMessageType == LoginDialogMessageType.NOTIFCLIENT;
    }
 
    public boolean isRedalert() {
        return loginDialogMessageType == LoginDialogMessageType.RED_ALERT;
    }
    
}
