/*
 * A file chooser filter for AU audio that matches two bar-separated extensions and shows a
 * localized description.
 */
package com.dalralix.dds2.greed.gui.component.file.filter;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AbstractFileFilter;

public class AUFileFilter extends AbstractFileFilter {

	public String getExtension() {
		return "au|snd";
	}

	public String getDescription() {
            return LocalizationManager.getText("au.files");        
	}
}
