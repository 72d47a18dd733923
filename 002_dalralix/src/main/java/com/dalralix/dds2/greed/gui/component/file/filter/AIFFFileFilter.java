/*
 * A file chooser filter for AIFF audio that matches three extensions, given as one bar-separated
 * string, and shows a localized description.
 */
package com.dalralix.dds2.greed.gui.component.file.filter;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AbstractFileFilter;

public class AIFFFileFilter extends AbstractFileFilter {

    public String getExtension() {
        return "aiff|aif|aifc";
    }

    public String getDescription() {
           return LocalizationManager.getText("aiff.files");
    }
}
