/*
 * Gives the shared file-filter base class the csv extension and a description looked up by
 * localization key.
 */
package com.dalralix.charts.utils.file.filter;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AbstractFileFilter;

public class CsvFileFilter extends AbstractFileFilter {

	@Override
	public String getExtension() {
		return "csv";
	}

	@Override
	public String getDescription() {
		return LocalizationManager.getText("csv.files");
	}
}
