package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;

public class AccountStatement implements AccountInfoListener{

    /**
     * Volatile so other threads see the newest message; null until the first arrives.
     */
    private volatile AccountInfoMessage lastAccountState;
    private volatile AccountInfoMessageInit lastAccountInitState;

    public AccountInfoMessage getLastAccountState() {
        return lastAccountState;
    }

    public AccountInfoMessageInit getLastAccountInitState() {
        return lastAccountInitState;
    }


    @Override
    public void onAccountInfo(AccountInfoMessage accountInfoMessage) {
        // Init messages update only lastAccountInitState, so getLastAccountState never returns an
        // init message.
        if (accountInfoMessage instanceof AccountInfoMessageInit){
            lastAccountInitState = (AccountInfoMessageInit) accountInfoMessage;
        } else {
            lastAccountState = accountInfoMessage;
        }
    }

}
