/*
 * Implements every method of the login dialog controller interface as a no-op. Void methods do
 * nothing, and each getter returns null, false or 0. No state is kept, so a value passed to a
 * setter never comes back from the matching getter: after setLoginDialogMode(STAND_ALONE),
 * getLoginDialogMode still yields null. A class can extend this one, override only the calls it
 * needs, and leave the rest inert.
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

public class LoginDialogControllerAdapter implements ILoginDialogController {

	@Override
	public void setCancelMode(boolean cancelMode) {
	}

	/**
	 * Reports false even after setCaptchaHaveReloadAndCancelButtons(true), because that setter
	 * stores nothing.
	 */
	@Override
	public boolean captchaHaveReloadAndCancelButtons() {
		return false;
	}

	@Override
	public void setCaptchaHaveReloadAndCancelButtons(boolean captchaHaveReloadAndCancelButtons) {
	}

	/**
	 * Returns null rather than OK or CANCEL, so a caller that switches on or compares the response
	 * must treat null as no answer; the Insets overload below behaves the same way.
	 */
	@Override
	public PopupMessageResponse showModalPopupMessage(String messageCode, ModalMessageMode type) {
		return null;
	}

	@Override
	public PopupMessageResponse showModalPopupMessage(String messageCode, ModalMessageMode type, Insets ins) {
		return null;
	}

	@Override
	public void setVisible(boolean visible) {
	}

	@Override
	public void setEnabled(boolean enabled, LoginDialogComponents... loginDialogComponents) {
	}

	@Override
	public void addMessage(String message) {
	}

	@Override
	public void addInfoMessage(String message) {
	}

	@Override
	public void addErrorMessage(String message) {
	}

	@Override
	public void addInfoMessage(String message, Object[] messageParameters) {
	}

	@Override
	public void addErrorMessage(String message, Object[] messageParameters) {
	}

	@Override
	public void clearMessages() {
	}

	@Override
	public void setCaptcha(Map<String, BufferedImage> captcha) {
	}

	@Override
	public void restoreCaptchaProgressBar() {
	}

	@Override
	public void saveSettings() {
	}

	/**
	 * Loads nothing and returns null, so code that reads fields of the result needs a null check
	 * first.
	 */
	@Override
	public LoginDialogBean loadAndGetSettings() {
		return null;
	}

	@Override
	public void saveSettings(LoginDialogBean loginDialogBean) {
	}

	@Override
	public void setPlatformVersion(String platformVersion) {
	}

	@Override
	public void setSchemaName(String schemaName) {
	}

	@Override
	public void setPlatformMode(PlatformMode platformMode) {
	}

	@Override
	public void obtainCaptcha() {
	}

	@Override
	public void obtainCaptcha(ICaptchaListener captchaListener) {
	}

	@Override
	public void hideCaptcha() {
	}

	@Override
	public void captchaObtainingFailed() {
	}

	@Override
	public void captchaObtainingBefore() {
	}

	@Override
	public void captchaObtainingAfter() {
	}

	@Override
	public void setProgressBarCaption(String caption) {
	}

	@Override
	public void setProgressBarValue(int value) {
	}

	@Override
	public void setProgressBarMaximumValue(int maximumValue) {
	}

	@Override
	public void setProgressBarIndeterminate(boolean isIndeterminate) {
	}

	@Override
	public void setProgressBarVisible(boolean visible) {
	}

	@Override
	public void setOkButtonCaption(String caption) {
	}

	@Override
	public void setCancelButtonCaption(String caption) {
	}

	@Override
	public void setExitButtonCaption(String caption) {
	}

	@Override
	public void setOkButtonActionListener(ActionListener actionListener) {
	}

	@Override
	public void setCancelButtonActionListener(ActionListener actionListener) {
	}

	@Override
	public void setExitButtonActionListener(ActionListener actionListener) {
	}

	@Override
	public void setPlatformUpdateActionListener(ActionListener listener) {
	}

	@Override
	public void setFocus(LoginDialogComponents loginDialogComponent) {
	}

	@Override
	public void setFocus(LoginDialogComponents loginDialogComponent, boolean selectAll) {
	}

	@Override
	public void setFocusOnFirstEmptyField(boolean includeSecureField) {
	}

	/**
	 * Both overloads return null whatever forceRegistration is, and calling setLoginDialogBean
	 * does not change that.
	 */
	@Override
	public LoginDialogBean getLoginDialogBean() {
		return null;
	}

	@Override
	public LoginDialogBean getLoginDialogBean(boolean forceRegistration) {
		return null;
	}

	@Override
	public void setLoginDialogBean(LoginDialogBean loginDialogBean) {
	}

	@Override
	public void setLoginDialogBean(LoginDialogBean loginDialogBean, boolean useLoginDialogbeanValues) {
	}

	@Override
	public void setPlatformEnvironments(List<PlatformEnvironment> platformEnvironments) {
	}

	@Override
	public void setPlatformEnvironment(PlatformEnvironment platformEnvironment) {
	}

	@Override
	public void setPlatformLanguages(List<Language> languages) {
	}

	/**
	 * Returns null rather than an empty list, so a for-each loop over the result throws
	 * NullPointerException.
	 */
	@Override
	public List<Language> getPlatformLanguages() {
		return null;
	}

	@Override
	public void setPlatformLanguage(Language language) {
	}

	@Override
	public void addPlatformEnvironmentListener(IPlatformEnvironmentListener listener) {
	}

	@Override
	public void removePlatformEnvironmentListener(IPlatformEnvironmentListener listener) {
	}

	@Override
	public void addPlatformLanguageListener(IPlatformLanguageListener listener) {
	}

	@Override
	public void firePlatformLanguageSelected(Language lang) {
	}

	@Override
	public void setPlatformAuthorizationController(IPlatformAuthorizationController platformAuthorizationController) {
	}

	/**
	 * Still null after setPlatformAuthorizationController, because no field keeps the controller.
	 */
	@Override
	public IPlatformAuthorizationController getPlatformAuthorizationController() {
		return null;
	}

	/**
	 * Both the maximum and the current value read 0, so a percentage computed as value * 100 /
	 * maximum throws ArithmeticException for division by zero.
	 */
	@Override
	public int getProgressBarMaximumValue() {
		return 0;
	}

	@Override
	public int getProgressBarValue() {
		return 0;
	}

	@Override
	public boolean isProgressBarStringPainted() {
		return false;
	}

	@Override
	public void setProgressBarStringPainted(boolean isPinted) {
	}

	@Override
	public void setDialogWindowListener(WindowAdapter listener) {
	}

	/**
	 * False even after setPinCheckBoxSelected(true).
	 */
	@Override
	public boolean isPinSelected() {
		return false;
	}

	@Override
	public void setLoginName(String loginName) {
	}

	@Override
	public void setPassword(String password) {
	}

	@Override
	public void setSecureCode(String secureCode) {
	}

	@Override
	public void setCaptchaLifeCycleListener(ICaptchaLifeCycleListener listener) {
	}

	@Override
	public void setOpenWikiDialogListener(IOpenWikiDialogListener openWikiDialogListener) {
	}

	@Override
	public IOpenWikiDialogListener getOpenWikiDialogListener() {
		return null;
	}

	@Override
	public void setCursor(Cursor cursor) {
	}

	@Override
	public void setDefaultCursor() {
	}

	@Override
	public void setPlatformVersions(
		Map<PlatformEnvironment, String> platformVersions) {
	}

	@Override
	public void setShowCaptchaAutomatically(boolean isShowCaptchaAutomatically) {
	}

	@Override
	public boolean isShowCaptchaAutomatically() {
		return false;
	}

	@Override
	public void setPlatformExecuteCommandBean(PlatformExecuteCommandBean bean) {
	}

	@Override
	public PlatformExecuteCommandBean getPlatformExecuteCommandBean() {
		return null;
	}

	@Override
	public void closeLoginDialog() {
	}

	@Override
	public void setPinCheckBoxSelected(boolean selected) {
	}

	/**
	 * Returns null because no dialog window stands behind this controller.
	 */
	@Override
	public Window getWindow() {
		return null;
	}

	@Override
	public void setLoginDialogMode(LoginDialogMode loginDialogMode) {
	}

	/**
	 * Returns null, which is neither WEB_START nor STAND_ALONE; isStandAloneDialogMode below
	 * answers false in every case.
	 */
	@Override
	public LoginDialogMode getLoginDialogMode() {
		return null;
	}

	@Override
	public boolean isStandAloneDialogMode() {
		return false;
	}

	@Override
	public void showAdvancedSettinsDialog() {

	}

	@Override
	public void setEnabledAdvancedSettings(boolean enabled) {

	}

	/**
	 * Reports that no proxy is saved, and isSystemProxyDetecting reports false, whatever
	 * saveProxySettings or activateSystemProxyDetecting received.
	 */
	@Override
	public boolean isProxySettingsExist() {
		return false;
	}

	@Override
	public void saveProxySettings(Integer Port, String Host, boolean SystemProxyDetecting){
	}

	@Override
	public void deleteProxySettings(){
	}

	/**
	 * False even after setFirstPlatformUpdateOccured(true).
	 */
	@Override
	public boolean isFirstPlatformUpdateOccured() {
		return false;
	}

	@Override
	public void setFirstPlatformUpdateOccured(boolean FirstUpdatesDone) {
	}

	@Override
	public boolean isSystemProxyDetecting(){
		return false;
	}

	@Override
	public void activateSystemProxyDetecting(boolean SystemProxyDetecting){
	}

	@Override
	public void setLoginDialogState(LoginDialogState loginDialogState) {
	}

	@Override
	public void setPlatformAuthorizationActionListener(ActionListener lsnr) {
	}

	@Override
	public void setPlatformUpdateCancelActionListener(ActionListener actionListener) {
	}
	
	@Override
	public void setPlatformAuthorizationCancelListener(ActionListener lsnr){
	}

	@Override
	public void setTitle(String title) {
	}

	@Override
	public void setResourcesProvider(IResourcesProvider resourcesProvider) {
	}

	/**
	 * Null, as are getPlatformName, getProperty and getStandAloneVersion for any argument.
	 */
	@Override
	public IResourcesProvider getResourcesProvider() {
		return null;
	}

	@Override
	public void setVisibleDemoBetaRelatedComponents(boolean isVisible) {	
	}

	@Override
	public void setPlatformName(String platformName) {		
	}

	@Override
	public String getPlatformName() {
		return null;
	}

	@Override
	public String getProperty(PlatformEnvironment platformEnv, String key) {
		return null;
	}

	@Override
	public String getPlatformName(PlatformEnvironment platformEnv) {
		return null;
	}

	@Override
	public void setJnlpObjects(Map<PlatformEnvironment, JNLPObject> jnlpObjects) {		
	}

	@Override
	public void setVisibleRememberMeRelatedComponents(boolean isVisible){
	}
	
	/**
	 * Answers false for every platform name, including null.
	 */
	@Override
	public boolean isRememberMeSupported(String platformName){
		return false;
	}
	
	@Override
	public void saveAutologinIgnoreFlag(boolean isIgnoreAutologin){
	}

	@Override
	public void setRememberMe(boolean ifAllowed){
	}

	/**
	 * No account service is held, so null is returned.
	 */
	@Override
	public IAccountService getAccountService() {
		return null;
	}

	@Override
	public String getStandAloneVersion() {
		return null;
	}

	@Override
	public void setStandAloneVersion(String version) {		
	}

	/**
	 * Null even after setLocalLogDirectory.
	 */
	@Override
	public String getlocalLogDirectory() {
		return null;
	}

	@Override
	public void setLocalLogDirectory(String localLogDir) {
	}

	@Override
	public boolean isFictivePasswordInPasswordField() {
		return false;
	}

	/**
	 * Shows nothing; like every void method here it has no side effect.
	 */
	@Override
	public void showJF2WarningDialog() {
	}
}
