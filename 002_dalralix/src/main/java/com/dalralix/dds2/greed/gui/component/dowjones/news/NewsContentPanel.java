/*
 * Shows one news message as read-only HTML built by toHtml: a bold escaped header, the publish
 * time and the message content. Setting a message rebuilds the whole page and scrolls back to the
 * top. Activated links are passed to GuiUtilsAndConstants.openURL.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows one news message: its header, publish time and content (HTML; links open in the browser).
 * The content is requested separately, so a message may come first with its header only.
 */
public class NewsContentPanel extends CommonPanel {

    private static final long serialVersionUID = 1L;

    private final JEditorPane contentPane = new JEditorPane("text/html", "");

    private INewsMessage newsMessage;

    public NewsContentPanel() {
        super(new BorderLayout());
        contentPane.setEditable(false);
        // Makes the HTML view use the component's own font and colors instead of the HTML kit's
        // defaults.
        contentPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        contentPane.addHyperlinkListener(e -> {
            // Only a click fires ACTIVATED, so hovering does nothing; getURL is null when a link's
            // target is not a valid URL, and such links are ignored.
            if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType()) && e.getURL() != null) {
                GuiUtilsAndConstants.openURL(e.getURL());
            }
        });
        add(new JScrollPane(contentPane), BorderLayout.CENTER);
    }

    public INewsMessage getNewsMessage() {
        return newsMessage;
    }

    public void setNewsMessage(INewsMessage newsMessage) {
        this.newsMessage = newsMessage;
        contentPane.setText(newsMessage == null ? "" : toHtml(newsMessage));
        // Resetting the caret keeps the view from staying scrolled to where the previous message
        // was read.
        contentPane.setCaretPosition(0);
    }

    /**
     * The header is HTML-escaped, but the content is inserted as-is because it is already HTML; a
     * null header or content leaves its part empty. The time is formatted in the default time zone
     * as yyyy-MM-dd HH:mm.
     */
    static String toHtml(INewsMessage newsMessage) {
        StringBuilder html = new StringBuilder("<html><body><b>");
        if (newsMessage.getHeader() != null) {
            html.append(StringEscapeUtils.escapeHtml4(newsMessage.getHeader()));
        }
        html.append("</b><br><i>")
            .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(newsMessage.getPublishDate())))
            .append("</i><br><br>");
        if (newsMessage.getContent() != null) {
            html.append(newsMessage.getContent());
        }
        return html.append("</body></html>").toString();
    }
}
