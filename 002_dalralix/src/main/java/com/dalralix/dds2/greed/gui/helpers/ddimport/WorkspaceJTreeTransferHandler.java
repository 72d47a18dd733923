/*
 * Drag and drop for the workspace tree. createTransferable packs the current selection into a
 * single kind of payload: ids, names, indicators on a chart, drawings on a chart, or chart
 * templates. canImport and importData handle only the on-chart indicator and drawing payloads
 * themselves and pass every other flavor to the parent handler. For those payloads, the drop
 * location is turned into a target chart and a neighbouring child node. A move then renumbers
 * display orders inside that chart. A copy creates new indicators through copyIndicator, and any
 * copy that needs a sub panel or parent indicator not yet copied is held back until one is.
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import com.dalralix.api.IChartObject;
import com.dalralix.api.impl.History;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.drawings.ChartObject;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterIndicatorWrapper;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartChildTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CommonChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

/**
 * Handler for workspace tree.
 */
public class WorkspaceJTreeTransferHandler extends ClientFormTransferHandler {

    private static final long serialVersionUID = -5950779516999435825L;

    /**
     * Payload is an Integer[] of ids taken from selected CustIndTreeNode entries.
     */
    public static final DataFlavor IND_IDS_FLAVOR = new DataFlavor(Integer[].class, "Indicator Ids");

    /**
     * Payload is a String[] of the indicator names of selected DukaIndTreeNode entries.
     */
    public static final DataFlavor IND_NAMES_FLAVOR = new DataFlavor(String[].class, "Indicator Names");

    /**
     * Payload is an IndicatorDescriptor[]. Each element pairs the owning chart id with an
     * indicator id, so the drop side can find the node again through ChartsNode.
     */
    public static final DataFlavor INDICATORS_ON_CHART_FLAVOR = new DataFlavor(IndicatorDescriptor[].class,
        "Indicators on chart");

    /**
     * Payload is a DrawingDescriptor[]. Each element pairs the owning chart id with the drawing
     * key.
     */
    public static final DataFlavor DRAWINGS_ON_CHART_FLAVOR = new DataFlavor(DrawingDescriptor[].class,
            "Drawings on chart");

    /**
     * Offered together with CHART_TEMPLATE_FILES_FLAVOR by one transferable, so a template drag
     * carries both URLs and file holders.
     */
    public static final DataFlavor CHART_TEMPLATE_URLS_FLAVOR = new DataFlavor(URL[].class, "Chart Template URLs");

    public static final DataFlavor CHART_TEMPLATE_FILES_FLAVOR = new DataFlavor(FileHolder[].class,
            "Chart Template Files");

    /**
     * Used both for reading the selection on export and for converting nodes to rows when working
     * out a drop target. When it is null, createTransferable returns null.
     */
    private WorkspaceJTree tree;

    public WorkspaceJTreeTransferHandler(WorkspaceJTree tree) {
        this.tree = tree;
    }

