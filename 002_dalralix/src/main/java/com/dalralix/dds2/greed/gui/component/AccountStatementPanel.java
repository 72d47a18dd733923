/*
 * Shows the account's balance, equity, usable margin, leverage and profit or loss in one
 * left-aligned row, together with the one click trading check box. The box starts from the state
 * kept in the settings storage and writes each change straight back. Account messages reach
 * onAccountInfo through the listener registered at the end of the constructor. The labels are
 * updated on the Event Dispatch Thread, and each goes blank when its value is missing.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.model.AccountInfoListener;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.SwingUtilities;

/**
 * Account figures of the status bar (balance, equity, usable margin, leverage, profit) and the one
 * click trading switch, which the order panels read before they ask for confirmation.
 */
public class AccountStatementPanel extends CommonPanel implements AccountInfoListener {

    private static final long serialVersionUID = -1866108104347281040L;

    /**
     * Two decimals with thousands grouping: 12345.6 becomes "12,345.60" and 0 becomes "0.00".
     */
    public static final DecimalFormat PL_FORMAT = new DecimalFormat("#,##0.00");

    private final JLocalizableCheckBox oneClickCheckbox = new JLocalizableCheckBox("check.one.click");
    private final CommonLabel balanceLabel = new CommonLabel();
    private final CommonLabel equityLabel = new CommonLabel();
    private final CommonLabel usableMarginLabel = new CommonLabel();
    private final CommonLabel leverageLabel = new CommonLabel();
    private final CommonLabel profitLossLabel = new CommonLabel();

    public AccountStatementPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        setOpaque(false);
        // The storage is read from the context once; the listener captures it and writes every
        // toggle back to it.
        final ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        oneClickCheckbox.setSelected(storage.restoreOneClickState());
        oneClickCheckbox.setOpaque(false);
        oneClickCheckbox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                storage.saveOneClickState(oneClickCheckbox.isSelected());
            }
        });
        add(oneClickCheckbox);
        add(new JLocalizableLabel("label.balance"));
        add(balanceLabel);
        add(new JLocalizableLabel("label.equity"));
        add(equityLabel);
        add(new JLocalizableLabel("label.usable.margin"));
        add(usableMarginLabel);
        add(new JLocalizableLabel("label.leverage"));
        add(leverageLabel);
        add(new JLocalizableLabel("label.profit.loss"));
        add(profitLossLabel);
        // Registered last, once every label has been added to the panel.
        GreedContext.getAccountInfoMessageManager().addListener(this);
    }

    @Override
    public void onAccountInfo(final AccountInfoMessage accountInfo) {
        // A null message is dropped and the labels keep their last values.
        if (accountInfo == null) {
            return;
        }
        // Swing components are changed on the Event Dispatch Thread, so the update is queued there
        // rather than run on the caller's thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The currency becomes a prefix with a trailing space, giving "USD 1,000.00";
                // without a currency the number stands alone.
                String currency = accountInfo.getCurrency() == null ? "" : accountInfo.getCurrency() + " ";
                balanceLabel.setText(format(currency, accountInfo.getBalance()));
                equityLabel.setText(format(currency, accountInfo.getEquity()));
                usableMarginLabel.setText(format(currency, accountInfo.getUsableMargin()));
                // Leverage is shown as a ratio, so 100 gives "1:100"; a null leverage blanks the
                // label.
                leverageLabel.setText(accountInfo.getLeverage() == null ? "" : "1:" + accountInfo.getLeverage());
                profitLossLabel.setText(format(currency, accountInfo.getPl()));
            }
        });
    }

    /**
     * A null value blanks the label instead of showing the currency prefix alone.
     */
    private static String format(String currency, BigDecimal value) {
        return value == null ? "" : currency + PL_FORMAT.format(value);
    }

    public JLocalizableCheckBox getOneClickCheckbox() {
        return oneClickCheckbox;
    }
}
