/*
 * A file chooser filter for WAV audio that matches two extensions, given as one bar-separated
 * string, and shows a localized description.
 */
package com.dalralix.dds2.greed.gui.component.file.filter;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AbstractFileFilter;

public class WAVFileFilter extends AbstractFileFilter {

    public String getExtension() {
        return "wav|wave";
    }

    public String getDescription() {
        return LocalizationManager.getText("wav.files");                
    }
}