    /**
     * Both actions are allowed at the source. canImport later narrows drawing drops to MOVE.
     */
    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    /**
     * Groups the selected nodes by node type and exports only the first non-empty group, in this
     * order: ids, names, indicators on a chart, drawings, templates. For example, a selection of
     * one CustIndTreeNode and two DrawingTreeNodes exports only the one id, and the drawings are
     * dropped. A selection with no matching node types returns null, so no drag starts.
     */
    @Override
    protected Transferable createTransferable(JComponent c) {
        if (c instanceof WorkspaceJTree && tree != null) {
            List<Integer> indIdsList = new ArrayList<>();
            List<String> indNamesList = new ArrayList<>();
            List<IndicatorDescriptor> indicatorsOnChartList = new ArrayList<>();
            List<DrawingDescriptor> drawingsOnChartList = new ArrayList<>();
            List<URL> chartTemplateURLsList = new ArrayList<>();
            List<FileHolder> chartTemplateFilesList = new ArrayList<>();
            // JTree returns null, not an empty array, when nothing is selected.
            TreePath[] paths = tree.getSelectionPaths();
            if (paths == null) {
                return null;
            }
            for (TreePath path : paths) {
                Object node = path.getLastPathComponent();
                if (node instanceof CustIndTreeNode) {
                    indIdsList.add(((CustIndTreeNode) node).getId());
                } else if (node instanceof DukaIndTreeNode) {
                    indNamesList.add(((DukaIndTreeNode) node).getIndicatorName());
                } else if (node instanceof IndicatorTreeNode) {
                    // The parent is cast straight to ChartTreeNode, so an indicator node is
                    // expected to hang directly under its chart node. Any other parent would throw
                    // ClassCastException here.
                    IndicatorTreeNode indicatorTreeNode = (IndicatorTreeNode) node;
                    ChartTreeNode chartTreeNode = (ChartTreeNode) indicatorTreeNode.getParent();
                    indicatorsOnChartList.add(
                        new IndicatorDescriptor(
                            chartTreeNode.getChartId(),
                            indicatorTreeNode.getIndicator().getId()
                        )
                    );
                } else if (node instanceof DrawingTreeNode) {
                    // Same parent assumption as for indicator nodes. The drawing is identified by
                    // its key rather than a numeric id.
                    DrawingTreeNode drawingTreeNode = (DrawingTreeNode) node;
                    ChartTreeNode chartTreeNode = (ChartTreeNode) drawingTreeNode.getParent();
                    drawingsOnChartList.add(
                        new DrawingDescriptor(
                            chartTreeNode.getChartId(),
                            drawingTreeNode.getDrawing().getKey()
                        )
                    );
                } else if (node instanceof CommonChartTemplateTreeNode) {
                    chartTemplateURLsList.add(((CommonChartTemplateTreeNode) node).getURL());
                } else if (node instanceof CustomChartTemplateTreeNode) {
                    chartTemplateFilesList.add(((CustomChartTemplateTreeNode) node).getFileHolder());
                }
            }

            // Each anonymous Transferable captures its list and builds a fresh array on every
            // getTransferData call. An unsupported flavor yields null instead of an exception.
            if (!indIdsList.isEmpty()) {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] { IND_IDS_FLAVOR };
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        DataFlavor[] flavs = getTransferDataFlavors();
                        for (int i = 0; i < flavs.length; i++) {
                            if (flavs[i].equals(flavor)) {
                                return true;
                            }
                        }
                        return false;
                    }

                    public Object getTransferData(DataFlavor flavor)
                            throws UnsupportedFlavorException, IOException {
                        if (isDataFlavorSupported(flavor)) {
                            return indIdsList.toArray(new Integer[indIdsList.size()]);
                        } else {
                            return null;
                        }
                    }
                };
            } else if (!indNamesList.isEmpty()) {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] { IND_NAMES_FLAVOR };
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        DataFlavor[] flavs = getTransferDataFlavors();
                        for (int i = 0; i < flavs.length; i++) {
                            if (flavs[i].equals(flavor)) {
                                return true;
                            }
                        }
                        return false;
                    }

                    public Object getTransferData(DataFlavor flavor)
                            throws UnsupportedFlavorException, IOException {
                        if (isDataFlavorSupported(flavor)) {
                            return indNamesList.toArray(new String[indNamesList.size()]);
                        } else {
                            return null;
                        }
                    }
                };
            } else if (!indicatorsOnChartList.isEmpty()) {
                // Indicators on a chart use a named class rather than an anonymous one, so the
                // type can be used from outside this handler.
                return new IndicatorsOnChartTransferable(indicatorsOnChartList);
            } else if (!drawingsOnChartList.isEmpty()) {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] { DRAWINGS_ON_CHART_FLAVOR };
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        DataFlavor[] flavs = getTransferDataFlavors();
                        for (int i = 0; i < flavs.length; i++) {
                            if (flavs[i].equals(flavor)) {
                                return true;
                            }
                        }
                        return false;
                    }

                    public Object getTransferData(DataFlavor flavor)
                            throws UnsupportedFlavorException, IOException {
                        if (isDataFlavorSupported(flavor)) {
                            return drawingsOnChartList.toArray(new DrawingDescriptor[drawingsOnChartList.size()]);
                        } else {
                            return null;
                        }
                    }
                };
            } else if (!chartTemplateURLsList.isEmpty() || !chartTemplateFilesList.isEmpty()) {
                // Both template flavors are advertised even when one of the two lists is empty, so
                // a receiver may get an empty array for one of them.
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] { CHART_TEMPLATE_URLS_FLAVOR, CHART_TEMPLATE_FILES_FLAVOR };
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        DataFlavor[] flavs = getTransferDataFlavors();
                        for (int i = 0; i < flavs.length; i++) {
                            if (flavs[i].equals(flavor)) {
                                return true;
                            }
                        }
                        return false;
                    }

                    public Object getTransferData(DataFlavor flavor)
                            throws UnsupportedFlavorException, IOException {
                        // The flavor is compared by identity rather than equals, so only the two
                        // constant instances defined above select an array.
                        if (flavor == CHART_TEMPLATE_URLS_FLAVOR) {
                            return chartTemplateURLsList.toArray(new URL[chartTemplateURLsList.size()]);
                        } else if (flavor == CHART_TEMPLATE_FILES_FLAVOR) {
                            return chartTemplateFilesList.toArray(new FileHolder[chartTemplateFilesList.size()]);
                        } else {
                            return null;
                        }
                    }
                };
            }
        }
        return null;
    }

    /**
     * Accepts an on-chart indicator or drawing payload only when it is a real drop that inserts
     * between rows and resolves to a valid reorder or copy on one chart. Every other payload is
     * judged by the parent handler.
     */
    @Override
    public boolean canImport(final TransferHandler.TransferSupport supp) {
        // Indicators and drawings on charts are reordered or copied within the tree
        if (supp.isDataFlavorSupported(INDICATORS_ON_CHART_FLAVOR) || supp.isDataFlavorSupported(DRAWINGS_ON_CHART_FLAVOR)) {
            // Paste and other non-drop transfers carry no insertion point, so they are refused for
            // these flavors.
            if (!supp.isDrop()) {
                return false;
            }

            JTree.DropLocation dl = (JTree.DropLocation) supp.getDropLocation();
            TreePath parentPath = dl.getPath();
            int childIndex = dl.getChildIndex();

            // A negative child index means the pointer is over a node rather than between nodes.
            // Only insertion between nodes is supported here.
            if (parentPath == null || childIndex < 0) {
                return false;
            }

            // Indicators keep whatever the user chose, copy or move. Drawings are forced to MOVE
            // on the line after the comment below, which also makes importData see MOVE for them.
            boolean movingIndicators = supp.isDataFlavorSupported(INDICATORS_ON_CHART_FLAVOR);
            boolean movingDrawings = supp.isDataFlavorSupported(DRAWINGS_ON_CHART_FLAVOR);

            // drawings can only be moved
            supp.setDropAction(movingIndicators ? supp.getUserDropAction() : TransferHandler.MOVE);

            // targetChartChildTreeNode is the sibling that the dragged items will land next to.
            // insertAfter tells whether they go below it (true) or above it (false).
            ChartChildTreeNode targetChartChildTreeNode = null;
            ChartTreeNode targetChartTreeNode = null;
            boolean insertAfter = false;
            WorkspaceTreeNode parentNode = (WorkspaceTreeNode) parentPath.getLastPathComponent();
            // An index equal to the child count means dropping past the last child. No target is
            // found in that case, so the check below rejects the drop.
            if (childIndex < parentNode.getChildCount()) {
                WorkspaceTreeNode childNode = (WorkspaceTreeNode) parentNode.getChildAt(childIndex);
                // If the child at the insertion index is of the dragged kind, the items go just
                // before it.
                if (movingIndicators && childNode instanceof IndicatorTreeNode
                        || movingDrawings && childNode instanceof DrawingTreeNode) {
                    targetChartChildTreeNode = (ChartChildTreeNode) parentNode.getChildAt(childIndex);
                } else {
                    // Otherwise the row above the insertion point decides. A row of the dragged
                    // kind means insert after it. A ChartTreeNode row means the drop lands
                    // directly under that chart's header with no sibling. Row 0 has no previous
                    // row, and a hidden node reports row -1, so both are skipped.
                    int childRow = tree.getRowForPath(tree
                            .getPath(childNode));
                    if (childRow > 0) {
                        TreePath prevPath = tree.getPathForRow(childRow - 1);
                        if (prevPath != null) {
                            if (prevPath.getLastPathComponent() instanceof IndicatorTreeNode
                                    && movingIndicators
                                    ||
                                    prevPath.getLastPathComponent() instanceof DrawingTreeNode
                                            && movingDrawings) {
                                targetChartChildTreeNode = (ChartChildTreeNode) prevPath
                                        .getLastPathComponent();
                                insertAfter = true;
                            } else if (prevPath.getLastPathComponent() instanceof ChartTreeNode) {
                                targetChartTreeNode = (ChartTreeNode) prevPath
                                        .getLastPathComponent();
                            }
                        }
                    }
                }
                // A sibling target always fixes the target chart as its parent. This overrides
                // nothing, because the chart-header branch leaves the sibling null.
                if (targetChartChildTreeNode != null) {
                    targetChartTreeNode = (ChartTreeNode) targetChartChildTreeNode
                            .getParent();
                }
            }
            // No chart means no target. A MOVE also needs a sibling to place against, while a COPY
            // may land under the chart header and is later appended at the end of the order.
            if (targetChartTreeNode == null
                    || targetChartChildTreeNode == null
                            && supp.getDropAction() == TransferHandler.MOVE) {
                return false;
            }

            // Every descriptor must still resolve to a live chart node and child node. One stale
            // entry rejects the whole drop.
            try {
                Transferable t = supp.getTransferable();
                IndicatorDescriptor[] indicatorsOnChart = null;
                DrawingDescriptor[] drawingsOnChart = null;
                if (movingIndicators) {
                    Object data = t.getTransferData(INDICATORS_ON_CHART_FLAVOR);
                    if (data instanceof IndicatorDescriptor[]) {
                        indicatorsOnChart = (IndicatorDescriptor[]) data;
                    } else {
                        return false;
                    }
                } else {
                    Object data = t.getTransferData(DRAWINGS_ON_CHART_FLAVOR);
                    if (data instanceof DrawingDescriptor[]) {
                        drawingsOnChart = (DrawingDescriptor[]) data;
                    } else {
                        return false;
                    }
                }

                WorkspaceRootNode workspaceRootNode = tree.getWorkspaceRoot();
                ChartsNode chartsNode = workspaceRootNode.getChartsNode();
                for (int i = 0; i < (movingIndicators ? indicatorsOnChart.length : drawingsOnChart.length); i++) {
                    int chartId;
                    int indicatorId = -1;
                    String drawingKey = null;
                    if (movingIndicators) {
                        chartId = indicatorsOnChart[i].chartId;
                        indicatorId = indicatorsOnChart[i].indicatorId;
                    } else {
                        chartId = drawingsOnChart[i].chartId;
                        drawingKey = drawingsOnChart[i].drawingKey;
                    }

                    ChartTreeNode sourceChartTreeNode = chartsNode.getChartTreeNode(chartId);
                    if (sourceChartTreeNode == null) {
                        return false;
                    }

                    ChartChildTreeNode sourceChartChildTreeNode;
                    if (movingIndicators) {
                        sourceChartChildTreeNode = sourceChartTreeNode.getIndicatorTreeNode(indicatorId);
                    } else {
                        sourceChartChildTreeNode = sourceChartTreeNode.getDrawingTreeNode(drawingKey);
                    }
                    if (sourceChartChildTreeNode == null) {
                        return false;
                    }

                    // Rules that apply to non-copy actions only. The source must be on the target
                    // chart, it must not be the target sibling itself, and, when inserting before
                    // the target, it must not sit on the row just above the target. That last
                    // position would leave the order unchanged.
                    if (supp.getDropAction() != TransferHandler.COPY) {
                        if (sourceChartTreeNode.getChartId() != targetChartTreeNode.getChartId()) {
                            return false;
                        }

                        if (movingIndicators) {
                            if (((IndicatorTreeNode) sourceChartChildTreeNode).getIndicator().getId()
                                    == ((IndicatorTreeNode) targetChartChildTreeNode).getIndicator()
                                    .getId()) {
                                return false;
                            }
                        } else {
                            if (((DrawingTreeNode) sourceChartChildTreeNode).getDrawing().getKey().equals(
                                    ((DrawingTreeNode) targetChartChildTreeNode).getDrawing().getKey())) {
                                return false;
                            }
                        }

                        if (!insertAfter) {
                            int sourceRow = tree.getRowForPath(tree
                                    .getPath(sourceChartChildTreeNode));
                            if (sourceRow == tree.getRowForPath(tree
                                    .getPath(targetChartChildTreeNode)) - 1) {
                                return false;
                            }
                        }
                    }
                }

                // Reached only when every descriptor passed. An empty descriptor array also ends
                // here and is accepted.
                return true;
            } catch (UnsupportedFlavorException | IOException e) {
                return false;
            }
        }

        // Flavors other than on-chart indicators and drawings keep the inherited behaviour.
        return super.canImport(supp);
    }

    /**
     * Performs the drop. It re-checks canImport, which also fixes the drop action for drawings,
     * then repeats the same target resolution. These steps must stay in step with canImport, or
     * importData could act on a target that canImport never validated.
     */
    @Override
    public boolean importData(final TransferHandler.TransferSupport supp) {
        if (supp.isDataFlavorSupported(INDICATORS_ON_CHART_FLAVOR) || supp.isDataFlavorSupported(DRAWINGS_ON_CHART_FLAVOR)) {
            if (!canImport(supp)) {
                return false;
            }

            // fetch the drop location
            JTree.DropLocation dl = (JTree.DropLocation) supp.getDropLocation();
            TreePath parentPath = dl.getPath();
            int childIndex = dl.getChildIndex();

            if (parentPath == null || childIndex < 0) {
                return false;
            }

            boolean movingIndicators = supp.isDataFlavorSupported(INDICATORS_ON_CHART_FLAVOR);
            boolean movingDrawings = supp.isDataFlavorSupported(DRAWINGS_ON_CHART_FLAVOR);

            ChartChildTreeNode targetChartChildTreeNode = null;
            ChartTreeNode targetChartTreeNode = null;
            boolean insertAfter = false;
            WorkspaceTreeNode parentNode = (WorkspaceTreeNode) parentPath.getLastPathComponent();
            if (childIndex < parentNode.getChildCount()) {
                WorkspaceTreeNode childNode = (WorkspaceTreeNode) parentNode.getChildAt(childIndex);
                if (movingIndicators && childNode instanceof IndicatorTreeNode
                        || movingDrawings && childNode instanceof DrawingTreeNode) {
                    targetChartChildTreeNode = (ChartChildTreeNode) parentNode.getChildAt(childIndex);
                } else {
                    int childRow = tree.getRowForPath(tree
                            .getPath(childNode));
                    if (childRow > 0) {
                        TreePath prevPath = tree.getPathForRow(childRow - 1);
                        if (prevPath != null) {
                            if (prevPath.getLastPathComponent() instanceof IndicatorTreeNode
                                    && movingIndicators
                                    ||
                                    prevPath.getLastPathComponent() instanceof DrawingTreeNode
                                            && movingDrawings) {
                                targetChartChildTreeNode = (ChartChildTreeNode) prevPath
                                        .getLastPathComponent();
                                insertAfter = true;
                            } else if (prevPath.getLastPathComponent() instanceof ChartTreeNode) {
                                targetChartTreeNode = (ChartTreeNode) prevPath
                                        .getLastPathComponent();
                            }
                        }
                    }
                }
                if (targetChartChildTreeNode != null) {
                    targetChartTreeNode = (ChartTreeNode) targetChartChildTreeNode
                            .getParent();
                }
            }
            if (targetChartTreeNode == null
                    || targetChartChildTreeNode == null
                            && supp.getDropAction() == TransferHandler.MOVE) {
                return false;
            }

            try {
                Transferable t = supp.getTransferable();
                IndicatorDescriptor[] indicatorsOnChart = null;
                DrawingDescriptor[] drawingsOnChart = null;
                if (movingIndicators) {
                    Object data = t.getTransferData(INDICATORS_ON_CHART_FLAVOR);
                    if (data instanceof IndicatorDescriptor[]) {
                        indicatorsOnChart = (IndicatorDescriptor[]) data;
                    } else {
                        return false;
                    }
                } else {
                    Object data = t.getTransferData(DRAWINGS_ON_CHART_FLAVOR);
                    if (data instanceof DrawingDescriptor[]) {
                        drawingsOnChart = (DrawingDescriptor[]) data;
                    } else {
                        return false;
                    }
                }

                // From here on, the chart controller's indicator and drawing lists are edited in
                // place through their display order setters.
                DDSChartsController ddsChartsController = DDSChartsControllerImpl.getInstance();

                WorkspaceRootNode workspaceRootNode = tree.getWorkspaceRoot();
                ChartsNode chartsNode = workspaceRootNode.getChartsNode();
                Integer targetChartId = targetChartTreeNode.getChartId();
                List<IndicatorWrapper> indicators = null;
                List<IChartObject> drawings = null;
                int targetOrder;
                int newOrder = 0;
                // oldPanelIds records the sub panel order as it was before the drop. addedPanelIds
                // maps a source sub panel to the sub panel created for its first copy.
                // addedIndicatorIds maps source indicator ids to copy ids. pendingIndicators holds
                // copies that must wait, keyed by their intended display order.
                List<Integer> oldPanelIds = new ArrayList<>();
                Map<Integer, Integer> addedPanelIds = new HashMap<>();
                Map<Integer, Integer> addedIndicatorIds = new HashMap<>();
                Map<Integer, IndicatorWrapper> pendingIndicators = new HashMap<>();
                // Renumbers the target chart's display orders to 0..n-1 in list order, so the
                // shifting arithmetic below can rely on consecutive values. For example, orders 5,
                // 9, 12 become 0, 1, 2, and newOrder ends at 3. Sub panel ids other than -1 are
                // collected in first-seen order.
                if (movingIndicators) {
                    indicators = ddsChartsController.getIndicators(targetChartId);
                    for (IndicatorWrapper indicator : indicators) {
                        Integer curPanelId = indicator.getSubPanelId();
                        if (curPanelId != -1 && !oldPanelIds.contains(curPanelId)) {
                            oldPanelIds.add(curPanelId);
                        }
                        indicator.setDisplayOrder(newOrder);
                        newOrder++;
                    }
                } else {
                    drawings = ddsChartsController.getAllDrawings(targetChartId);
                    for (IChartObject drawing : drawings) {
                        ((ChartObject) drawing).setDisplayOrder(newOrder);
                        newOrder++;
                    }
                }
                // The target order is the sibling's renumbered order. A copy dropped under the
                // chart header gets newOrder, which is one past the last item, so it is appended.
                if (targetChartChildTreeNode != null) {
                    if (movingIndicators) {
                        IndicatorWrapper targetIndicator = ((IndicatorTreeNode) targetChartChildTreeNode)
                                .getIndicator();
                        targetOrder = targetIndicator.getDisplayOrder();
                    } else {
                        IChartObject targetDrawing = ((DrawingTreeNode) targetChartChildTreeNode).getDrawing();
                        targetOrder = ((ChartObject) targetDrawing).getDisplayOrder();
                    }
                } else {
                    targetOrder = newOrder;
                }

                List<TreePath> selectionPaths = new ArrayList<>();
                // Descriptors are processed in the order they were exported, so a multi-item drag
                // keeps its relative order on the target.
                for (int i = 0; i < (movingIndicators ? indicatorsOnChart.length : drawingsOnChart.length); i++) {
                    int chartId;
                    int indicatorId = -1;
                    String drawingKey = null;
                    if (movingIndicators) {
                        chartId = indicatorsOnChart[i].chartId;
                        indicatorId = indicatorsOnChart[i].indicatorId;
                    } else {
                        chartId = drawingsOnChart[i].chartId;
                        drawingKey = drawingsOnChart[i].drawingKey;
                    }

                    ChartTreeNode sourceChartTreeNode = chartsNode.getChartTreeNode(chartId);
                    if (sourceChartTreeNode == null) {
                        return false;
                    }

                    ChartChildTreeNode sourceChartChildTreeNode;
                    if (movingIndicators) {
                        sourceChartChildTreeNode = sourceChartTreeNode.getIndicatorTreeNode(indicatorId);
                    } else {
                        sourceChartChildTreeNode = sourceChartTreeNode.getDrawingTreeNode(drawingKey);
                    }
                    if (sourceChartChildTreeNode == null) {
                        return false;
                    }

                    // Moves of items from another chart are skipped rather than failing the drop.
                    if (sourceChartTreeNode.getChartId() != targetChartTreeNode.getChartId()
                            && supp.getDropAction() == TransferHandler.MOVE) {
                        continue;
                    }

                    IndicatorWrapper sourceIndicator = null;
                    IChartObject sourceDrawing = null;
                    if (movingIndicators) {
                        sourceIndicator = ((IndicatorTreeNode) sourceChartChildTreeNode).getIndicator();
                    } else {
                        sourceDrawing = ((DrawingTreeNode) sourceChartChildTreeNode).getDrawing();
                    }
                    int sourceOrder;
                    // A move starts from the item's own slot. A copy pretends to start from
                    // newOrder, an empty slot past the end. The shift below then opens a gap at
                    // the target without taking any item out.
                    if (supp.getDropAction() == TransferHandler.MOVE) {
                        if (movingIndicators) {
                            sourceOrder = sourceIndicator.getDisplayOrder();
                        } else {
                            sourceOrder = ((ChartObject) sourceDrawing).getDisplayOrder();
                        }
                    } else {
                        sourceOrder = newOrder;
                    }
                    // Shifting upward (source greater than target): items from the target, or from
                    // the slot after it when inserting after, up to source-1 move down one, and
                    // the source takes the freed slot. For example, orders 0 to 4 with source 3
                    // dropped before target 1: items 1 and 2 become 2 and 3, and the source
                    // becomes 1. Shifting downward: items between source and target move up one,
                    // and the source becomes target-1, or target when inserting after. For
                    // example, source 1 dropped before target 3: item 2 becomes 1, and the source
                    // becomes 2.
                    if (sourceOrder != targetOrder) {
                        if (movingIndicators) {
                            for (IndicatorWrapper indicator : indicators) {
                                int curOrder = indicator.getDisplayOrder();
                                if (sourceOrder > targetOrder) {
                                    if (curOrder <= targetOrder
                                            && (curOrder != targetOrder || insertAfter)
                                            || curOrder >= sourceOrder) {
                                        if (curOrder == sourceOrder) {
                                            indicator.setDisplayOrder(targetOrder + (insertAfter ? 1 : 0));
                                        }
                                        continue;
                                    }
                                    indicator.setDisplayOrder(curOrder + 1);
                                } else if (curOrder > sourceOrder
                                        && (curOrder < targetOrder || curOrder == targetOrder && insertAfter)) {
                                    indicator.setDisplayOrder(curOrder - 1);
                                } else if (curOrder == sourceOrder) {
                                    indicator.setDisplayOrder(targetOrder - (insertAfter ? 0 : 1));
                                }
                            }
                        } else {
                            // The same renumbering as for indicators, applied to ChartObject
                            // display orders.
                            for (IChartObject drawing : drawings) {
                                int curOrder = ((ChartObject) drawing).getDisplayOrder();
                                if (sourceOrder > targetOrder) {
                                    if (curOrder <= targetOrder
                                            && (curOrder != targetOrder || insertAfter)
                                            || curOrder >= sourceOrder) {
                                        if (curOrder == sourceOrder) {
                                            ((ChartObject) drawing).setDisplayOrder(targetOrder + (insertAfter ? 1 : 0));
                                        }
                                        continue;
                                    }
                                    ((ChartObject) drawing).setDisplayOrder(curOrder + 1);
                                } else if (curOrder > sourceOrder
                                        && (curOrder < targetOrder || curOrder == targetOrder && insertAfter)) {
                                    ((ChartObject) drawing).setDisplayOrder(curOrder - 1);
                                } else if (curOrder == sourceOrder) {
                                    ((ChartObject) drawing).setDisplayOrder(targetOrder - (insertAfter ? 0 : 1));
                                }
                            }
                        }
                    }
                    // The node is taken out and added back so the tree reflects the new display
                    // order. It is then selected.
                    if (supp.getDropAction() == TransferHandler.MOVE) {
                        tree.removeChartChildTreeNode(sourceChartChildTreeNode);
                        tree.addChartChildTreeNode(sourceChartChildTreeNode);
                        selectionPaths.add(tree.getPath(sourceChartChildTreeNode));

                        // After an upward move, the next dragged item must land after the one just
                        // placed, so the target advances. After a downward move, items slide up
                        // into the freed slot and the same target order is already correct. For
                        // example, moving orders 3 and 4 before 1 places them at 1 and 2.
                        if (sourceOrder > targetOrder) {
                            targetOrder++;
                        }
                    } else {
                        // Copy branch. Only indicators produce new nodes here, because drawings
                        // always arrive as MOVE.
                        ChartChildTreeNode newChartChildTreeNode = null;

                        // A copy is deferred in two cases. The first is when its source sits on a
                        // sub panel that has no copy on the target yet and the indicator does not
                        // report shouldBeShownOnSubWin. The second is when it has a parent
                        // indicator (a non-negative id other than itself) that has not been copied
                        // yet. Deferred copies keep the order slot they would have taken.
                        if (movingIndicators) {

                            boolean defferAddition = false;

                            Integer sourcePanelId = sourceIndicator.getSubPanelId();
                            Integer newPanelId = -1;
                            if (sourcePanelId != -1) {
                                if (addedPanelIds.containsKey(sourcePanelId)) {
                                    newPanelId = addedPanelIds.get(sourcePanelId);
                                } else if (!sourceIndicator.shouldBeShownOnSubWin()) {
                                    defferAddition = true;
                                }
                            }

                            if (!defferAddition) {
                                for (int parentIndicatorId : sourceIndicator.getParentIndicatorIds()) {
                                    if (parentIndicatorId >= 0
                                            && parentIndicatorId != sourceIndicator.getId()
                                            && !addedIndicatorIds.containsKey(parentIndicatorId)) {
                                        defferAddition = true;
                                        break;
                                    }
                                }
                            }

                            if (defferAddition) {
                                pendingIndicators.put(targetOrder + (insertAfter ? 1 : 0), sourceIndicator);
                            } else {
                                // The copy is placed at the computed order, and the new sub panel
                                // id is read back from the returned wrapper. The first copy from a
                                // source sub panel fixes where later copies from that panel go,
                                // and its id mapping lets dependent indicators point at the copy.
                                IndicatorWrapper newIndicator = copyIndicator(sourceIndicator, targetChartId, newPanelId,
                                        targetOrder + (insertAfter ? 1 : 0), addedIndicatorIds);

                                if (newIndicator != null) {
                                    newPanelId = newIndicator.getSubPanelId();
                                    if (newPanelId != -1 && !addedPanelIds.containsKey(sourcePanelId)) {
                                        addedPanelIds.put(sourcePanelId, newPanelId);
                                    }
                                    addedIndicatorIds.put(sourceIndicator.getId(), newIndicator.getId());
                                    newChartChildTreeNode = targetChartTreeNode.getIndicatorTreeNode(newIndicator.getId());
                                }
                            }
                        }

                        if (newChartChildTreeNode != null) {
                            selectionPaths.add(tree.getPath(newChartChildTreeNode));
                        }
                        // Both counters advance even for deferred or failed copies. Each dragged
                        // item therefore reserves its own slot, and the next pretend source slot
                        // stays past the end.
                        targetOrder++;
                        newOrder++;
                    }
                }

                // Repeated passes add each pending copy once none of its parents are still
                // pending. A parent that was neither copied nor pending does not hold a copy back.
                // Each entry is removed after its attempt, even when copyIndicator returns null,
                // so the same entry is never tried twice.
                while (!pendingIndicators.isEmpty()) {
                    Iterator<Map.Entry<Integer, IndicatorWrapper>> iterator = pendingIndicators.entrySet().iterator();
                    while (iterator.hasNext()) {

                        Map.Entry<Integer, IndicatorWrapper> entry = iterator.next();

                        targetOrder = entry.getKey();
                        IndicatorWrapper sourceIndicator = entry.getValue();

                        // A sub panel already recreated by an earlier copy is reused. Otherwise -1
                        // is passed and copyIndicator adds without a sub panel id.
                        Integer sourcePanelId = sourceIndicator.getSubPanelId();
                        Integer newPanelId = addedPanelIds.containsKey(sourcePanelId)
                                ? addedPanelIds.get(sourcePanelId) : -1;

                        boolean defferAddition = false;
                        for (int parentIndicatorId : sourceIndicator.getParentIndicatorIds()) {
                            if (parentIndicatorId >= 0
                                    && parentIndicatorId != sourceIndicator.getId()
                                    && !addedIndicatorIds.containsKey(parentIndicatorId)
                                    && pendingIndicators.values().stream()
                                            .anyMatch(indicator -> indicator.getId() == parentIndicatorId)) {
                                defferAddition = true;
                                break;
                            }
                        }
                        if (!defferAddition) {
                            IndicatorWrapper newIndicator = copyIndicator(sourceIndicator, targetChartId, newPanelId,
                                    targetOrder, addedIndicatorIds);

                            if (newIndicator != null) {
                                addedIndicatorIds.put(sourceIndicator.getId(), newIndicator.getId());

                                ChartChildTreeNode newChartChildTreeNode = targetChartTreeNode.getIndicatorTreeNode(newIndicator.getId());
                                if (newChartChildTreeNode != null) {
                                    selectionPaths.add(tree.getPath(newChartChildTreeNode));
                                }
                            }
                            iterator.remove();
                        }
                    }
                }

                // Leaves exactly the moved or newly copied nodes selected.
                tree.setSelectionPaths(selectionPaths.toArray(new TreePath[selectionPaths.size()]));

                // After a copy, the target chart's dockable content becomes the active widget.
                if (supp.getDropAction() == TransferHandler.COPY) {
                    ClientDockable dockable = GreedContext.getFramesController().getDockableById(targetChartId);
                    if (dockable != null) {
                        GreedContext.getWidgetSelectionListener().updateActiveWidget(dockable.getContent());
                    }
                }

                // The controller's indicators are sorted by the new display orders, and the sub
                // panel order implied by that sort is collected the same way as oldPanelIds.
                if (movingIndicators) {
                    ddsChartsController.sortIndicatorsByDisplayOrder(targetChartId);
                    indicators = ddsChartsController.getIndicators(targetChartId);
                    List<Integer> newPanelIds = new ArrayList<>();
                    for (IndicatorWrapper indicator : indicators) {
                        Integer curPanelId = indicator.getSubPanelId();
                        if (curPanelId != -1 && !newPanelIds.contains(curPanelId)) {
                            newPanelIds.add(curPanelId);
                        }
                    }

                    // Queued on the Swing event thread after the current event. At each position
                    // i, the sub panel now due there is moved into the place held by the old panel
                    // at i, and oldPanelIds is updated to mirror the move. For example, old [7, 8]
                    // and new [8, 7]: panel 8 is moved to 7's place and the list becomes [8, 7],
                    // so i = 1 needs no move. Sub panels created by copies that lie beyond the
                    // shorter list are not moved.
                    SwingUtilities.invokeLater(() -> {
                        for (int i = 0; i < oldPanelIds.size() && i < newPanelIds.size(); ++i) {
                            Integer sourcePanelId = newPanelIds.get(i);
                            Integer targetPanelId = oldPanelIds.get(i);

                            if (!sourcePanelId.equals(targetPanelId)) {

                                ddsChartsController.moveSubPanel(targetChartId, sourcePanelId, targetPanelId, false);
                                // sourcePanelId is an Integer, so this removes by value, not by
                                // index.
                                oldPanelIds.remove(sourcePanelId);
                                oldPanelIds.add(i, sourcePanelId);
                            }
                        }

                        ddsChartsController.refreshContent(targetChartId);
                    });
                } else {
                    // Drawings have no sub panels, so sorting and a refresh are enough.
                    ddsChartsController.sortDrawingsByDisplayOrder(targetChartId);
                    ddsChartsController.refreshContent(targetChartId);
                }
            } catch (UnsupportedFlavorException | IOException e) {
                return false;
            }

            return true;
        }

        return super.importData(supp);
    }

    /**
     * Creates and adds one indicator on the given chart at the given sub panel, or in the main
     * area when subPanelId is -1. Returns the new wrapper, or null when the chart bean or an
     * indicator holder for the name cannot be obtained. A TesterIndicatorWrapper is cloned
     * instead, which skips setting the display order and relinking parents.
     */
    private IndicatorWrapper copyIndicator(IndicatorWrapper indicatorWrapper,
            Integer chartId,
            Integer subPanelId,
            int displayOrder,
            Map<Integer, Integer> addedIndicatorIds) {

        DDSChartsController ddsChartsController = DDSChartsControllerImpl.getInstance();

        IndicatorWrapper newIndicatorWrapper;
        if (indicatorWrapper instanceof TesterIndicatorWrapper) {
            newIndicatorWrapper = indicatorWrapper.clone();
        } else {
            // A fresh holder is built from the target chart's own history and notification
            // utilities, so the copy calculates on the target chart's data. Only the settings are
            // carried over from the source.
            ChartBean chartBean = ddsChartsController.synchronizeAndGetChartBean(chartId);
            if (chartBean == null) {
                return null;
            }
            History chartHistory = chartBean.getHistory();
            INotificationUtils notifUtils = chartBean.getNotificationUtils();

            IndicatorContext indicatorContext = IndicatorHelper.createIndicatorContext(chartHistory, notifUtils, chartBean);

            IndicatorHolder indicatorHolder = IndicatorsProvider.getInstance()
                    .getIndicatorHolder(indicatorWrapper.getName(), chartHistory, notifUtils,
                            indicatorContext);

            if (indicatorHolder == null) {
                return null;
            }

            newIndicatorWrapper = new IndicatorWrapper(indicatorHolder, chartId);
            newIndicatorWrapper.copySettingsFrom(indicatorWrapper);
            newIndicatorWrapper.setDisplayOrder(displayOrder);

            // Parent links are rewritten per input slot, and negative ids mean the slot has no
            // parent. A link is cleared in two cases: when the indicator leaves a sub panel for
            // the main area, or when it comes from another chart and its parent was not copied in
            // this drop. A parent copied in this drop is replaced by its copy's id. A parent on
            // the same chart that was not copied keeps its original id.
            int[] parentIndicatorIds = newIndicatorWrapper.getParentIndicatorIds();
            boolean movedToMainPanel = indicatorWrapper.getSubPanelId() != -1 && subPanelId == -1
                    && !indicatorWrapper.shouldBeShownOnSubWin();

            for (int i = 0; i < parentIndicatorIds.length; ++i) {
                if (parentIndicatorIds[i] >= 0) {
                    if (movedToMainPanel
                            || !indicatorWrapper.getChartPanelId().equals(chartId)
                                    && !addedIndicatorIds.containsKey(parentIndicatorIds[i])) {
                        newIndicatorWrapper.setParentIndicatorId(i, -1);
                        newIndicatorWrapper.setParentIndicatorOutputIndex(i, -1);
                    } else {
                        if (addedIndicatorIds.containsKey(parentIndicatorIds[i])) {
                            int newIndicatorId = (int) addedIndicatorIds.get(parentIndicatorIds[i]);
                            newIndicatorWrapper.setParentIndicatorId(i, newIndicatorId);
                        }
                    }
                }
            }
        }

        // The caller reads getSubPanelId on the returned wrapper afterwards to learn which sub
        // panel the controller actually used.
        if (subPanelId == -1) {
            ddsChartsController.addIndicator(chartId, newIndicatorWrapper, true);
        } else {
            ddsChartsController.addIndicator(chartId, subPanelId, newIndicatorWrapper, true);
        }

        return newIndicatorWrapper;
    }

    /**
     * Carries IndicatorDescriptor entries for indicators on a chart. The list is kept as given and
     * turned into a new array on each getTransferData call.
     */
    public static class IndicatorsOnChartTransferable implements Transferable {

        private final List<IndicatorDescriptor> indicatorsOnChartList;

        public IndicatorsOnChartTransferable(List<IndicatorDescriptor> indicatorsOnChartList) {
            this.indicatorsOnChartList = indicatorsOnChartList;
        }

        public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[] { INDICATORS_ON_CHART_FLAVOR };
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            DataFlavor[] flavs = getTransferDataFlavors();
            for (int i = 0; i < flavs.length; i++) {
                if (flavs[i].equals(flavor)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns null, not an exception, for any flavor other than INDICATORS_ON_CHART_FLAVOR.
         */
        public Object getTransferData(DataFlavor flavor)
                throws UnsupportedFlavorException, IOException {
            if (isDataFlavorSupported(flavor)) {
                return indicatorsOnChartList.toArray(new IndicatorDescriptor[indicatorsOnChartList.size()]);
            } else {
                return null;
            }
        }
    }

    /**
     * Identifies one indicator by chart id and indicator id. The ids are resolved back to tree
     * nodes through ChartsNode when the payload is dropped.
     */
    public static class IndicatorDescriptor implements Serializable {

        public final int chartId;
        public final int indicatorId;

        public IndicatorDescriptor(int chartId, int indicatorId) {
            this.chartId = chartId;
            this.indicatorId = indicatorId;
        }

        /**
         * Two descriptors are equal when both ids match. An instance of a subclass never equals an
         * instance of this class because the classes are compared exactly.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final IndicatorDescriptor other = (IndicatorDescriptor) obj;
            if (this.chartId != other.chartId) {
                return false;
            }
            if (this.indicatorId != other.indicatorId) {
                return false;
            }
            return true;
        }

        /**
         * Combines both ids with multiplier 67, consistent with equals. For example, chart 2 and
         * indicator 5 give 67*3+2 = 203, then 67*203+5 = 13606.
         */
        @Override
        public int hashCode() {
            int hash = 3;
            hash = 67 * hash + chartId;
            hash = 67 * hash + indicatorId;
            return hash;
        }
    }

    /**
     * Identifies one drawing by chart id and drawing key. It has no equals override, so two
     * instances are equal only when they are the same object.
     */
    private static class DrawingDescriptor implements Serializable {

        public final int chartId;
        public final String drawingKey;

        public DrawingDescriptor(int chartId, String drawingKey) {
            this.chartId = chartId;
            this.drawingKey = drawingKey;
        }
    }
}
