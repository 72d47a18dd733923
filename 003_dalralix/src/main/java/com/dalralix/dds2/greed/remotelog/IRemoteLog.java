package com.dalralix.dds2.greed.remotelog;

/**
 * 
 * This is the abstraction of remote log, i.e. object which collects data locally and then sends
 * them to the server in batches in a specified format. It is separated in two parts: remote activity
 * log (IRemoteActLog) and remote developer log (IRemoteDevLog)
 *
 */
public interface IRemoteLog {

    enum RemoteLogState {
        STARTED, TERMINATED
    }

    IRemoteActLog getRemoteActLog();

    IRemoteDevLog getRemoteDevLog();


}
