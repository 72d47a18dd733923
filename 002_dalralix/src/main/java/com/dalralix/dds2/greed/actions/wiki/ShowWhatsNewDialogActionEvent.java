/*
 * Shows the what's-new dialog for a given version through the platform wiki documents service,
 * using the upgrade flag to choose between the check-for-updates variant and the startup variant.
 */
package com.dalralix.dds2.greed.actions.wiki;

import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;

public class ShowWhatsNewDialogActionEvent extends AppActionEvent {

	private static final long serialVersionUID = -423541212228401635L;

	/**
	 * Passed unchanged to the service; this class does not parse or check it.
	 */
	private final String version;

	private final boolean upgrade;

	public ShowWhatsNewDialogActionEvent(Object source, String version, boolean upgrade) {
		super(source, false, false);
		this.version = version;
		this.upgrade = upgrade;
	}

	@Override
	public void doAction() {
		PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
		IWikiDocumentsService wikiDocumentsService = platformServiceProvider.getWikiDocumentsService();
		if (upgrade) {
			wikiDocumentsService.showWhatsNewDialogOnCheckForUpdates(version);
		} else {
			wikiDocumentsService.showWhatsNewDialogOnStartup(version);
		}
	}
}
