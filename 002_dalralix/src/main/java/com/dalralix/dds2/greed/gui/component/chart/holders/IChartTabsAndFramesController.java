package com.dalralix.dds2.greed.gui.component.chart.holders;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.IClientChartTabsAndFramesController;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IChartSelectFromAPI;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.docking.framework.dockable.IDockable;

import java.io.File;

/**
 * The charts and source editors of the main window's top container and of the undocked frames:
 * opening, selecting, cloning and closing them, and keeping their tabs in step with the charts.
 */
public interface IChartTabsAndFramesController extends IChartSelectFromAPI, IClientChartTabsAndFramesController {

    /**
     * Opens the chart of the bean beside the last selected chart.
     */
    void addChart(ChartBean chartBean, boolean select);

    /**
     * Opens the chart of the bean beside the chart of that id (null: beside the last selected one).
     */
    void addChart(ChartBean chartBean, Integer chartIdWhereToAdd);

    void cloneChart(int chartId);

    ChartWidget getChartPanelByPanelId(int chartId);

    void changeInstrumentForChartPanel(int chartId, Instrument instrument);

    void changeInsturmentForChartPanel(int chartId, Instrument instrument);

    void changePeriodForChartPanel(int chartId, JForexPeriod period);

    void updateChartHeader(IDockable dockable);

    void updatePeriod(int chartId, Period period);

    void updateInstrument(int chartId, Instrument instrument);

    void updateDataType(int chartId, DataType dataType);

    void updatePriceRange(int chartId, PriceRange priceRange);

    void updateJForexPeriod(int chartId, JForexPeriod jForexPeriod);

    void saveTemplate(int chartId);

    /**
     * Opens the template file (the one the user chooses when null) as a new chart beside the chart of that id.
     */
    void openTemplate(int chartIdWhereToAdd, File file);

    /**
     * Remembers a closed chart: {ChartBean, WidgetGroup}.
     */
    void setLastClosed(Object[] chartAndGroup);

    boolean canRestoreLastClosed();

    void restoreLastClosed();

    void restoreLastClosed(int chartIdWhereToAdd);

    void clearLastSelectedID();

    void undockFrame(int id);

    WorkspaceTreeController getWorkspaceController();

    /**
     * @return whether an editor of that id is open (it is then selected)
     */
    boolean selectServiceSourceEditor(int id);

    void addServiceSourceEditor(int id, ServiceWrapper serviceWrapper, ServiceSourceType sourceType, boolean readOnly, boolean newUnsaved);

    EditorWidget getEditorPanelByPanelId(int id);

    void addServiceSourceViewer(StrategyNewBean strategyBean);
}
