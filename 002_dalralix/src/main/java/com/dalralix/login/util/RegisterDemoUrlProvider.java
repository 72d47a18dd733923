/*
 * Reads the registration, open-live and forgotten-password URLs from JVM system properties and
 * builds the final URLs, adding a language query parameter where configured. The constructor reads
 * the registration and open-live URLs once through init, so properties set later have no effect on
 * an existing instance. The forgotten URL is read on every call: from the controller's environment
 * properties in stand-alone dialog mode, and otherwise from system properties. main and test check
 * the lookup order by setting properties and printing pass or fail lines.
 */
package com.dalralix.login.util;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.utils.ObjectUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterDemoUrlProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(RegisterDemoUrlProvider.class);
    
    public static final String REGISTER_NEW_DEMO_URL = "jnlp.register.new.demo.url";
    
    public static final String OPEN_LIVE_URL = "jnlp.open.live.url";
    
    public static final String FORGOTTEN_URL = "jnlp.forgotten.url";
    
    public static final String LOCALIZE_REG_FORM_URL = "jnlp.localize.reg.form.url"; 
    
    public static final String JAPANESE_REG_FORM_URL = "jnlp.japanese.reg.form.url";
    
    private static final String LANG_PARAM_TEMPLATE = "?lang=%s";
    
    /**
     * This stays null with the no-argument constructor, and getForgottenUrl then reads only system
     * properties.
     */
    private ILoginDialogController loginDialogController;
    
    private boolean showRegisterDemoUrl = false;
    
    private boolean addLocalizationParameter = false;
    
    private String registerNewDemoUrl = null;
    
    private String openLiveUrl = null;
    
    public RegisterDemoUrlProvider() {
        // Any Throwable from init is logged and swallowed, leaving the fields at whatever values
        // init had set by then.
        try {
            init();
        } catch (Throwable exception) {
            LOGGER.error(exception.getMessage(), exception);
        }
    }

    public RegisterDemoUrlProvider(ILoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        try {
            init();
        } catch (Throwable exception) {
            LOGGER.error(exception.getMessage(), exception);
        }
    }

    private void init() {
        String registerNewDemoUrlParam = System.getProperty(REGISTER_NEW_DEMO_URL);
        if (registerNewDemoUrlParam != null) {
            registerNewDemoUrlParam = registerNewDemoUrlParam.trim();
        }
        if (!ObjectUtils.isNullOrEmpty(registerNewDemoUrlParam)) {
            if (!registerNewDemoUrlParam.endsWith("/")) {
                registerNewDemoUrlParam = registerNewDemoUrlParam + "/";
            }
            registerNewDemoUrl = registerNewDemoUrlParam;
            // Boolean.getBoolean is true only when the named system property equals "true",
            // ignoring case, and it applies only to this primary URL.
            addLocalizationParameter = Boolean.getBoolean(LOCALIZE_REG_FORM_URL);
        } else {
            // The fallback URL is used exactly as given: no slash is added, and it never gets a
            // lang parameter because addLocalizationParameter stays false on this branch.
            registerNewDemoUrlParam = System.getProperty(JAPANESE_REG_FORM_URL);
            if (registerNewDemoUrlParam != null) {
                registerNewDemoUrlParam = registerNewDemoUrlParam.trim();
            }
            if (!ObjectUtils.isNullOrEmpty(registerNewDemoUrlParam)) {
                registerNewDemoUrl = registerNewDemoUrlParam;
            }
        }
        // registerNewDemoUrlParam now holds whichever property was used, so the flag is set when
        // either one gives a non-empty value.
        if (!ObjectUtils.isNullOrEmpty(registerNewDemoUrlParam)) {
            showRegisterDemoUrl = true;
        }
        if (!showRegisterDemoUrl) {
            LOGGER.error("The register new DEMO urls are absent.");
        }
        
        // The open-live URL gets the same trimming and slash handling, but it has no fallback
        // property.
        String openLiveUrlParam = System.getProperty(OPEN_LIVE_URL);
        if (openLiveUrlParam != null) {
            openLiveUrlParam = openLiveUrlParam.trim();
        }
        if (!ObjectUtils.isNullOrEmpty(openLiveUrlParam)) {
            if (!openLiveUrlParam.endsWith("/")) {
                openLiveUrlParam = openLiveUrlParam + "/";
            }
            openLiveUrl = openLiveUrlParam;

        }
    } 
    
    public String getUrl(Language language) {
        // Returns null for a null language, or when neither registration property was set.
        if (language == null || ObjectUtils.isNullOrEmpty(registerNewDemoUrl)) {
            return null;
        }
        String url = registerNewDemoUrl;
        if (addLocalizationParameter) {
            // Only the locale's language code is used, so a locale such as ar_SA gives ?lang=ar.
            String langParam = String.format(LANG_PARAM_TEMPLATE, language.getLocale().getLanguage());
            url = url + langParam;
        }
        return url;
    }
    
    public String getOpenLiveUrl(Language language)
    {
        if (language == null || ObjectUtils.isNullOrEmpty(openLiveUrl)) {
            return null;
        }
        String url = openLiveUrl;
        // Unlike getUrl, this always appends the lang parameter, with no property switch.
        String langParam = String.format(LANG_PARAM_TEMPLATE, language.getLocale().getLanguage());
        url = url + langParam;
        return url;
    }

    public boolean isOpenLiveUrlPresent()
    {
        return !ObjectUtils.isNullOrEmpty(openLiveUrl);
    }

    
    public boolean isShowRegisterDemoUrl() {
        return showRegisterDemoUrl;
    }

    public String getForgottenUrl() {
        String forgottenUrl = null;
        try {
            String forgottenUrlParam = null;
            if (loginDialogController != null) {
                // Stand-alone mode asks the controller for the property of the bean's platform
                // environment; the other two branches read the system property.
                if (loginDialogController.isStandAloneDialogMode()) {
                    LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
                    PlatformEnvironment platformEnvironment = loginDialogBean.getPlatformEnvironment();
                    forgottenUrlParam = loginDialogController.getProperty(platformEnvironment, FORGOTTEN_URL);
                } else {
                    forgottenUrlParam = System.getProperty(FORGOTTEN_URL);
                }
                
            } else {
                forgottenUrlParam = System.getProperty(FORGOTTEN_URL);
            }
            if (forgottenUrlParam != null) {
                forgottenUrlParam = forgottenUrlParam.trim();
            }
            if (!ObjectUtils.isNullOrEmpty(forgottenUrlParam)) {
                forgottenUrl = forgottenUrlParam;
            }
        } catch (Exception exception) {
            LOGGER.error(exception.getMessage(), exception);
        }
        return forgottenUrl;
    }

    public static void main(String[] args) {
        test();
    }
    
    /**
     * Each case changes global system properties and builds a new instance, so a case inherits the
     * properties of earlier ones unless it clears them. Cases 3 and 4 check that the primary URL
     * wins when both properties are set and that the fallback is returned unchanged otherwise.
     */
    public static void test() {
        String testResult = ""; 
        testResult = "Test1 - not ok !!!!!";
        System.setProperty(REGISTER_NEW_DEMO_URL, "https://demo-login.example/fo/register/demo_new");
        RegisterDemoUrlProvider registerDemoUrlProvider = new RegisterDemoUrlProvider();
        String url = registerDemoUrlProvider.getUrl(Language.ARABIC);
        if ("https://demo-login.example/fo/register/demo_new/".equals(url) && registerDemoUrlProvider.isShowRegisterDemoUrl()) {
            testResult = "Test1 - ok";
        } 
        System.err.println(testResult);
        
        testResult = "Test2 - not ok !!!!!";
        System.setProperty(REGISTER_NEW_DEMO_URL, "https://demo-login.example/fo/register/demo_new");
        System.setProperty(LOCALIZE_REG_FORM_URL, "true");
        registerDemoUrlProvider = new RegisterDemoUrlProvider();
        url = registerDemoUrlProvider.getUrl(Language.ARABIC);
        if ("https://demo-login.example/fo/register/demo_new/?lang=ar".equals(url) && registerDemoUrlProvider.isShowRegisterDemoUrl()) {
            testResult = "Test2 - ok";
        } 
        System.err.println(testResult);
        
        testResult = "Test3 - not ok !!!!!";
        System.setProperty(REGISTER_NEW_DEMO_URL, "https://demo-login.example/fo/register/demo_new");
        System.setProperty(LOCALIZE_REG_FORM_URL, "true");
        System.setProperty(JAPANESE_REG_FORM_URL, "https://jp-demo.example/fo/register/demo/?lang=jp");
        registerDemoUrlProvider = new RegisterDemoUrlProvider();
        url = registerDemoUrlProvider.getUrl(Language.ARABIC);
        if ("https://demo-login.example/fo/register/demo_new/?lang=ar".equals(url) && registerDemoUrlProvider.isShowRegisterDemoUrl()) {
            testResult = "Test3 - ok";
        } 
        System.err.println(testResult);
        
        testResult = "Test4 - not ok !!!!!";
        System.clearProperty(REGISTER_NEW_DEMO_URL);
        System.setProperty(LOCALIZE_REG_FORM_URL, "true");
        System.setProperty(JAPANESE_REG_FORM_URL, "https://jp-demo.example/fo/register/demo/?lang=jp");
        registerDemoUrlProvider = new RegisterDemoUrlProvider();
        url = registerDemoUrlProvider.getUrl(Language.ARABIC);
        if ("https://jp-demo.example/fo/register/demo/?lang=jp".equals(url) && registerDemoUrlProvider.isShowRegisterDemoUrl()) {
            testResult = "Test4 - ok";
        } 
        System.err.println(testResult);
        
        testResult = "Test5 - not ok !!!!!";
        System.clearProperty(REGISTER_NEW_DEMO_URL);
        System.clearProperty(LOCALIZE_REG_FORM_URL);
        System.setProperty(JAPANESE_REG_FORM_URL, "https://jp-demo.example/fo/register/demo/?lang=jp");
        registerDemoUrlProvider = new RegisterDemoUrlProvider();
        url = registerDemoUrlProvider.getUrl(Language.ARABIC);
        if ("https://jp-demo.example/fo/register/demo/?lang=jp".equals(url) && registerDemoUrlProvider.isShowRegisterDemoUrl()) {
            testResult = "Test5 - ok";
        } 
        System.err.println(testResult);
        
        testResult = "Test6 - not ok !!!!!";
        System.clearProperty(REGISTER_NEW_DEMO_URL);
        System.clearProperty(LOCALIZE_REG_FORM_URL);
        System.clearProperty(JAPANESE_REG_FORM_URL);
        registerDemoUrlProvider = new RegisterDemoUrlProvider();
        url = registerDemoUrlProvider.getUrl(Language.ARABIC);
        // Case 6 checks only the flag; url is null here.
        if (!registerDemoUrlProvider.isShowRegisterDemoUrl()) {
            testResult = "Test6 - ok";
        } 
        System.err.println(testResult);
    }
}
