package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.service.IPlatformTransportService;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptRequestMessage;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.Collections;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * A modal dialog that shows a disclaimer (the platform's text of it, else the message of its key)
 * and asks the user to agree or not. Agreeing accepts the platform disclaimer for the session and
 * tells the trading server, which keeps the acceptance of a disclaimer it sent; a subclass adds
 * what follows the answer (addAgreeBtnActionListener, addNotAgreeBtnActionListener) and says where
 * the acceptance is kept.
 */
public abstract class DisclaimerMessageDialog extends CommonDialog {

    private static final long serialVersionUID = 1L;

    private final String revisionKey;
    private final JEditorPane textPane = new JEditorPane("text/html", "");
    private final CommonButton agreeButton = new CommonButton("disclaimer.button.agree", CommonButton.ButtonType.GREEN);
    private final CommonButton notAgreeButton = new CommonButton("disclaimer.button.not.agree");
    private final CommonCheckBox continueDisclaimingCheckBox = new JLocalizableCheckBox("disclaimer.checbox.message");

    private PlatformDisclaimer disclaimer;
    private boolean tempAccepted;

    protected DisclaimerMessageDialog(String messageKey, Object[] args, String titleKey, String revisionKey) {
        this(null, messageKey, args, titleKey, revisionKey);
    }

    protected DisclaimerMessageDialog(PlatformDisclaimer disclaimer, String messageKey, Object[] args, String titleKey, String revisionKey) {
        super((Window) GreedContext.get("clientGui"), LocalizationManager.getText(titleKey));
        this.revisionKey = revisionKey;
        setModal(true);
        textPane.setEditable(false);
        textPane.setText(LocalizationManager.getTextWithArguments(messageKey, args == null ? new Object[0] : args));
        JScrollPane scrollPane = new JScrollPane(textPane);
        scrollPane.setPreferredSize(new Dimension(480, 260));

        agreeButton.addActionListener(e -> {
            tempAccepted = true;
            if (this.disclaimer != null) {
                PlatformServiceProvider.getInstance().getDisclaimerController().acceptDisclaimer(Collections.singleton(this.disclaimer.getTypeId()));
                IPlatformTransportService transport = PlatformServiceProvider.getInstance().getPlatformTransportService();
                if (this.disclaimer.getId() != null && transport != null) {
                    DisclaimerAcceptRequestMessage accept = new DisclaimerAcceptRequestMessage();
                    accept.getIds().add(this.disclaimer.getId());
                    transport.sendMessageNaive(accept);
                }
            }
        });
        CommonPanel buttons = new CommonPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(agreeButton);
        buttons.add(notAgreeButton);
        CommonPanel south = new CommonPanel(new BorderLayout());
        south.add(continueDisclaimingCheckBox, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setDisclaimer(disclaimer);
        pack();
    }

    /**
     * The platform disclaimer shown: its text replaces the message.
     */
    protected void setDisclaimer(PlatformDisclaimer disclaimer) {
        this.disclaimer = disclaimer;
        if (disclaimer != null && disclaimer.getText() != null) {
            textPane.setText(disclaimer.getText());
            textPane.setCaretPosition(0);
        }
    }

    public PlatformDisclaimer getDisclaimer() {
        return disclaimer;
    }

    public void addAgreeBtnActionListener(ActionListener listener) {
        agreeButton.addActionListener(listener);
    }

    public void addNotAgreeBtnActionListener(ActionListener listener) {
        notAgreeButton.addActionListener(listener);
    }

    /**
     * The revision of the disclaimer text: the platform's, else the text of the revision key.
     */
    public String getRevision() {
        if (revisionKey == null && disclaimer != null) {
            return disclaimer.getRevision();
        }
        return revisionKey == null ? null : LocalizationManager.getText(revisionKey);
    }

    /**
     * Whether the user asked not to be asked again.
     */
    public boolean isContinueDiclaimingSelected() {
        return continueDisclaimingCheckBox.isSelected();
    }

    /**
     * Accepted for good: the platform disclaimer was accepted.
     */
    public boolean isPermAccepted() {
        return disclaimer != null && disclaimer.isAccepted();
    }

    /**
     * Accepted in this session.
     */
    public boolean isTempAccepted() {
        return tempAccepted;
    }

    public boolean isAccepted() {
        return isPermAccepted() || isTempAccepted();
    }

    /**
     * Forgets the acceptance of this session.
     */
    public void refresh() {
        tempAccepted = false;
    }

    /**
     * Asks, unless the disclaimer is accepted.
     */
    public void showDialog() {
        if (!isAccepted()) {
            showDisclaimer();
        }
    }

    /**
     * Shows the dialog over the main window and waits for the answer.
     */
    public void showDisclaimer() {
        continueDisclaimingCheckBox.setSelected(false);
        setLocationRelativeTo((Component) GreedContext.get("clientGui"));
        setModal(true);
        setVisible(true);
    }

    /**
     * Closes the dialog after an answer.
     */
    protected void close() {
        setVisible(false);
        dispose();
    }
}
