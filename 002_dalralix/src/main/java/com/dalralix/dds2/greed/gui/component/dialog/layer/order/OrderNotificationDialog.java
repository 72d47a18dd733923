/*
 * Shows one order notification as a layered dialog with three stacked parts. The header has an
 * accept or reject icon chosen by the code, plus the timestamp. The body has the server text,
 * translated for some codes and with long merged-position lists shortened. The footer has a "don't
 * show" check box. The body text is recut with font metrics so it fits three lines of the label's
 * zoom-scaled width, splitting by word or, for Japanese, by character. Each time the dialog is
 * shown, a one-shot 8-second timer is started if the owner frame has focus, and it fades the
 * dialog out. A selected check box saves notifications as disabled, both at once and again on
 * close.
 */
package com.dalralix.dds2.greed.gui.component.dialog.layer.order;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.dialog.layer.LayerDialog;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.util.ImageFactory;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to show user the order execution status.
 */
public class OrderNotificationDialog extends LayerDialog {

    private static final long serialVersionUID = 3422457050448386600L;
    private static final Logger LOGGER = LoggerFactory.getLogger(OrderNotificationDialog.class);
    /**
     * Wrapping the text in html tags makes the label render it as HTML, which wraps long text over
     * several lines.
     */
    private static final String BODY_PATTERN = "<html>%s</html>";
    /**
     * The capture is lazy, so "Positions: 1;2;3 MERGED" yields "1;2;3", stopping at the first
     * following " MERGED".
     */
    private static final Pattern MERGED_IDS_PATTERN = Pattern.compile("Positions: (.*?) MERGED");
    private static final int MAX_MEREGED_POSITIONS = 11;
    private static final String POSITIONS_DELIMETER = ";";
    private static final int HORIZONTAL_OFFSET = 4;
    /**
     * Cutting starts when the text would need a fourth line.
     */
    private static final int MAXIMUM_TEXT_LINES_QUANTITY = 3;
    private CommonLabel bodyLabel;
    /**
     * Holds the body after translation and merge shortening but before cutting, so that every
     * decorateSizes call recuts from the full text rather than from an already shortened one.
     */
    private String originalMessageText = null;

    /**
     * Creates the notification dialog.
     *
     * @param owner         - parent frame.
     * @param dialogManager - {@link OrderNotificationDialogManager}
     * @param code          - notification code, selects the icon and translation.
     * @param notification  - notification to show.
     */
    public OrderNotificationDialog(final JFrame owner,
                                   final OrderNotificationDialogManager dialogManager,
                                   final NotificationMessageCode code,
                                   final Notification notification) {

        super(owner, dialogManager);
        // build ends with setVisible(false), so no timer is started during construction.
        build(code, notification);
    }

