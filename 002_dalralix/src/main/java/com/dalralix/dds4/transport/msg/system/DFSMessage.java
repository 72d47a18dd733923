package com.dalralix.dds4.transport.msg.system;

/**
 * A message of the file storage service, which acts for the named user.
 */
public interface DFSMessage {

    String getUserName();

    void setUserName(String userName);
}
