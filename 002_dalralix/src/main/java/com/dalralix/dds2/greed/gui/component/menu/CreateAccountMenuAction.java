/*
 * Opens a create-account web page in the browser, using the value of a GreedContext property key.
 * actionPerformed hands the work to a new thread. That thread checks again that the key is
 * defined, reads its value and appends the selected locale's language as a lang query parameter.
 * The volatile busy flag is cleared in the worker's finally block, so any trigger that arrives
 * while a run is in progress is only logged. The static checks report whether the demo or live URL
 * property is defined.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateAccountMenuAction extends AbstractAction {

    private static final long serialVersionUID = -1908449064935890442L;

    private static final Logger LOGGER = LoggerFactory.getLogger(CreateAccountMenuAction.class);

    /**
     * Despite its name, this holds the GreedContext property key whose value is the base URL,
     * trimmed at construction.
     */
    private String urlSuffix;

    private volatile boolean busy;

    private boolean live;

    /**
     * key is both the action's name and part of the error text; a null, empty or whitespace-only
     * urlSuffix fails here rather than at click time.
     */
    CreateAccountMenuAction(String key, String urlSuffix, boolean live) {
        super(key);
        if (StringUtils.isBlank(urlSuffix)) {
            throw new IllegalArgumentException(String.format("The \"%s\" AUTH property is null or empty", key));
        }
        this.urlSuffix = urlSuffix.trim();
        this.live = live;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!busy) {
            busy = true;

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    action();
                }
            };

            new Thread(r).start();

        } else {
            LOGGER.info("Report(" + urlSuffix + ") opening is in progress.");
        }

    }

    private void action() {
        try {

            if (!isCreateAccountMenuEnabled(urlSuffix)) {
                throw new IllegalArgumentException(String.format("The \"%s\" AUTH property is null or empty", urlSuffix));
            }
            String baseCreateAccountURL = GreedContext.getStringProperty(urlSuffix);

            String langSuffix = "?lang=";
            String selectedLanguage = LocalizationManager.getSelectedLocale().getLanguage();

            // For example, a property value B with a German locale gives B?lang=de.
            String url = baseCreateAccountURL + langSuffix + selectedLanguage;

            if (StringUtils.isNoneBlank(url)) {
                GuiUtilsAndConstants.openURL(url);
            } else {
                CommonOptionPane.showErrorMessage((JFrame) GreedContext.get("clientGui"),
                                       GuiUtilsAndConstants.LABEL_SHORT_NAME, "Create Account URL is not available", null);
            }
        } catch (Throwable e) {
            // Any failure, including a key that is no longer defined, is only logged; finally
            // still resets busy so the action can be triggered again.
            LOGGER.info(e.getMessage(), e);
        } finally {
            busy = false;
        }
    }

    public static boolean isCreateDemoAccountMenuEnabled() {
        return isCreateAccountMenuEnabled("open.demo.url");
    }

    public static boolean isCreateLiveAccountMenuEnabled() {
        return isCreateAccountMenuEnabled("open.live.url");
    }

    private static boolean isCreateAccountMenuEnabled(String createAccountKey) {

        boolean enabled = false;
        if (StringUtils.isNotBlank(createAccountKey)) {
            enabled = GreedContext.isPropertyAvailable(createAccountKey.trim());
        }
        return enabled;
    }
}
