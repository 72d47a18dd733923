/*
 * Delegates MQL detection to the static MQLResourcesDetector and shows MQLWarningDialog, using a
 * stored client setting as a one-shot flag. Each show method returns early when validation is
 * inactive and then checks its input. If MQL is found, it calls activateMQLValidation(false),
 * which clears the setting and returns the earlier value. The dialog is shown only when that
 * earlier value was true. The two synchronized methods both read the settings storage from
 * GreedContext, and a failed read counts as active.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.io.File;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqlDetectorService implements IMqlDetectorService{

    private static final Logger LOGGER = LoggerFactory.getLogger(MqlDetectorService.class);

    @Override
    public boolean isMQLStrategyExist(List<StrategyNewBean> strategyNewBeans) {
        return MQLResourcesDetector.isMQLStrategyExist(strategyNewBeans);
    }

    @Override
    public boolean isMQLStrategyExist() {
        return MQLResourcesDetector.isMQLStrategyExist();
    }

    @Override
    public boolean isMQLIndicatorExist() {
        return MQLResourcesDetector.isMQLIndicatorExist();
    }

    @Override
    public boolean isMQL(CustIndicatorWrapper custIndicatorWrapper) {
        return MQLResourcesDetector.isMQL(custIndicatorWrapper);
    }

    @Override
    public boolean isMQL(String fileName) {
        return MQLResourcesDetector.isMQL(fileName);
    }

    @Override
    public boolean isMQL(File file) {
        return MQLResourcesDetector.isMQL(file);
    }

    @Override
    public boolean isMQLFilesExist(List<File> files) {
        return MQLResourcesDetector.isMQLFiles(files);
    }

    @Override
    public boolean isMQLResourceExist() {
        return MQLResourcesDetector.isMQLResourceExist();
    }

    @Override
    public void showMqlWarningDialogIfMqlExists(CustIndicatorWrapper custIndicatorWrapper) {
        if (!isMQLValidationActive()){
            return;
        }
        if ( isMQL(custIndicatorWrapper) ){
            // Clearing and reading happen in one synchronized call, so if two callers pass the
            // first check at once, only the one that sees true shows the dialog.
            boolean isMQLValidation = activateMQLValidation(false);
            if ( isMQLValidation ){
                showWarningDialog();
            }
        }
    }

    @Override
    public void showMqlWarningDialogIfMqlExists(List<StrategyNewBean> strategyNewBeans) {
        if (!isMQLValidationActive()){
            return;
        }
        if ( isMQLStrategyExist(strategyNewBeans) ){
            boolean isMQLValidation = activateMQLValidation(false);
            if ( isMQLValidation ){
                showWarningDialog();
            }
        }
    }

    @Override
    public void showMqlWarningDialogIfMqlExists() {
        if (!isMQLValidationActive()){
            return;
        }
        if ( isMQLResourceExist() ){
            boolean isMQLValidation = activateMQLValidation(false);
            if ( isMQLValidation ){
                showWarningDialog();
            }
        }
    }

    @Override
    public void showMqlWarningDialogIfMqFileslExists(List<File> files) {
        if (!isMQLValidationActive()){
            return;
        }
        if ( isMQLFilesExist(files) ){
            boolean isMQLValidation = activateMQLValidation(false);
            if ( isMQLValidation ){
                showWarningDialog();
            }
        }
    }

    @Override
    public void showMqlWarningDialogIfMqSourceFileslExists(List<File> files) {
        if (!isMQLValidationActive()){
            return;
        }
        // A null or empty list shows nothing; the loop stops at the first MQL source file, so it
        // shows at most one dialog.
        if ( files != null && !files.isEmpty() ){
            for (File file : files) {
                if ( !MQLResourcesDetector.isMQLSourceFile(file) ){
                    continue;
                }
                boolean isMQLValidation = activateMQLValidation(false);
                if ( isMQLValidation ){
                    showWarningDialog();
                }
                break;
            }
        }
    }

    @Override
    public void showMqlWarningDialogIfMqFileslExists(ServiceWrapper serviceWrapper) {
        if (!isMQLValidationActive()){
            return;
        }
        // A null wrapper is ignored.
        if ( serviceWrapper == null ){
            return;
        }
        File binaryFile = serviceWrapper.getBinaryFile();
        if ( isMQL(binaryFile) ) {
            boolean isMQLValidation = activateMQLValidation(false);
            if (isMQLValidation) {
                showWarningDialog();
            }
        }
    }

    @Override
    public void showMqlWarningDialog() {
        if (!isMQLValidationActive()){
            return;
        }
        // No detection check here; the dialog depends only on the setting.
        boolean isMQLValidation = activateMQLValidation(false);
        if (isMQLValidation) {
            showWarningDialog();
        }
    }

    private void showWarningDialog(){
        // Built on the event thread, with the parent frame fetched from GreedContext under
        // "clientGui" when the dialog is shown.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JFrame parent = (JFrame) GreedContext.get("clientGui");
                MQLWarningDialog mqlWarningDialog = new MQLWarningDialog(parent);
                mqlWarningDialog.setVisible(true);
            }
        });
    }

    @Override
    public synchronized boolean activateMQLValidation(boolean activate) {
        // Writes only when the stored value differs and returns the value from before the call.
        // For example, stored true with activate false stores false and returns true; stored false
        // writes nothing and returns false. If the write throws, it is logged and the earlier
        // value is still returned.
        boolean previousMqlValidationActive = true;
        try {
            previousMqlValidationActive = isMQLValidationActive();
            if ( previousMqlValidationActive != activate) {
                ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
                clientSettingsStorage.setMqlResourcesValidation(activate);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return previousMqlValidationActive;
    }

    @Override
    public synchronized boolean isMQLValidationActive() {
        try {
            ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            boolean mqlResourcesValidation = clientSettingsStorage.getMqlResourcesValidation();
            return mqlResourcesValidation;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            // Any failure to read counts as active, so the show methods go on to detection rather
            // than suppressing the warning.
            return true;
        }
    }

}
