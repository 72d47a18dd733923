/*
 * Starts TradingServerStub in-process with ports and a replay start taken from system properties,
 * fetches the platform properties from its auth endpoint and stores them in GreedContext for the
 * news code. One test calls HttpNewsManager directly for a two-hour window ending at the start
 * time, then asks for one story's content. The other opens the news window's panel, waits for its
 * table to fill, ticks JPY in the setup dialog and waits for the table to narrow. Swing work runs
 * on the event thread; waitFor polls from the test thread.
 */
package com.dalralix.dds2.greed.service.news.http;

import static com.dalralix.dds2.greed.StandInLogin.find;
import static com.dalralix.dds2.greed.StandInLogin.waitFor;
import static org.junit.Assert.assertEquals;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFrame;
import com.dalralix.dds2.greed.gui.component.dowjones.news.TimeFrameComboBox;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.stubs.trading.TradingServerStub;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The news panel's history comes from the news history stand-in that the trading stand-in starts,
 * at the address of the account settings: the stories of a time frame on the stand-in's clock,
 * their text, the currencies the advanced filter lists, and in the news window those of the
 * currency chosen there. The replay starts a minute after the yen story, half an hour after the
 * euro one. Needs a display.
 */
public class HttpNewsManagerTest {

    /**
     * Taken in milliseconds just before the server starts; it becomes the end of the requested
     * window.
     */
    private static long started;

    @BeforeClass
    public static void startServers() throws Exception {
        // These properties must be set before TradingServerStub.main runs. The auth port must
        // match the URL set below.
        System.setProperty("trading.port", "17356");
        System.setProperty("auth.server.port", "17357");
        System.setProperty("trading.replay.start", "1704195060000");
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:17357/auth");
        started = System.currentTimeMillis();
        TradingServerStub.main(new String[0]);
        // Stored under the key "properties". The fetch runs after main so the auth endpoint is
        // already answering.
        GreedContext.putAll(Collections.<String, Object>singletonMap("properties",
                AuthorizationClient.getInstance().getPlatformPropertiesFromAuthServer("demo", "1.0", "session-1")));
    }

    @Test
    public void theLastHoursStoriesOfACurrencyWithTheirText() {
        HttpNewsManager manager = new HttpNewsManager();
        // Converted to seconds, the unit the interval takes. The interval is passed later time
        // first, then two hours earlier.
        long now = TimeUnit.MILLISECONDS.toSeconds(started);
        List<PlatformNewsMessageImpl> news = manager.requestHistoricalNews(new HttpRequestParameters()
                .withLanguages(Collections.singleton("en")).withInterval(now, now - TimeUnit.HOURS.toSeconds(2)).withCount(200));
        // The yen story comes first, so news.get(1) below is the euro story.
        assertEquals("[Yen little changed in quiet trade, Euro steady ahead of the US session]", headers(news).toString());
        // A second request, keyed by the story's id, returns its text.
        PlatformNewsMessageImpl story = manager.requestHistoricalNewsContent(new HttpRequestParameters().withNewsId(news.get(1).getId()));
        assertEquals("The euro traded in a narrow range against the dollar through the European morning.", story.getContent());
    }

    @Test
    public void theAdvancedFiltersCurrencyLeavesOnlyItsStories() throws Exception {
        // A new temporary user.home, set before the settings storage is built, so anything read
        // from under it starts empty.
        System.setProperty("user.home", Files.createTempDirectory("news").toString());
        GreedContext.putAll(Collections.<String, Object>singletonMap("settingsStorage", new ClientSettingsStorageImpl()));
        // News > news where the news show in a window of their own, on the last hour
        List<DowJonesNewsPanel> panel = new ArrayList<DowJonesNewsPanel>();
        // The panel is passed out of the lambda through a list, because the lambda cannot assign a
        // local.
        SwingUtilities.invokeAndWait(() -> {
            panel.add(NewsFrame.getInstance(null).getNewsPanel());
            panel.get(0).subscribe();
            find(panel.get(0), TimeFrameComboBox.class).get(0).setSelectedItem(TimeFrameComboBox.FxNewsTimeFrame.LAST_HOUR);
        });
        JTable table = find(panel.get(0), JTable.class).get(0);
        // Column 1 holds the headers, as the rows helper reads them.
        waitFor(() -> rows(table).contains("Euro steady ahead of the US session"));

        // click only queues doClick on the event thread, so the dialog appears later; hence the
        // wait that follows.
        click(panel.get(0), LocalizationManager.getText("title.setup"));
        // Waits until the dialog is showing and lists a JPY check box, since a click before then
        // would find no matching button.
        waitFor(() -> setupDialog() != null && find(setupDialog(), JCheckBox.class).stream().anyMatch(box -> "JPY".equals(box.getText())));
        click(setupDialog(), "JPY");
        click(setupDialog(), LocalizationManager.getText("button.ok"));
        // Needs exactly one row, not merely a row that contains the yen story.
        waitFor(() -> rows(table).equals(Collections.singletonList("Yen little changed in quiet trade")));
    }

    /**
     * Reads column 1 of every view row as a string, including "null" for an empty cell.
     */
    private static List<String> rows(JTable table) {
        List<String> headers = new ArrayList<String>();
        for (int row = 0; row < table.getRowCount(); row++) {
            headers.add(String.valueOf(table.getValueAt(row, 1)));
        }
        return headers;
    }

    /**
     * Clicks every button whose text matches, not just the first. invokeLater keeps the test
     * thread from blocking, even if the click opens a modal dialog.
     */
    private static void click(Container container, String text) {
        for (AbstractButton button : find(container, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                SwingUtilities.invokeLater(button::doClick);
            }
        }
    }

    /** The news panel's setup dialog (AdvancedFilterSetupDialog), showing. */
    private static Window setupDialog() {
        // Matches by simple class name and returns the first showing window, or null when none is,
        // which the waitFor conditions test for.
        for (Window window : Window.getWindows()) {
            if (window.getClass().getSimpleName().equals("AdvancedFilterSetupDialog") && window.isShowing()) {
                return window;
            }
        }
        return null;
    }

    /**
     * Keeps the headers in response order, which the assertion compares against.
     */
    private static List<String> headers(List<PlatformNewsMessageImpl> news) {
        List<String> headers = new ArrayList<String>();
        for (PlatformNewsMessageImpl story : news) {
            headers.add(story.getHeader());
        }
        return headers;
    }
}
