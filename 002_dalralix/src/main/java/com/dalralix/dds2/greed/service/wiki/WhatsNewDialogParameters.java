package com.dalralix.dds2.greed.service.wiki;

/**
 * How the "what's new" dialog is shown: as the introduction at start, after a check for updates,
 * whether at all, and whether it stores the versions seen in the settings.
 */
public class WhatsNewDialogParameters {

    private final boolean intro;
    private final boolean upgrade;
    private final boolean show;
    private final boolean updateSystemSettings;

    public WhatsNewDialogParameters(boolean intro, boolean upgrade, boolean show, boolean updateSystemSettings) {
        this.intro = intro;
        this.upgrade = upgrade;
        this.show = show;
        this.updateSystemSettings = updateSystemSettings;
    }

    public boolean isIntro() {
        return intro;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isUpdateSystemSettings() {
        return updateSystemSettings;
    }
}
