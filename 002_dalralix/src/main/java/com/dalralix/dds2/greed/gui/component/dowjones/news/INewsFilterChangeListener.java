package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.NewsFilter;

/**
 * Told when the user changed the news filter.
 */
public interface INewsFilterChangeListener {

    void newsFilterChanged(NewsFilter filter);
}
