/*
 * Checks how KeywordsTextField turns typed text into the filter's keyword set, and when the
 * panel's search button runs a new search.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.util.Arrays;
import java.util.LinkedHashSet;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class KeywordsTextFieldTest {

    @Test
    public void theWordsTypedBecomeTheFiltersKeywordsAndTheListenerIsTold() {
        NewsFilter filter = new NewsFilter();
        final int[] told = {0};
        KeywordsTextField<NewsFilter> field = new KeywordsTextField<NewsFilter>(filter, f -> told[0]++);
        // Commas and runs of spaces both separate words, and the repeated gold collapses, leaving
        // gold and oil.
        field.setText("gold, oil  gold");
        assertEquals(new LinkedHashSet<String>(Arrays.asList("gold", "oil")), filter.getKeywords());
        // Separators alone give no keywords at all, not an empty string.
        assertEquals(0, KeywordsTextField.toKeywords(" , ").size());
        assertEquals(true, told[0] > 0);
    }

    @Test
    public void onASpecificDateOnlyTheSameKeywordsAreNotSearchedAgain() throws Exception {
        new PreferencesStorage().clear();
        NewsFilter filter = new NewsFilter();
        filter.setTimeFrame(NewsFilter.TimeFrame.SPECIFIC_DATE);
        final int[] searches = {0};
        SwingUtilities.invokeAndWait(() -> {
            KeywordsTextFieldPanel panel = new KeywordsTextFieldPanel(filter, () -> {
                searches[0]++;
                return null;
            }, new ClientSettingsStorageImpl());
            // The panel's field is child 1 and its search button is child 3. The supplier's
            // counter counts the searches run.
            KeywordsTextField<?> field = (KeywordsTextField<?>) panel.getComponent(1);
            JButton search = (JButton) panel.getComponent(3);
            field.setText("gold oil");
            search.doClick();
            // On a specific-date filter, a second click with the same words runs no search, so the
            // count stays at 1.
            search.doClick();
            assertEquals(1, searches[0]);
            // Characters 4 to 8 of "gold oil" are the space and "oil", so deleting them leaves
            // "gold". The changed keyword set triggers a new search.
            field.select(4, 8);
            field.replaceSelection("");
            search.doClick();
            assertEquals(2, searches[0]);
        });
    }
}
