/*
 * Callbacks for theme additions, modifications and deletions; a deletion reports a list of themes
 * rather than one.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.chart.IChartTheme;

import java.util.List;

public interface IChartThemeChangeListener {
   void chartThemeAdded(IChartTheme theme);

   void chartThemeDeleted(List<IChartTheme> theme);

   void chartThemeModified(IChartTheme theme);
}
