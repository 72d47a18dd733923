package com.dalralix.dds2.greed.gui.component.dowjones;

/**
 * Marks the column enum of a news table whose rows are Info objects.
 */
public interface IColumn<Info> {
}
