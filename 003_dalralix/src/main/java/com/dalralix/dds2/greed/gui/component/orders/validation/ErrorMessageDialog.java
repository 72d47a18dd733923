/*
 * Builds and immediately shows an always-on-top, non-resizable validation dialog with three parts:
 * a header with a fixed title and an optional extra message, a bordered details area holding the
 * error text, and a question with yes/no buttons. The constructor runs init, which builds the
 * three panels, sets modality and shows the window. In normal mode the constructor therefore
 * blocks until a button or the window close disposes the dialog, while in contest mode it is
 * non-modal and returns at once. Both buttons dispose the dialog, and yes also fires the caller's
 * listener.
 */
package com.dalralix.dds2.greed.gui.component.orders.validation;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.login.ui.helper.JRoundedBorder;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableDialog;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class ErrorMessageDialog extends JLocalizableDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Component the dialog is centered on; the three-argument constructor passes the client form
     * fetched from the context.
     */
    private final Component bButtonSource;

    private JLocalizableButton bOK = new JLocalizableButton("button.validation.submit.orders");
    private JLocalizableButton bCancel = new JLocalizableButton("button.validation.cancel");
    /**
     * Shared by both buttons, so either answer disposes the dialog; closing the window does the
     * same through DISPOSE_ON_CLOSE.
     */
    private ActionListener closeDialogAction = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            dispose();
        }
    };
    /**
     * Caller's action for the yes button; the two-argument constructor leaves it null, so yes then
     * only closes the dialog.
     */
    private ActionListener okActionListener;

    private String errorMsg;
    private String headerMessage;

    public ErrorMessageDialog(Component button, String errorMessage) {
        this(button, errorMessage, null, null);
    }

    public ErrorMessageDialog(String errorMessage, String headerMessage, ActionListener action) {
        // Looks up the client window under the context key "clientGui" and casts it, so the dialog
        // opens centered over the main form.
        this((ClientForm)GreedContext.get("clientGui"), errorMessage, headerMessage, action);
    }

    public ErrorMessageDialog(Component source, String errorMessage, String headerMessage, ActionListener action) {
        super();
        this.bButtonSource = source;
        this.errorMsg = errorMessage;
        this.headerMessage = headerMessage;
        this.okActionListener = action;
        init();
    }

    /**
     * The constructor already shows the dialog, and while it is modal it returns only after the
     * dialog closes, so this call shows it only while it is still open (not modal, in contest
     * mode), never again once it was answered. It always returns true, whatever button was
     * pressed.
     */
    public boolean showz() {
        if (isDisplayable()) {
            setVisible(true);
        }
        return true;
    }

    private void build() {
        addHeaderPanel();
        addMessagePanel();
        addControlPanel();
    }

    private void init() {
        setLayout(new BorderLayout());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        build();

        // Modality is set before setVisible so that in normal mode showing the dialog blocks the
        // constructor until the user answers; in contest mode the caller continues while the
        // dialog stays open.
        if (!GreedContext.isContest()) {
            setModal(true);
        }
        setAlwaysOnTop(true);

        setResizable(false);
        setLocationRelativeTo(bButtonSource);

        // Sizes the window to fit the three panels built above before it is shown.
        pack();
        setTitle("dialog.validation");
        setVisible(true);
    }

    private void addHeaderPanel() {
        JLocalizableLabel titleMess = new JLocalizableLabel();
        titleMess.setText("validation.short.message");
        titleMess.setHorizontalAlignment(SwingConstants.CENTER);
        titleMess.setVerticalAlignment(SwingConstants.CENTER);

        JPanel header = new JPanel();
        header.setLayout(new BoxLayout(header, BoxLayout.Y_AXIS));
        header.add(titleMess);
        header.add(Box.createVerticalStrut(10));
        // The extra header line is added only when a header message is given; it uses a plain
        // label, so its text is shown exactly as passed.
        if (headerMessage != null) {
            JLabel mess = new JLabel();
            mess.setText(headerMessage);
            mess.setHorizontalAlignment(SwingConstants.CENTER);
            mess.setVerticalAlignment(SwingConstants.CENTER);
            header.add(mess);
        }
        header.setBorder(new JRoundedBorder(header));
        add(header, BorderLayout.NORTH);
    }

    private void addMessagePanel() {
        Box messagesPanel = Box.createVerticalBox();
        messagesPanel.setBorder(new JLocalizableRoundedBorder(messagesPanel, "border.details"));
        messagesPanel.add(Box.createVerticalStrut(10));
        JLabel temp = new JLabel(errorMsg);
        messagesPanel.add(temp);
        add(messagesPanel, BorderLayout.CENTER);
    }

    private void addControlPanel() {
        Box questionPanel = Box.createVerticalBox();
        questionPanel
                .setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
        JLocalizableLabel temp = new JLocalizableLabel("validation.question");
        temp.setAlignmentX(0.5f);
        questionPanel.add(temp);
        questionPanel.add(Box.createRigidArea(new Dimension(0, 10)));

        JPanel remoteControl = new JPanel();
        remoteControl.setLayout(new BoxLayout(remoteControl, BoxLayout.X_AXIS));

        bOK.setMnemonic(KeyEvent.VK_S);
        // Replaces the text given in the field initializer, so the button shows the yes label.
        bOK.setText("button.validation.yes");
        bOK.addActionListener(okActionListener);
        bOK.addActionListener(closeDialogAction);

        bCancel.addActionListener(closeDialogAction);
        bCancel.setMnemonic(KeyEvent.VK_C);
        bCancel.setText("button.validation.no");

        remoteControl.add(bOK);
        remoteControl.add(Box.createRigidArea(new Dimension(5, 1)));
        remoteControl.add(bCancel);
        questionPanel.add(remoteControl);

        // Wraps the question box in a centered flow panel with 25 px horizontal and 10 px vertical
        // gaps, so it sits in the middle of the south edge.
        add(new JPanel(new FlowLayout(FlowLayout.CENTER, 25, 10)) {
            {
                add(questionPanel);
            }
        }, BorderLayout.SOUTH);
    }

}
