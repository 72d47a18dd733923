/*
 * Reads a chart template from a local file into a ChartBean. loadChartTemplate(File) opens a
 * FileInputStream and passes it to the ChartTemplateLoader given at construction. The stream is
 * then closed through closeInputStream, whether or not loading succeeded. A failure to open the
 * file is logged and yields null.
 */
package com.dalralix.charts.main;

import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.settings.ChartTemplateLoader;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SDK implementation for {@link IChartTemplateSettingsStorage}
 *
 */
class SdkChartTemplateSettingsStorage implements IChartTemplateSettingsStorage {
    private final static Logger LOGGER = LoggerFactory.getLogger(SdkChartTemplateSettingsStorage.class);
    
    /**
     * Parser that turns the opened stream into a ChartBean; it is set once by the constructor and
     * never null-checked here.
     */
    private ChartTemplateLoader chartTemplateLoader;
    
    SdkChartTemplateSettingsStorage(final ChartTemplateLoader chartTemplateLoader) {
        this.chartTemplateLoader = chartTemplateLoader;
    }
    
    @Override
    public void saveChartTemplate(File file, int chartId) {
    }

    @Override
    public void saveChartTemplate(int chartId) {
    }

    @Override
    public ChartBean loadChartTemplate(File file) {
        // A null or missing file returns null without opening anything. A file deleted after this
        // check falls into the FileNotFoundException branch instead.
        if (file != null  && file.exists()) {
            ChartBean chartBean = null;
            
            // Declared outside the try so the finally block can reach it; it stays null if the
            // FileInputStream constructor throws.
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                chartBean = chartTemplateLoader.loadChartTemplate(fis);
            } catch (FileNotFoundException e) {
                LOGGER.error("Failed to create File Input Stream - " + file.getPath(), e);
            } finally {
                // Runs after success or any exception from the loader, so the file handle is not
                // left open.
                closeInputStream(fis);
            }
            
            // Still null when opening the file failed.
            return chartBean;
        } else {
            return null;
        }
    }
    
    /**
     * Swallows and logs any Throwable from close, so a close failure inside the finally block
     * cannot replace the loaded result or an earlier exception.
     */
    private void closeInputStream(InputStream is) {
        if ( is == null ) {
            return;
        }
        try {
            is.close();
        } catch (Throwable e) {
            LOGGER.error("Failed to close File Input Stream - ", e);
        }
    }

    @Override
    public ChartBean loadChartTemplate(URL url) {
        return null;
    }
    
    @Override
    public FileHolder openChartTemplate(Frame parent) {
        return null;
    }

    @Override
    public void loadChartTemplate(FileHolder fileHolder, ICallBackableWithError<ChartBean> callbacker, Frame parent) {
    }

    @Override
    public ChartBean cloneChart(int selectedPanelId) {
        return null;
    }

    @Override
    public ChartBean cloneChartBean(ChartBean chartBean) {
        return null;
    }

    @Override
    public void cleanUpChartTemplateRootNode() {
    }

    @Override
    public void saveFullChartData() {
    }

    @Override
    public void saveBasicChartData() {
    }
}
