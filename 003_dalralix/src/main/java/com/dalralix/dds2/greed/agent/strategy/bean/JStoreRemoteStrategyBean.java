package com.dalralix.dds2.greed.agent.strategy.bean;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;

/**
 * Strategy that is defined on external JStore strategy server.
 */
public class JStoreRemoteStrategyBean extends StrategyNewBean {

    private RemoteVersion remoteVersion;
    
    private RemoteStorageKey remoteKey;

    /**
     * Request flag for this remote strategy, stored separately from the one in VJFStrategyBean.
     */
    private boolean parametersRequestRequired;

    /**
     * @return the remoteVersion
     */
    public RemoteVersion getRemoteVersion() {
        return remoteVersion;
    }

    /**
     * @param remoteVersion the remoteVersion to set
     */
    public void setRemoteVersion(RemoteVersion remoteVersion) {
        this.remoteVersion = remoteVersion;
    }

    /**
     * @return the remoteKey
     */
    public RemoteStorageKey getRemoteKey() {
        return remoteKey;
    }

    /**
     * @param remoteKey the remoteKey to set
     */
    public void setRemoteKey(RemoteStorageKey remoteKey) {
        this.remoteKey = remoteKey;
    }

    /**
     * @return the parametersRequestRequired
     */
    public boolean isParametersRequestRequired() {
        return parametersRequestRequired;
    }

    /**
     * @param parametersRequestRequired the parametersRequestRequired to set
     */
    public void setParametersRequestRequired(boolean parametersRequestRequired) {
        this.parametersRequestRequired = parametersRequestRequired;
    }


    /**
     * Always launchable, because the strategy is held on the remote server and not in local source
     * or binary files.
     */
    @Override
    public boolean isLaunchable() {
        return true;
    }
}
