/*
 * Holds the keys of one selected file header for the key table. showKeys and showChildren both
 * remember the header, clear the model and the children list, then load the header's keys: the
 * model gets them in their given order, while children keeps a reversed copy that
 * getNotFilteredData hands out. addAllWithRevers adds a batch in reverse order.
 */
package com.dalralix.dds2.greed.gui.storage.table.key;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.table.AbstractRemoteStorageTableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteKeyTableModel extends AbstractRemoteStorageTableModel<RemoteKeyColumnBean, RemoteStorageKey> {
	private static final long serialVersionUID = 1L;

	private List<RemoteStorageKey> children = new ArrayList<RemoteStorageKey>();
	private RemoteFileHeader lastSelectedRemoteFileHeader;

	public RemoteKeyTableModel() {
		super(RemoteKeyColumnBean.class, RemoteStorageKey.class);
	}
	
	public void addAllWithRevers(List<RemoteStorageKey> items) {
		addAllWithRevers(items.toArray(new RemoteStorageKey[items.size()]));
	}

	/**
	 * Copies the array back to front, so [a, b, c] is added as [c, b, a]; an empty array adds
	 * nothing.
	 */
	public void addAllWithRevers(RemoteStorageKey[] items) {
		RemoteStorageKey[] reversed = new RemoteStorageKey[items.length];
		for(int i = 0; i < items.length; i++) {
			reversed[i] = items[items.length - i -1];
		}
		addAll(reversed);
	}
	
	public void showChildren(RemoteFileHeader remoteFileHeader) {
		lastSelectedRemoteFileHeader = remoteFileHeader;
		List<RemoteStorageKey> keys = remoteFileHeader.getKeys();
		children.clear();
		clear();
		// A header with null keys leaves the model empty but is still remembered.
		if(null != keys) {
			children.addAll(keys);
			Collections.reverse(children);
			addAll(keys);
		}
	}
	
	public void showKeys(RemoteFileHeader remoteFileHeader) {
		lastSelectedRemoteFileHeader = remoteFileHeader;
		List<RemoteStorageKey> keys = remoteFileHeader.getKeys();
		children.clear();
		clear();
		if(null != keys) {
			children.addAll(keys);			
			Collections.reverse(children);
			addAll(keys);
		}
	}

	@Override
	public List<RemoteStorageKey> getNotFilteredData() {
		return children;
	}

	public RemoteFileHeader getLastSelectedRemoteFileHeader() {
		return lastSelectedRemoteFileHeader;
	}

}
