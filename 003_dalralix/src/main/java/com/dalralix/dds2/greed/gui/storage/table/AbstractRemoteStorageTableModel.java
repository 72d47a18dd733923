package com.dalralix.dds2.greed.gui.storage.table;

import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.List;

/**
 * Abstract table model in remote storage GUI
 * 
 */
public abstract class AbstractRemoteStorageTableModel<ColumnBean extends Enum<ColumnBean>, Info> extends JLocalizableAnnotatedTableModel<ColumnBean, Info> {

	private static final long serialVersionUID = 1L;

	/**
	 * Both class objects go to the superclass, which needs them at runtime because generic types
	 * are erased.
	 */
	public AbstractRemoteStorageTableModel(Class<ColumnBean> columnBeanClass, Class<Info> clazz) {
		super(columnBeanClass, clazz);
	}

	/**
	 * @return all data (not filtered)
	 */
	public abstract List<Info> getNotFilteredData(); 
	
}
