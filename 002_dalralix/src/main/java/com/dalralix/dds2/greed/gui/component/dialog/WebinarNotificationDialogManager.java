/*
 * Shows webinar notices as layer dialogs through one shared manager instance built on
 * AbstractLayerDialogManager. show builds a WebinarNotificationDialog for a news message and
 * passes it to the inherited show. getText turns the message into escaped HTML with an optional
 * time line. Each dialog stacks a header with a close button, a body that opens the live link when
 * clicked, and a check box that switches the notifications setting off. setRightXCoordinate writes
 * the inherited right edge while holding the inherited DIALOGS monitor.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.dialog.layer.AbstractLayerDialogManager;
import com.dalralix.dds2.greed.gui.component.dialog.layer.LayerDialog;
import com.dalralix.dds2.greed.service.webinar.IWebinarManager;
import com.dalralix.dds3.transport.msg.news.NewsStoryDetails;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows the notice of a coming webinar over the main window, left of the order notifications:
 * its title, time and link; "don't show" turns the webinar notifications off.
 */
public class WebinarNotificationDialogManager extends AbstractLayerDialogManager<WebinarNotificationDialogManager.WebinarNotificationDialog> {

    private static final WebinarNotificationDialogManager INSTANCE = new WebinarNotificationDialogManager();

    private WebinarNotificationDialogManager() {
        // The private constructor runs once, for INSTANCE, and sets the inherited column to 1 for
        // every webinar dialog.
        column = 1;
    }

    /**
     * The dialogs end left of this x (0: at the window's right edge).
     */
    public static void setRightXCoordinate(int x) {
        // The write is made while holding the monitor of the inherited DIALOGS collection.
        synchronized (INSTANCE.DIALOGS) {
            INSTANCE.rightXcoordinate = x;
        }
    }

    public static WebinarNotificationDialog show(JFrame owner, NewsStoryMessage webinarMessage) {
        // A null owner or null message shows nothing and returns null, so callers must allow for a
        // null result.
        if (owner == null || webinarMessage == null) {
            return null;
        }
        return INSTANCE.show(new WebinarNotificationDialog(owner, INSTANCE, webinarMessage));
    }

    /**
     * "Title" / "prefix time suffix" of the webinar, as shown in the dialog.
     */
    static String getText(NewsStoryMessage webinarMessage) {
        NewsStoryDetails details = webinarMessage.getDetails();
        // The details title is preferred, with the message header as fallback. String.valueOf
        // turns a null fallback into the text "null".
        String title = details != null && details.getTitle() != null ? details.getTitle() : webinarMessage.getHeader();
        // Escaping keeps any markup in the message from being rendered by the label.
        StringBuilder text = new StringBuilder("<html><b>").append(StringEscapeUtils.escapeHtml4(String.valueOf(title))).append("</b>");
        // The second line appears only when an event time is present. Prefix and suffix are each
        // optional and joined with spaces, giving for example "Starts <time> GMT".
        if (details != null && details.getEventTime() != null) {
            text.append("<br>");
            if (details.getTimePrefix() != null) {
                text.append(StringEscapeUtils.escapeHtml4(details.getTimePrefix())).append(' ');
            }
            // The event time is treated as epoch milliseconds and formatted with the platform date
            // format.
            text.append(GreedContext.PLATFORM_DATE_FORMAT.format(new Date(details.getEventTime())));
            if (details.getTimeSuffix() != null) {
                text.append(' ').append(StringEscapeUtils.escapeHtml4(details.getTimeSuffix()));
            }
        }
        return text.append("</html>").toString();
    }

    public static class WebinarNotificationDialog extends LayerDialog {

        private static final long serialVersionUID = 1L;

        WebinarNotificationDialog(JFrame owner, WebinarNotificationDialogManager dialogManager, NewsStoryMessage webinarMessage) {
            super(owner, dialogManager);
            setOpaque(true);
            // Empty padding around the content: 15 above and below, 30 on the left, 20 on the
            // right.
            setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 30, 15, 20));

            CommonLabel caption = new CommonLabel(LocalizationManager.getText("webinar.notification.dialog.title"));
            caption.setLafPropertyForeground("CommonPanel.tooltipFG");
            JButton close = buildCloseButton();
            close.setToolTipText("webinar.notification.dialog.close");
            Box header = Box.createHorizontalBox();
            header.add(caption);
            header.add(Box.createHorizontalGlue());
            header.add(close);
            header.setAlignmentX(Box.LEFT_ALIGNMENT);
            add(header);

            CommonLabel body = new CommonLabel(getText(webinarMessage), SwingConstants.LEADING);
            body.setLafPropertyForeground("CommonPanel.tooltipFG");
            body.setAlignmentX(Box.LEFT_ALIGNMENT);
            final NewsStoryDetails details = webinarMessage.getDetails();
            // The body is clickable only when a live link exists. Its tooltip shows the link
            // description, or the raw link when there is none.
            if (details != null && details.getLinkLive() != null) {
                body.setToolTipText(details.getLinkDescription() != null ? details.getLinkDescription() : details.getLinkLive());
                body.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                body.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        GuiUtilsAndConstants.openURL(details.getLinkLive());
                    }
                });
            }
            // The glue above and below the body takes up spare height, keeping the body centred
            // between the header and the check box.
            add(Box.createVerticalGlue());
            add(body);
            add(Box.createVerticalGlue());

            // stopNotificationsCheck is inherited from LayerDialog and is assigned here.
            stopNotificationsCheck = new JLocalizableCheckBox("webinar.notification.dialog.dont.show");
            stopNotificationsCheck.setLafPropertyForeground("CommonPanel.tooltipFG");
            stopNotificationsCheck.setAlignmentX(Box.LEFT_ALIGNMENT);
            stopNotificationsCheck.addItemListener(e -> {
                IWebinarManager webinarManager = GreedContext.getWebinarManager();
                // Only checking the box saves "disabled". Unchecking it does not turn
                // notifications back on, and nothing is saved when there is no webinar manager.
                if (e.getStateChange() == ItemEvent.SELECTED && webinarManager != null) {
                    webinarManager.saveWebinarNotificationsEnabledSetting(false);
                }
            });
            add(stopNotificationsCheck);

            // Theme styling and sizes are applied after all children are added, and the dialog
            // starts hidden.
            decorateThemeSpecific();
            decorateSizes();
            setVisible(false);
        }
    }
}
