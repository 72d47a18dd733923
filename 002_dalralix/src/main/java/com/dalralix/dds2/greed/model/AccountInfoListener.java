/*
 * A single callback that receives account information messages.
 */
package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;

public interface AccountInfoListener {

    void onAccountInfo(AccountInfoMessage accountInfo);
}
