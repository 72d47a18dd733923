/*
 * Carries out workspace requests against the tree and chart tabs of the layout manager looked up
 * in GreedContext on each call: showing and selecting charts, recent and custom chart template
 * nodes, recent indicator nodes, and an indicator clipboard. Tree nodes are reached through the
 * workspace root and added or removed through the tree, and each add first looks for an existing
 * node so none is added twice. The clipboard holds descriptors of chart panel id and indicator id
 * under the tree transfer handler's flavor, and each change reads and rewrites the whole list.
 * Subscription calls are passed straight to InstrumentSubscriptionUtils.
 */
package com.dalralix.dds2.greed.gui.helpers;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.listeners.CurrencyMenuListener;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CommonChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.RecentChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.RecentIndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.helpers.ddimport.WorkspaceJTreeTransferHandler;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The workspace helper of the main window: works on the workspace tree and the charts of the
 * layout manager registered as "layoutManager". Copied indicators go to the system clipboard as
 * the tree's indicators-on-chart data, so that the tree's paste finds them.
 */
public class CommonWorkspaceHelper implements IWorkspaceHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonWorkspaceHelper.class);

    /**
     * Volatile, so a value set through setLoadingWorkspace on one thread is seen by readers on
     * other threads without locking.
     */
    private volatile boolean loadingWorkspace;

    public static String getPositionsLabelKey() {
        return "tab.positions";
    }

    public static String getPositionsSummaryLabelKey() {
        return "tab.position.summary";
    }

    /**
     * Looked up on every call rather than kept, so the helper works on whatever object is
     * registered under "layoutManager" at that moment; the cast throws ClassCastException if it is
     * of another type.
     */
    private static JForexClientFormLayoutManager getLayoutManager() {
        return (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
    }

    private static WorkspaceJTree getTree() {
        return getLayoutManager().getWorkspaceJTree();
    }

    private static WorkspaceRootNode getRoot() {
        return getTree().getWorkspaceRoot();
    }

    public void setLoadingWorkspace(boolean loadingWorkspace) {
        this.loadingWorkspace = loadingWorkspace;
    }

    @Override
    public boolean isLoadingWorkspace() {
        return loadingWorkspace;
    }

    @Override
    public void showChart(Instrument instrument, boolean selectExisting) {
        // With selectExisting false the lookup is skipped, so a new chart is added even when one
        // for the instrument is already open.
        ChartTreeNode chartTreeNode = selectExisting ? getRoot().getChartsNode().getChartTreeNode(instrument) : null;
        if (chartTreeNode != null) {
            getLayoutManager().getChartTabsController().selectChartPanel(chartTreeNode.getChartPanelId());
        } else {
            // ADD_CHART takes an argument array whose first slot is null here and whose second
            // holds the instrument.
            getLayoutManager().getTreeActionFactory().createAction(TreeActionType.ADD_CHART).execute(new Object[] {null, instrument});
        }
    }

    @Override
    public void selectTabForSelectedNode(WorkspaceJTree workspaceJTree) {
        TreePath path = workspaceJTree.getSelectionPath();
        if (path == null) {
            return;
        }
        // Walks from the selected node up through its parents until one is not a
        // WorkspaceTreeNode, such as a null parent above the root. The nearest chart or service
        // ancestor decides, e.g. a node two levels below a ChartTreeNode selects that chart's
        // panel. When none is found, nothing is selected.
        for (Object node = path.getLastPathComponent(); node instanceof WorkspaceTreeNode; node = ((WorkspaceTreeNode) node).getParent()) {
            // Within one node the chart test runs before the service test.
            if (node instanceof ChartTreeNode) {
                getLayoutManager().getChartTabsController().selectChartPanel(((ChartTreeNode) node).getChartPanelId());
                return;
            }
            if (node instanceof AbstractServiceTreeNode) {
                getLayoutManager().getChartTabsController().selectServiceSourceEditor(((AbstractServiceTreeNode) node).getId());
                return;
            }
        }
    }

    @Override
    public CustomChartTemplateTreeNode addCustomChartTemplateTreeNode(FileHolder fileHolder) {
        CustomChartTemplatesNode customNode = getRoot().getChartTemplatesNode().getCustomNode();
        CustomChartTemplateTreeNode node = customNode.getChartTemplateTreeNode(fileHolder);
        // Reuses the node that already holds this file; only when none exists is a new one made,
        // with a fresh service id from IdManager, and added to the tree.
        if (node == null) {
            node = new CustomChartTemplateTreeNode(IdManager.getInstance().getNextServiceId(), fileHolder, customNode);
            getTree().addNode(node);
        }
        return node;
    }

    @Override
    public void addRecentChartTemplateTreeNode(int id, FileHolder fileHolder) {
        RecentChartTemplatesNode recentNode = getRoot().getChartTemplatesNode().getRecentNode();
        // Checks for duplicates by file holder and uses the caller's id as given, unlike the
        // custom-template path, which draws a new id.
        if (recentNode.getChartTemplateTreeNode(fileHolder) == null) {
            getTree().addNode(new CustomChartTemplateTreeNode(id, fileHolder, recentNode));
        }
    }

    @Override
    public void addRecentChartTemplateTreeNode(int id, URL url) {
        RecentChartTemplatesNode recentNode = getRoot().getChartTemplatesNode().getRecentNode();
        if (recentNode.getChartTemplateTreeNode(url) == null) {
            getTree().addNode(new CommonChartTemplateTreeNode(id, url, recentNode));
        }
    }

    @Override
    public void clearAllRecentChartTemplateTreeNodes() {
        RecentChartTemplatesNode recentNode = getRoot().getChartTemplatesNode().getRecentNode();
        // Iterates over a copy because each removal goes through the tree while the recent node's
        // own list is being walked.
        for (AbstractChartTemplateTreeNode node : new ArrayList<>(recentNode.getChartTemplateTreeNodes())) {
            getTree().removeNode(node);
        }
    }

    /**
     * Adds the indicator to the recent ones unless it is there: a custom indicator as a node of its
     * own, a built-in one by its name.
     */
    @Override
    public void addRecentIndTreeNode(IndicatorWrapper indicatorWrapper) {
        RecentIndicatorsNode recentNode = getRoot().getIndicatorsNode().getRecentNode();
        // The name is upper-cased before every lookup and comparison, so "sma" and "SMA" count as
        // the same indicator.
        String name = indicatorWrapper.getName().toUpperCase();
        IndicatorsProvider provider = IndicatorsProvider.getInstance();
        CustIndicatorWrapper custIndWrapper = provider.getCustomIndicatorNames().contains(name)
            ? provider.getCustomIndicatorWrapperByName(name) : null;
        for (WorkspaceTreeNode node : recentNode.getIndicatorTreeNodes()) {
            // Built-in nodes match by name and custom nodes by the identical wrapper object (==),
            // so a different but equal wrapper instance does not count as already present.
            if ((node instanceof DukaIndTreeNode && name.equals(((DukaIndTreeNode) node).getIndicatorName()))
                    || (node instanceof CustIndTreeNode && ((CustIndTreeNode) node).getServiceWrapper() == custIndWrapper)) {
                return;
            }
        }
        WorkspaceTreeNode node;
        if (custIndWrapper != null) {
            node = new CustIndTreeNode(custIndWrapper, recentNode, IdManager.getInstance().getNextServiceId());
        } else {
            // A built-in indicator's title comes from its registered info, else from an indicator
            // instance fetched by name; when neither exists, the add is logged and dropped.
            IndicatorInfo indicatorInfo = provider.getRegisteredIndicatorInfo(name);
            if (indicatorInfo == null) {
                IIndicator indicator = provider.getIndicator(name);
                if (indicator == null) {
                    LOGGER.warn("No indicator {} to add to the recent ones", name);
                    return;
                }
                indicatorInfo = indicator.getIndicatorInfo();
            }
            Class<? extends IIndicator> indicatorClass = provider.getBuiltInIndicatorClass(name);
            // The label joins name and title, e.g. name "X" with title "T" gives "X - T". The
            // class name is "" when no built-in class is known for the name.
            node = new DukaIndTreeNode(name + " - " + indicatorInfo.getTitle(), name,
                indicatorClass != null ? indicatorClass.getCanonicalName() : "", recentNode);
        }
        getTree().addNode(node);
    }

    @Override
    public void clearAllRecentIndTreeNodes() {
        for (WorkspaceTreeNode node : getRoot().getIndicatorsNode().getRecentNode().getIndicatorTreeNodes()) {
            getTree().removeNode(node);
        }
    }

    @Override
    public void addCurrencyMenuListener(JMenu currencyMenu, final ActionListener actionListener) {
        // Each call adds one more listener to the menu, and that listener returns the given
        // ActionListener when asked for it.
        currencyMenu.addMenuListener(new CurrencyMenuListener() {
            @Override
            protected ActionListener getActionListener() {
                return actionListener;
            }
        });
    }

    @Override
    public Set<Instrument> getSubscribedInstruments() {
        // Subscription state is kept in InstrumentSubscriptionUtils; this method and the two after
        // it only pass the call through.
        return InstrumentSubscriptionUtils.getSubscribedInstruments();
    }

    @Override
    public boolean isInstrumentSubscribed(Instrument instrument) {
        return InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument);
    }

    @Override
    public void subscribeAndSelect(Instrument instrument) {
        InstrumentSubscriptionUtils.subscribeAndSelect(instrument);
    }

    @Override
    public void copyIndicatorsToClipboard(List<IndicatorWrapper> indicatorWrappers) {
        // Each indicator becomes a descriptor of its chart panel id and indicator id, and only
        // these descriptors go on the clipboard.
        List<WorkspaceJTreeTransferHandler.IndicatorDescriptor> descriptors = new ArrayList<>();
        for (IndicatorWrapper indicatorWrapper : indicatorWrappers) {
            descriptors.add(new WorkspaceJTreeTransferHandler.IndicatorDescriptor(indicatorWrapper.getChartPanelId(), indicatorWrapper.getId()));
        }
        // Replaces the whole clipboard content, so indicators copied earlier are not kept.
        setClipboardIndicators(descriptors);
    }

    @Override
    public void pasteIndicatorsFromClipboard(Integer destinationPaneIdentificator) {
        // The paste runs only when the id names a chart node in the tree; otherwise the call does
        // nothing. The action receives only the target chart node.
        ChartTreeNode chartTreeNode = getRoot().getChartsNode().getChartTreeNode(destinationPaneIdentificator);
        if (chartTreeNode != null) {
            getLayoutManager().getTreeActionFactory().createAction(TreeActionType.PASTE_INDICATOR).execute(chartTreeNode);
        }
    }

    @Override
    public void removeIndicatorFromClipboard(IndicatorWrapper indicatorWrapper) {
        // Works on a fresh copy of the clipboard list and writes it back only when a descriptor
        // with the same panel and indicator ids, matched by IndicatorDescriptor's equals, was
        // removed; otherwise the clipboard is left as it was.
        List<WorkspaceJTreeTransferHandler.IndicatorDescriptor> descriptors = getClipboardIndicators();
        if (descriptors.remove(new WorkspaceJTreeTransferHandler.IndicatorDescriptor(indicatorWrapper.getChartPanelId(), indicatorWrapper.getId()))) {
            setClipboardIndicators(descriptors);
        }
    }

    @Override
    public int getNumberOfIndicatorsInClipboard() {
        // Returns zero when the clipboard is empty, holds other data, or cannot be read.
        return getClipboardIndicators().size();
    }

    private static void setClipboardIndicators(List<WorkspaceJTreeTransferHandler.IndicatorDescriptor> descriptors) {
        // No ClipboardOwner is passed, so no notice arrives when other content later replaces
        // these descriptors.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new WorkspaceJTreeTransferHandler.IndicatorsOnChartTransferable(descriptors), null);
    }

    private static List<WorkspaceJTreeTransferHandler.IndicatorDescriptor> getClipboardIndicators() {
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The flavor is checked first, so ordinary content such as text yields an empty list
            // without an exception.
            if (clipboard.isDataFlavorAvailable(WorkspaceJTreeTransferHandler.INDICATORS_ON_CHART_FLAVOR)) {
                Object data = clipboard.getData(WorkspaceJTreeTransferHandler.INDICATORS_ON_CHART_FLAVOR);
                if (data instanceof WorkspaceJTreeTransferHandler.IndicatorDescriptor[]) {
                    // Copied into an ArrayList because Arrays.asList is fixed-size, and
                    // removeIndicatorFromClipboard removes from the result.
                    return new ArrayList<>(Arrays.asList((WorkspaceJTreeTransferHandler.IndicatorDescriptor[]) data));
                }
            }
        } catch (Exception e) {
            // Any failure while reading, such as an unavailable clipboard or a data flavor that
            // went away, is logged at debug level and treated as an empty clipboard.
            LOGGER.debug("No indicators in the clipboard: {}", e.getMessage());
        }
        return new ArrayList<>();
    }
}
