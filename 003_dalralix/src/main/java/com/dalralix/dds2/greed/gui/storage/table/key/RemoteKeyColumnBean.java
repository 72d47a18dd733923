/*
 * Defines the key table's columns with their ColumnDescriptor metadata and maps a column and key
 * to the cell value.
 */
package com.dalralix.dds2.greed.gui.storage.table.key;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreUIUtils;
import com.dalralix.ui.components.table.ColumnDescriptor;

import javax.swing.Icon;

public enum RemoteKeyColumnBean {
	/**
	 * The empty title is how RemoteKeyTable finds this column to cap its width; the Icon content
	 * class routes it to the key icon renderer.
	 */
	@ColumnDescriptor(title = "",                contentClass = Icon.class,   sortable = true, resizable = true)
	TYPE,
	@ColumnDescriptor(title = "column.name",     contentClass = String.class, sortable = true, resizable = true)
	NAME,
	@ColumnDescriptor(title = "column.created",  contentClass=String.class,   sortable = true, resizable = true)
	CREATED,
	@ColumnDescriptor(title = "column.status",  contentClass=String.class,   sortable = true, resizable = true)
	STATUS;

	@ColumnDescriptor.ValueGetter
	public static Object getValue(RemoteKeyColumnBean column, RemoteStorageKey key) {
		switch(column) {
			case CREATED: return DateUtils.formatToSeconds(key.getCreated());
			case NAME: return key.getName();
			case TYPE: return key.getType();
			// A key without a status shows an empty cell instead of a status title.
			case STATUS: return key.getStatus() != null? JStoreUIUtils.getStatusTitle(key.getStatus()) : "";
			default: throw new IllegalArgumentException("Unsupported column " + column);
		}
	}
}
