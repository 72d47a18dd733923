/*
 * Handles drops onto the charts area, adding indicators, loading chart templates or opening and
 * changing charts from the dropped data. importData tests the flavors in a fixed order and acts
 * only on the first one the drop offers; any other data goes to the parent handler. Indicator and
 * template drops look up the matching nodes in the workspace tree and run a tree action on them
 * later, on the event queue. Instrument drops change, extend or create charts right away,
 * depending on whether the drop lands on a chart and on the drop action. Both methods need
 * "layoutManager" to be set in GreedContext, and new charts also need "settingsStorage".
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.charts.wrapper.ConditionalOrderChartTransferable;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.ChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.ticker.InstrumentsTransferable;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.ITreeAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CommonChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CommonChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPane;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds workspace-tree, instrument and conditional-order chart flavors to those the parent handler
 * already accepts.
 */
public class ChartsPanelTransferHandler extends ClientFormTransferHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChartsPanelTransferHandler.class);

    private static final long serialVersionUID = 2269486471720167999L;

    @Override
    public boolean canImport(TransferSupport supp) {
        // Only drag-and-drop is accepted, so a clipboard paste never reaches importData through
        // this handler.
        if (!supp.isDrop()) {
            return false;
        }

        // Makes Swing draw the drop location while the drag hovers over a target that accepts it.
        supp.setShowDropLocation(true);

        // The conditional-order flavor is accepted here, but importData returns false for it, so
        // such a drag shows as allowed and then imports nothing.
        return supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.IND_IDS_FLAVOR)
                || supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.IND_NAMES_FLAVOR)
                || supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_URLS_FLAVOR)
                || supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_FILES_FLAVOR)
                || supp.isDataFlavorSupported(InstrumentsTransferable.INSTRUMENTS_FLAVOR)
                || supp.isDataFlavorSupported(ConditionalOrderChartTransferable.CONDITIONAL_ORDER_CHART_DATA_FLAVOR)
                || super.canImport(supp);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean importData(TransferSupport supp) {
        // The check is repeated because importData can be called without a prior canImport, and it
        // also turns away non-drop imports.
        if (!canImport(supp)) {
            return false;
        }

        // Only the JForex layout manager exposes the workspace tree, the chart tabs controller and
        // the tree action factory used below, so any other manager, or none, declines the drop.
        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        if (!(layoutManager instanceof JForexClientFormLayoutManager)) {
            return false;
        }

        JForexClientFormLayoutManager jforexLayoutManager = (JForexClientFormLayoutManager) layoutManager;
        Transferable t = supp.getTransferable();
        try {
            // If one transferable carries several flavors, only the first match in this chain is
            // used: indicator ids, then indicator names, then templates, then instruments.
            if (supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.IND_IDS_FLAVOR)) {
                Object transferData = t.getTransferData(WorkspaceJTreeTransferHandler.IND_IDS_FLAVOR);
                // The instanceof test also rejects null data, which the log line below then
                // reports as null.
                if (transferData instanceof Integer[]) {
                    final Integer[] indIds = (Integer[]) transferData;
                    final List<CustIndTreeNode> indNodes = new ArrayList<CustIndTreeNode>();

                    WorkspaceJTree workspaceJTree = jforexLayoutManager.getWorkspaceJTree();
                    WorkspaceRootNode rootNode = workspaceJTree.getWorkspaceRoot();
                    IndicatorsNode indicatorsNode = rootNode.getIndicatorsNode();
                    // An id with no node, or with a node that is not a custom indicator, is
                    // skipped silently, so the drop fails only when no id resolves.
                    for (Integer indId : indIds) {
                        WorkspaceTreeNode serviceNode = indicatorsNode.getServiceByPanelId(indId);
                        if (serviceNode instanceof CustIndTreeNode) {
                            indNodes.add((CustIndTreeNode) serviceNode);
                        }
                    }

                    if (!indNodes.isEmpty()) {
                        // The drop component may be the chart widget itself or a component nested
                        // inside one.
                        ChartWidget chartWidget = getChartWidget(supp.getComponent());

                        final int subPanelId;
                        if (chartWidget != null) {
                            // The target chart's tab is selected first, and the sub-panel under
                            // the drop point is taken so the indicator lands in that pane; when
                            // the drop is not over a chart, -1 is passed on.
                            jforexLayoutManager.getChartTabsController().selectChartPanel(chartWidget.getPanelId());
                            subPanelId = chartWidget.getSubPanelAt(supp.getDropLocation().getDropPoint());
                        } else {
                            subPanelId = -1;
                        }

                        final ITreeAction action = jforexLayoutManager.getTreeActionFactory().createAction(TreeActionType.ADD_CUST_IND_TO_CHART);
                        // The action runs on a later event-queue pass, after the drop has returned
                        // true, so a failure inside it does not change the drop result; the list
                        // and sub-panel id are final so the anonymous Runnable can capture them.
                        EventQueue.invokeLater(new Runnable() {
                            @SuppressWarnings("unchecked")
						@Override
                            public void run() {
                                for (@SuppressWarnings("rawtypes")
								CustIndTreeNode indNode : indNodes) {
                                    action.execute(indNode, subPanelId);
                                }
                            }
                        });

                        return true;
                    } else {
                        LOGGER.warn("Custom indicator tree nodes not found");
                        return false;
                    }
                } else {
                    LOGGER.warn("Wrong type of transfer data [" + (transferData != null ? transferData.getClass() : null) + "]");
                    return false;
                }
            } else if (supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.IND_NAMES_FLAVOR)) {
                Object transferData = t.getTransferData(WorkspaceJTreeTransferHandler.IND_NAMES_FLAVOR);
                if (transferData instanceof String[]) {
                    final String[] indNames = (String[]) transferData;
                    final List<DukaIndTreeNode> indNodes = new ArrayList<DukaIndTreeNode>();

                    WorkspaceJTree workspaceJTree = jforexLayoutManager.getWorkspaceJTree();
                    WorkspaceRootNode rootNode = workspaceJTree.getWorkspaceRoot();
                    IndicatorsNode indicatorsNode = rootNode.getIndicatorsNode();
                    for (String indName : indNames) {
                        // Names that match no node, or match a node that is not a built-in
                        // indicator, are dropped from the batch.
                        WorkspaceTreeNode serviceNode = indicatorsNode.getIndicatorByName(indName);
                        if (serviceNode instanceof DukaIndTreeNode) {
                            indNodes.add((DukaIndTreeNode) serviceNode);
                        }
                    }

                    if (!indNodes.isEmpty()) {
                        // As for custom indicators, the chart under the drop is selected and its
                        // sub-panel at the drop point becomes the target, or -1 off a chart.
                        ChartWidget chartWidget = getChartWidget(supp.getComponent());

                        final int subPanelId;
                        if (chartWidget != null) {
                            jforexLayoutManager.getChartTabsController().selectChartPanel(chartWidget.getPanelId());
                            subPanelId = chartWidget.getSubPanelAt(supp.getDropLocation().getDropPoint());
                        } else {
                            subPanelId = -1;
                        }

                        final ITreeAction action = jforexLayoutManager.getTreeActionFactory().createAction(TreeActionType.ADD_DUKA_IND_TO_CHART);
                        EventQueue.invokeLater(new Runnable() {
                            @SuppressWarnings("unchecked")
						@Override
                            public void run() {
                                for (@SuppressWarnings("rawtypes")
								DukaIndTreeNode indNode : indNodes) {
                                    action.execute(indNode, subPanelId);
                                }
                            }
                        });

                        return true;
                    } else {
                        LOGGER.warn("Built-in indicator tree nodes not found");
                        return false;
                    }
                } else {
                    LOGGER.warn("Wrong type of transfer data [" + (transferData != null ? transferData.getClass() : null) + "]");
                    return false;
                }
            } else if (supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_URLS_FLAVOR) || supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_FILES_FLAVOR)) {
                WorkspaceJTree workspaceJTree = jforexLayoutManager.getWorkspaceJTree();
                WorkspaceRootNode rootNode = workspaceJTree.getWorkspaceRoot();
                final List<AbstractChartTemplateTreeNode> chartTemplateTreeNodes = new ArrayList<AbstractChartTemplateTreeNode>();
                if (supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_URLS_FLAVOR)) {
                    Object transferData = t.getTransferData(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_URLS_FLAVOR);
                    if (transferData instanceof URL[]) {
                        final URL[] chartTemplateURLs = (URL[]) transferData;
                        CommonChartTemplatesNode commonNode = rootNode.getChartTemplatesNode().getCommonNode();
                        for (URL url : chartTemplateURLs) {
                            // URLs unknown to the common templates node give null and are skipped.
                            CommonChartTemplateTreeNode chartTemplateTreeNode = commonNode.getChartTemplateTreeNode(url);
                            if (chartTemplateTreeNode != null) {
                                chartTemplateTreeNodes.add(chartTemplateTreeNode);
                            }
                        }
                    } else {
                        // A wrong data type here is only logged and does not end the branch, so
                        // valid custom templates can still be loaded.
                        LOGGER.warn("Wrong type of transfer data [" + (transferData != null ? transferData.getClass() : null) + "]");
                    }
                }
                if (supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_FILES_FLAVOR)) {
                    Object transferData = t.getTransferData(WorkspaceJTreeTransferHandler.CHART_TEMPLATE_FILES_FLAVOR);
                    if (transferData instanceof FileHolder[]) {
                        FileHolder[] chartTemplateFiles = (FileHolder[]) transferData;
                        CustomChartTemplatesNode customNode = rootNode.getChartTemplatesNode().getCustomNode();
                        for (FileHolder fileHolder : chartTemplateFiles) {
                            // File holders without a matching custom template node are skipped in
                            // the same way as unknown URLs.
                            CustomChartTemplateTreeNode chartTemplateTreeNode = customNode.getChartTemplateTreeNode(fileHolder);
                            if (chartTemplateTreeNode != null) {
                                chartTemplateTreeNodes.add(chartTemplateTreeNode);
                            }
                        }
                    } else {
                        LOGGER.warn("Wrong type of transfer data [" + (transferData != null ? transferData.getClass() : null) + "]");
                    }
                }

                // The branch fails only if neither flavor gave any node.
                if (!chartTemplateTreeNodes.isEmpty()) {
                    // Unlike the indicator branches, no tab is selected and no sub-panel is looked
                    // up; only the chart's panel id, or -1 off a chart, goes to the action.
                    final ITreeAction action = jforexLayoutManager.getTreeActionFactory().createAction(TreeActionType.LOAD_AND_OPEN_CHART_TEMPLATE);
                    ChartWidget chartWidget = getChartWidget(supp.getComponent());
                    final int chartIdWhereToAdd;
                    if (chartWidget != null) {
                        chartIdWhereToAdd = chartWidget.getPanelId();
                    } else {
                        chartIdWhereToAdd = -1;
                    }

                    // Templates are loaded one after another in list order on a later event-queue
                    // pass.
                    EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            for (AbstractChartTemplateTreeNode chartTemplateTreeNode : chartTemplateTreeNodes) {
                                action.execute(chartTemplateTreeNode, (ChartBean) null, chartIdWhereToAdd);
                            }
                        }
                    });

                    return true;
                } else {
                    LOGGER.warn("Chart template tree nodes not found");
                    return false;
                }
            } else if (supp.isDataFlavorSupported(InstrumentsTransferable.INSTRUMENTS_FLAVOR)) {
                Object transferData = t.getTransferData(InstrumentsTransferable.INSTRUMENTS_FLAVOR);
                if (transferData instanceof Instrument[]) {
                    final Instrument[] instruments = (Instrument[]) transferData;

                    ChartTabsAndFramesController chartTabsController = jforexLayoutManager.getChartTabsController();
                    DDSChartsController ddsChartsController = DDSChartsControllerImpl.getInstance();

                    ChartWidget chartWidget = getChartWidget(supp.getComponent());
                    // Four cases follow: over a chart with MOVE, over a chart with copy or link,
                    // off a chart with MOVE, and off a chart otherwise.
                    if (chartWidget != null) {
                        int chartId = chartWidget.getPanelId();
                        chartTabsController.selectChartPanel(chartId);
                        // With MOVE, a single instrument replaces the chart's instrument, while
                        // several open one new chart each and leave the target chart as it is; for
                        // example, dropping three instruments opens three new tabs.
                        if (supp.getDropAction() == TransferHandler.MOVE) {
                            if (instruments.length == 1) {
                                chartWidget.changeInstrument(instruments[0]);
                                return true;
                            } else {
                                for (Instrument instrument : instruments) {
                                    ChartBean chartBean = createChartBean(instrument);
                                    chartTabsController.addChart(chartBean, true);
                                }
                                return true;
                            }
                        } else {
                            // a chart holds at most 5 instruments
                            List<Instrument> chartInstruments = new ArrayList<Instrument>(Arrays.asList(ddsChartsController.getInstruments(chartId)));
                            // The local list follows each addition, so instruments already on the
                            // chart and repeats within the drop are both skipped; for example, a
                            // chart with 3 instruments and a drop of A, B, C, where A is already
                            // present, skips A, adds B to reach 4 and C to reach 5, and any
                            // further instruments are ignored.
                            for (int i = 0; i < instruments.length && chartInstruments.size() < 5; i++) {
                                if (!chartInstruments.contains(instruments[i])) {
                                    // The third argument is passed as null.
                                    ddsChartsController.addInstrument(chartId, instruments[i], null);
                                    chartInstruments.add(instruments[i]);
                                }
                            }

                            return true;
                        }
                    } else {
                        if (supp.getDropAction() == TransferHandler.MOVE) {
                            // The deepest component under the drop point is found so that the
                            // enclosing tabbed pane, if any, can be found from it.
                            Component componentAt = SwingUtilities.getDeepestComponentAt(supp.getComponent(), supp.getDropLocation().getDropPoint().x,
                                    supp.getDropLocation().getDropPoint().y);
                            // getAncestorOfClass returns null when there is no tabbed pane above
                            // that component, and the cast lets null through.
                            CustomTabbedPane tabbedPane = (CustomTabbedPane) SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, componentAt);
                            // Outside any tabbed pane, each instrument opens its own chart through
                            // the same addChart(bean, true) call used for a multi-instrument move
                            // onto a chart.
                            if (tabbedPane == null) {
                                for (Instrument instrument : instruments) {
                                    ChartBean chartBean = createChartBean(instrument);
                                    chartTabsController.addChart(chartBean, true);
                                }
                                return true;
                            } else {
                                Component selectedComponent = tabbedPane.getSelectedComponent();
                                // If the pane's selected tab is a widget, its panel id is passed
                                // to addChart in place of the boolean, for each new chart.
                                if (selectedComponent instanceof IWidget) {
                                    for (Instrument instrument : instruments) {
                                        ChartBean chartBean = createChartBean(instrument);
                                        chartTabsController.addChart(chartBean, ((IWidget) selectedComponent).getPanelId());
                                    }
                                    return true;
                                } else {
                                    for (Instrument instrument : instruments) {
                                        ChartBean chartBean = createChartBean(instrument);
                                        chartTabsController.addChart(chartBean, true);
                                    }
                                    return true;
                                }
                            }
                        } else {
                            // Without MOVE, only the first instrument opens a new chart and the
                            // rest are added into it; an empty array would throw here, because
                            // only flavor and I/O exceptions are caught below.
                            ChartBean chartBean = createChartBean(instruments[0]);
                            chartTabsController.addChart(chartBean, true);
                            if (instruments.length > 1) {
                                // getInstruments is called after addChart, so the new chart must
                                // already be registered under the bean's id by then.
                                int chartId = chartBean.getId();
                                List<Instrument> chartInstruments = new ArrayList<Instrument>(Arrays.asList(ddsChartsController.getInstruments(chartId)));
                                // The loop starts at index 1 because the chart was created with
                                // instruments[0]; if the new chart reports just that one
                                // instrument, dropping 7 distinct instruments adds indexes 1 to 4
                                // to reach 5 and ignores the last two.
                                for (int i = 1; i < instruments.length && chartInstruments.size() < 5; i++) {
                                    if (!chartInstruments.contains(instruments[i])) {
                                        ddsChartsController.addInstrument(chartId, instruments[i], null);
                                        chartInstruments.add(instruments[i]);
                                    }
                                }
                            }
                            return true;
                        }
                    }
                } else {
                    LOGGER.warn("Wrong type of transfer data [" + (transferData != null ? transferData.getClass() : null) + "]");
                    return false;
                }
            } else if (supp.isDataFlavorSupported(ConditionalOrderChartTransferable.CONDITIONAL_ORDER_CHART_DATA_FLAVOR)) {
            	return false;
            } else {
                // Flavors not handled here, which only the parent's canImport accepted, are left
                // to the parent's import.
                return super.importData(supp);
            }
        } catch (UnsupportedFlavorException | IOException e) {
            LOGGER.warn(e.toString());
            return false;
        }
    }

    /**
     * Returns the component itself when it is a chart widget, otherwise its nearest chart widget
     * ancestor, or null when there is none.
     */
    private ChartWidget getChartWidget(Component comp) {
        if (comp instanceof ChartWidget) {
            return (ChartWidget) comp;
        } else {
            return (ChartWidget) SwingUtilities.getAncestorOfClass(ChartWidget.class, comp);
        }
    }

    /**
     * Builds a bean for a new chart, taking the last used chart settings when the storage has
     * them.
     */
    private ChartBean createChartBean(Instrument instrument) {
        ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        LastUsedChartBean lastUsedChartBean = clientSettingsStorage.getLastUsedChartBean();
        ChartBean chartBean;
        if (lastUsedChartBean != null) {
            // The stored last-used settings are converted for the given instrument, so new charts
            // look like the last one used.
            chartBean = DDSChartsActionAdapter.convertToChartBean(lastUsedChartBean, instrument);
        } else {
            // Without last-used settings, the first stored period is used with a fresh chart id
            // from IdManager and the BID side; an empty period list would make get(0) throw.
            List<JForexPeriod> periods = clientSettingsStorage.restoreChartPeriods();
            JForexPeriod period = periods.get(0);
            chartBean = new ChartBean(IdManager.getInstance().getNextChartId(), instrument, period, OfferSide.BID);
        }
        return chartBean;
    }

}
