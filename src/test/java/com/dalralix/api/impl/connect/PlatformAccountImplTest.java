/*
 * Gives AccountProvider an initial account message and then a plain update for the same user, and
 * checks that the same PlatformAccountImpl instance is updated in place. Currency, balance and
 * margin mode from the init message survive the update, while equity and used margin follow the
 * new amounts.
 */
package com.dalralix.api.impl.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.dds2.greed.agent.indicator.AccountProvider;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Currency;

import org.junit.Test;

/**
 * The account the platform keeps from the server's account messages (AccountProvider).
 */
public class PlatformAccountImplTest {

    @Test
    public void laterMessagesUpdateTheAmountsAndKeepTheSessionSettings() {
        AccountInfoMessageInit init = new AccountInfoMessageInit();
        init.setCurrency("USD");
        init.setBalance(new BigDecimal("50000"));
        init.setEquity(new BigDecimal("50000"));
        init.setUsableMargin(new BigDecimal("50000"));
        init.setMarginMode(2);
        init.setInstrumentLeverage(Collections.<String, Integer>emptyMap());
        AccountProvider.updateAccountInfo(init, "Demo User");
        PlatformAccountImpl account = AccountProvider.getAccount();

        AccountInfoMessage update = new AccountInfoMessage();
        // The update carries no balance, currency or margin mode, so those must come from the init
        // message.
        update.setEquity(new BigDecimal("49900"));
        update.setUsableMargin(new BigDecimal("47900"));
        AccountProvider.updateAccountInfo(update, "Demo User");

        assertSame(account, AccountProvider.getAccount());
        assertEquals(Currency.getInstance("USD"), account.getAccountCurrency());
        assertEquals(50000, account.getBalance(), 0);
        assertEquals(49900, account.getEquity(), 0);
        // 2000 is equity minus usable margin: 49900 - 47900.
        assertEquals(2000, account.getUsedMargin(), 0);
        assertEquals(2, AccountProvider.getMarginMode());
    }
}
