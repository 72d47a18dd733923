/*
 * Defines the file table's columns, each annotated with its title key, content class and sort and
 * resize flags, and maps a column plus file header to the value shown.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.ui.components.table.ColumnDescriptor;

import javax.swing.Icon;

public enum RemoteFileColumnBean {
	@ColumnDescriptor(title = "column.name",  contentClass = Icon.class,   sortable = true, resizable = true)
	NAME,
	@ColumnDescriptor(title = "column.created",  contentClass=String.class,   sortable = true, resizable = true)
	CREATED,
	@ColumnDescriptor(title = "column.versions",  contentClass=String.class,   sortable = true, resizable = true)
	VERSIONS,
	@ColumnDescriptor(title = "label.permissions",  contentClass=String.class,   sortable = true, resizable = true)
	PERMISSIONS;
	
	@ColumnDescriptor.ValueGetter
	public static Object getValue(RemoteFileColumnBean column, RemoteFileHeader file) {
		switch(column) {
			// NAME declares Icon content, so the icon renderer draws it while the value stays the
			// plain name.
			case NAME : return file.getName();
			case CREATED : return DateUtils.formatToSeconds(file.getCreated());
			// Permissions are shown as the number of keys on the file.
			case PERMISSIONS : return String.valueOf(file.getKeysCount());
			case VERSIONS : return String.valueOf(file.getVersionsCount());
			default: throw new IllegalArgumentException("Unsupported column " + column);
		}
	}
}
