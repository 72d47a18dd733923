/*
 * Checks that a theme given to a chart is painted and announced, and how the theme manager saves,
 * reloads and removes the chosen theme. The first test opens a chart on a test feed and gives it a
 * cloned theme with a new background. It then counts that colour's pixels in the painted image,
 * counts the listener calls and checks the theme held by the chart bean. The second test replaces
 * the manager's settings storage with a dynamic proxy that remembers the last saved theme name. It
 * then chooses, reloads and removes themes through ChartThemeManager.getInstance().
 */
package com.dalralix.charts.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.service.IAppearanceThemesSettingsStorage;

import java.awt.Color;
import java.awt.Rectangle;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChartThemesTest {

    /**
     * A chart repaints in the theme it is given and tells its listeners of the change.
     */
    @Test
    public void chartChangesToTheThemeGiven() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(1, DataType.TIME_PERIOD_AGGREGATION), null);
        // Collects each newTheme passed to themeChanged, so the size check at the end asserts that
        // one setTheme call sends exactly one notification.
        List<IChartTheme> changedTo = new ArrayList<IChartTheme>();
        chart.addChartsActionListener(new DDSChartsActionAdapter() {
            @Override
            public void themeChanged(IChartTheme newTheme, IChartTheme oldTheme) {
                changedTo.add(newTheme);
            }
        });
        // Works on a clone rather than on the manager's current theme object; the cast relies on
        // getTheme returning a ChartTheme.
        ChartTheme theme = (ChartTheme) ChartThemeManager.getInstance().getTheme().clone();
        theme.setName("Mine");
        // This colour must match the one the pixel predicate looks for after painting.
        theme.setColor(IChartTheme.ColoredElement.BACKGROUND, new Color(0x102030));

        chart.setTheme(theme);

        // Counting only inside the main chart panel keeps axes and other panels, painted in other
        // colours, out of the share.
        Rectangle main = ChartTestSupport.area(chart, chart.getGuiRefresher().getMainChartPanelView().getMainPanel());
        int background = ChartTestSupport.count(ChartTestSupport.paint(chart), main, rgb -> rgb == 0x102030);
        // More than half of the area must show the new background: for a 400 by 300 area, over
        // 60,000 of its 120,000 pixels.
        assertTrue(background > main.width * main.height / 2);
        assertEquals(1, changedTo.size());
        // The bean must hold the very object passed to setTheme, not an equal copy.
        assertSame(theme, chart.getChartBean().getTheme());
    }

    /**
     * The theme chosen is saved as the last used one and chosen again from it; removing it goes back
     * to the default theme, which cannot be removed.
     */
    @Test
    public void chosenThemeIsSavedAndLoaded() {
        // A one-element array lets the proxy lambda, which can only capture effectively final
        // locals, record the last saved name.
        String[] lastUsed = new String[1];
        IChartThemeManager manager = ChartThemeManager.getInstance();
        // On saveLastUsedChartTheme the proxy records the first argument, on
        // loadLastUsedChartTheme it returns that name, and on every other method it returns null.
        manager.setSystemSettingsStorage((IAppearanceThemesSettingsStorage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAppearanceThemesSettingsStorage.class}, (proxy, method, args) -> {
                    if (method.getName().equals("saveLastUsedChartTheme")) {
                        lastUsed[0] = (String) args[0];
                    }
                    return method.getName().equals("loadLastUsedChartTheme") ? lastUsed[0] : null;
                }));
        ChartTheme custom = (ChartTheme) manager.getTheme().clone();
        custom.setName("Custom theme");
        manager.add(custom);

        // The name differs from "Custom theme" only in case, so the lookup must ignore case; the
        // next line shows that the name is saved exactly as it was passed.
        manager.setTheme("custom THEME");
        assertEquals("custom THEME", lastUsed[0]);
        // Switching to the default first gives setLastUsedTheme something to switch back from.
        manager.setDefaultTheme();
        String defaultName = manager.getTheme().getName();
        // Reads "custom THEME" back through the proxy and must select the same object that was
        // added.
        manager.setLastUsedTheme();
        assertSame(custom, manager.getTheme());

        // Removing the current theme selects the default and saves the default's name as the last
        // used one.
        manager.remove("Custom theme");
        assertEquals(defaultName, manager.getTheme().getName());
        assertEquals(defaultName, lastUsed[0]);
        // The default theme must still exist after a request to remove it.
        manager.remove(defaultName);
        assertTrue(manager.isExist(defaultName));
    }
}
