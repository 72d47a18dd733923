/*
 * Declares a theme registry holding a current theme, named themes and default themes, wired to an
 * appearance-themes settings storage through a setter, with registered change listeners.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.service.IAppearanceThemesSettingsStorage;

import java.util.List;

public interface IChartThemeManager {


    public void setSystemSettingsStorage(IAppearanceThemesSettingsStorage systemSettingsStorage);

    public void setDefaultThemeName(String name);

    public void setDefaultTheme();

    public void setLastUsedTheme();
    /**
     * With no argument, returns the current theme; the overloads look a theme up by name or by
     * predefined tag.
     */
    public IChartTheme getTheme();
    public IChartTheme getTheme(String name);

    public void setTheme(IChartTheme theme);
    public void setTheme(String themeName);

    /**
     * add, modify and remove match the three callbacks of IChartThemeChangeListener.
     */
    public void add(IChartTheme theme);

    public void modify(IChartTheme theme);

    public void remove(String themeName);

    public List<IChartTheme> getThemes();
    public List<IChartTheme> getDefaultThemes();

    public boolean isDefault(String themeName);

    public boolean isExist(String themeName);

    public void restoreDefaultThemes();
    public IChartTheme getTheme(IChartTheme.Predefined tag);

    public void addChangeListener(IChartThemeChangeListener listener);
    public void removeChangeListener(IChartThemeChangeListener listener);
}
