package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.IAccount;
import com.dalralix.api.ICurrency;

import java.util.Currency;

/**
 * The simulated account of a test: the deposit, and the balance, equity and margin that the
 * tester's orders change.
 */
public class TesterAccount implements IAccount, Cloneable {

    private final ICurrency currency;
    private final double deposit;
    private final int leverage;
    private double balance;
    private double equity;
    private double usedMargin;

    public TesterAccount(ICurrency currency, double deposit, int leverage) {
        this.currency = currency;
        this.deposit = deposit;
        this.leverage = leverage;
        this.balance = deposit;
        this.equity = deposit;
    }

    @Override
    public String getAccountId() {
        return "tester";
    }

    @Override
    public String getUserName() {
        return "tester";
    }

    @Override
    public Currency getAccountCurrency() {
        return Currency.getInstance(currency.getCurrencyCode());
    }

    public ICurrency getCurrency() {
        return currency;
    }

    public double getDeposit() {
        return deposit;
    }

    public int getLeverage() {
        return leverage;
    }

    @Override
    public synchronized double getBalance() {
        return balance;
    }

    @Override
    public synchronized double getEquity() {
        return equity;
    }

    @Override
    public synchronized double getUsedMargin() {
        return usedMargin;
    }

    /**
     * Books realized profit or loss (and commission, as a loss).
     */
    synchronized void addToBalance(double amount) {
        balance += amount;
    }

    /**
     * Equity is the balance plus the open positions' profit or loss.
     */
    synchronized void update(double openProfitLoss, double margin) {
        equity = balance + openProfitLoss;
        usedMargin = margin;
    }

    /**
     * A fresh account with the same currency, deposit and leverage, for another run.
     */
    @Override
    public TesterAccount clone() {
        return new TesterAccount(currency, deposit, leverage);
    }
}
