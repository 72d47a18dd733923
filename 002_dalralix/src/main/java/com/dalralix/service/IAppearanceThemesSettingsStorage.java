/*
 * Declares paired load and store operations for a theme name or path, a zoom mode and the last
 * used chart theme.
 */
package com.dalralix.service;

public interface IAppearanceThemesSettingsStorage {
	
	String loadAppearanceThemeNameOrPath();
	
	void putAppearanceThemeNameOrPath(String nameOrPath);
	
	IAppearanceThemeManager.ZoomMode loadZoomMode();
	
	void putZoomMode(IAppearanceThemeManager.ZoomMode zoomMode);
	
	void saveLastUsedChartTheme(String themeName);
	
	String loadLastUsedChartTheme();

}
