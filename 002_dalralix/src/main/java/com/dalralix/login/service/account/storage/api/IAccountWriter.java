/*
 * Persists a whole Users object; the account service is supplied through a setter.
 */
package com.dalralix.login.service.account.storage.api;

import com.dalralix.login.service.account.Users;

public interface IAccountWriter {

    void write(Users users) throws Exception;

    void setAccountService(IAccountService accountService);
}
