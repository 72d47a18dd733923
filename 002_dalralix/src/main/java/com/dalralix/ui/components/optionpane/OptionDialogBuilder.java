package com.dalralix.ui.components.optionpane;

import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;

/**
 * Lays out a message window for its newest message: the icon and the message over a row of
 * buttons. The button the user clicks is the result, by its index; closing the window gives -1.
 */
public class OptionDialogBuilder {

    private final Icon icon;
    private final String[] buttonTexts;
    private int result = -1;

    /**
     * The icon and button texts of the type stand in for missing ones.
     */
    public OptionDialogBuilder(OptionWindowType type, Icon icon, String... buttonTexts) {
        this.icon = icon != null ? icon : type.getIcon();
        if (buttonTexts == null || buttonTexts.length == 0) {
            String[] keys = type.getButtonKeys();
            buttonTexts = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                buttonTexts[i] = LocalizationManager.getText(keys[i]);
            }
        }
        this.buttonTexts = buttonTexts;
    }

    /**
     * Shows the window's newest message.
     */
    public void update(IOptionWindow window) {
        JDialog dialog = (JDialog) window;
        String message = window.getLastTicketData();
        CommonLabel messageLabel = new CommonLabel(message == null ? "" : "<html>" + message.replace("\n", "<br>") + "</html>");
        messageLabel.setIcon(icon);
        messageLabel.setIconTextGap(12);
        messageLabel.setVerticalTextPosition(SwingConstants.TOP);

        CommonPanel buttonsPanel = new CommonPanel(new FlowLayout(FlowLayout.CENTER, 8, 0));
        for (int i = 0; i < buttonTexts.length; i++) {
            final int index = i;
            CommonButton button = new CommonButton();
            button.setText(buttonTexts[i], false);
            button.addActionListener(e -> {
                result = index;
                window.closeTicket();
            });
            buttonsPanel.add(button);
        }

        CommonPanel content = new CommonPanel(new BorderLayout(0, 15));
        content.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
        content.add(messageLabel, BorderLayout.CENTER);
        content.add(buttonsPanel, BorderLayout.SOUTH);
        dialog.setContentPane(content);
        dialog.pack();
    }

    /**
     * The index of the button clicked for the last message, or -1.
     */
    public int getResult() {
        return result;
    }
}
