/*
 * Logs in once for the class and checks two dialogs. A strategy started remotely must open a
 * parameters dialog titled with its name. The release notes tab of What's new must show one
 * heading with nothing painted below it, which is checked on a screen capture.
 */
package com.dalralix.dds2.greed;

import static com.dalralix.dds2.greed.StandInLogin.clientForm;
import static com.dalralix.dds2.greed.StandInLogin.find;
import static com.dalralix.dds2.greed.StandInLogin.waitFor;
import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.menu.WhatsNewMenuAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsDialog;
import com.dalralix.dds2.greed.service.wiki.CombinedWhatsNewDialog;
import com.dalralix.dds2.greed.service.wiki.HeaderLinkLabel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The live parameters of a strategy started remotely and Help > What's new in the platform client
 * logged in to the stand-ins. Needs a display.
 */
public class GreedLauncherRemoteParametersWhatsNewTest {

    private static StandInLogin standIns;

    @BeforeClass
    public static void logIn() throws Exception {
        standIns = StandInLogin.start();
        standIns.logIn();
    }

    @AfterClass
    public static void stopServers() {
        standIns.stop();
    }

    @Test
    public void theLiveParametersOfARemoteStrategyAreTitledWithItsName() throws Exception {
        // Files.copy fails if the file already exists, so user.home must not hold a
        // TickCounter.java yet.
        File source = new File(System.getProperty("user.home"), "TickCounter.java");
        Files.copy(getClass().getResourceAsStream("/trading/storage/Strategies/TickCounter.java/2"), source.toPath());
        StrategiesContentPane pane = ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getStrategiesPanel();
        List<StrategyNewBean> opened = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            // Opens the copied file as a strategy and starts it remotely in the same event-thread
            // task, using its id.
            opened.addAll(pane.openStrategiesSelection(clientForm(), Collections.singletonList(new FileHolder(source)), false, false, true));
            pane.startStrategy(opened.get(0).getId(), StrategyType.REMOTE);
        });
        // The parameters dialog is requested only once the strategy is running.
        waitFor(() -> opened.get(0).getStatus() == JFRunnableStatus.RUNNING);

        SwingUtilities.invokeAndWait(() -> pane.setParameters(opened.get(0)));
        waitFor(() -> parametersDialog() != null);
        // The title is the localized dialog title, then " - " and the strategy name, for example
        // "... - TickCounter".
        assertEquals(LocalizationManager.getText("strategy.parameters.dialog.title") + " - TickCounter", parametersDialog().getTitle());
        // Hides the dialog so that later lookups do not find it.
        SwingUtilities.invokeAndWait(() -> parametersDialog().setVisible(false));
    }

    @Test
    public void theReleaseNotesTabShowsTheOutlineOfItsOwnHeadings() throws Exception {
        SwingUtilities.invokeAndWait(() -> new WhatsNewMenuAction().actionPerformed(null));
        List<CombinedWhatsNewDialog> dialog = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> dialog.add(CombinedWhatsNewDialog.getInstance()));
        // Waits for one tabbed pane and two headings before selecting the second tab.
        waitFor(() -> find(dialog.get(0), JTabbedPane.class).size() == 1 && find(dialog.get(0), HeaderLinkLabel.class).size() == 2);
        SwingUtilities.invokeAndWait(() -> find(dialog.get(0), JTabbedPane.class).get(0).setSelectedIndex(1));
        // The pause gives the selected tab time to paint before the screen capture.
        Thread.sleep(1000);

        // on the screen, below the release notes' one heading the outline is empty
        List<HeaderLinkLabel> headings = find(dialog.get(0), HeaderLinkLabel.class);
        assertEquals(1, headings.size());
        assertEquals("1.0.0", headings.get(0).getLinkTitle());
        // The capture starts right below the heading, has its width and is twice its height: a 100
        // by 20 heading at (300, 200) gives a 100 by 40 area at (300, 220).
        Point below = headings.get(0).getLocationOnScreen();
        BufferedImage screen = new Robot().createScreenCapture(new Rectangle(below.x, below.y + headings.get(0).getHeight(),
                headings.get(0).getWidth(), 2 * headings.get(0).getHeight()));
        for (int x = 0; x < screen.getWidth(); x++) {
            for (int y = 0; y < screen.getHeight(); y++) {
                // Every pixel must equal the top-left one, so the area is a single flat colour;
                // the message gives the first pixel that differs.
                assertEquals(x + "," + y, screen.getRGB(0, 0), screen.getRGB(x, y));
            }
        }
        SwingUtilities.invokeAndWait(dialog.get(0)::dispose);
    }

    /**
     * Returns the first parameters dialog that is showing and displayable, or null.
     */
    private static StrategyPresetsDialog parametersDialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof StrategyPresetsDialog && window.isShowing() && window.isDisplayable()) {
                return (StrategyPresetsDialog) window;
            }
        }
        return null;
    }
}
