package com.dalralix.login.service.account.storage.api;

import com.dalralix.login.service.account.Users;

public interface IAccountReader {

    /**
     * Returns null when nothing is stored yet.
     */
    Users read() throws Exception;

    void setAccountService(IAccountService accountService);
}
