/*
 * Shows one login-dialog message at a time in a single-line strip and registers itself with the
 * controller as the dialog's message sink. Each add call replaces the stored message bean and
 * renders it into a right-aligned label. Errors are coloured with a fixed red, and every other
 * type uses the theme's default label colour. Theme, zoom and locale changes re-render the stored
 * bean, and zoom also refits the strip's height to the theme font.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.localization.Localizable;
import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.ui.table.LoginDialogMessageBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewMessagesPanel extends CommonPanel implements ILoginDialogMessage, Localizable {
    private static Logger LOGGER = LoggerFactory.getLogger(NewMessagesPanel.class);

    public static final Color WARN_COLOR = new Color(250, 240, 190);
    /**
     * The only colour here applied to text, for error messages.
     */
    public static final Color ERR_COLOR = new Color(240, 60, 69);
    public static final Color INFOCLIENT_COLOR = new Color(0, 0, 0);
    public static final Color NOTIFCLIENT_COLOR = new Color(168, 228, 249);

    private LoginDialogController loginDialogController;
    private JLocalizableLabel messageLabel = null;
    /**
     * The single current message, or null when nothing is shown; it is kept so that theme, zoom
     * and locale changes can render it again.
     */
    private LoginDialogMessageBean loginDialogMessageBean;

    public NewMessagesPanel(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        build();
    }

    private void build() {
        // Deferred because getGraphics returns null until the panel is displayable, so measuring
        // now would only schedule another retry.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                changePanelSize();
            }
        });

        // A single space instead of empty text gives the label a line's height, so the row does
        // not collapse while no message is shown.
        messageLabel = new JLocalizableLabel(" ");

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_START;
        // This empty filler label takes all spare width (weightx 1.0), which pushes the message
        // label in column 1 to the right edge.
        GridBagLayoutHelper.add(0, 0, 1.0, 0.0, 1, 1, 0, 0, 0, 0, gbc, this, new JLabel());

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_END;
        GridBagLayoutHelper.add(1, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 0, gbc, this, messageLabel);

        // Done last, so the label exists before any message arrives through the controller.
        loginDialogController.setLoginDialogMessagesImpl(this);
    }

    /**
     * Sets the height to one line of the theme's CommonLabel.font; for a font height of 16 the
     * minimum and preferred sizes become 10x16, and the layout supplies the width.
     */
    private void changePanelSize() {
        try {
            IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
            String lafPropertyFont = "CommonLabel.font";
            Font font = appearanceThemeManager.getFont(lafPropertyFont);
            Graphics graphics = getGraphics();
            if (graphics == null) {
                // Not yet displayable; retry later and refit the window
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        changePanelSize();
                        // Reruns every event cycle until graphics exist; packing then resizes the
                        // dialog to the new preferred height.
                        Window window = loginDialogController.getWindow();
                        window.revalidate();
                        window.repaint();
                        window.pack();
                    }
                });
                return;
            }
            FontMetrics metrics = graphics.getFontMetrics(font);
            int fontHeight = metrics.getHeight();
            setMinimumSize(new Dimension(10, fontHeight));
            setPreferredSize(new Dimension(10, fontHeight));
        } catch (Exception e) {
            // On any failure, such as a missing theme manager or font, the error is logged and the
            // panel keeps its previous size.
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        displayMessage();
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        // Zoom changes the font size, so the height is measured again before the text is
        // re-rendered.
        changePanelSize();
        displayMessage();
    }

    @Override
    public void addMessage(String message) {
        addInfoMessage(message);
    }

    @Override
    public void addInfoMessage(String message) {
        // Each add call replaces the previous bean, so only the latest message is shown.
        loginDialogMessageBean = new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.INFO);
        displayMessage();
    }

    @Override
    public void addErrorMessage(String message) {
        loginDialogMessageBean = new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.ERROR);
        displayMessage();
    }

    @Override
    public void addInfoMessage(String message, Object[] messageParameters) {
        loginDialogMessageBean = new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.INFO, messageParameters);
        displayMessage();
    }

    @Override
    public void addErrorMessage(String message, Object[] messageParameters) {
        loginDialogMessageBean = new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.ERROR, messageParameters);
        displayMessage();
    }

    @Override
    public void clear() {
        messageLabel.setText(" ");
        // Dropping the bean stops later theme, zoom or locale changes from bringing the cleared
        // message back.
        loginDialogMessageBean = null;
    }

    @Override
    public void localize() {
        displayMessage();
    }

    private void displayMessage() {
        // Nothing is drawn when no message is stored, so the label keeps its blank text.
        if (loginDialogMessageBean == null) {
            return;
        }

        String messageKey = loginDialogMessageBean.getMessageKey();
        Object[] messageParameters = loginDialogMessageBean.getMessageParameters();

        // The parameters are handed to the label before its text key is set.
        messageLabel.setTextKeyParams(messageParameters);
        messageLabel.setText(messageKey);

        // Only errors get the fixed ERR_COLOR. Warning, infoclient, notifclient and any other type
        // read CommonLabel.defaultForeground from UIManager on each render, so a theme switch
        // recolours them.
        if (loginDialogMessageBean.isWarning()) {
            Color color = UIManager.getColor("CommonLabel.defaultForeground");
            messageLabel.setForeground(color);
        } else if (loginDialogMessageBean.isError()) {
            messageLabel.setForeground(ERR_COLOR);
        } else if (loginDialogMessageBean.isInfoclient()) {
            Color color = UIManager.getColor("CommonLabel.defaultForeground");
            messageLabel.setForeground(color);
        } else if (loginDialogMessageBean.isNotifclient()) {
            Color color = UIManager.getColor("CommonLabel.defaultForeground");
            messageLabel.setForeground(color);
        } else {
            Color color = UIManager.getColor("CommonLabel.defaultForeground");
            messageLabel.setForeground(color);
        }
    }
}
