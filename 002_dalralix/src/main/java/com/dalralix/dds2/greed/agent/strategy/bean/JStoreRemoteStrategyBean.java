/*
 * Strategy bean for a remotely stored strategy: it carries a remote version and a storage key
 * alongside the inherited bean state, and counts as launchable even though no local file is set.
 */
package com.dalralix.dds2.greed.agent.strategy.bean;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;

public class JStoreRemoteStrategyBean extends StrategyNewBean {

	private RemoteVersion remoteVersion;
	private RemoteStorageKey remoteKey;

	public RemoteVersion getRemoteVersion() {
		return remoteVersion;
	}


	public void setRemoteVersion(RemoteVersion remoteVersion) {
		this.remoteVersion = remoteVersion;
	}


	public RemoteStorageKey getRemoteKey() {
		return remoteKey;
	}


	public void setRemoteKey(RemoteStorageKey remoteKey) {
		this.remoteKey = remoteKey;
	}

	@Override
    public boolean isLaunchable() { return true;}

}