    /**
     * Starts timer and shows dialog.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            // The timer is started only after the parent has made the dialog visible.
            initTimer();
        }
    }

    /**
     * Starts timeout.
     */
    public void initTimer() {
        // The timer is created once and reused on later shows, so a dialog shown again keeps the
        // same 8-second, non-repeating action.
        if (timer == null) {
            timer = new Timer(8000, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    fadeOutAndDispose();
                }
            });
            timer.setCoalesce(true);
            timer.setRepeats(false);
        }

        // The timer does not start if the owner frame is unfocused, so the dialog stays until
        // closed or until initTimer runs again with focus. A timer that is already running is not
        // restarted.
        if (!timer.isRunning() && owner.isFocused()) {
            timer.start();
        }
    }

    @Override
    protected JButton buildCloseButton() {
        // The parent call fills the inherited closeButton field, which is then tweaked and
        // returned.
        super.buildCloseButton();

        closeButton.setToolTipText("order.notification.dialog.close");

        return closeButton;
    }

    @Override
    protected void dispose() {
        super.dispose();
        // This repeats the save the item listener already made on selection, so the setting also
        // holds when the dialog closes through this path.
        if (isStopNotificationSelected()) {
            GreedContext.getOrderNotificationManager().saveOrderNotificationsEnabledSetting(false);
        }
    }

    @Override
    protected void fadeOutAndDispose() {
        super.fadeOutAndDispose();
        // This is the path the timer takes, so an auto-closed dialog also persists the choice.
        if (isStopNotificationSelected()) {
            GreedContext.getOrderNotificationManager().saveOrderNotificationsEnabledSetting(false);
        }
    }

    @Override
    protected void decorateSizes() {
        super.decorateSizes();
        float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        // The body size is scaled by the zoom ratio. For example, a ratio of 1.5 with a dialog
        // width of 400 gives 525 x 75.
        Dimension bodySize = new Dimension((int) ((DIALOG_SIZE.width - 50) * ratio), (int) (50f * ratio));
        bodyLabel.setPreferredSize(bodySize);
        bodyLabel.setMaximumSize(bodySize);
        // The text is recut against the new preferred width, because the cut methods measure
        // against bodyLabel's preferred size.
        String cuttedMessageText = cutMessageText(originalMessageText);
        bodyLabel.setText(String.format(BODY_PATTERN, cuttedMessageText));
    }

    protected void addStopNotificationsCheck() {
        // Only selection saves the setting. Unchecking the box again does not turn notifications
        // back on.
        stopNotificationsCheck.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                GreedContext.getOrderNotificationManager().saveOrderNotificationsEnabledSetting(false);
            }
        });
    }

    private void build(final NotificationMessageCode code, final Notification notification) {
        setOpaque(true);
        setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 30, 15, 20));

        // The order matters: buildBodyPanel must run before decorateSizes, because decorateSizes
        // reads bodyLabel and originalMessageText. buildFooterPanel must run before
        // addStopNotificationsCheck, because it creates stopNotificationsCheck.
        add(buildHeaderPanel(code, notification.getTimestamp()));
        add(Box.createVerticalGlue());
        add(buildBodyPanel(code, notification.getContent()));
        add(Box.createVerticalGlue());
        add(buildFooterPanel());

        decorateThemeSpecific();
        decorateSizes();
        addStopNotificationsCheck();

        setVisible(false);
    }

    private Box buildHeaderPanel(final NotificationMessageCode code, final Date timestamp) {
        // Create an Icon
        Icon icon = getIcon(code);
        // With a null timestamp, the header shows the icon alone with empty text.
        String formattedTimestamp = "";
        if (timestamp != null) {
            formattedTimestamp = GreedContext.PLATFORM_DATE_FORMAT.format(timestamp);
        }
        CommonLabel header = new CommonLabel(formattedTimestamp, icon, SwingConstants.CENTER);
        header.setLafPropertyForeground("CommonPanel.tooltipFG");
        header.setAlignmentY(Box.TOP_ALIGNMENT);
        header.setAlignmentX(Box.LEFT_ALIGNMENT);

        // This local variable refers to the same button that buildCloseButton stores in the
        // inherited field.
        JButton closeButton = buildCloseButton();
        closeButton.setAlignmentY(Box.TOP_ALIGNMENT);
        closeButton.setAlignmentX(Box.RIGHT_ALIGNMENT);

        Box box = Box.createHorizontalBox();
        box.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 2, 0, 0));
        box.add(header);
        box.add(Box.createHorizontalGlue());
        box.add(closeButton);
        box.setAlignmentY(Box.TOP_ALIGNMENT);
        box.setAlignmentX(Box.LEFT_ALIGNMENT);

        return box;
    }

    private JComponent buildBodyPanel(final NotificationMessageCode code, String body) {
        // For codes without a translation, the body stays the server text.
        body = translateNotificationMessage(code, body);

        // Only the two merge codes carry a position list to shorten.
        if (ObjectUtils.isEqual(code, NotificationMessageCode.POSITION_MERGED_CLOSED)
            || ObjectUtils.isEqual(code, NotificationMessageCode.POSITION_MERGED_TO)) {
            Matcher matcher = MERGED_IDS_PATTERN.matcher(body);

            if (matcher.find()) {
                String positionIdsString = matcher.group(1);
                // split drops trailing empty strings, so "1;2;" counts as two ids.
                String[] positionIds = positionIdsString.split(POSITIONS_DELIMETER);
                // For example, 13 ids "1;...;13" keep the first 11 and become "1;...;11... ",
                // which replaces every occurrence of the captured list in the body.
                if (positionIds.length > MAX_MEREGED_POSITIONS) {
                    positionIds = Arrays.copyOfRange(positionIds, 0, MAX_MEREGED_POSITIONS);
                    String newPositionIdsString = StringUtils.join(positionIds, POSITIONS_DELIMETER) + "...";
                    newPositionIdsString += " ";
                    body = body.replace(positionIdsString, newPositionIdsString);
                }
            }
        }

        originalMessageText = body;

        TransparentPanel panel = new TransparentPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, HORIZONTAL_OFFSET, 0, 0));

        // This first text is uncut and the size is unscaled; decorateSizes replaces both during
        // build.
        bodyLabel = new CommonLabel(String.format(BODY_PATTERN, body), SwingConstants.LEADING);
        bodyLabel.setLafPropertyFont("CommonLabel.cjkvFont");
        bodyLabel.setLafPropertyForeground("CommonPanel.tooltipFG");
        Dimension bodySize = new Dimension(DIALOG_SIZE.width - 50, 50);
        bodyLabel.setPreferredSize(bodySize);
        bodyLabel.setMaximumSize(bodySize);
        panel.add(bodyLabel);
        panel.add(Box.createVerticalGlue());
        panel.setAlignmentX(Box.LEFT_ALIGNMENT);
        return panel;
    }

    private Box buildFooterPanel() {
        stopNotificationsCheck = new JLocalizableCheckBox("order.notification.dialog.dont.show");
        stopNotificationsCheck.setLafPropertyForeground("CommonPanel.tooltipFG");
        stopNotificationsCheck.setLafPropertyIconSettings(ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", false);
        // The box always starts unchecked, so each dialog asks again.
        stopNotificationsCheck.setSelected(false);

        Box box = Box.createHorizontalBox();
        box.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        box.add(stopNotificationsCheck);
        box.setAlignmentX(Box.LEFT_ALIGNMENT);

        return box;
    }

    private Icon getIcon(final NotificationMessageCode code) {
        Icon icon = null;
        // The listed rejection and limit codes get the rejected icon, and every other code gets
        // the accepted icon.
        switch (code) {
            case REJECTED_COUNTERPARTY:
            case REJECT_AND_RESUBMIT:
            case REJECT_INVALID_ORDER:
            case REJECT_NO_MARGIN:
            case REJECTED_MIN_OPEN_AMOUNT:
            case POSITION_MERGE_FAILED:
            case UNSUFFICIENT_MARGIN:
            case POSITION_LIMIT:
            case MAX_INSTR_EXPOSURE:
                icon = ImageFactory.getResizedIcon("rejected.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
                break;
            default:
                icon = ImageFactory.getResizedIcon("accepted.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
        }

        return icon;
    }


    private String translateNotificationMessage(NotificationMessageCode code, String defaultMessage) {
        String translation = null;
        // Only these six codes try a localized text. For all others, translation stays null and
        // the default message is returned.
        switch (code) {
            case POSITION_LIMIT:
            case EQUITY_LIMIT_REACHED:
            case EQUITY_LIMIT:
            case LOSS_LIMIT_REACHED:
            case LOSS_LIMIT:
            case PAMM_BLOCKED:
                translation = translate(code);
                break;
        }
        // A missing or empty translation falls back to the server text.
        if (translation == null || translation.isEmpty()) {
            translation = defaultMessage;
        }

        return translation;
    }

    private String translate(NotificationMessageCode code) {
        String translatedText = null;

        // The key is the enum name with a prefix, for example "CODE_POSITION_LIMIT". The found
        // text is trimmed.
        String translationKey = "CODE_" + code.name();
        if (LocalizationManager.containsKey(translationKey)) {
            String tempTranslatedText = LocalizationManager.getText(translationKey);
            if (tempTranslatedText != null) {
                translatedText = tempTranslatedText.trim();
            }
        }

        return translatedText;
    }

    private String cutMessageText(String text) {
        String cuttedText = text;

        LocalizationManager.Language currentLanguage = LocalizationManager.getLanguage();
        // Japanese text has no spaces between words, so it is measured character by character
        // instead of by word.
        if (LocalizationManager.Language.JAPANESE == currentLanguage) {
            cuttedText = cutMessageTextJapaneseImpl(text);
        } else {
            cuttedText = cutMessageTextImpl(text);
        }

        return cuttedText;
    }

    /**
     * Greedy word wrap, measured with the label's font metrics against its preferred width.
     * nextLine counts the lines begun. Each word that overflows begins a new line. When the count
     * reaches 4, the overflowing word is joined to the third line. Characters are then dropped
     * from its end until it plus "..." is narrower than the width, and "..." is appended. Text
     * that fits in three lines is returned unchanged, and the HTML label wraps it.
     */
    private String cutMessageTextImpl(String text) {
        String cuttedText = null;

        int nextLine = 1;
        String allLines = "";
        String currentLine = "";
        int currentLineWidth = 0;

        try {
            Dimension preferredSize = bodyLabel.getPreferredSize();

            Font font = bodyLabel.getFont();

            FontMetrics fontMetrics = bodyLabel.getFontMetrics(font);

            // Consecutive spaces give empty words, and trimming leaves them empty, so each adds
            // only a space to the line.
            String[] words = text.split(" ");
            for (String word : words) {
                word = word.trim();
                currentLineWidth = fontMetrics.stringWidth(currentLine + word + " ");

                if (currentLineWidth <= preferredSize.width) {
                    currentLine += word + " ";
                } else {
                    nextLine++;

                    // For example, if lines one and two fill up, the next overflow raises nextLine
                    // to 3. The overflow after that raises it to 4, which triggers the cut.
                    if (nextLine == MAXIMUM_TEXT_LINES_QUANTITY + 1) {
                        currentLine += word;
                        while (true) {
                            currentLineWidth = fontMetrics.stringWidth(currentLine + "...");

                            if (currentLineWidth >= preferredSize.width) {
                                currentLine = currentLine.substring(0, currentLine.length() - 1);
                            } else {
                                break;
                            }

                        }
                        allLines += currentLine;
                        cuttedText = allLines;

                        cuttedText += "...";
                        break;
                    }
                    // The finished line goes into allLines with its trailing space, which
                    // separates it from the next one.
                    allLines += currentLine;
                    currentLine = word + " ";

                }
            }
            // cuttedText is set only when the cut ran, so null here means the whole text fit.
            if (cuttedText != null) {
                cuttedText = cuttedText.trim();
            } else {
                cuttedText = text;
            }
        } catch (Exception e) {
            cuttedText = text;
            LOGGER.error(e.getMessage(), e);
        }

        return cuttedText;
    }

    /**
     * Same three-line cut as cutMessageTextImpl, but per character. The width check keeps
     * HORIZONTAL_OFFSET pixels of margin. On the cut, the overflowing character is not added
     * before trimming the third line.
     */
    private String cutMessageTextJapaneseImpl(String text) {
        String cuttedText = null;

        int nextLine = 1;
        String allLines = "";
        String currentLine = "";
        int currentLineWidth = 0;

        try {
            Dimension preferredSize = bodyLabel.getPreferredSize();

            Font font = bodyLabel.getFont();

            FontMetrics fontMetrics = bodyLabel.getFontMetrics(font);

            for(int i = 0; i < text.length(); i++) {
                String word = text.substring(i, i + 1);
                currentLineWidth = fontMetrics.stringWidth(currentLine + word);

                // The 4-pixel margin matches the left border of the body panel.
                if (currentLineWidth + HORIZONTAL_OFFSET <= preferredSize.width) {
                    currentLine += word;
                } else {
                    nextLine++;

                    if (nextLine == MAXIMUM_TEXT_LINES_QUANTITY + 1) {
                        // Characters are dropped from the third line until it plus "..." is
                        // narrower than the preferred width.
                        while (true) {
                            currentLineWidth = fontMetrics.stringWidth(currentLine + "...");

                            if (currentLineWidth >= preferredSize.width) {
                                currentLine = currentLine.substring(0, currentLine.length() - 1);
                            } else {
                                break;
                            }

                        }
                        allLines += currentLine + "...";
                        cuttedText = allLines;

                        break;
                    }
                    allLines += currentLine;
                    // The overflowing character begins the next line.
                    currentLine = word + " ";
                }
            }

            // The final trim removes spaces left by the line joins. Text that never needed a
            // fourth line is returned as given.
            if (cuttedText != null) {
                cuttedText = cuttedText.trim();
            } else {
                cuttedText = text;
            }
        } catch (Exception e) {
            cuttedText = text;
            LOGGER.error(e.getMessage(), e);
        }

        return cuttedText;
    }
}
