package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;

/**
 * Told each account settings message (the one that opens a session and its updates).
 */
public interface IAccountInfoInitListener {

    void onAccountInitInfo(AccountInfoMessageInit accountInfo);
}
