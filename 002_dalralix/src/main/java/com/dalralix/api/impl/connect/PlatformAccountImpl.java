package com.dalralix.api.impl.connect;

import com.dalralix.api.IAccount;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * The trading account as the server's account messages describe it. Every message updates the
 * amounts; only the first message of a session (AccountInfoMessageInit) carries the weekend leverage
 * and the margin mode.
 */
public class PlatformAccountImpl implements IAccount {

    public static final int MARGIN_MODE_1 = 1;

    private final String userName;
    private String accountId;
    private Currency accountCurrency;
    private double balance;
    private double equity;
    private double usableMargin;
    private double leverage;
    private double overWeekEndLeverage;
    private int marginMode = MARGIN_MODE_1;

    public PlatformAccountImpl(AccountInfoMessage message, String userName) {
        this.userName = userName;
        updateFromMessage(message);
    }

    /**
     * Takes over the values the message carries; a value the message leaves out stays as it was.
     */
    public synchronized void updateFromMessage(AccountInfoMessage message) {
        if (message.getUserId() != null) {
            accountId = message.getUserId();
        }
        if (message.getCurrency() != null) {
            accountCurrency = Currency.getInstance(message.getCurrency());
        }
        balance = valueOr(message.getBalance(), balance);
        equity = valueOr(message.getEquity(), equity);
        usableMargin = valueOr(message.getUsableMargin(), usableMargin);
        if (message.getLeverage() != null) {
            leverage = message.getLeverage();
        }
        if (message instanceof AccountInfoMessageInit) {
            AccountInfoMessageInit init = (AccountInfoMessageInit) message;
            if (init.getWeekendLeverage() != null) {
                overWeekEndLeverage = init.getWeekendLeverage();
            }
            if (init.getMarginMode() != null) {
                marginMode = init.getMarginMode();
            }
        }
    }

    private static double valueOr(BigDecimal value, double current) {
        return value == null ? current : value.doubleValue();
    }

    @Override
    public synchronized String getAccountId() {
        return accountId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public synchronized Currency getAccountCurrency() {
        return accountCurrency;
    }

    @Override
    public synchronized double getBalance() {
        return balance;
    }

    @Override
    public synchronized double getEquity() {
        return equity;
    }

    /**
     * @return the equity less the margin still usable
     */
    @Override
    public synchronized double getUsedMargin() {
        return equity - usableMargin;
    }

    public synchronized double getLeverage() {
        return leverage;
    }

    /**
     * @return the leverage over the weekend, 0 when the server sets none
     */
    public synchronized double getOverWeekEndLeverage() {
        return overWeekEndLeverage;
    }

    public synchronized int getMarginMode() {
        return marginMode;
    }

    public synchronized String fullStringRepresentation() {
        return "Account [id=" + accountId + ", user=" + userName + ", currency=" + accountCurrency + ", balance=" + balance
            + ", equity=" + equity + ", usedMargin=" + getUsedMargin() + ", leverage=" + leverage + ", weekendLeverage="
            + overWeekEndLeverage + ", marginMode=" + marginMode + "]";
    }
}
