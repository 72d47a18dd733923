/*
 * Tests the workspace navigator tree. It covers chart nodes grouped by instrument as charts are
 * created, moved to another instrument and disposed, and the recent indicators folder appearing
 * and disappearing with its contents. It also checks that custom plugins kept in settings storage
 * return when the tree is rebuilt, are removed by the clear-all action, and are not duplicated
 * when the same compiled plugin is opened twice. The chart test drives the tree through the widget
 * event listener and the tree controller and reads the result with layout, which flattens the
 * charts node into text. The plugin tests register settings storage, then a layout manager, in
 * GreedContext before building the tree.
 */
package com.dalralix.dds2.greed.gui.component.tree;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.actions.OpenPluginAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionFactory;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.listeners.WorkspaceJTreeWidgetEventListener;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomPluginsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The navigator's charts: the charts of one instrument stand straight under the charts folder
 * while there is one, in a folder of the instrument from two on; opening, closing and changing the
 * instrument of a chart keep that order. The plugins of the workspace come back with it.
 */
public class WorkspaceTreeTest {

    /**
     * Returns a chart widget whose getChartBean gives a fixed one-minute BID bean for the given id
     * and instrument; nothing else of the widget is overridden.
     */
    private static ChartWidget chart(int id, Instrument instrument) {
        final ChartBean bean = new ChartBean(id, instrument, new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_MIN), OfferSide.BID);
        return new ChartWidget(id) {
            private static final long serialVersionUID = 1L;

            @Override
            public ChartBean getChartBean() {
                return bean;
            }
        };
    }

    /**
     * Renders the charts node's children in order, a group as INSTRUMENT[id,id] and a lone chart
     * as INSTRUMENT:id, separated by spaces; for example a EURUSD group of 1 and 3 followed by
     * GBPUSD chart 2 gives "EUR/USD[1,3] GBP/USD:2".
     */
    private static String layout(ChartsNode charts) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < charts.getChildCount(); i++) {
            TreeNode child = charts.getChildAt(i);
            if (child instanceof ChartsGroupNode) {
                ChartsGroupNode group = (ChartsGroupNode) child;
                text.append(group.getInstrument()).append('[');
                for (int j = 0; j < group.getChildCount(); j++) {
                    // The first id gets no comma, so the ids read 1,3 rather than ,1,3.
                    text.append(j == 0 ? "" : ",").append(((ChartTreeNode) group.getChildAt(j)).getChartId());
                }
                text.append("] ");
            } else {
                ChartTreeNode chart = (ChartTreeNode) child;
                text.append(chart.getInstrument()).append(':').append(chart.getChartId()).append(' ');
            }
        }
        // trim drops the space left after the last entry.
        return text.toString().trim();
    }

    @Test
    public void chartsOfOneInstrumentShareAFolderFromTwoOn() {
        WorkspaceRootNode root = new WorkspaceRootNode();
        WorkspaceJTree tree = new WorkspaceJTree(root);
        WorkspaceNodeFactory factory = new WorkspaceNodeFactory(root);
        WorkspaceTreeController controller = new WorkspaceTreeController(tree, factory);
        // Every method of this dynamic proxy answers false if it returns boolean and null
        // otherwise.
        IWorkspaceHelper helper = (IWorkspaceHelper) Proxy.newProxyInstance(IWorkspaceHelper.class.getClassLoader(),
                new Class<?>[] { IWorkspaceHelper.class }, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        WorkspaceJTreeWidgetEventListener widgets = new WorkspaceJTreeWidgetEventListener(tree, factory, helper);
        ChartsNode charts = root.getChartsNode();
        // Held in a variable because the same widget is disposed later.
        ChartWidget third = chart(3, Instrument.EURUSD);

        widgets.onWidgetCreated(chart(1, Instrument.EURUSD));
        widgets.onWidgetCreated(chart(2, Instrument.GBPUSD));
        assertEquals("EUR/USD:1 GBP/USD:2", layout(charts));
        widgets.onWidgetCreated(third);
        // The second EURUSD chart creates a EUR/USD folder holding 1 and 3 in creation order,
        // while GBP/USD keeps its single chart at the top level.
        assertEquals("EUR/USD[1,3] GBP/USD:2", layout(charts));

        controller.instrumentChanged(2, Instrument.EURUSD);
        // Moving chart 2 to EURUSD appends it to the folder and leaves no GBP/USD entry.
        assertEquals("EUR/USD[1,3,2]", layout(charts));
        controller.instrumentChanged(1, Instrument.GBPUSD);
        // Moving chart 1 away leaves two charts in the folder, so the folder stays, and chart 1
        // stands alone under GBP/USD.
        assertEquals("EUR/USD[3,2] GBP/USD:1", layout(charts));

        widgets.onWidgetDisposed(third);
        // Disposing chart 3 leaves one EURUSD chart, so its folder goes and chart 2 stands
        // directly under the charts node.
        assertEquals("EUR/USD:2 GBP/USD:1", layout(charts));
        // Two charts remain after the disposal.
        assertEquals(2, charts.getChartsCount());
    }

    /**
     * The recent indicators folder is hidden while empty; the first indicator added to a chart shows
     * it, in the tree as drawn too, and removing it hides it again.
     */
    @Test
    public void theRecentIndicatorsFolderShowsWithItsFirstIndicator() {
        WorkspaceRootNode root = new WorkspaceRootNode();
        WorkspaceJTree tree = new WorkspaceJTree(root);
        IndicatorsNode indicators = root.getIndicatorsNode();
        // Expanded first so that the rows counted below include the indicators folder's children.
        tree.expandPath(tree.getPath(indicators));
        int shownBefore = indicators.getChildCount();
        // Row count of the drawn tree, used to check that the view changes as well as the model.
        int rowsBefore = tree.getRowCount();

        // Constructed with the recent folder as its parent; addNode then places it in the tree.
        DukaIndTreeNode sma = new DukaIndTreeNode("SMA - Simple Moving Average", "SMA", "", indicators.getRecentNode());
        tree.addNode(sma);

        assertEquals(shownBefore + 1, indicators.getChildCount());
        // One more child of the indicators folder and one more row: the recent folder is now
        // shown, collapsed.
        assertEquals(rowsBefore + 1, tree.getRowCount());
        tree.expandPath(tree.getPath(indicators.getRecentNode()));
        // Expanding the recent folder shows its single indicator as one further row.
        assertEquals(rowsBefore + 2, tree.getRowCount());
        // The round trip from path to row and back must land on the new node, so the drawn row
        // belongs to it.
        assertEquals(sma, tree.getPathForRow(tree.getRowForPath(new TreePath(new Object[] {root, indicators, indicators.getRecentNode(), sma}))).getLastPathComponent());

        tree.removeNode(sma);

        assertEquals(shownBefore, indicators.getChildCount());
        // Removing the only indicator hides the recent folder again, in both the model and the
        // drawn rows.
        assertEquals(rowsBefore, tree.getRowCount());
    }

    /**
     * A plugin opened in the navigator is kept in the workspace and is in the navigator again once
     * the navigator of the next start is built.
     */
    @Test
    public void aPluginOfTheWorkspaceComesBackWithTheNavigator() throws Exception {
        // The plugin is saved into storage before the navigator is built, as a workspace from an
        // earlier session would hold it.
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        File source = File.createTempFile("MyPlugin", ".java");
        source.deleteOnExit();
        storage.savePluginBean(new PluginBean(new PluginWrapper(source)));
        GreedContext.putAll(Collections.singletonMap("settingsStorage", storage));
        // Created with null and registered under layoutManager after the storage and before build.
        JForexClientFormLayoutManager layout = new JForexClientFormLayoutManager(null);
        GreedContext.putAll(Collections.singletonMap("layoutManager", layout));

        // build reads the workspace's plugins, and the resulting node must carry the same source
        // file.
        layout.getWorkspaceJTree().build();

        CustomPluginsNode plugins = layout.getWorkspaceJTree().getWorkspaceRoot().getPluginsNode().getCustomPluginsNode();
        assertEquals(1, plugins.getChildCount());
        assertEquals(source, ((PluginTreeNode) plugins.getChildAt(0)).getBean().getSourceFile());
        // Building does not add a second storage entry.
        assertEquals(1, storage.getPluginBeans().size());
    }

    /**
     * Remove all on the plugins folder takes its stopped plugins out of the navigator and the
     * workspace.
     */
    @Test
    public void removeAllEmptiesThePluginsFolder() throws Exception {
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        File source = File.createTempFile("MyPlugin", ".java");
        source.deleteOnExit();
        storage.savePluginBean(new PluginBean(new PluginWrapper(source)));
        GreedContext.putAll(Collections.singletonMap("settingsStorage", storage));
        JForexClientFormLayoutManager layout = new JForexClientFormLayoutManager(null);
        GreedContext.putAll(Collections.singletonMap("layoutManager", layout));
        layout.getWorkspaceJTree().build();
        CustomPluginsNode plugins = layout.getWorkspaceJTree().getWorkspaceRoot().getPluginsNode().getCustomPluginsNode();

        // CLEAR_ALL run on the plugins folder removes the never-started plugin's node and its
        // saved bean.
        new TreeActionFactory(null).createAction(TreeActionType.CLEAR_ALL).execute(plugins);

        assertEquals(0, plugins.getChildCount());
        assertEquals(0, storage.getPluginBeans().size());
    }

    /**
     * Opening a compiled plugin that the workspace already holds selects its node and adds none.
     */
    @Test
    public void aCompiledPluginOpenedTwiceStaysOneNode() throws Exception {
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        File binary = File.createTempFile("MyPlugin", ".jfx");
        binary.deleteOnExit();
        GreedContext.putAll(Collections.singletonMap("settingsStorage", storage));
        JForexClientFormLayoutManager layout = new JForexClientFormLayoutManager(null);
        GreedContext.putAll(Collections.singletonMap("layoutManager", layout));
        layout.getWorkspaceJTree().build();
        CustomPluginsNode plugins = layout.getWorkspaceJTree().getWorkspaceRoot().getPluginsNode().getCustomPluginsNode();

        // Each open uses a new action and a new file holder on the same compiled file, and the
        // second returns the same result as the first.
        Object first = new OpenPluginAction(new FileHolder(binary)).execute(null);
        Object second = new OpenPluginAction(new FileHolder(binary)).execute(null);

        assertEquals(first, second);
        assertEquals(1, plugins.getChildCount());
        assertEquals(1, storage.getPluginBeans().size());
        // Clears the plugins folder again so the plugin this test saved is removed afterwards.
        new TreeActionFactory(null).createAction(TreeActionType.CLEAR_ALL).execute(plugins);
    }
}
