/*
 * Checks that the advanced filter setup dialog lists a saved filter item as a checkbox, even when
 * the items panel's event is handled early. A saved MarketNewsFilter with one USD item is stored
 * and registered as settingsStorage. A RepaintManager subclass stalls the event thread while the
 * items panel is still unattached. The dialog is then built later on the event thread while the
 * test thread polls the open windows.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import static com.dalralix.dds2.greed.StandInLogin.find;
import static com.dalralix.dds2.greed.StandInLogin.waitFor;

import com.dalralix.api.INewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.awt.Window;
import java.util.Collections;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The setup dialog's filter items, from the items the news filter keeps (no news server here).
 * Needs a display.
 */
public class AdvancedFilterSetupDialogTest {

    @Test
    public void theItemsAreListedWhenTheirEventRunsBeforeTheDialogKeepsItsPanel() throws Exception {
        // Starts from cleared preferences, so nothing saved by an earlier run is read back.
        new PreferencesStorage().clear();
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        MarketNewsFilter saved = new MarketNewsFilter();
        saved.setNewsFilterItems(Collections.singletonList(new NewsFilterItems("news_sector", "USD", "USD", false)));
        storage.save(saved, INewsFilter.NewsSource.FXSPIDER_NEWS);
        GreedContext.putAll(Collections.<String, Object>singletonMap("settingsStorage", storage));
        // the items panel repaints at the end of its constructor, after publishing its event: held
        // there, the action thread runs that event before the dialog has stored the panel
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                // Matches only on the event thread and only while the panel has no parent, which
                // is the case during its constructor. The class is matched by its simple name
                // rather than by type.
                if (SwingUtilities.isEventDispatchThread() && c.getParent() == null && c.getClass().getSimpleName().equals("NewsFilterItemsPanel")) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        DowJonesNewsPanel[] panel = new DowJonesNewsPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new DowJonesNewsPanel());
        // invokeLater leaves the test thread free to poll for the dialog while the event thread,
        // stalled by the sleep above, builds it.
        SwingUtilities.invokeLater(() -> new AdvancedFilterSetupDialog(panel[0]));

        // dialog() is called afresh inside the condition, so polling continues until a showing
        // dialog holds a checkbox that reads USD.
        waitFor(() -> dialog() != null && find(dialog(), JCheckBox.class).stream().anyMatch(box -> "USD".equals(box.getText())));
        SwingUtilities.invokeAndWait(dialog()::dispose);
    }

    /**
     * Returns the first showing AdvancedFilterSetupDialog among all windows, or null while none is
     * showing.
     */
    private static Window dialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof AdvancedFilterSetupDialog && window.isShowing()) {
                return window;
            }
        }
        return null;
    }
}
