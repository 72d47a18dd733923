/*
 * Checks where the from-date panel stores its time frame. A look-and-feel refresh leaves the
 * stored frame unset for the online time frame, and picking a day stores SPECIFIC_DATE.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class FromDateChooserPanelTest {

    @Test
    public void onlyAChosenDayKeepsTheSpecificDateTimeFrame() throws Exception {
        new PreferencesStorage().clear();
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        SwingUtilities.invokeAndWait(() -> {
            FromDateChooserPanel panel = new FromDateChooserPanel(new NewsFilter(), () -> null, storage,
                TimeFrameComboBox.FxNewsTimeFrame.ONLINE);
            // a theme change redraws the date field: the time frame stays online
            SwingUtilities.updateComponentTreeUI(panel);
            // Online is stored as no time frame at all, so null here shows that the refresh did
            // not switch to a specific date.
            assertNull(storage.getMarketNewsBean().getTimeFrame());

            FromDateChooser chooser = (FromDateChooser) panel.getComponent(1);
            // Component 1 is the date chooser. A date one day back (86400000 ms) counts as chosen
            // and switches the stored frame to the name of SPECIFIC_DATE.
            chooser.setDate(new Date(System.currentTimeMillis() - 86400000L));
            assertEquals(TimeFrameComboBox.FxNewsTimeFrame.SPECIFIC_DATE.name(), storage.getMarketNewsBean().getTimeFrame());
        });
    }
}
