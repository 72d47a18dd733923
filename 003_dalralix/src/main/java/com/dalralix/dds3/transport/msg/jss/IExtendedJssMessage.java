package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.msg.system.JSSMessage;

/**
 * Adds the loginName, responseRequired and clientPlatformName accessors to JSSMessage. The
 * accountName accessors are not part of this interface.
 */
public interface IExtendedJssMessage extends JSSMessage {
    void setLoginName(String loginName);
    String getLoginName();    
    boolean isResponseRequired();
    void setResponseRequired(boolean responseRequired);
    String getClientPlatformName();
    void setClientPlatformName(String clientPlatformName);
}
