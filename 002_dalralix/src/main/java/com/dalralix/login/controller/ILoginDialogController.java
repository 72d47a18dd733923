/*
 * Declares everything the startup code can do to the login dialog through one interface: drive its
 * state and buttons, fill and read its fields through LoginDialogBean, post messages and progress,
 * run the captcha cycle, pick environments and languages, and persist settings, proxy choices and
 * accounts. The two nested enums fix the button roles and popup button sets callers pass in.
 * Listener setters attach behaviour to the buttons, environment and language changes, the captcha
 * life cycle and the help dialog.
 */
package com.dalralix.login.controller;

import com.dalralix.login.resources.IResourcesProvider;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.utils.JNLPObject;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

/**
 * What the platform asks of the login dialog: its state, its fields, its messages and progress,
 * the captcha, the environments and languages, and the stored settings and accounts.
 */
public interface ILoginDialogController {

    /**
     * The role of the dialog's one action button, set through setLoginDialogState.
     */
    enum LoginDialogState {
        AUTHORIZATION_READY,
        RETRY_UPDATE_READY,
        /**
         * Each cancel role comes as an ENABLE and a DISABLE constant, one pair for authorization
         * and one for platform update.
         */
        AUTHORIZATION_CANCEL_ENABLE,
        AUTHORIZATION_CANCEL_DISABLE,
        PLATFORM_UPDATE_CANCEL_ENABLE,
        PLATFORM_UPDATE_CANCEL_DISABLE
    }

    /**
     * The buttons a modal popup message offers.
     */
    enum ModalMessageMode {
        /**
         * OK_BUTTON offers one button and OK_CANCEL_BUTTON two; the user's choice comes back as
         * the PopupMessageResponse of showModalPopupMessage.
         */
        OK_BUTTON,
        OK_CANCEL_BUTTON
    }

