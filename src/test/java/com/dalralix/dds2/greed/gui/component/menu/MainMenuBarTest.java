/*
 * Checks that the main menu bar built by MainMenuBuilder reports the menu named Help as its help
 * menu.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.WikiDocumentsService;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The main window's menu bar names its Help menu as its help menu.
 */
public class MainMenuBarTest {

    @Test
    public void theHelpMenuIsTheMenuBarsHelpMenu() throws Exception {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("settingsStorage", new ClientSettingsStorageImpl());
        context.put("properties", new Properties());
        // The builder runs after a settings storage and empty properties are registered in
        // GreedContext and a wiki documents service is set on PlatformServiceProvider.
        GreedContext.putAll(context);
        PlatformServiceProvider.getInstance().setWikiDocumentsService(new WikiDocumentsService());
        BaseMainMenu[] menuBar = new BaseMainMenu[1];
        // The menu bar is built on the event thread, and the one-element array carries it back to
        // the test thread.
        SwingUtilities.invokeAndWait(() -> menuBar[0] = new MainMenuBuilder().buildMenuBar());

        assertEquals("Help", menuBar[0].getHelpMenu().getText());
    }
}
