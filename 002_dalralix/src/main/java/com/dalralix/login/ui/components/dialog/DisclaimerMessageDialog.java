package com.dalralix.login.ui.components.dialog;

import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.text.MessageFormat;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A modal dialog that shows a disclaimer and asks the user to agree or not. The answer is kept
 * in the disclaimer. The disclaimer's text may hold {0}-style places for the arguments; without
 * text the dialog shows getDefaultText().
 */
public abstract class DisclaimerMessageDialog extends CommonDialog implements IDisclaimer {

    private static final long serialVersionUID = 1L;

    private final PlatformDisclaimer disclaimer;

    public DisclaimerMessageDialog(PlatformDisclaimer disclaimer, Object[] args, String titleKey, Component parentComponent) {
        super(parentComponent == null || parentComponent instanceof Window ? (Window) parentComponent
                : SwingUtilities.getWindowAncestor(parentComponent), titleKey);
        this.disclaimer = disclaimer;
        setModal(true);

        String text = disclaimer.getText() != null ? disclaimer.getText() : getDefaultText();
        JEditorPane textPane = new JEditorPane("text/html", args == null ? text : MessageFormat.format(text.replace("'", "''"), args));
        textPane.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textPane);
        scrollPane.setPreferredSize(new Dimension(420, 220));

        CommonButton agreeButton = new CommonButton("button.agree");
        agreeButton.addActionListener(e -> doAgree());
        CommonButton notAgreeButton = new CommonButton("button.not.agree");
        notAgreeButton.addActionListener(e -> doNotAgree());
        CommonPanel buttonsPanel = new CommonPanel(new FlowLayout(FlowLayout.CENTER));
        buttonsPanel.add(agreeButton);
        buttonsPanel.add(notAgreeButton);

        CommonPanel contentPanel = new CommonPanel(new BorderLayout(10, 10));
        contentPanel.setInsets(10, 10, 10, 10);
        contentPanel.updateBorder();
        contentPanel.add(scrollPane, BorderLayout.CENTER);
        contentPanel.add(buttonsPanel, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        pack();
    }

    /**
     * The text shown when the disclaimer brings none.
     */
    protected abstract String getDefaultText();

    /**
     * The key of the message that tells about the user's answer.
     */
    protected abstract String getNotificationMessageKey();

    /**
     * Shows the dialog and waits for the answer.
     */
    public void showDisclaimer() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    protected void doAgree() {
        disclaimer.setAccepted(true);
        dispose();
    }

    protected void doNotAgree() {
        disclaimer.setAccepted(false);
        dispose();
    }

    @Override
    public boolean isAccepted() {
        return disclaimer.isAccepted();
    }

    @Override
    public PlatformDisclaimer getDisclaimer() {
        return disclaimer;
    }
}
