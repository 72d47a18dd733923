/*
 * Lets the user pick a from date and a to date in a modal dialog; the two getters read them back
 * after showModal returns. Instances come only from createDialog, which sets both calendars to
 * GMT, fills in the given bounds, lays out the fields and buttons and places the dialog over its
 * parent. OK closes the dialog only when both dates are set and from is strictly before to. Cancel
 * and closing the window leave the result unconfirmed.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Modal dialog choosing a date range, from before to; showModal tells whether it was confirmed.
 */
public class RangeSelectionDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JDateChooser dateFrom = new JDateChooser();
    private final JDateChooser dateTo = new JDateChooser();
    /**
     * Set only by the OK button; showModal clears it before each showing.
     */
    private boolean confirmed;

    private RangeSelectionDialog(Window owner, String titleKey) {
        super(owner, LocalizationManager.getText(titleKey), ModalityType.APPLICATION_MODAL);
        // Closing the window disposes it, which ends the blocking setVisible call in showModal
        // just as OK and Cancel do, with confirmed left false.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Long.MIN_VALUE for a bound leaves its field empty.
     */
    public static RangeSelectionDialog createDialog(JComponent parent, String titleKey, long from, long to) {
        RangeSelectionDialog dialog = new RangeSelectionDialog(SwingUtilities.getWindowAncestor(parent), titleKey);
        dialog.dateFrom.getJCalendar().getCalendar().setTimeZone(TimeZone.getTimeZone("GMT"));
        dialog.dateTo.getJCalendar().getCalendar().setTimeZone(TimeZone.getTimeZone("GMT"));
        // Each bound is filled in only when given; an empty field makes its getter return null.
        if (from != Long.MIN_VALUE) {
            dialog.dateFrom.setDate(new Date(from));
        }
        if (to != Long.MIN_VALUE) {
            dialog.dateTo.setDate(new Date(to));
        }
        dialog.build();
        dialog.setLocationRelativeTo(parent);
        return dialog;
    }

    private void build() {
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.add(new JLocalizableLabel("label.from"));
        fields.add(dateFrom);
        fields.add(new JLocalizableLabel("label.to"));
        fields.add(dateTo);
        JLocalizableButton btnOk = new JLocalizableButton("button.ok");
        btnOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Equal dates are rejected too, because before is strict. The message shows and
                // the dialog stays open for another try.
                if (getDateFrom() == null || getDateTo() == null || !getDateFrom().before(getDateTo())) {
                    JOptionPane.showMessageDialog(RangeSelectionDialog.this, LocalizationManager.getText("validation.msg.date.range.from.later.than.to"));
                    return;
                }
                confirmed = true;
                dispose();
            }
        });
        JLocalizableButton btnCancel = new JLocalizableButton("button.cancel");
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnOk);
        buttons.add(btnCancel);
        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Shows the dialog; true when a valid range was confirmed.
     */
    public boolean showModal() {
        confirmed = false;
        // Because the dialog is application-modal, this blocks until it is disposed, so confirmed
        // is read only after OK, Cancel or close.
        setVisible(true);
        return confirmed;
    }

    public Date getDateFrom() {
        return dateFrom.getDate();
    }

    public Date getDateTo() {
        return dateTo.getDate();
    }
}
