package com.dalralix.login.service.account.factory;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.service.account.AccountService;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.service.account.storage.impl.XMLAccountReader;
import com.dalralix.login.service.account.storage.impl.XMLAccountWriter;

public class AccountFactory {

    /**
     * The accounts kept in the users XML file of the platform folder. The service is initialized
     * before it is returned, so the file names and tokens are already readable.
     */
    public static IAccountService createAccountServiceBasedOnLocalXMLStorage(ILoginDialogController loginDialogController) {
        XMLAccountReader accountReader = new XMLAccountReader();
        XMLAccountWriter accountWriter = new XMLAccountWriter();
        AccountService accountService = new AccountService(accountReader, accountWriter, loginDialogController);
        accountReader.setAccountService(accountService);
        accountWriter.setAccountService(accountService);
        accountService.init();
        return accountService;
    }
}
