/*
 * Logs in through StandInLogin and builds one undocked chart frame holding a chart and its clone.
 * It then drives the MouseController workspace actions (save and open, load default, open again),
 * a logout event and a second login. After each step it checks the number of TOP undocked frames,
 * the set of chart panel ids, the bottom dock's widgets and the market overview frame's
 * visibility. Every Swing change runs through invokeAndWait. An empty invokeAndWait lets events
 * queued by the previous step finish before the asserts read the layout.
 */
package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.chart.ChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.component.widget.strategies.StrategiesWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.docking.framework.dockable.IDockable;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Open workspace, Restore default, Logout and the next login in the client against the stand-in
 * servers: the file replaces the layout open (one of each bottom widget, one chart frame, its charts
 * with their ids), Restore default and Logout close the chart frames and the market overview, and
 * the next login brings the layout back, where a chart can be undocked. Needs a display.
 */
public class ClientFormLayoutManagerTest {

    @Test
    public void openWorkspaceReplacesTheLayoutRestoreDefaultAndLogoutCloseTheWindowsAndTheNextLoginBringsThemBack() throws Exception {
        // Started before the try, so the finally block calls stop only on a login helper that did
        // start.
        StandInLogin standIn = StandInLogin.start();
        try {
            ClientForm clientForm = standIn.logIn();
            ClientFormLayoutManager layout = clientForm.getLayoutManager();
            ChartTabsAndFramesController charts = layout.getChartTabsController();

            // Adding, undocking and cloning run together on the event thread because they build
            // and move Swing components.
            SwingUtilities.invokeAndWait(() -> {
                int chartId = charts.addChart(new TicksFeedDescriptor(Instrument.EURUSD));
                charts.undockFrame(chartId);
                // a copy in the chart's frame, its id after the frame's
                charts.cloneChart(chartId);
            });
            // Read once the clone exists, so the set holds the two ids that every later layout
            // must reproduce.
            Set<Integer> chartIds = chartIds();
            SwingUtilities.invokeAndWait(() -> {
                MouseController.saveWorkspace();
                // Saving first makes the current workspace file hold this layout, so opening it
                // must rebuild the same frame and the same chart ids.
                MouseController.openWorkspace(MouseController.getCurrentWorkspace());
            });
            // An empty task returns only after events queued by opening the workspace have run.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(1, layout.getUndockedFramesController().getFrames(ContainerType.TOP).size());
            assertEquals(2, chartIds.size());
            assertEquals(chartIds, chartIds());
            List<IDockable> bottom = layout.getBottomDockableTree().getAllTreeDockables();
            assertEquals(1, count(bottom, SummaryWidget.class));
            assertEquals(1, count(bottom, MessagesWidget.class));
            assertEquals(1, count(bottom, StrategiesWidget.class));
            // Five bottom dockables: the three widgets counted above plus two whose class is not
            // checked.
            assertEquals(5, bottom.size());

            SwingUtilities.invokeAndWait(() -> {
                // Shown first, so the check after loading the default workspace proves that step
                // hides it.
                GreedContext.getMarketOverviewFrame().setVisible(true);
                MouseController.loadDefaultJForexWorkspace();
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(layout.getUndockedFramesController().getFrames(ContainerType.TOP).isEmpty());
            assertTrue(chartIds().isEmpty());
            assertFalse(GreedContext.getMarketOverviewFrame().isShowing());

            SwingUtilities.invokeAndWait(() -> {
                // Reopening the saved workspace restores the frame before logout, and the overview
                // is shown again so that logout must hide it.
                MouseController.openWorkspace(MouseController.getCurrentWorkspace());
                GreedContext.getMarketOverviewFrame().setVisible(true);
            });
            assertEquals(1, layout.getUndockedFramesController().getFrames(ContainerType.TOP).size());
            GreedContext.publishEvent(new ApplicationLogOutEvent());
            // waitFor holds the test until the client form stops showing; the following empty task
            // lets the closing events finish.
            StandInLogin.waitFor(() -> !clientForm.isShowing());
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(layout.getUndockedFramesController().getFrames(ContainerType.TOP).isEmpty());
            assertFalse(GreedContext.getMarketOverviewFrame().isShowing());

            // The layout and charts references from the first login are used after this login, so
            // the checks assume the client keeps these objects.
            standIn.submitLogin();
            assertEquals(1, layout.getUndockedFramesController().getFrames(ContainerType.TOP).size());
            assertEquals(chartIds, chartIds());
            // One more chart, added and undocked, gives a second TOP frame, which shows undocking
            // still works in the restored layout.
            SwingUtilities.invokeAndWait(() -> charts.undockFrame(charts.addChart(new TicksFeedDescriptor(Instrument.EURUSD))));
            assertEquals(2, layout.getUndockedFramesController().getFrames(ContainerType.TOP).size());
        } finally {
            standIn.stop();
        }
    }

    /**
     * Collects the panel id of every ChartWidget among the frames controller's dockables. The
     * TreeSet sorts the ids and drops duplicates, so two layouts compare equal by their ids alone.
     */
    private static Set<Integer> chartIds() {
        Set<Integer> ids = new TreeSet<>();
        for (IDockable dockable : GreedContext.getFramesController().getAllDockables()) {
            if (dockable.getContent() instanceof ChartWidget) {
                ids.add(((ChartWidget) dockable.getContent()).getPanelId());
            }
        }
        return ids;
    }

    /**
     * isInstance also counts subclasses of widgetClass.
     */
    private static int count(List<IDockable> dockables, Class<?> widgetClass) {
        int count = 0;
        for (IDockable dockable : dockables) {
            if (widgetClass.isInstance(dockable.getContent())) {
                count++;
            }
        }
        return count;
    }
}
