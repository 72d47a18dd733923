package com.dalralix.api;

import java.util.Currency;

/**
 * The trading account; amounts are in the account currency.
 */
public interface IAccount {

    String getAccountId();

    String getUserName();

    Currency getAccountCurrency();

    double getBalance();

    double getEquity();

    double getUsedMargin();
}
