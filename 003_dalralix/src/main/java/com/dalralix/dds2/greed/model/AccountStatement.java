/*
 * Keeps the latest account messages passed to onAccountInfo, storing settings (init) messages
 * apart from ordinary updates and passing each settings message to the registered listeners. The
 * volatile fields let other threads read the newest values, and the copy-on-write list lets
 * listeners be added while a message is being delivered.
 */
package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountStatement implements AccountInfoListener{

    private volatile AccountInfoMessage lastAccountState;
    private volatile AccountInfoMessageInit lastAccountInitState;
    private final List<IAccountInfoInitListener> initListeners = new CopyOnWriteArrayList<>();

    /**
     * The listener is told every account settings message from now on.
     */
    public void add(IAccountInfoInitListener listener) {
        initListeners.add(listener);
    }

    public AccountInfoMessage getLastAccountState() {
        return lastAccountState;
    }

    public AccountInfoMessageInit getLastAccountInitState() {
        return lastAccountInitState;
    }

    /**
     * @return the fraction digits of the account's currency, 2 while it is unknown
     */
    public int getCurrencyPrecision() {
        // A local copy makes the null check and getCurrency read the same message even if a newer
        // one arrives in between.
        AccountInfoMessage state = lastAccountState;
        try {
            // For example "JPY" yields 0 and "USD" 2; a code unknown to Currency throws
            // IllegalArgumentException, which is caught below.
            return state == null || state.getCurrency() == null ? 2 : java.util.Currency.getInstance(state.getCurrency()).getDefaultFractionDigits();
        } catch (IllegalArgumentException e) {
            return 2;
        }
    }


    @Override
    public void onAccountInfo(AccountInfoMessage accountInfoMessage) {
        if (accountInfoMessage instanceof AccountInfoMessageInit){
            // Settings messages never replace lastAccountState, so getCurrencyPrecision stays at 2
            // until an ordinary update arrives.
            lastAccountInitState = (AccountInfoMessageInit) accountInfoMessage;
            // Listeners run on the calling thread in the order they were added, after the field is
            // set, so getters called inside them return the new message.
            for (IAccountInfoInitListener listener : initListeners) {
                listener.onAccountInitInfo(lastAccountInitState);
            }
        } else {
            lastAccountState = accountInfoMessage;
        }
    }

}
