package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.chart.BottomContainerController;
import com.dalralix.dds2.greed.gui.component.chart.ChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewFrame;
import com.dalralix.dds2.greed.gui.component.splitpane.CustomSplitPane;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockingComponentFacade;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockingFrameworkFacade;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.left.LeftContainerController;
import com.dalralix.dds2.greed.gui.docking.left.LeftContainerControllerExtended;
import com.dalralix.dds2.greed.gui.helpers.CommonWorkspaceHelper;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * The docking layout of the main window: the left container (instruments, order forms, navigator),
 * the charts on top and the bottom container (positions, orders, messages, ...), each a dockable tree
 * of the frame group "ClientForm" with its docking manager and controller, and the undocked frames.
 */
public class ClientFormLayoutManager {

    protected static final String FRAME_GROUP = "ClientForm";

    protected final ClientForm clientForm;
    protected final IFrameworkFacade frameworkFacade;
    protected final IComponentFacade componentFacade;
    protected final UndockedFramesController undockedFramesController = new UndockedFramesController();

    protected final ClientDockableTree leftDockableTree;
    protected final ClientDockableTree topDockableTree;
    protected final ClientDockableTree bottomDockableTree;
    protected final ClientDockingManager leftDockingManager;
    protected final ClientDockingManager topDockingManager;
    protected final ClientDockingManager bottomDockingManager;
    protected final LeftContainerController leftContainerController;
    protected final BottomContainerController bottomContainerController;
    protected final ChartTabsAndFramesController chartTabsController;
    protected final CommonWorkspaceHelper workspaceHelper = new CommonWorkspaceHelper();

    protected CustomSplitPane splitPane;
    protected CustomSplitPane bodySplitPanel;

    public ClientFormLayoutManager(ClientForm clientForm) {
        this.clientForm = clientForm;
        DockingFramework framework = DockingFramework.getInstance();
        if (framework.getFrameworkFacade() == null) {
            framework.init(new ClientDockingFrameworkFacade(new ClientDockingComponentFacade()));
        }
        frameworkFacade = framework.getFrameworkFacade();
        componentFacade = frameworkFacade.getComponentFacade();

        leftDockableTree = createTree(ContainerType.LEFT);
        topDockableTree = createTree(ContainerType.TOP);
        bottomDockableTree = createTree(ContainerType.BOTTOM);
        leftDockingManager = new ClientDockingManager(leftDockableTree, frameworkFacade, componentFacade);
        topDockingManager = new ClientDockingManager(topDockableTree, frameworkFacade, componentFacade);
        bottomDockingManager = new ClientDockingManager(bottomDockableTree, frameworkFacade, componentFacade);
        leftContainerController = new LeftContainerControllerExtended(leftDockingManager, undockedFramesController);
        bottomContainerController = new BottomContainerController(bottomDockingManager, undockedFramesController);
        chartTabsController = new ChartTabsAndFramesController(topDockingManager, undockedFramesController);
    }

    private ClientDockableTree createTree(ContainerType containerType) {
        ClientDockableTree tree = (ClientDockableTree) frameworkFacade.createDockableTree();
        tree.setGroup(FRAME_GROUP);
        tree.setContainerType(containerType);
        frameworkFacade.addDockableTree(tree);
        return tree;
    }

    /**
     * The content of the main window: the left container beside the charts above the bottom
     * container.
     */
    public JComponent buildLayout() {
        splitPane = new CustomSplitPane("chartsAndBottom", JSplitPane.VERTICAL_SPLIT, topDockableTree, bottomDockableTree);
        splitPane.setResizeWeight(0.7);
        bodySplitPanel = new CustomSplitPane("leftAndBody", JSplitPane.HORIZONTAL_SPLIT,
            leftContainerController.getContentPanel(), splitPane);
        return bodySplitPanel;
    }

    /**
     * Brings back the widgets and frames of the workspace in memory in place of those open; the
     * bottom container gets its standard widgets where they are missing.
     */
    public void restoreState() {
        workspaceHelper.setLoadingWorkspace(true);
        try {
            leftContainerController.restoreState();
            // the ids of the closed widgets are free before the charts take theirs back
            closeWindows();
            bottomDockingManager.clearDocking();
            topDockingManager.restoreState();
            // the frames take their widgets' ids back before the bottom's strategies take new ones,
            // and the uncloseable widgets that a frame holds are not added to the bottom again
            undockedFramesController.restoreState();
            bottomContainerController.restoreState();
            bottomContainerController.checkUncloseableWidgets();
        } finally {
            workspaceHelper.setLoadingWorkspace(false);
        }
    }

    /**
     * Closes the chart frames and hides the market overview window.
     */
    public void closeWindows() {
        undockedFramesController.clearDocking();
        MarketOverviewFrame marketOverview = GreedContext.getMarketOverviewFrame();
        if (marketOverview != null) {
            marketOverview.setVisible(false);
        }
    }

    /**
     * Keeps the layout in the workspace in memory (before it is written to a file).
     */
    public void saveState() {
        leftContainerController.saveState();
        topDockingManager.saveState();
        bottomContainerController.saveState();
        undockedFramesController.saveState();
    }

    public ClientForm getClientForm() {
        return clientForm;
    }

    public ClientDockableTree getLeftDockableTree() {
        return leftDockableTree;
    }

    public ClientDockableTree getTopDockableTree() {
        return topDockableTree;
    }

    public ClientDockableTree getBottomDockableTree() {
        return bottomDockableTree;
    }

    public ClientDockingManager getLeftDockingManager() {
        return leftDockingManager;
    }

    public ClientDockingManager getTopDockingManager() {
        return topDockingManager;
    }

    public ClientDockingManager getBottomDockingManager() {
        return bottomDockingManager;
    }

    public LeftContainerController getLeftContainerController() {
        return leftContainerController;
    }

    public BottomContainerController getBottomContainerController() {
        return bottomContainerController;
    }

    public UndockedFramesController getUndockedFramesController() {
        return undockedFramesController;
    }

    public ChartTabsAndFramesController getChartTabsController() {
        return chartTabsController;
    }

    public IWorkspaceHelper getWorkspaceHelper() {
        return workspaceHelper;
    }

    /**
     * The split between the charts and the bottom container.
     */
    public CustomSplitPane getSplitPane() {
        return splitPane;
    }

    /**
     * The split between the left container and the rest.
     */
    public CustomSplitPane getBodySplitPanel() {
        return bodySplitPanel;
    }
}
