/*
 * Mutable holder for the login dialog's values: credentials, captcha answer, chosen environment,
 * mode, version and language, proxy settings, heap size, theme, zoom and autologin flags. Every
 * field starts at Java's default, null or false, and changes only through its setter, with no
 * validation. The password pair is the one coupling: setPassword and setFictivePassword each store
 * their value and set the shared flag that isFictivePassword reports, so whichever of the two is
 * called last decides which password counts as shown.
 */
package com.dalralix.login.controller;

import java.util.List;

/**
 * The login dialog's values: what the user typed and chose, and the settings kept between
 * starts. The password field shows either the real password or, for a remembered user, a
 * fictive one; the bean keeps both and knows which one is shown.
 */
public class LoginDialogBean {

    private String loginName;
    /**
     * The real password; it stays stored when setFictivePassword is called later, so getPassword
     * still returns it while the fictive one is shown.
     */
    private String password;
    private String fictivePassword;
    /**
     * Set true by setFictivePassword and false by setPassword, and has no setter of its own.
     * Example: setFictivePassword then setPassword leaves it false, and the reverse order leaves
     * it true.
     */
    private boolean fictivePasswordShown;
    private boolean pinSelected;
    /**
     * The captcha id and the typed secure code are separate fields; nothing here checks that both
     * are set together.
     */
    private String captchaId;
    private String secureCode;
    private boolean rememberMe;
    private PlatformMode platformMode;
    private PlatformEnvironment platformEnvironment;
    private String platformVersion;
    private Language platformLanguage;
    /**
     * Stored by reference as passed; the bean does not copy the list.
     */
    private List<Language> platformLanguages;

    private String proxyHost;
    /**
     * An Integer, so it is null until set, while the boolean proxy flags beside it start false.
     */
    private Integer proxyPort;
    private boolean systemProxyDetecting;
    private boolean proxyUserCredentialsUsed;
    private String proxyUserName;
    private String proxyPassword;

    /**
     * Kept as a String, so its format is left to whoever writes and reads it.
     */
    private String maxHeapSize;
    private boolean showJavaHeapSize;
    private boolean useSystemMaxHeapSize;
    private PlatformThemeValue platformThemeValue;
    private PlatformZoomValue platformZoomValue;
    /**
     * Autologin and its ignore flag are independent; setting one never changes the other.
     */
    private boolean autologin;
    private boolean autoLoginIgnore;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The field now shows this real password.
     */
    public void setPassword(String password) {
        this.password = password;
        // Switching to the real password marks it as shown, so isFictivePassword turns false even
        // though a fictive password is still stored.
        this.fictivePasswordShown = false;
    }

    public String getFictivePassword() {
        return fictivePassword;
    }

    /**
     * The field now shows this fictive password of a remembered user.
     */
    public void setFictivePassword(String fictivePassword) {
        this.fictivePassword = fictivePassword;
        // Marks the fictive value as shown; the real password is left in place, not cleared.
        this.fictivePasswordShown = true;
    }

    /**
     * Reports which of the two password setters ran last, not whether fictivePassword is null or
     * empty.
     */
    public boolean isFictivePassword() {
        return fictivePasswordShown;
    }

    public boolean isPinSelected() {
        return pinSelected;
    }

    public void setPinSelected(boolean pinSelected) {
        this.pinSelected = pinSelected;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getSecureCode() {
        return secureCode;
    }

    public void setSecureCode(String secureCode) {
        this.secureCode = secureCode;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public PlatformMode getPlatformMode() {
        return platformMode;
    }

    public void setPlatformMode(PlatformMode platformMode) {
        this.platformMode = platformMode;
    }

    public PlatformEnvironment getPlatformEnvironment() {
        return platformEnvironment;
    }

    public void setPlatformEnvironment(PlatformEnvironment platformEnvironment) {
        this.platformEnvironment = platformEnvironment;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public Language getPlatformLanguage() {
        return platformLanguage;
    }

    public void setPlatformLanguage(Language platformLanguage) {
        this.platformLanguage = platformLanguage;
    }

    public List<Language> getPlatformLanguages() {
        return platformLanguages;
    }

    /**
     * The list is stored as given, so changes the caller makes to it later show through
     * getPlatformLanguages.
     */
    public void setPlatformLanguages(List<Language> platformLanguages) {
        this.platformLanguages = platformLanguages;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public Integer getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(Integer proxyPort) {
        this.proxyPort = proxyPort;
    }

    public boolean isSystemProxyDetecting() {
        return systemProxyDetecting;
    }

    public void setSystemProxyDetecting(boolean systemProxyDetecting) {
        this.systemProxyDetecting = systemProxyDetecting;
    }

    public boolean isProxyUserCredentialsUsed() {
        return proxyUserCredentialsUsed;
    }

    public void setProxyUserCredentialsUsed(boolean proxyUserCredentialsUsed) {
        this.proxyUserCredentialsUsed = proxyUserCredentialsUsed;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    public void setProxyUserName(String proxyUserName) {
        this.proxyUserName = proxyUserName;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public String getMaxHeapSize() {
        return maxHeapSize;
    }

    public void setMaxHeapSize(String maxHeapSize) {
        this.maxHeapSize = maxHeapSize;
    }

    public boolean isShowJavaHeapSize() {
        return showJavaHeapSize;
    }

    public void setShowJavaHeapSize(boolean showJavaHeapSize) {
        this.showJavaHeapSize = showJavaHeapSize;
    }

    public boolean isUseSystemMaxHeapSize() {
        return useSystemMaxHeapSize;
    }

    public void setUseSystemMaxHeapSize(boolean useSystemMaxHeapSize) {
        this.useSystemMaxHeapSize = useSystemMaxHeapSize;
    }

    public PlatformThemeValue getPlatformThemeValue() {
        return platformThemeValue;
    }

    public void setPlatformThemeValue(PlatformThemeValue platformThemeValue) {
        this.platformThemeValue = platformThemeValue;
    }

    public PlatformZoomValue getPlatformZoomValue() {
        return platformZoomValue;
    }

    public void setPlatformZoomValue(PlatformZoomValue platformZoomValue) {
        this.platformZoomValue = platformZoomValue;
    }

    public boolean isAutologin() {
        return autologin;
    }

    public void setAutologin(boolean autologin) {
        this.autologin = autologin;
    }

    public boolean isAutoLoginIgnore() {
        return autoLoginIgnore;
    }

    public void setAutoLoginIgnore(boolean autoLoginIgnore) {
        this.autoLoginIgnore = autoLoginIgnore;
    }
}
