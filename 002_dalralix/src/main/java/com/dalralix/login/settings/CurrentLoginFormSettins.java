/*
 * Loads and saves the login form settings as a properties file in the platform folder.
 * loadProperties starts from a fresh default bean and overwrites it with the keys found in the
 * file. saveProperties writes the given bean and keeps it as the current one. Both leave their
 * bean in the field that getLoginDialogBean returns, so that getter returns null until one of them
 * has run. Errors reading or writing the file are logged, not thrown.
 */
package com.dalralix.login.settings;

import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogMode;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.controller.PlatformMode;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.login.utils.FilePathManager;
import com.dalralix.login.utils.IFilePathManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The login form's settings as the user left them, kept under the GuiSettingNames keys in a file
 * of the platform folder. A setting never saved takes its default. Without a saved heap size the
 * heap is the one this platform runs with.
 */
public class CurrentLoginFormSettins implements ILoginFormSettins {

    private static final Logger LOGGER = LoggerFactory.getLogger(CurrentLoginFormSettins.class);

    public static final String SETTINGS_FILE_NAME = "login.properties";

    private LoginDialogBean loginDialogBean;

    @Override
    public void loadProperties() {
        DefaultLoginFormSettins defaults = new DefaultLoginFormSettins();
        // Stays empty when the file is missing or cannot be read, so every setting then takes the
        // branch for an absent key below.
        Properties properties = new Properties();
        File file = getSettingsFile();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        LoginDialogBean bean = defaults.getLoginDialogBean();
        // All parsing shares one catch. The first bad value, such as an unknown enum name or a
        // non-numeric port, stops the rest, so later settings keep the default bean's values while
        // earlier ones stay applied.
        try {
            String language = properties.getProperty(GuiSettingNames.LANGUAGE);
            if (language != null) {
                bean.setPlatformLanguage(Language.valueOf(language));
            }
            String environment = properties.getProperty(GuiSettingNames.ENVIRONMENT);
            if (environment != null) {
                bean.setPlatformEnvironment(PlatformEnvironment.fromValue(environment));
            }
            // Boolean keys read without a fallback become false when absent, replacing what the
            // default bean held; only the system proxy detection key falls back to the default
            // settings' value.
            bean.setPinSelected(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.PIN_ACTIVE)));
            String mode = properties.getProperty(GuiSettingNames.MODE);
            if (mode != null) {
                bean.setPlatformMode(PlatformMode.valueOf(mode));
            }
            // Proxy host, user name and password are set even when absent, so null replaces any
            // default.
            bean.setProxyHost(properties.getProperty(GuiSettingNames.PROXY_HOST_NAME));
            String proxyPort = properties.getProperty(GuiSettingNames.PROXY_PORT);
            // Integer.valueOf throws NumberFormatException on text such as "80a", which ends
            // parsing through the catch below.
            bean.setProxyPort(proxyPort == null ? null : Integer.valueOf(proxyPort));
            bean.setSystemProxyDetecting(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.SYSTEM_PROXY_DETECTING,
                    String.valueOf(defaults.isSystemProxyDetecting()))));
            bean.setProxyUserCredentialsUsed(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.PROXY_USER_CREDENTIALS_USED)));
            bean.setProxyUserName(properties.getProperty(GuiSettingNames.PROXY_USER_NAME));
            bean.setProxyPassword(properties.getProperty(GuiSettingNames.PROXY_PASSWORD));
            // Without a saved value the running JVM's heap is used, for example -Xmx1024m when the
            // JVM may use 1 GiB.
            bean.setMaxHeapSize(properties.getProperty(GuiSettingNames.MAX_HEAP_SIZE, getRunningMaxHeapSize()));
            bean.setShowJavaHeapSize(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.SHOW_JAVA_HEAP_SIZE)));
            bean.setUseSystemMaxHeapSize(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.USE_SYSTEM_MAX_HEAP_SIZE)));
            String theme = properties.getProperty(GuiSettingNames.PLATFORM_THEME);
            if (theme != null) {
                bean.setPlatformThemeValue(PlatformThemeValue.valueOf(theme));
            }
            String zoom = properties.getProperty(GuiSettingNames.PLATFORM_ZOOM);
            if (zoom != null) {
                bean.setPlatformZoomValue(PlatformZoomValue.valueOf(zoom));
            }
            bean.setAutologin(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.AUTO_LOGIN)));
            bean.setAutoLoginIgnore(Boolean.parseBoolean(properties.getProperty(GuiSettingNames.AUTO_LOGIN_IGNORE)));
        } catch (RuntimeException e) {
            LOGGER.error("Cannot read the login settings", e);
        }
        // Assigned even after a parsing error, so a bad value still leaves a usable bean in the
        // field.
        loginDialogBean = bean;
    }

    /**
     * A web-start launch names its environment itself, so the environment is kept only from a
     * stand-alone start. Values that are not set are left out of the file.
     */
    @Override
    public void saveProperties(LoginDialogBean bean, LoginDialogMode loginMode) {
        Properties properties = new Properties();
        // Null values are left out, so on the next load enum settings take their defaults and the
        // proxy strings read back as null.
        if (bean.getPlatformLanguage() != null) {
            properties.setProperty(GuiSettingNames.LANGUAGE, bean.getPlatformLanguage().name());
        }
        // The whole file is rewritten, so a web-start save drops any environment stored earlier.
        if (bean.getPlatformEnvironment() != null && loginMode != LoginDialogMode.WEB_START) {
            // Stored through getEnvironment and read back through fromValue, unlike the other
            // enums, which use name and valueOf.
            properties.setProperty(GuiSettingNames.ENVIRONMENT, bean.getPlatformEnvironment().getEnvironment());
        }
        properties.setProperty(GuiSettingNames.PIN_ACTIVE, String.valueOf(bean.isPinSelected()));
        if (bean.getPlatformMode() != null) {
            properties.setProperty(GuiSettingNames.MODE, bean.getPlatformMode().name());
        }
        if (bean.getProxyHost() != null) {
            properties.setProperty(GuiSettingNames.PROXY_HOST_NAME, bean.getProxyHost());
        }
        if (bean.getProxyPort() != null) {
            properties.setProperty(GuiSettingNames.PROXY_PORT, bean.getProxyPort().toString());
        }
        properties.setProperty(GuiSettingNames.SYSTEM_PROXY_DETECTING, String.valueOf(bean.isSystemProxyDetecting()));
        properties.setProperty(GuiSettingNames.PROXY_USER_CREDENTIALS_USED, String.valueOf(bean.isProxyUserCredentialsUsed()));
        if (bean.getProxyUserName() != null) {
            properties.setProperty(GuiSettingNames.PROXY_USER_NAME, bean.getProxyUserName());
        }
        if (bean.getProxyPassword() != null) {
            properties.setProperty(GuiSettingNames.PROXY_PASSWORD, bean.getProxyPassword());
        }
        if (bean.getMaxHeapSize() != null) {
            properties.setProperty(GuiSettingNames.MAX_HEAP_SIZE, bean.getMaxHeapSize());
        }
        properties.setProperty(GuiSettingNames.SHOW_JAVA_HEAP_SIZE, String.valueOf(bean.isShowJavaHeapSize()));
        properties.setProperty(GuiSettingNames.USE_SYSTEM_MAX_HEAP_SIZE, String.valueOf(bean.isUseSystemMaxHeapSize()));
        if (bean.getPlatformThemeValue() != null) {
            properties.setProperty(GuiSettingNames.PLATFORM_THEME, bean.getPlatformThemeValue().name());
        }
        if (bean.getPlatformZoomValue() != null) {
            properties.setProperty(GuiSettingNames.PLATFORM_ZOOM, bean.getPlatformZoomValue().name());
        }
        properties.setProperty(GuiSettingNames.AUTO_LOGIN, String.valueOf(bean.isAutologin()));
        properties.setProperty(GuiSettingNames.AUTO_LOGIN_IGNORE, String.valueOf(bean.isAutoLoginIgnore()));
        File file = getSettingsFile();
        // Creates the platform folder if it is missing, so the first save can write the file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A null comment adds no comment line of its own, though Properties still writes a
            // timestamp line.
            properties.store(out, null);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        // Kept even when the write failed, so the dialog goes on with the bean it tried to save.
        loginDialogBean = bean;
    }

    @Override
    public LoginDialogBean getLoginDialogBean() {
        return loginDialogBean;
    }

    private static File getSettingsFile() {
        IFilePathManager filePathManager = FilePathManager.getInstance();
        return new File(filePathManager.addPathSeparatorIfNeeded(filePathManager.getDefaultJForexFolderPath()) + SETTINGS_FILE_NAME);
    }

    /**
     * The -Xmx option of this JVM, in megabytes.
     */
    private static String getRunningMaxHeapSize() {
        // Integer division by 1024 * 1024 rounds down to whole megabytes, so 1,500,000,000 bytes
        // gives -Xmx1430m.
        return "-Xmx" + Runtime.getRuntime().maxMemory() / (1024 * 1024) + "m";
    }
}
