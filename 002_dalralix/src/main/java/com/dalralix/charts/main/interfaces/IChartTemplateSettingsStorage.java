/*
 * Declares saving and loading of chart templates: saving takes a chart id, with or without a
 * target file, and loading yields a ChartBean from a File, a URL or a FileHolder.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;

import java.awt.Frame;
import java.io.File;
import java.net.URL;

/**
 * Saves charts as templates (their settings, indicators, drawings and theme) and loads charts from
 * templates.
 */
public interface IChartTemplateSettingsStorage {

    void saveChartTemplate(File file, int chartId);

    void saveChartTemplate(int chartId);

    ChartBean loadChartTemplate(File file);

    ChartBean loadChartTemplate(URL url);

    FileHolder openChartTemplate(Frame parent);

    /**
     * The loaded bean is handed to callbacker rather than returned, unlike the File and URL
     * overloads.
     */
    void loadChartTemplate(FileHolder fileHolder, ICallBackableWithError<ChartBean> callbacker, Frame parent);

    ChartBean cloneChart(int selectedPanelId);

    ChartBean cloneChartBean(ChartBean chartBean);

    void cleanUpChartTemplateRootNode();

    void saveFullChartData();

    void saveBasicChartData();
}
