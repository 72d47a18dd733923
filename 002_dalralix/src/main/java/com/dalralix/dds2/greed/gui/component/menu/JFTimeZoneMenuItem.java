/*
 * Menu item for one JFTimeZone, labelled with the zone's display name. Clicking it saves that zone
 * as the platform time zone in the client settings storage, and updateTime syncs its selected
 * state with PlatformTimeZoneManager.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.dds2.greed.util.PlatformTimeZoneUtils;
import com.dalralix.ui.components.popup.CommonMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class JFTimeZoneMenuItem extends CommonMenuItem {

    private JFTimeZone jfTimeZone;

    public JFTimeZoneMenuItem(JFTimeZone jfTimeZone) {
        super(PlatformTimeZoneUtils.getTimeZoneName(jfTimeZone));
        this.jfTimeZone = jfTimeZone;
        this.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
                // The storage is looked up on every click, so it must be registered in
                // GreedContext under settingsStorage before the item is first used.
                settingsStorage.savePlatformJFTimeZone(jfTimeZone);
            }
        });
        localize();
    }

    public void updateTime() {
        JFTimeZone platformTimeZone = PlatformTimeZoneManager.getTimeZone();
        setSelected(platformTimeZone == jfTimeZone);
    }

    @Override
    public void localize() {
        // The name is recomputed here, so a language change relabels the item.
        setTranslatedText(PlatformTimeZoneUtils.getTimeZoneName(jfTimeZone));
    }
}
