package com.dalralix.dds2.greed.gui.helpers;

import com.dalralix.api.Instrument;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.main.interfaces.IChartWorkspaceHelper;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;

import java.net.URL;
import java.util.Set;

/**
 * What the workspace tree, the charts and the widgets ask of the workspace: charts shown for an
 * instrument, recent and custom chart templates, recent indicators, the indicator clipboard.
 */
public interface IWorkspaceHelper extends IChartWorkspaceHelper {

    /**
     * Opens a new chart of the instrument (subscribing to it), or with selectExisting brings an
     * open chart of the instrument to the front when there is one.
     */
    void showChart(Instrument instrument, boolean selectExisting);

    /**
     * Brings the chart or editor of the selected node of the tree to the front.
     */
    void selectTabForSelectedNode(WorkspaceJTree workspaceJTree);

    /**
     * @return the node of the template among the custom templates, added when it was not there
     */
    CustomChartTemplateTreeNode addCustomChartTemplateTreeNode(FileHolder fileHolder);

    void addRecentChartTemplateTreeNode(int id, FileHolder fileHolder);

    void addRecentChartTemplateTreeNode(int id, URL url);

    void clearAllRecentChartTemplateTreeNodes();

    void addRecentIndTreeNode(IndicatorWrapper indicatorWrapper);

    void clearAllRecentIndTreeNodes();

    /**
     * @return the instruments the platform is subscribed to
     */
    Set<Instrument> getSubscribedInstruments();

    /**
     * @return whether a workspace is being restored (listeners then leave the tree alone)
     */
    boolean isLoadingWorkspace();
}
