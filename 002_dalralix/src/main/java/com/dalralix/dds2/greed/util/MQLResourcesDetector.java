/*
 * Answers whether any saved strategy or indicator is MQL-based. A resource counts if its source
 * file exists with an mq4 or mq5 extension, or if its binary pack exists and reports converter
 * files. Strategy and indicator lists are read from the settings storage registered in
 * GreedContext under "settingsStorage", and isMQLResourceExist combines both checks. Every check
 * logs exceptions and returns false, so a failure reads as "not MQL".
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.charts.persistence.EnabledIndicatorBean;
import com.dalralix.charts.persistence.SettingsStorage;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.google.common.io.Files;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQLResourcesDetector {

    private static final Logger LOGGER = LoggerFactory.getLogger(MQLResourcesDetector.class);

    /**
     * Matched case-insensitively against Guava's text after the last dot: "Test.MQ4" matches,
     * while "a.mq4.bak" yields "bak" and does not.
     */
    private static final String MQ_SOURCE_4_EXTENSION = "mq4";

    private static final String MQ_SOURCE_5_EXTENSION = "mq5";

    private MQLResourcesDetector(){
    }

    /**
     * Source is checked before binary, and the first hit stops the scan. A failure on one bean is
     * logged and the next bean is still checked; a null list or null beans count as no match.
     */
    public static boolean isMQLStrategyExist(List<StrategyNewBean> strategyNewBeans){
        boolean mqlStrategyExist = false;
        try {
            if(strategyNewBeans == null){
                return false;
            }
            for (StrategyNewBean strategyNewBean : strategyNewBeans) {
                if(strategyNewBean == null){
                    continue;
                }
                try {
                    File sourceFile = strategyNewBean.getSourceFile();
                    boolean mqlSourceFile = isMQLSourceFile(sourceFile);
                    if(mqlSourceFile) {
                        mqlStrategyExist = true;
                        break;
                    }

                    File binaryFile = strategyNewBean.getBinaryFile();
                    // The pack is loaded only for an existing binary file; a missing one is
                    // treated as non-MQL without an error.
                    if(binaryFile != null && binaryFile.exists()) {
                        JFXPack pack = JFXPack.loadFromPack(binaryFile);
                        boolean hasConverterFiles = pack.hasConverterFiles();
                        if (hasConverterFiles) {
                            mqlStrategyExist = true;
                            break;
                        }
                    }
                } catch (Exception e){
                    LOGGER.error(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mqlStrategyExist;
    }

    public static boolean isMQLStrategyExist(){
        boolean mqlStrategyExist = false;
        try {
            // A ClassCastException, when the context holds another type, is caught along with
            // everything else and leaves the result false.
            ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            List<StrategyNewBean> strategyNewBeans = clientSettingsStorage.getStrategyNewBeans(true);
            mqlStrategyExist = isMQLStrategyExist(strategyNewBeans);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mqlStrategyExist;
    }

    /**
     * Runs two passes: the custom indicators first, then the enabled indicators only when nothing
     * was found. In each pass the binary pack is checked before the source file.
     */
    public static boolean isMQLIndicatorExist(){
        boolean mqlIndicatorExist = false;
        try {
            ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            List<CustomIndicatorBean> customIndicatorBeans = clientSettingsStorage.getCustomIndicatorBeans();
            if(customIndicatorBeans != null) {
                for (CustomIndicatorBean customIndicatorBean : customIndicatorBeans) {
                    try {
                        String binaryFullFileName = customIndicatorBean.getBinaryFullFileName();
                        boolean hasConnectorClasses = isMQL(binaryFullFileName);
                        if(hasConnectorClasses) {
                            mqlIndicatorExist = true;
                            break;
                        }
                        String sourceFullFileName = customIndicatorBean.getSourceFullFileName();
                        boolean mqlSourceFile = isMQLSourceFile(sourceFullFileName);
                        if(mqlSourceFile) {
                            mqlIndicatorExist = true;
                            break;
                        }
                    } catch (Exception e){
                        LOGGER.error(e.getMessage(), e);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        if(!mqlIndicatorExist) {
            try {
                // The same context key is cast to SettingsStorage here. This second pass has no
                // per-entry catch, so an exception on any entry, or a null list, ends the pass.
                SettingsStorage settingsStorage = (SettingsStorage) GreedContext.get("settingsStorage");
                List<EnabledIndicatorBean> enabledIndicators = settingsStorage.getEnabledIndicators();
                for (EnabledIndicatorBean enabledIndicatorBean : enabledIndicators) {
                    String binaryFullFileName = enabledIndicatorBean.getBinaryFullFileName();
                    boolean hasConnectorClasses = isMQL(binaryFullFileName);
                    if(hasConnectorClasses) {
                        mqlIndicatorExist = true;
                        break;
                    }
                    String sourceFullFileName = enabledIndicatorBean.getSourceFullFileName();
                    boolean mqlSourceFile = isMQLSourceFile(sourceFullFileName);
                    if(mqlSourceFile) {
                        mqlIndicatorExist = true;
                        break;
                    }
                }
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }

        return mqlIndicatorExist;
    }

    /**
     * A null wrapper is false; otherwise the result depends only on the wrapper's binary file.
     */
    public static boolean isMQL(CustIndicatorWrapper custIndicatorWrapper){
        boolean mql = false;
        if(custIndicatorWrapper == null){
            return false;
        }
        File binaryFile = custIndicatorWrapper.getBinaryFile();
        mql = isMQL(binaryFile);
        return mql;
    }

    /**
     * True as soon as one file in the list is an MQL pack; a null list or null entries contribute
     * false.
     */
    public static boolean isMQLFiles(List<File> files){
        boolean mql = false;
        try {
            if(files == null){
                return false;
            }
            for (File file : files) {
                boolean onFile = isMQL(file);
                if(onFile){
                    mql = true;
                    break;
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mql;
    }

    /**
     * The name is trimmed, and a blank or null name returns false before any File is built.
     */
    public static boolean isMQL(String fileName){
        boolean mql = false;
        try {
            if(fileName != null){
                fileName = fileName.trim();
            }
            if(fileName == null || fileName.isEmpty()){
                return false;
            }
            File f = new File(fileName);
            mql = isMQL(f);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mql;
    }

    /**
     * Missing files return false without loading, and a pack that fails to load is logged and
     * counted as non-MQL.
     */
    public static boolean isMQL(File file){
        boolean mql = false;
        try {
            if(file == null || ! file.exists()){
                return false;
            }
            JFXPack pack = JFXPack.loadFromPack(file);
            mql = pack.hasConverterFiles();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mql;
    }

    public static boolean isMQLSourceFile(String fileName){
        boolean mql = false;
        try {
            if(fileName != null){
                fileName = fileName.trim();
            }
            if(fileName == null || fileName.isEmpty()){
                return false;
            }
            File f = new File(fileName);
            mql = isMQLSourceFile(f);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mql;
    }

    public static boolean isMQLSourceFile(File file){
        boolean mql = false;
        try {
            // The file must exist, so a deleted file with an .mq4 name still gives false.
            if (file == null || ! file.exists()){
                return false;
            }

            String fileName = file.getName();
            // Covers existing paths with an empty name, such as the filesystem root.
            if (fileName == null || fileName.isEmpty()) {
                return mql;
            }

            String fileExtension = Files.getFileExtension(fileName);
            if (MQ_SOURCE_4_EXTENSION.equalsIgnoreCase(fileExtension) || MQ_SOURCE_5_EXTENSION.equalsIgnoreCase(fileExtension)){
                mql = true;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return mql;
    }

    /**
     * Indicators are scanned only when no MQL strategy was found, because the second check
     * short-circuits.
     */
    public static boolean isMQLResourceExist(){
        return isMQLStrategyExist() || isMQLIndicatorExist();
    }

}
