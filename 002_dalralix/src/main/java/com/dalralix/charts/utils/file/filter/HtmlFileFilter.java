/*
 * Gives the shared file-filter base class the html extension and a description obtained through
 * the localization manager.
 */
package com.dalralix.charts.utils.file.filter;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AbstractFileFilter;

public class HtmlFileFilter extends AbstractFileFilter {

	@Override
	public String getExtension() {
		return "html";
	}

	@Override
	public String getDescription() {
		return LocalizationManager.getText("HTML Files");
	}
}
