package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.msg.system.JSSMessage;

/**
 * Adds only the loginName accessors to JSSMessage. The accountName accessors are not part of this
 * interface.
 */
public interface IExtendedJssMessage extends JSSMessage {
    void setLoginName(String loginName);
    String getLoginName();    
}
