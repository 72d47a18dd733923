/*
 * Tests how the registration and live account links are built from system properties. When the
 * localize flag is set, a lang parameter is added for the chosen language. The Japanese form
 * address is used unchanged, and a link whose property is missing, or a null language, gives null.
 */
package com.dalralix.login.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralix.login.controller.Language;

import org.junit.After;
import org.junit.Test;

/**
 * The demo and live links of the login dialog, from the start's system properties.
 */
public class RegisterDemoUrlProviderTest {

    /**
     * All four properties are cleared after each test, so one test's settings never reach the next
     * provider.
     */
    private static final String[] PROPERTIES = { RegisterDemoUrlProvider.REGISTER_NEW_DEMO_URL, RegisterDemoUrlProvider.LOCALIZE_REG_FORM_URL,
            RegisterDemoUrlProvider.JAPANESE_REG_FORM_URL, RegisterDemoUrlProvider.OPEN_LIVE_URL };

    @After
    public void tearDown() {
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
    }

    @Test
    public void linksCarryTheLanguage() {
        // The spaces around the demo address are trimmed, and a slash is added before the lang
        // parameter.
        System.setProperty(RegisterDemoUrlProvider.REGISTER_NEW_DEMO_URL, " http://localhost:17201/demo ");
        System.setProperty(RegisterDemoUrlProvider.LOCALIZE_REG_FORM_URL, "true");
        System.setProperty(RegisterDemoUrlProvider.OPEN_LIVE_URL, "http://localhost:17201/live/");
        RegisterDemoUrlProvider provider = new RegisterDemoUrlProvider();
        assertEquals("http://localhost:17201/demo/?lang=de", provider.getUrl(Language.GERMAN));
        // The live address already ends in a slash, and no second one is added.
        assertEquals("http://localhost:17201/live/?lang=ru", provider.getOpenLiveUrl(Language.RUSSIAN));
        assertNull(provider.getUrl(null));
    }

    @Test
    public void japaneseFormIsTakenAsItIs() {
        System.setProperty(RegisterDemoUrlProvider.JAPANESE_REG_FORM_URL, "http://localhost:17201/jp");
        System.setProperty(RegisterDemoUrlProvider.LOCALIZE_REG_FORM_URL, "true");
        RegisterDemoUrlProvider provider = new RegisterDemoUrlProvider();
        // For Japanese the separate form address is returned as set, without a lang parameter even
        // though localizing is on.
        assertEquals("http://localhost:17201/jp", provider.getUrl(Language.JAPANESE));
        assertNull(provider.getOpenLiveUrl(Language.ENGLISH));
    }

    @Test
    public void noPropertiesNoLinks() {
        // With no properties set, getUrl returns null and does not build a link.
        assertNull(new RegisterDemoUrlProvider().getUrl(Language.ENGLISH));
    }
}
