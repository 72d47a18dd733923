/*
 * Manages the bottom docking container of the client window: it keeps strategy tester panels in a
 * map keyed by panel id, places new widgets into a docking manager, restores the fixed widgets
 * with ids 0 to 3, and selects, retitles or closes panels by id. Every public add goes through the
 * private addWidget, which sends widgets to an undocked frame while the split pane is maximized,
 * or beside the last selected widget when no target is given. The tester map and lastSelectedID
 * are kept current by a widget event listener registered in beforeRestore. The same method
 * installs the static window-focus and divider listeners, removing the previously registered ones
 * first; both refresh the selected messages widget.
 */
package com.dalralix.dds2.greed.gui.component.chart;

import com.dalralix.charts.persistence.IdManager;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.component.widget.orders.OrdersWidget;
import com.dalralix.dds2.greed.gui.component.widget.positions.PositionsWidget;
import com.dalralix.dds2.greed.gui.component.widget.strategies.StrategiesWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;
import com.dalralix.dds2.greed.gui.component.widget.tester.HistoricalTesterWidget;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.gui.docking.controller.AbstractContainerController;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;

import java.awt.Container;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BottomContainerController extends AbstractContainerController{

    private static final Logger LOGGER = LoggerFactory.getLogger(BottomContainerController.class);

    /**
     * Static so that a listener installed by an earlier beforeRestore call can be found and
     * removed from the client form by a later call, even one made on another instance.
     */
    private static WindowFocusListener singleFocusListener;

    /**
     * Same role as singleFocusListener, for the split pane's dividerLocation listener.
     */
    private static PropertyChangeListener singleChangeListener;

    /**
     * Filled by addTesterPanel and putTesterPanel; an entry is removed when the
     * HistoricalTesterWidget with that panel id is disposed.
     */
    private Map<Integer, StrategyTestPanel> testPanels = new HashMap<>();

    /**
     * Stays -1 until a widget of this container type is selected; addWidget uses it to place
     * untargeted widgets next to that widget.
     */
    private int lastSelectedID = -1;

    public BottomContainerController(ClientDockingManager dockingManager, UndockedFramesController undockedFramesController) {
        super(dockingManager, undockedFramesController);
    }

    public void cloneTesterWidget(int id) {

        // Throughout this class the returned array holds the owning docking manager at index 0 and
        // the dockable at index 1.
        Object[] info = getInfoAboutPanel(id);
        if(info == null) {
            throw new IllegalStateException("No widget with id = " + id);
        }

        IDockable dockable = (IDockable) info[1];

        // A widget with this id that has no registered tester panel is left uncloned without any
        // error.
        StrategyTestPanel tester = getStrategyTestPanel(id);

        if(tester != null) {
            //clone settings
            StrategyTestBean bean = new StrategyTestBean();

            // Settings are carried over through a fresh bean: saved from the source panel here and
            // then set on the new panel.
            tester.save(bean);

            JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get ( "layoutManager");

            // The source dockable is passed as the place to add the new panel, with -1 as its id.
            StrategyTestPanel newPanel = layoutManager.addStrategyTesterPanel(-1, dockable);

            newPanel.set(bean);

        }
    }

    public StrategyTestPanel getStrategyTestPanel(int chartPanelId) {
        return testPanels.get(chartPanelId);
    }

    public List<StrategyTestPanel> getStrategyTestPanels() {
        // Returns a copy, so callers can iterate while panels are added to or removed from the
        // map.
        return new ArrayList<>(testPanels.values());
    }

    /**
     * return first test panel for specified strategy id, skipping busy ones unless includingBusy is set.
     * @param strategyId
     * @param includingBusy whether busy panels may be returned
     * @return found or null
     */
    public StrategyTestPanel getStrategyTestPanel(int strategyId, boolean includingBusy) {
        // Iteration follows HashMap order, so when several panels match, the panel returned is not
        // chosen by id or by creation order.
        for (StrategyTestPanel panel : getStrategyTestPanels()) {
            if(strategyId == panel.getStrategyId() && (includingBusy || !panel.isBusy())){
                return panel;
            }
        }
        return null;
    }

    public void addWidget(IWidget widget, IDockable dockableWhereToAdd) {

        // With no target the widget goes to this controller's own docking manager, though the
        // private overload may still redirect it.
        if (dockableWhereToAdd == null) {
            addWidget(this.dockingManager, widget, null, Position.CENTER);
        }
        else {
            // A target may belong to another docking manager, such as an undocked frame's, so the
            // manager that owns it is looked up first.
            Object[] data = GreedContext.getFramesController().getInfoAboutDockable(dockableWhereToAdd.getID());
            if(data == null) {
                throw new IllegalStateException("No widget with UUID = " + dockableWhereToAdd.getID());
            }
            ClientDockingManager dockingManager = (ClientDockingManager) data[0];
            addWidget(dockingManager, widget, dockableWhereToAdd, Position.CENTER);
        }
    }

    public void addWidget(IWidget widget) {
        addWidget(this.dockingManager, widget, null, Position.CENTER);
    }

    private void addWidget(ClientDockingManager dockingManager, IWidget widget, IDockable dockableWhereToAdd, Position position) {

        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get( "layoutManager");

        // Case 1: the split pane is maximized, which isMainContainerVisible treats as this
        // container being hidden, and the target is absent or in this container. The widget then
        // goes to an undocked frame of the same container type, reusing the first one found or
        // creating and showing a new one.
        if (dockingManager.equals(this.dockingManager) && layoutManager.getSplitPane().isMaximized() && (dockableWhereToAdd == null || dockableTree.getAllTreeDockables().contains(dockableWhereToAdd))) {

            List<DockingUndockedJFrame> undockedFrames = undockedFramesController.getFrames(dockingManager.getDockableTree().getContainerType());
            if(undockedFrames.size() > 0) {
                dockingManager = undockedFrames.get(0).getDockingManager();
            } else {
                ClientDockableTree previousTree = null;
                if (dockableWhereToAdd != null) {
                    // The target's tree, if any, is handed to createUndockedFrame.
                    previousTree = (ClientDockableTree) DockingFramework.getInstance().getFrameworkFacade().getTreeForDockable(dockableWhereToAdd.getID());
                }
                DockingUndockedJFrame undockedFrame = undockedFramesController.createUndockedFrame(previousTree);
                undockedFrame.setContainerType(dockableTree.getContainerType());
                undockedFrame.initializationFinished();
                undockedFrame.setVisible(true);
                dockingManager = undockedFrame.getDockingManager();
            }

            // The old target sits in the hidden container, so it is dropped and the widget is
            // added to the frame without a target.
            dockableWhereToAdd = null;

        } else if(dockableWhereToAdd == null && lastSelectedID != -1) {
            Object[] info = getInfoAboutPanel(lastSelectedID);
            if(info != null) {
                dockingManager = (ClientDockingManager) info[0];
                dockableWhereToAdd = (IDockable) info[1];
            }
        }

        if(dockableWhereToAdd != null) {
            // A full-screened target does not take the new widget beside it. The widget goes to an
            // undocked frame when the split pane is maximized, or else to this container's own
            // manager, and in both cases without a target.
            if(((IWidget)dockableWhereToAdd.getContent()).isFullScreened()) {
                if (layoutManager.getSplitPane().isMaximized()) {
                    List<DockingUndockedJFrame> undockedFrames = undockedFramesController.getFrames(dockingManager.getDockableTree().getContainerType());
                    if(undockedFrames.size() > 0) {
                        dockingManager = undockedFrames.get(0).getDockingManager();
                    } else {
                        ClientDockableTree previousTree =
                                (ClientDockableTree) DockingFramework.getInstance().getFrameworkFacade().getTreeForDockable(dockableWhereToAdd.getID());

                        DockingUndockedJFrame undockedFrame = undockedFramesController.createUndockedFrame(previousTree);

                        undockedFrame.setContainerType(dockableTree.getContainerType());
                        undockedFrame.initializationFinished();
                        undockedFrame.setVisible(true);

                        dockingManager = undockedFrame.getDockingManager();
                    }
                    dockableWhereToAdd = null;
                } else {
                    dockingManager = this.dockingManager;
                    dockableWhereToAdd = null;
                }
            }
        }

        // Example: the split pane is not maximized, no target is given, and lastSelectedID is 7,
        // held in an undocked frame; the widget is then added to that frame next to panel 7.
        dockingManager.createAndAddDockable(widget, dockableWhereToAdd, position);

        final WidgetSelectionListener widgetSelectionListener = GreedContext.getWidgetSelectionListener();

        // The newly added widget is made the active widget.
        widgetSelectionListener.updateActiveWidget(widget);
    }

    /**
     * restore uncloseable widgets that are missing
     */
    public void checkUncloseableWidgets() {

        // Counts how many of the four fixed widgets, ids 0 to 3, were missing and recreated here.
        int missedCount = 0;

        if (GreedContext.getFramesController().getDockableById(0)==null) {
            addWidget(new SummaryWidget(Integer.valueOf(0)));
            LOGGER.info("Restored uncloseable widget " + SummaryWidget.class);
            missedCount++;
        }
        if (GreedContext.getFramesController().getDockableById(1)==null) {
            addWidget(new PositionsWidget(Integer.valueOf(1)));
            LOGGER.info("Restored uncloseable widget " + PositionsWidget.class);
            missedCount++;
        }
        if (GreedContext.getFramesController().getDockableById(2)==null) {
            addWidget(new OrdersWidget(Integer.valueOf(2)));
            LOGGER.info("Restored uncloseable widget " + OrdersWidget.class);
            missedCount++;
        }
        if (GreedContext.getFramesController().getDockableById(3)==null) {
            addWidget(new MessagesWidget(Integer.valueOf(3), ((ClientForm)GreedContext.get("clientGui")).getMessagePanel()));
            LOGGER.info("Restored uncloseable widget " + MessagesWidget.class);
            missedCount++;
        }

        // Only when all four fixed widgets were missing is the wider default applied. That means
        // the strategies widget (id 5) when strategies are allowed, not in contest or
        // deliverable-XAU mode, and id 5 is absent; otherwise a horizontal tiling with the layout
        // snapshot cleared.
        if(missedCount == 4) {

            if (CommonContext.isStrategyAllowed()) {
                if (!GreedContext.isContest() && !GreedContext.isDeliverableXAU() && GreedContext.getFramesController().getDockableById(5) == null) {
                    addWidget(new StrategiesWidget(Integer.valueOf(5)));
                }
            } else {
                // Id 3 is the messages widget restored above.
                dockableTree.toTileHorizontal(dockableTree.getDockableByID(3));

                DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree);
            }
        }
    }


    /**
     *
     * @param panelId
     * @return IWidget if found or null
     */
    public IWidget getPanelByPanelId(int panelId) {
        Object[] info = getInfoAboutPanel(panelId);
        if(info == null) {
            return null;
        }
        IDockable dockable = (IDockable)info[1];
        if(dockable == null) {
            return null;
        }
        return (IWidget) dockable.getContent();
    }

    @Override
    protected boolean isMainContainerVisible() {
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get ( "layoutManager");
        // The bottom container counts as visible only while the split pane is not maximized.
        return !layoutManager.getSplitPane().isMaximized();
    }

    @Override
    public void closeWidget(int id) {
        // Unknown ids are logged and ignored here, whereas cloneTesterWidget throws for them.
        Object[] info = getInfoAboutPanel(id);
        if(info == null) {
            LOGGER.warn("No widget with id = " + id);
            return;
        }
        IDockable dockable = (IDockable)info[1];
        // Closing goes through the frames controller by the dockable's ID, whichever docking
        // manager holds the widget.
        GreedContext.getFramesController().closeWidget(dockable.getID());
    }

    public int getPanelChartId(StrategyTestPanel panel) {
        // Compares by identity and returns -1 when the panel is not registered under any id.
        for(Integer testPanelId : testPanels.keySet()) {
            if(getStrategyTestPanel(testPanelId) == panel) {
                return testPanelId;
            }
        }
        return -1;
    }

    public void setTitleForPanelId(int panelId, String name) {
        Object[] info = getInfoAboutPanel(panelId);
        // Unknown ids and entries without a dockable are ignored without an error.
        if(info == null || info[1] == null) {
            return;
        }
        ClientDockable dockable = (ClientDockable)info[1];

        dockable.setTitle(name);
    }

    public boolean selectPanel(int panelId) {
        Object[] info = getInfoAboutPanel(panelId);
        if(info == null) {
            return false;
        }
        ClientDockable dockable = (ClientDockable) info[1];
        // Selection works only for a widget shown inside a JTabbedPane; otherwise false is
        // returned and nothing changes.
        JTabbedPane tabbedPane = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, dockable.getContent());
        if(tabbedPane != null) {
            tabbedPane.setSelectedComponent(dockable.getContent());
            final Container window = tabbedPane.getTopLevelAncestor();

            if(window == null) {
                return false;
            }

            if (window instanceof DockingUndockedJFrame) {
                DockingUndockedJFrame frame = (DockingUndockedJFrame) window;
                frame.getDockableTree().setSelectedDockable(dockable);
                frame.updateTitleAndImage();
                // Only the ICONIFIED bit is cleared, so a minimized frame is restored while other
                // state bits, such as maximized, are kept. Subtracting it is correct because the
                // bit was just checked to be set.
                if ((frame.getExtendedState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                    frame.setExtendedState(frame.getExtendedState() - JFrame.ICONIFIED);
                }
            } else {
                dockableTree.setSelectedDockable(dockable);
            }

            // Returns true once the tab is selected and its window is shown.
            window.setVisible(true);
            return true;
        }
        return false;
    }

    public int addTesterPanel(StrategyTestPanel strategyTestPanel, int id, IDockable dockableWhereToAdd) {
        int panelId;
        // A negative id asks IdManager for the next chart id; any other id is used as given.
        if(id < 0) {
            panelId = IdManager.getInstance().getNextChartId();
        } else {
            panelId = id;
        }
        // The panel is registered before addWidget, so it can already be found by id while its
        // widget is added and made active.
        testPanels.put(panelId, strategyTestPanel);

        HistoricalTesterWidget testerWidget = new HistoricalTesterWidget(Integer.valueOf(panelId), strategyTestPanel);
        addWidget(testerWidget, dockableWhereToAdd);

        return panelId;
    }

    public void selectStrategyTestPanel(StrategyTestPanel strategyTestPanel) {
        int panelId = getPanelChartId(strategyTestPanel);
        if(panelId >= 0) {
            selectPanel(panelId);
        }
    }

    /**
     * Registers a panel without creating a widget; an existing entry for the same id is replaced.
     */
    public void putTesterPanel(int panelId, StrategyTestPanel strategyTestPanel) {
        testPanels.put(panelId, strategyTestPanel);
    }

    @Override
    protected void beforeRestore() {

        // Keeps testPanels and lastSelectedID in step with widget disposal and selection events.
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {

            @Override
            public void onWidgetDisposed(IWidget widget) {
                if(widget instanceof HistoricalTesterWidget) {
                    HistoricalTesterWidget historicalTesterWidget = (HistoricalTesterWidget) widget;
                    testPanels.remove(historicalTesterWidget.getPanelId());
                }
            }

            @Override
            public void onWidgetSelected(IWidget widget) {
                // Selections in other container types are ignored, so lastSelectedID only ever
                // holds a panel id from this container type.
                if(widget == null || !dockableTree.getContainerType().equals(widget.getContainerType())) {
                    return;
                }
                lastSelectedID = widget.getPanelId();
            }
        });

        final ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        final JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get ( "layoutManager");

        // The listener from a previous call is removed first, so repeated restores do not stack
        // focus listeners.
        if(singleFocusListener != null) {
            clientForm.removeWindowFocusListener(singleFocusListener);
        }

        singleFocusListener = new WindowFocusListener() {
            @Override
            public void windowLostFocus(WindowEvent e) {
            }

            @Override
            public void windowGainedFocus(WindowEvent e) {
                updateMessagesWidget();
            }
        };
        clientForm.addWindowFocusListener(singleFocusListener);

        if(singleChangeListener != null) {
            layoutManager.getSplitPane().removePropertyChangeListener("dividerLocation", singleChangeListener);
        }

        singleChangeListener = new PropertyChangeListener() {

            // Holds the maximized state seen at creation, so the refresh runs only on the change
            // from maximized to not maximized rather than on every divider move.
            private boolean maximized = layoutManager.getSplitPane().isMaximized();

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (layoutManager.getSplitPane().isMaximized()) {
                    maximized = true;
                } else if (maximized) {
                    maximized = false;
                    updateMessagesWidget();
                }
            }
        };

        layoutManager.getSplitPane().addPropertyChangeListener("dividerLocation", singleChangeListener);

        // The listeners are installed before the superclass restore runs.
        super.beforeRestore();
    }

    public void updateMessagesWidget() {

        // Refreshes the message panel selection of each messages widget whose header is selected;
        // it is called when the client window gains focus and when the split pane leaves its
        // maximized state.
        for (IDockable dockable : getDockableTree().getAllTreeDockables()) {
            IWidget widget = (IWidget) dockable.getContent();
            if (widget instanceof MessagesWidget && ((ClientDockableHeader) dockable.getHeader()).isSelected()) {
                ((MessagesWidget) widget).getMessagePanel().updateSelection();
            }
        }

    }
}
