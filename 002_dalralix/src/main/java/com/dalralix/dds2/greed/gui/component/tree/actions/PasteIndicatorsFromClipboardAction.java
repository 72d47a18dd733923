/*
 * Pastes indicators copied from the workspace tree onto the chart node passed as the parameter.
 * The clipboard holds descriptors of source chart id and indicator id; each is resolved to its
 * live indicator and copied onto the target chart. Two maps translate source ids to new ones:
 * addedPanelIds maps a source sub-panel to the sub-panel created for the first copy placed there,
 * and addedIndicatorIds maps each source indicator to its copy. Indicators that need a
 * not-yet-copied parent or sub-panel wait in a pending list, retried in passes until it is empty.
 * Afterwards the new nodes are selected and the target chart's dockable becomes the active widget.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.History;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterIndicatorWrapper;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.helpers.ddimport.WorkspaceJTreeTransferHandler;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

class PasteIndicatorsFromClipboardAction extends TreeAction {

    protected PasteIndicatorsFromClipboardAction() {
    }

    @Override
    protected Object executeInternal(Object param) {

        // Only a chart node can receive the paste; any other parameter does nothing.
        if (! (param instanceof ChartTreeNode)) {
            return null;
        }

        ChartTreeNode targetChartTreeNode = (ChartTreeNode) param;

        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        if(!clipboard.isDataFlavorAvailable(WorkspaceJTreeTransferHandler.INDICATORS_ON_CHART_FLAVOR)) {
            return null;
        }

        WorkspaceJTreeTransferHandler.IndicatorDescriptor[] indicatorsOnChart;
        try {
            Object data = clipboard.getData(WorkspaceJTreeTransferHandler.INDICATORS_ON_CHART_FLAVOR);
            if (data instanceof WorkspaceJTreeTransferHandler.IndicatorDescriptor[]) {
                indicatorsOnChart = (WorkspaceJTreeTransferHandler.IndicatorDescriptor[]) data;
            } else {
                return null;
            }
        } catch (UnsupportedFlavorException | IOException ex) {
            return null;
        }

        WorkspaceRootNode workspaceRootNode = workspaceJTree.getWorkspaceRoot();
        ChartsNode chartsNode = workspaceRootNode.getChartsNode();
        Integer targetChartId = targetChartTreeNode.getChartId();
        Map<Integer, Integer> addedPanelIds = new HashMap<>();
        Map<Integer, Integer> addedIndicatorIds = new HashMap<>();

        List<IndicatorWrapper> pendingIndicators = new ArrayList<>();
        List<TreePath> selectionPaths = new ArrayList<>();

        for (int i = 0; i < indicatorsOnChart.length; i++) {
            int chartId = indicatorsOnChart[i].chartId;
            int indicatorId = indicatorsOnChart[i].indicatorId;

            ChartTreeNode sourceChartTreeNode = chartsNode.getChartTreeNode(chartId);
            // A missing source chart or indicator ends the paste at once; copies already made in
            // this loop stay on the chart but are not selected.
            if (sourceChartTreeNode == null) return null;

            IndicatorTreeNode sourceIndicatorTreeNode = sourceChartTreeNode.getIndicatorTreeNode(indicatorId);
            if (sourceIndicatorTreeNode == null) return null;

            IndicatorWrapper sourceIndicator = sourceIndicatorTreeNode.getIndicator();
            IndicatorTreeNode newIndicatorTreeNode = null;

            boolean defferAddition = false;

            Integer sourcePanelId = sourceIndicator.getSubPanelId();
            // -1 stands for the chart's main panel.
            Integer newPanelId = -1;

            // Example: source sub-panel 7 holds sub-window indicator A and an overlay B drawn on
            // it. If A comes first, it is added with -1, the chart creates sub-panel 12 for it,
            // and 7→12 is recorded, so B later lands in 12. If B comes first, 7 is not mapped yet
            // and B is not a sub-window indicator, so it is deferred until A has created the
            // panel.
            if (sourcePanelId != -1) {
                if (addedPanelIds.containsKey(sourcePanelId)) {
                    newPanelId = addedPanelIds.get(sourcePanelId);
                } else if (!sourceIndicator.shouldBeShownOnSubWin()) {
                    defferAddition = true;
                }
            }

            if (!defferAddition) {
                // Negative ids mean an unused parent slot, and a self-reference is ignored; any
                // other parent that has no copy yet defers this indicator so its link can be
                // remapped.
                for (int parentIndicatorId : sourceIndicator.getParentIndicatorIds()) {
                    if (parentIndicatorId >= 0 && parentIndicatorId != sourceIndicator.getId()
                            && !addedIndicatorIds.containsKey(parentIndicatorId)) {
                        defferAddition = true;
                        break;
                    }
                }
            }

            if (defferAddition) {
                pendingIndicators.add(sourceIndicator);
            } else {
                IndicatorWrapper newIndicator = copyIndicator(sourceIndicator, targetChartId, newPanelId,
                        addedIndicatorIds);
                if (newIndicator != null) {
                    // The chart may have created a sub-panel while adding, so the panel id is read
                    // back from the copy rather than kept from the request.
                    newPanelId = newIndicator.getSubPanelId();

                    // Only the first sub-panel created for a source panel is kept, so later
                    // indicators from that panel join it.
                    if (newPanelId != -1 && !addedPanelIds.containsKey(sourcePanelId)) {
                        addedPanelIds.put(sourcePanelId, newPanelId);
                    }

                    addedIndicatorIds.put(sourceIndicator.getId(), newIndicator.getId());
                    newIndicatorTreeNode = targetChartTreeNode.getIndicatorTreeNode(newIndicator.getId());
                }
            }

            if (newIndicatorTreeNode != null) {
                selectionPaths.add(workspaceJTree.getPath(newIndicatorTreeNode));
            }
        }

        while (!pendingIndicators.isEmpty()) {
            Iterator<IndicatorWrapper> iterator = pendingIndicators.iterator();
            while (iterator.hasNext()) {
                IndicatorWrapper sourceIndicator = iterator.next();
                boolean defferAddition = false;

                Integer sourcePanelId = sourceIndicator.getSubPanelId();
                // A deferred indicator goes into the mapped sub-panel if one was created,
                // otherwise onto the main panel. A sub-panel created here is recorded in addedPanelIds.
                Integer newPanelId = addedPanelIds.containsKey(sourcePanelId) ? addedPanelIds.get(sourcePanelId) : -1;

                for (int parentIndicatorId : sourceIndicator.getParentIndicatorIds()) {
                    // In later passes an indicator waits only for a parent that is itself still
                    // pending; a parent that was neither copied nor pending never blocks it, and
                    // copyIndicator decides that link instead.
                    if (parentIndicatorId >= 0 && parentIndicatorId != sourceIndicator.getId()
                            && !addedIndicatorIds.containsKey(parentIndicatorId)
                            && pendingIndicators.stream().anyMatch(indicator -> indicator.getId() == parentIndicatorId)) {
                        defferAddition = true;
                        break;
                    }
                }

                if (!defferAddition) {
                    IndicatorWrapper newIndicator = copyIndicator(sourceIndicator, targetChartId, newPanelId,
                            addedIndicatorIds);
                    if (newIndicator != null) {
                        addedIndicatorIds.put(sourceIndicator.getId(), newIndicator.getId());
                        if (newIndicator.getSubPanelId() != -1 && !addedPanelIds.containsKey(sourcePanelId)) {
                            addedPanelIds.put(sourcePanelId, newIndicator.getSubPanelId());
                        }
                        IndicatorTreeNode newIndicatorTreeNode = targetChartTreeNode
                                .getIndicatorTreeNode(newIndicator.getId());

                        if (newIndicatorTreeNode != null) {
                            selectionPaths.add(workspaceJTree.getPath(newIndicatorTreeNode));
                        }
                    }

                    // Removed even when the copy returned null, so a failed copy is not retried in
                    // the next pass.
                    iterator.remove();
                }
            }
        }

        // The selection is queued on the event dispatch thread and runs after the current event
        // has finished.
        SwingUtilities.invokeLater(() -> workspaceJTree.setSelectionPaths(selectionPaths.toArray(new TreePath[selectionPaths.size()])));

        // Focusing the target chart's dockable makes it the active widget after the paste.
        ClientDockable dockable = GreedContext.getFramesController().getDockableById(targetChartId);
        if (dockable != null) {
            GreedContext.getWidgetSelectionListener().updateActiveWidget(dockable.getContent());
        }

        return null;
    }

    /**
     * Builds a copy of one indicator on the given chart and adds it there, on the main panel when
     * subPanelId is -1, otherwise on that sub-panel. Tester wrappers are cloned as they are. Other
     * indicators get a fresh holder created by name against the chart's history and notification
     * utilities, take the source settings, and have their parent links rewritten through
     * addedIndicatorIds. Returns null, adding nothing, when the chart bean or the indicator holder
     * cannot be obtained.
     */
    private IndicatorWrapper copyIndicator(IndicatorWrapper indicatorWrapper, Integer chartId, Integer subPanelId,
            Map<Integer, Integer> addedIndicatorIds) {
        IndicatorWrapper newIndicatorWrapper;
        if (indicatorWrapper instanceof TesterIndicatorWrapper) {
            newIndicatorWrapper = indicatorWrapper.clone();
        } else {
            ChartBean chartBean = ddsChartsController.synchronizeAndGetChartBean(chartId);
            if (chartBean == null) {
                return null;
            }
            History chartHistory = chartBean.getHistory();
            INotificationUtils notifUtils = chartBean.getNotificationUtils();
            IndicatorContext indicatorContext = IndicatorHelper.createIndicatorContext(chartHistory, notifUtils,
                    chartBean);
            IndicatorHolder indicatorHolder = IndicatorsProvider.getInstance().getIndicatorHolder(
                    indicatorWrapper.getName(), chartHistory, notifUtils, indicatorContext);
            if (indicatorHolder == null) {
                return null;
            }

            newIndicatorWrapper = new IndicatorWrapper(indicatorHolder, chartId);
            newIndicatorWrapper.copySettingsFrom(indicatorWrapper);
            int[] parentIndicatorIds = newIndicatorWrapper.getParentIndicatorIds();

            // True when the source sat on a sub-panel, the copy goes to the main panel, and the
            // indicator is not one that opens its own sub-window.
            boolean movedToMainPanel = indicatorWrapper.getSubPanelId() != -1 && subPanelId == -1
                    && !indicatorWrapper.shouldBeShownOnSubWin();

            for (int i = 0; i < parentIndicatorIds.length; i++) {
                if (parentIndicatorIds[i] >= 0) {
                    // A link is cleared when the indicator moved to the main panel, or when it
                    // comes from another chart and its parent was not copied in this paste. A
                    // parent that was copied is relinked to its new id. A same-chart link to an
                    // uncopied parent keeps its original id.
                    if (movedToMainPanel
                            || (!indicatorWrapper.getChartPanelId().equals(chartId) && !addedIndicatorIds
                                    .containsKey(parentIndicatorIds[i]))) {
                        newIndicatorWrapper.setParentIndicatorId(i, -1);
                        newIndicatorWrapper.setParentIndicatorOutputIndex(i, -1);
                    } else if (addedIndicatorIds.containsKey(parentIndicatorIds[i])) {
                        int newIndicatorId = addedIndicatorIds.get(parentIndicatorIds[i]);
                        newIndicatorWrapper.setParentIndicatorId(i, newIndicatorId);
                    }
                }
            }
        }

        if (subPanelId == -1) {
            ddsChartsController.addIndicator(chartId, newIndicatorWrapper, true);
        } else {
            ddsChartsController.addIndicator(chartId, subPanelId, newIndicatorWrapper, true);
        }

        return newIndicatorWrapper;
    }

}
