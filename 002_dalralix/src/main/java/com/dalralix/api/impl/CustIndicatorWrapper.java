/*
 * Keeps a custom indicator's JFXPack, loaded lazily: requestFullAccess loads it from the binary
 * file when absent, getIndicator and getPack yield null until then, and reinit clears it so the
 * next request reloads. Names prefer the unsaved template label, then the source file, then the
 * binary file.
 */
package com.dalralix.api.impl;

import com.dalralix.api.indicators.IIndicator;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.util.FullAccessDisclaimerProvider;

public class CustIndicatorWrapper extends ServiceWrapper {

    private JFXPack pack;

    private String templateName = "Indicator";

    @Override
    public String getName() {
        if (isNewUnsaved) {
            return "*"+templateName+ newFileIndex;
        }
        if (srcFile != null){
            return srcFile.getName();
        }
        if (binFile != null){
            return binFile.getName();
        }
        return null;
    }

    public IIndicator getIndicator(){
        if (pack == null){
            return null;
        }
        return (IIndicator)pack.getTarget();
    }

    public void reinit(){
        pack = null;
    }

    public boolean requestFullAccess() throws Exception{
        if (pack == null){
            pack = JFXPack.loadFromPack(getBinaryFile());
        }
        if (pack != null){
            // Shows the disclaimer only if the pack requests full access and a disclaimer exists,
            // and its result decides access.
            if (pack.isFullAccessRequested() &&  FullAccessDisclaimerProvider.getDisclaimer() != null)
                return FullAccessDisclaimerProvider.getDisclaimer().showDialog(pack);
            return true;
        }
        return false;
    }

    public JFXPack getPack() {
        return pack;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * @return true if the loaded pack has converter files
     */
    public boolean hasConverterFiles() {
        // Call only after the pack is loaded, such as by requestFullAccess.
        return pack.hasConverterFiles();
    }

}