    void setCancelMode(boolean cancelMode);
    boolean captchaHaveReloadAndCancelButtons();
    void setCaptchaHaveReloadAndCancelButtons(boolean captchaHaveReloadAndCancelButtons);
    /**
     * Takes a message code rather than display text; the overload below also takes Insets, the AWT
     * type for a component's margins.
     */
    PopupMessageResponse showModalPopupMessage(String messageCode, ModalMessageMode type);
    PopupMessageResponse showModalPopupMessage(String messageCode, ModalMessageMode type, Insets ins);
    void setVisible(boolean visible);
    /**
     * Varargs, so one call can switch several components together.
     */
    void setEnabled(boolean enabled, LoginDialogComponents... loginDialogComponents);
    void addMessage(String message);
    void addInfoMessage(String message);
    void addErrorMessage(String message);
    /**
     * These overloads take parameters to merge into the message, as an Object array.
     */
    void addInfoMessage(String message, Object[] messageParameters);
    void addErrorMessage(String message, Object[] messageParameters);
    void clearMessages();
    void setCaptcha(Map<String, BufferedImage> captcha);
    void restoreCaptchaProgressBar();
    void saveSettings();
    /**
     * Returns the loaded settings, while saveSettings comes both without an argument and with a
     * LoginDialogBean to store.
     */
    LoginDialogBean loadAndGetSettings();
    void saveSettings(LoginDialogBean loginDialogBean);
    void setPlatformVersion(String platformVersion);
    void setSchemaName(String schemaName);
    void setPlatformMode(PlatformMode platformMode);
    void obtainCaptcha();
    /**
     * Same as obtainCaptcha() but with a listener passed for this request.
     */
    void obtainCaptcha(ICaptchaListener captchaListener);
    void hideCaptcha();
    void captchaObtainingFailed();
    /**
     * The before and after calls bracket one captcha fetch; captchaObtainingFailed reports a fetch
     * that failed.
     */
    void captchaObtainingBefore();
    void captchaObtainingAfter();
    void setProgressBarCaption(String caption);
    void setProgressBarValue(int value);
    void setProgressBarMaximumValue(int maximumValue);
    void setProgressBarIndeterminate(boolean isIndeterminate);
    void setProgressBarVisible(boolean visible);
    void setOkButtonCaption(String caption);
    void setCancelButtonCaption(String caption);
    void setExitButtonCaption(String caption);
    void setOkButtonActionListener(ActionListener actionListener);
    void setCancelButtonActionListener(ActionListener actionListener);
    void setExitButtonActionListener(ActionListener actionListener);
    void setPlatformUpdateActionListener(ActionListener listener);
    void setFocus(LoginDialogComponents loginDialogComponent);
    /**
     * The two-argument form also says whether the component's text should be selected when it gets
     * focus.
     */
    void setFocus(LoginDialogComponents loginDialogComponent, boolean selectAll);
    /**
     * The flag says whether the secure-code field is one of the fields searched for the first
     * empty one.
     */
    void setFocusOnFirstEmptyField(boolean includeSecureField);
    LoginDialogBean getLoginDialogBean();
    /**
     * The boolean overload lets the caller ask for the bean with forceRegistration set.
     */
    LoginDialogBean getLoginDialogBean(boolean forceRegistration);
    void setLoginDialogBean(LoginDialogBean loginDialogBean);
    /**
     * The flag chooses whether the dialog takes the passed bean's values.
     */
    void setLoginDialogBean(LoginDialogBean loginDialogBean, boolean useLoginDialogbeanValues);
    void setPlatformEnvironments(List<PlatformEnvironment> platformEnvironments);
    void setPlatformEnvironment(PlatformEnvironment platformEnvironment);
    void setPlatformLanguages(List<Language> languages);
    List<Language> getPlatformLanguages();
    void setPlatformLanguage(Language language);
    /**
     * Environment listeners can be added and removed; firePlatformLanguageSelected lets a caller
     * raise a language selection itself.
     */
    void addPlatformEnvironmentListener(IPlatformEnvironmentListener listener);
    void removePlatformEnvironmentListener(IPlatformEnvironmentListener listener);
    void addPlatformLanguageListener(IPlatformLanguageListener listener);
    void firePlatformLanguageSelected(Language lang);
    void setPlatformAuthorizationController(IPlatformAuthorizationController platformAuthorizationController);
    IPlatformAuthorizationController getPlatformAuthorizationController();
    int getProgressBarMaximumValue();
    int getProgressBarValue();
    boolean isProgressBarStringPainted();
    void setProgressBarStringPainted(boolean isPinted);
    void setDialogWindowListener(WindowAdapter listener);
    boolean isPinSelected();
    void setLoginName(String loginName);
    void setPassword(String password);
    void setSecureCode(String secureCode);
    void setCaptchaLifeCycleListener(ICaptchaLifeCycleListener listener);
    void setOpenWikiDialogListener(IOpenWikiDialogListener openWikiDialogListener);
    IOpenWikiDialogListener getOpenWikiDialogListener();
    void setCursor(Cursor cursor);
    void setDefaultCursor();
    /**
     * One version string per environment, keyed by PlatformEnvironment.
     */
    void setPlatformVersions( Map<PlatformEnvironment, String> platformVersions);
    void setShowCaptchaAutomatically(boolean isShowCaptchaAutomatically);
    boolean isShowCaptchaAutomatically();
    void setPlatformExecuteCommandBean(PlatformExecuteCommandBean bean);
    PlatformExecuteCommandBean getPlatformExecuteCommandBean();
    void closeLoginDialog();
    void setPinCheckBoxSelected(boolean selected);
    Window getWindow();
    void setLoginDialogMode(LoginDialogMode loginDialogMode);
    LoginDialogMode getLoginDialogMode();
    boolean isStandAloneDialogMode();
    void showAdvancedSettinsDialog();
    void setEnabledAdvancedSettings(boolean enabled);
    boolean isProxySettingsExist();
    /**
     * The port is an Integer, so a caller may pass null, unlike the boolean flag beside it.
     */
    void saveProxySettings(Integer Port, String Host, boolean SystemProxyDetecting);
    void deleteProxySettings();
    boolean isFirstPlatformUpdateOccured();
    void setFirstPlatformUpdateOccured(boolean FirstUpdatesDone);
    boolean isSystemProxyDetecting();
    void activateSystemProxyDetecting(boolean SystemProxyDetecting);
    /**
     * Sets the role of the action button to one of the LoginDialogState constants.
     */
    void setLoginDialogState(LoginDialogState loginDialogState);
    void setPlatformAuthorizationActionListener(ActionListener lsnr);
    void setPlatformUpdateCancelActionListener(ActionListener actionListener);
    void setPlatformAuthorizationCancelListener(ActionListener lsnr);
    void setTitle(String title);
    void setResourcesProvider(IResourcesProvider resourcesProvider);
    IResourcesProvider getResourcesProvider();
    void setVisibleDemoBetaRelatedComponents(boolean isVisible);
    void setPlatformName(String platformName);
    String getPlatformName();
    String getProperty(PlatformEnvironment platformEnv, String key);
    String getPlatformName(PlatformEnvironment platformEnv);
    /**
     * One JNLPObject per environment, keyed by PlatformEnvironment.
     */
    void setJnlpObjects(Map<PlatformEnvironment, JNLPObject> jnlpObjects);
    void setVisibleRememberMeRelatedComponents(boolean isVisible);
    boolean isRememberMeSupported(String platformName);
    void saveAutologinIgnoreFlag(boolean isIgnoreAutologin);
    void setRememberMe(boolean ifAllowed);
    IAccountService getAccountService();
    String getStandAloneVersion();
    void setStandAloneVersion(String version);
    String getlocalLogDirectory();
    void setLocalLogDirectory(String localLogDir);
    /**
     * Lets callers ask whether the password field holds a fictive password rather than a real one.
     */
    boolean isFictivePasswordInPasswordField();
    void showJF2WarningDialog();
}
