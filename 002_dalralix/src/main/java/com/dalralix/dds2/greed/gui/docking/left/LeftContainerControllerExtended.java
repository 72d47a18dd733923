/*
 * Builds and rebuilds the left docking column: an order widgets panel on top, the instruments and
 * navigator panels in a shared container in the middle, and the docking manager's dockable tree
 * below. beforeRestore creates the panels and wires listeners on their state properties and on the
 * tree. Nearly every event ends in renderContentPanel, which clears contentPanel and lays it out
 * again, calling renderInstrumentsNavigatorPanel to arrange the two middle panels as tabs, a split
 * pane or a stack. lastSelectedTab and dockablesCount carry state from one rebuild to the next.
 * renderContentPanel relies on the panels that beforeRestore creates, so it cannot run before
 * beforeRestore.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPane;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPaneUI;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IChangeListener;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.split.CommonSplitPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LeftContainerControllerExtended extends LeftContainerController {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(LeftContainerControllerExtended.class);

    /**
     * Holds the instruments and navigator panels in whatever arrangement
     * renderInstrumentsNavigatorPanel last built, and is added to contentPanel in both of its
     * layouts.
     */
    private TransparentPanel instrumentsNavigatorContainer;
    private NavigatorWidgetPanel navigatorWidgetPanel;

    /**
     * Tree dockable count seen at the last tree change or restore, used to detect when the count
     * crosses zero.
     */
    private int dockablesCount = 0;
    
    // Remember last selected tab.
    private int lastSelectedTab = 0;
    
    public LeftContainerControllerExtended(ClientDockingManager dockingManager, UndockedFramesController undockedFramesController) {
        super(dockingManager, undockedFramesController);
    }

    @Override
    protected void beforeRestore() {
        
        // Everything is rebuilt from scratch here, so the old children go first;
        // renderContentPanel later replaces this Y-axis box layout.
        contentPanel.removeAll();
        contentPanel.setOpaque(false);
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
        
        orderWidgetsPanel = new OrderWidgetsPanel(0L);
        instrumentsWidgetPanel = new InstrumentsWidgetPanel();
        navigatorWidgetPanel = new NavigatorWidgetPanel();

        // When both middle panels are in state 4, the maximum size is capped at the preferred size
        // so a vertical BoxLayout does not stretch the container into spare height; otherwise the
        // normal maximum applies.
        instrumentsNavigatorContainer = new TransparentPanel(new BorderLayout()) {
            
            @Override
            public Dimension getMaximumSize() {
                
                if (instrumentsWidgetPanel.getState() == 4
                        && navigatorWidgetPanel.getState() == 4) {
                    
                    return super.getPreferredSize();
                    
                } else {
                    
                    return super.getMaximumSize();
                }
            }
        };
        
        // Either state property of the order panel changes the space left for the other rows, so
        // the whole column is rebuilt.
        orderWidgetsPanel.addPropertyChangeListener(new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                
                if ((Objects.equals("innerState", evt.getPropertyName()))
                        || (Objects.equals("outerState", evt.getPropertyName()))) {

                    renderContentPanel();
                }
            }
        });
        
        // Shared outer-state handler for the instruments and navigator panels. A change into or
        // out of state 1 is applied to both panels, so they enter and leave the tabbed arrangement
        // together. The tab to show afterwards is reset to 0, or to 1 when the navigator reports
        // state 1 at the time of the event. Any other transition only triggers a rebuild.
        PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                
                int oldState = (int)evt.getOldValue(); 
                int newState = (int)evt.getNewValue();
                
                lastSelectedTab = 0;
                
                if ((oldState == 1) || (newState == 1)) {

                    if (navigatorWidgetPanel.getState() == 1) {
                        lastSelectedTab = 1;
                    }
                    
                    instrumentsWidgetPanel.setState(newState);
                    navigatorWidgetPanel.setState(newState);
                }
                
                renderContentPanel();
                
                // revalidate schedules a layout pass, and doLayout lays out contentPanel right
                // away so the rebuilt rows get their sizes at once.
                contentPanel.revalidate();
                contentPanel.doLayout();
            }
        };
        
        instrumentsWidgetPanel.addPropertyChangeListener("outerState", propertyChangeListener);
        navigatorWidgetPanel.addPropertyChangeListener("outerState", propertyChangeListener);

        // Inner-state changes only need a rebuild, with no syncing between the two panels.
        PropertyChangeListener innerChangeListener = new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                
                renderContentPanel();
            }
        };
        
        instrumentsWidgetPanel.addPropertyChangeListener("innerState", innerChangeListener);
        navigatorWidgetPanel.addPropertyChangeListener("innerState", innerChangeListener);
        
        // Sizes the instruments widget from the current height of contentPanel before it is shown.
        // When the column is taller than the predicted sum, the widget takes its predicted height
        // plus all the surplus, minus its header, unless the tree holds dockables. When the column
        // can fit the real preferred sizes, it gets its preferred height plus half the spare
        // height. Otherwise it gets half of what the order panel and two 3-pixel gaps leave, minus
        // its header, and never less than 5.
        instrumentsWidgetPanel.addPropertyChangeListener("panelWillShow", new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                
                int currentHeight = contentPanel.getHeight(); 
                int predictableSumHeight = orderWidgetsPanel.getHeight()
                        + instrumentsWidgetPanel.getPredictableHeight()
                        + navigatorWidgetPanel.getHeight() + 7;

                if (currentHeight > predictableSumHeight) {
                    
                    // With dockables in the tree, the surplus is left to the split pane below and
                    // the widget keeps its size.
                    if (dockableTree.getTreeDockablesCount() > 0) { 
                        return;
                    }
                    
                    // Example: currentHeight 600, predictableSumHeight 450, a predicted height of
                    // 200 and a header of 20 give 200 + 600 - 450 - 20 = 330.
                    instrumentsWidgetPanel.getWidget().setSize(
                            contentPanel.getWidth(),
                            instrumentsWidgetPanel.getPredictableHeight() + currentHeight - predictableSumHeight - instrumentsWidgetPanel.getHeader().getHeight());
                    
                } else {
                    
                    int realSumHeight = orderWidgetsPanel.getHeight()
                            + instrumentsWidgetPanel.getHeight()
                            + instrumentsWidgetPanel.getWidget().getPreferredSize().height
                            + navigatorWidgetPanel.getPreferredSize().height + 7; 
                    
                    if (currentHeight >= realSumHeight) {
                        
                        instrumentsWidgetPanel.getWidget().setSize(
                                contentPanel.getWidth(),
                                instrumentsWidgetPanel.getWidget().getPreferredSize().height + (currentHeight - realSumHeight) / 2);
                        
                    } else {

                        // Example: currentHeight 500, an order panel of 100 and a header of 20
                        // give (500 - 100 - 6) / 2 - 20 = 177; any result under 5 is raised to 5.
                        int extraH = currentHeight - orderWidgetsPanel.getHeight() - 3 - 3;
                        extraH /= 2;
                        extraH -= instrumentsWidgetPanel.getHeader().getHeight();
                        if (extraH < 5) extraH = 5;

                        instrumentsWidgetPanel.getWidget().setSize(
                                contentPanel.getWidth(),
                                extraH);
                    }
                }
            }
        });
        
        // Mirrors the instruments handler with the roles of the two panels swapped, except that
        // the surplus case does not subtract the header height.
        navigatorWidgetPanel.addPropertyChangeListener("panelWillShow", new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                
                int currentHeight = contentPanel.getHeight(); 
                int predictableSumHeight = orderWidgetsPanel.getHeight()
                        + instrumentsWidgetPanel.getHeight()
                        + navigatorWidgetPanel.getPredictableHeight() + 7;
                
                if (currentHeight > predictableSumHeight) {
                    
                    if (dockableTree.getTreeDockablesCount() > 0) { 
                        return;
                    }

                    navigatorWidgetPanel.getWidget().setSize(
                            contentPanel.getWidth(),
                            navigatorWidgetPanel.getPredictableHeight() + currentHeight - predictableSumHeight);
                    
                } else {
                    
                    int realSumHeight = orderWidgetsPanel.getHeight()
                            + instrumentsWidgetPanel.getPreferredSize().height
                            + navigatorWidgetPanel.getHeight()
                            + navigatorWidgetPanel.getWidget().getPreferredSize().height + 7; 
                    
                    if (currentHeight >= realSumHeight) {
                        
                        // Example: currentHeight 700, realSumHeight 600 and a preferred widget
                        // height of 150 give 150 + (700 - 600) / 2 = 200.
                        navigatorWidgetPanel.getWidget().setSize(
                                contentPanel.getWidth(),
                                navigatorWidgetPanel.getWidget().getPreferredSize().height + (currentHeight - realSumHeight) / 2);
                        
                    } else {

                        int extraH = currentHeight - orderWidgetsPanel.getHeight() - 3 - 3;
                        extraH /= 2;
                        extraH -= navigatorWidgetPanel.getHeader().getHeight();
                        if (extraH < 5) extraH = 5;

                        navigatorWidgetPanel.getWidget().setSize(
                                contentPanel.getWidth(),
                                extraH);
                    }
                }
            }
        });
        
        dockableTree = dockingManager.getDockableTree();
        // The layout in renderContentPanel changes only when the count crosses zero, so only that
        // triggers a rebuild: going from 0 to 2 rebuilds, 2 to 3 does not, and 3 to 0 rebuilds.
        dockableTree.addChangeListener(new IChangeListener() {
            
            @Override
            public void changePerformed(DockableTree.Actions action, Object data, DockableTree source) {

                if ((dockablesCount == 0 && dockableTree.getTreeDockablesCount() > 0)
                        || (dockableTree.getTreeDockablesCount() == 0 && dockablesCount > 0)) {
                    
                    renderContentPanel();
                }
                
                // Updated after the check so the next event compares against this count.
                dockablesCount  = dockableTree.getTreeDockablesCount();
            }
        });
    }

    /**
     * Rebuilds instrumentsNavigatorContainer from the two panel states. Both in state 1 gives a
     * tabbed pane, and both in state 2 gives a split pane. Either in state 8 with neither in state
     * 4 gives a split pane with weight 0 when instruments is in state 8 and 1 otherwise. Anything
     * else gives a vertical stack with a 3-pixel gap.
     */
    private void renderInstrumentsNavigatorPanel() {
        
        int state1 = instrumentsWidgetPanel.getState();
        int state2 = navigatorWidgetPanel.getState();
        
        boolean tabbed = (state1 == 1) && (state2 == 1);
        boolean normal = (state1 == 2) && (state2 == 2);
        boolean in_progress = (state1 == 8) || (state2 == 8);
        boolean minimized = (state1 == 4) || (state2 == 4);
        
        instrumentsNavigatorContainer.removeAll();
        
        if (tabbed) {
            
            // A new tabbed pane is built on every call, and its UI returns false from
            // isTabsMinimizingSupported. The panel headers become the tab components, so the tab
            // titles stay empty.
            final CustomTabbedPane tabbedPane = new CustomTabbedPane() {

                @Override
                protected BasicTabbedPaneUI createUI() {

                    return new CustomTabbedPaneUI(this) {

                        @Override
                        protected boolean isTabsMinimizingSupported() {

                            return false;
                        }
                    };
                }
            };
            
            instrumentsWidgetPanel.setState(1);
            tabbedPane.addTab("", instrumentsWidgetPanel.getWidget());
            tabbedPane.setTabComponentAt(0, instrumentsWidgetPanel.getHeader());

            navigatorWidgetPanel.setState(1);
            tabbedPane.addTab("", navigatorWidgetPanel.getWidget());
            tabbedPane.setTabComponentAt(1, navigatorWidgetPanel.getHeader());
            
            // Restores the tab remembered before the rebuild, which is always 0 or 1 because the
            // pane has two tabs.
            tabbedPane.setSelectedIndex(lastSelectedTab);
            
            instrumentsNavigatorContainer.add(tabbedPane, BorderLayout.CENTER);

            tabbedPane.addChangeListener(new ChangeListener() {
                
                @Override
                public void stateChanged(ChangeEvent e) {

                    // Records the selection only while the pane is showing and has a selection, so
                    // events fired while it is off screen or empty leave the remembered tab alone.
                    if (tabbedPane.isShowing() && tabbedPane.getSelectedIndex() != -1) {
                        lastSelectedTab = tabbedPane.getSelectedIndex();
                    }
                }
            });
            
        } else if (normal) {
            
            instrumentsWidgetPanel.setState(2);
            navigatorWidgetPanel.setState(2);
            
            JSplitPane splitPane = createSplitPane(instrumentsWidgetPanel, navigatorWidgetPanel);
            
            instrumentsNavigatorContainer.add(splitPane, BorderLayout.CENTER);
            
        } else if (in_progress && !minimized) { 
            
            JSplitPane splitPane = createSplitPane(
                    instrumentsWidgetPanel,
                    navigatorWidgetPanel,
                    state1 == 8 ? 0d : 1d);
            
            instrumentsNavigatorContainer.add(splitPane, BorderLayout.CENTER);
            
        } else {
            
            // Fallback stack, used among other cases whenever either panel is in state 4.
            TransparentPanel panel = new TransparentPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.add(instrumentsWidgetPanel);
            panel.add(Box.createVerticalStrut(3));
            panel.add(navigatorWidgetPanel);
            panel.doLayout();
            
            instrumentsNavigatorContainer.add(panel, BorderLayout.CENTER);
        }
        
        contentPanel.revalidate();
    }
    
    /**
     * With no tree dockables, or with both middle panels in state 4, everything is stacked in
     * noDockablesBoxLayout, with vertical glue taking the leftover height. Otherwise the order and
     * middle panels form a top panel placed in a split pane above the tree.
     */
    @Override
    protected void renderContentPanel() {

        contentPanel.removeAll();

        if (  dockableTree.getTreeDockablesCount() == 0 
           || (navigatorWidgetPanel.getState() == 4
           && instrumentsWidgetPanel.getState() == 4)) {

            contentPanel.setLayout(noDockablesBoxLayout);
            
            contentPanel.add(orderWidgetsPanel);
            contentPanel.add(Box.createVerticalStrut(3));
            contentPanel.add(instrumentsNavigatorContainer);
            
            // The 2-pixel gap before the tree is added only when the tree has dockables, which in
            // this branch means both middle panels are in state 4.
            if (dockableTree.getTreeDockablesCount() != 0) {
                
                contentPanel.add(Box.createVerticalStrut(2));
            }
            contentPanel.add(dockableTree);
            contentPanel.add(Box.createVerticalGlue());
            
            renderInstrumentsNavigatorPanel();
            
            contentPanel.revalidate();
            contentPanel.doLayout();
            
        } else {
            
            contentPanel.setLayout(new BorderLayout());
            
            // Unlike instrumentsNavigatorContainer, the top panel is capped at its preferred
            // height when either middle panel is in state 4, not only when both are.
            TransparentPanel topPanel = new TransparentPanel() {
                
                @Override
                public Dimension getMaximumSize() {
                    if (instrumentsWidgetPanel.getState() == 4
                            || navigatorWidgetPanel.getState() == 4) {
                        
                        return super.getPreferredSize();
                    }
                    return super.getMaximumSize();
                }
            };
            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
            topPanel.add(orderWidgetsPanel);
            topPanel.add(Box.createVerticalStrut(3));
            topPanel.add(instrumentsNavigatorContainer);
                    
            renderInstrumentsNavigatorPanel();

            topPanel.doLayout();
            
            // Weight passed for the outer split is 0.5 by default, and 0 when one middle panel is
            // in state 8 and the other is in state 4; for example, instruments in state 8 and
            // navigator in state 4 give 0.
            double resizeWeight = 0.5;
            if (instrumentsWidgetPanel.getState() == 8
                    && navigatorWidgetPanel.getState() == 4) {
                
                resizeWeight = 0f;
                
            } else if (instrumentsWidgetPanel.getState() == 4
                    && navigatorWidgetPanel.getState() == 8) {
                
                resizeWeight = 0f;
            }
            CommonSplitPane splitPane = createSplitPane(topPanel, dockableTree, resizeWeight);
            contentPanel.add(splitPane, BorderLayout.CENTER);
            
            contentPanel.revalidate();
            contentPanel.doLayout();
        }
    }

    /**
     * Syncs dockablesCount with the restored tree before the first render, so the tree listener
     * reacts only to later zero crossings.
     */
    @Override
    protected void afterRestore() {

        dockablesCount = dockableTree.getTreeDockablesCount();
        renderContentPanel();
    }

    @Override
    public void saveState() {

        super.saveState();
        
        try {
            
            // Navigator save failures, including errors, are logged and not rethrown, so the
            // superclass save that already ran still stands.
            navigatorWidgetPanel.save();
            
        } catch (Throwable t) {
            
            LOGGER.error(t.getLocalizedMessage(), t);
        }
    }

    public NavigatorWidgetPanel getNavigatorWidgetPanel() {

        return navigatorWidgetPanel;
    }

    @Override
    public void dispose() {
        
        super.dispose();
        // The navigator panel is created only in beforeRestore, so this call expects a restore to
        // have happened.
        navigatorWidgetPanel.dispose();
    }
}
