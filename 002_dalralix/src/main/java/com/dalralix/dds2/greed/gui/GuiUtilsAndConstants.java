package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.DesktopApi;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.util.ImageFactory;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constants and helpers of the platform client's windows.
 */
public class GuiUtilsAndConstants {

    private static final Logger LOGGER = LoggerFactory.getLogger(GuiUtilsAndConstants.class);

    public static final BigDecimal ONE = BigDecimal.ONE;
    public static final BigDecimal TEN = BigDecimal.TEN;
    public static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000);

    /**
     * The platform's short name and its phone number for trading by phone, from the start's system
     * properties.
     */
    public static final String LABEL_SHORT_NAME = System.getProperty("jnlp.platform.name", "Dalralix");
    public static final String LABEL_PHONE = System.getProperty("jnlp.platform.phone", "");

    public static final ImageIcon PLATFPORM_ICON = createPlatformIcon();

    private static final Pattern BBCODE_URL = Pattern.compile("\\[url=([^\\]]*)\\](.*?)\\[/url\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final String[][] BBCODE_TAGS = {{"b", "b"}, {"i", "i"}, {"u", "u"}, {"s", "s"}, {"quote", "blockquote"}, {"code", "pre"}};

    private static ImageIcon createPlatformIcon() {
        Image image = ImageFactory.getImage("logo_empty_titlebar.png");
        return image == null ? new ImageIcon() : new ImageIcon(image);
    }

    public static String getPlatformName(boolean withVersion) {
        return getPlatformName(withVersion, false);
    }

    /**
     * The white label's platform name, else the platform's short name; optionally followed by the
     * client version and the client mode.
     */
    public static String getPlatformName(boolean withVersion, boolean withMode) {
        Object wlName = GreedContext.getProperty(GreedContext.WLABEL_PLATFORM_NAME_KEY);
        StringBuilder name = new StringBuilder(wlName == null ? LABEL_SHORT_NAME : wlName.toString());
        if (withVersion) {
            name.append(' ').append(GreedContext.CLIENT_VERSION);
        }
        if (withMode) {
            name.append(' ').append(GreedContext.CLIENT_MODE);
        }
        return name.toString();
    }

    /**
     * The address of the visual strategy editor, from the account's "visual.jforex.url" property.
     */
    public static String getVisualJForexURL() {
        return GreedContext.getStringProperty("visual.jforex.url");
    }

    public static boolean openURL(String url) {
        return DesktopApi.browse(url);
    }

    public static boolean openURL(URL url) {
        return DesktopApi.browse(url);
    }

    public static boolean openURL(URI uri) {
        return DesktopApi.browse(uri);
    }

    /**
     * Opens the address that the account's property of that name holds; a missing property is logged.
     */
    public static boolean openUrlByPropertyName(String propertyName) {
        String url = GreedContext.getStringProperty(propertyName);
        if (url == null || url.trim().isEmpty()) {
            LOGGER.warn("No address in property " + propertyName);
            return false;
        }
        return openURL(url.trim());
    }

    /**
     * The query parameters that authorize a request of the logged in user: login, ticket and
     * session; null when the login or the ticket is missing.
     */
    public static String buildAuthorizationRequest(String login) {
        Object ticket = GreedContext.getConfig("TICKET");
        if (login == null || ticket == null) {
            return null;
        }
        Object session = GreedContext.getConfig("SESSION_ID");
        try {
            return "login=" + URLEncoder.encode(login, "UTF-8")
                + "&ticket=" + URLEncoder.encode(ticket.toString(), "UTF-8")
                + "&session=" + (session == null ? "" : URLEncoder.encode(session.toString(), "UTF-8"));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * The first line that the address answers, or null when it answers nothing.
     */
    public static String receiveLineViaHttpOrHttps(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            return reader.readLine();
        }
    }

    /**
     * Turns the BBCode of news texts into HTML: [b], [i], [u], [s], [quote], [code], [url=..]..[/url]
     * and line breaks.
     */
    public static String bbcode(String text) {
        if (text == null) {
            return null;
        }
        String html = text;
        for (String[] tag : BBCODE_TAGS) {
            html = html.replaceAll("(?i)\\[" + tag[0] + "\\]", "<" + tag[1] + ">")
                .replaceAll("(?i)\\[/" + tag[0] + "\\]", "</" + tag[1] + ">");
        }
        Matcher matcher = BBCODE_URL.matcher(html);
        html = matcher.replaceAll("<a href=\"$1\">$2</a>");
        html = html.replaceAll("(?i)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>");
        return html.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * The label of a stop order's trigger side; an empty string for none. The signs are the
     * entry conditions' own (L_BG etc.): a "<" would open a tag in the HTML of the price cells.
     */
    public static String getStopDirectionString(StopDirection stopDirection) {
        if (stopDirection == null) {
            return "";
        }
        switch (stopDirection) {
            case GREATER_BID:
                return "BID \u2265";
            case GREATER_ASK:
                return "ASK \u2265";
            case LESS_BID:
                return "BID \u2264";
            case LESS_ASK:
                return "ASK \u2264";
            default:
                return "";
        }
    }

    /**
     * Splits a price for drawing with big pips: [0] the figures before the pips, [1] the two pip
     * digits, [2] the pips with their fraction, [3] the fraction of a pip (may be empty). For
     * 1.23456 and pip scale 4: "1.23", "45", "456", "6".
     */
    public static String[] splitPriceForRendering(BigDecimal price, int pipScale) {
        String text = price.setScale(Math.max(price.scale(), pipScale), BigDecimal.ROUND_HALF_EVEN).toPlainString();
        int point = text.indexOf('.');
        int pipEnd = point < 0 ? text.length() : (pipScale == 0 ? point : point + pipScale + 1);
        int pipStart = pipEnd - 2;
        if (point >= 0 && pipStart <= point && pipEnd > point) {
            pipStart--;
        }
        pipStart = Math.max(pipStart, 0);
        String fraction = text.substring(pipEnd);
        String pips = text.substring(pipStart, pipEnd);
        return new String[] {text.substring(0, pipStart), pips, pips + fraction, fraction};
    }

    /**
     * Throws when called outside the Event Dispatch Thread.
     */
    public static void ensureEventDispatchThread() {
        if (!SwingUtilities.isEventDispatchThread()) {
            throw new IllegalStateException("Must be called in the Event Dispatch Thread");
        }
    }

    /**
     * The usable size of the screen.
     */
    public static Dimension getDisplayDimension() {
        if (GraphicsEnvironment.isHeadless()) {
            return new Dimension(1280, 1024);
        }
        Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        return new Dimension(bounds.width, bounds.height);
    }

    /**
     * Half the screen's width and height.
     */
    public static Dimension getOneQuarterOfDisplayDimension() {
        Dimension display = getDisplayDimension();
        return new Dimension(display.width / 2, display.height / 2);
    }
}
