/*
 * Declares, without implementing, a set of MQL-related operations. Boolean queries take strategy
 * lists, indicators, source strings, files and resources. Other methods show a warning dialog,
 * some only when a condition holds. A last pair sets and reads a validation flag. Callers depend
 * only on these signatures.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;

import java.io.File;
import java.util.List;

public interface IMqlDetectorService
{
    public boolean isMQLStrategyExist(List<StrategyNewBean> strategies);

    public boolean isMQLStrategyExist();

    public boolean isMQLIndicatorExist();

    public boolean isMQL(final CustIndicatorWrapper indicator);

    public boolean isMQL(String source);
    
    public boolean isMQL(File file);
    
    public boolean isMQLResourceExist();
    
    public boolean isMQLFilesExist(List<File> mqlFiles);
    
    public void showMqlWarningDialog();
    
    public void showMqlWarningDialogIfMqlExists();
    
    public void showMqlWarningDialogIfMqlExists(final CustIndicatorWrapper indicator);
    
    public void showMqlWarningDialogIfMqlExists(List<StrategyNewBean> strategies);
    
    public void showMqlWarningDialogIfMqFileslExists(List<File> mqlFiles);
    
    public void showMqlWarningDialogIfMqSourceFileslExists(List<File> mqlFiles);
    
    public void showMqlWarningDialogIfMqFileslExists(ServiceWrapper service);
        
    /**
     * Takes the new flag value and returns a boolean whose meaning is left to implementations.
     */
    public boolean activateMQLValidation(boolean isMQLValidationActive);

    public boolean isMQLValidationActive();
}
