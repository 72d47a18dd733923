/*
 * Contract for registering account-info listeners, broadcasting an AccountInfoMessage to them, and
 * clearing them on dispose.
 */
package com.dalralix.dds2.greed.service.account;

import com.dalralix.dds2.greed.model.AccountInfoListener;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;

public interface IAccountInfoMessageManager {

    void addListener(AccountInfoListener listener);

    void removeListener(AccountInfoListener listener);

    void fireAccountInfo(AccountInfoMessage accountInfoMessage);

    void dispose();
}
