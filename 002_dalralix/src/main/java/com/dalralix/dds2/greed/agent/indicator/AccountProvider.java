/*
 * Keeps one shared account object built from account info messages: the first message creates it
 * and later messages update it in place. Initial account messages also refresh instrument
 * leverages and log the full account state. Readers get the current object or, for margin mode, a
 * default value when no message has arrived yet.
 */
package com.dalralix.dds2.greed.agent.indicator;

import com.dalralix.api.impl.connect.PlatformAccountImpl;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountProvider.class);


    private static PlatformAccountImpl account = null;

    /**
     * Synchronized so that two concurrent messages cannot both create an account. Any failure is
     * logged and swallowed, so callers never receive an exception.
     */
    public static synchronized void updateAccountInfo(AccountInfoMessage info, String userName) {
        try {
            if (account == null) {
                account = new PlatformAccountImpl(info, userName);
            } else {
                account.updateFromMessage(info);
            }

            if (info instanceof AccountInfoMessageInit) {
                AccountInfoMessageInit infoInit = AccountInfoMessageInit.class.cast(info);

                AvailableInstrumentProvider.INSTANCE.updateInstrumentLeverages(infoInit.getInstrumentLeverage());

                LOGGER.info("Account representation: " + account.fullStringRepresentation());
            }
        } catch (Throwable exc) {
            LOGGER.error(exc.getMessage(), exc);
        }

    }

    public static PlatformAccountImpl getAccount() {
        return account;
    }

    public static int getMarginMode() {
        // Falls back to MARGIN_MODE_1 while no account info has been received.
        int marginMode = Optional.ofNullable(account)
            .map(PlatformAccountImpl::getMarginMode)
            .orElse(PlatformAccountImpl.MARGIN_MODE_1);
        return marginMode;
    }

}
