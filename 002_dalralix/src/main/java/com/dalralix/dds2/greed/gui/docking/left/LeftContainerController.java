/*
 * Builds and keeps up the left-hand docking column: one content panel of fixed, zoom-scaled width
 * that holds an order widgets panel, an instruments widget panel and the dockable tree.
 * beforeRestore creates both panels and adds listeners to them and to the tree, so that
 * renderContentPanel rebuilds the column when a panel state changes or the tree switches between
 * empty and non-empty. renderContentPanel stacks the three parts in a box layout or puts the tree
 * under a vertical split pane. addWidget sends new widgets to the main docking manager, or to an
 * undocked frame when the main container is collapsed. restoreDefault runs beforeRestore, clears
 * docking, then afterRestore.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.docking.controller.AbstractContainerController;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IChangeListener;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.split.CommonSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LeftContainerController extends AbstractContainerController {

    private static final Logger LOGGER = LoggerFactory.getLogger(LeftContainerController.class);

    /**
     * Width at zoom ratio 1; the content panel multiplies it by the current zoom ratio and
     * truncates, so a ratio of 1.25 gives (int) 352.5 = 352 pixels.
     */
    public static final int LEFT_PANEL_WIDTH = 282;

    protected OrderWidgetsPanel orderWidgetsPanel;
    protected InstrumentsWidgetPanel instrumentsWidgetPanel;

    /**
     * Pins its own width to currentWidth in both setBounds and getPreferredSize, so a parent
     * layout can change only its height.
     */
    protected final CommonPanel contentPanel = new CommonPanel() {

        private int currentWidth;

        {
            setOpaque(false);
            decorateSizes();
            // Registers itself for appearance theme changes; applyZoomMode below recomputes the
            // width for a new zoom ratio.
            UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
        }

        public void setBounds(int x, int y, int width, int height) {
            // The requested width is discarded; x, y and height are kept as given.
            super.setBounds(x, y, currentWidth, height);
        }

        public Dimension getPreferredSize() {
            return new Dimension(currentWidth, super.getPreferredSize().height);
        }

        private void decorateSizes() {
            float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
            currentWidth = (int) (LEFT_PANEL_WIDTH * ratio);
            // Re-applies the current bounds through the overridden setBounds, so the new width
            // takes effect at once rather than at the next layout.
            setBounds(getBounds());
        }

        @Override
        public void applyZoomMode() {
            super.applyZoomMode();

            decorateSizes();
        }
    };

    /**
     * Layout for the stacked mode. After normal BoxLayout placement it walks the children from
     * last to first and skips zero-height ones. It stretches the lowest child with a height to the
     * container's bottom edge if it ends short, then stops. Example: container height 600, child
     * at y=400 with height 150 ends at 550, so its height becomes 200.
     */
    protected BoxLayout noDockablesBoxLayout = new BoxLayout(contentPanel, BoxLayout.Y_AXIS) {

        @Override
        public void layoutContainer(Container target) {
            super.layoutContainer(target);

            for (int i = target.getComponentCount() - 1; i >= 0; i--) {
                Component c = target.getComponent(i);

                if (c.getHeight() == 0) {
                    continue;
                } else if (c.getY() + c.getHeight() < target.getHeight()) {
                    Rectangle r = c.getBounds();
                    c.setBounds(r.x, r.y, r.width, target.getHeight() - r.y);
                    return;
                } else {
                    return;
                }
            }
        }

    };

    public LeftContainerController(ClientDockingManager dockingManager, UndockedFramesController undockedFramesController) {
        super(dockingManager, undockedFramesController);
    }

    /**
     * Looks up the panel; info[1] holds its dockable. Selects the tab that holds the dockable's
     * content, selects the dockable in the tree that owns the window, restores an iconified
     * undocked frame and shows the window. Returns false when the id is unknown, the content is
     * not inside a tabbed pane, or it has no top-level window.
     */
    public boolean selectPanel(int panelId) {
        Object[] info = getInfoAboutPanel(panelId);

        if (info != null) {
            ClientDockable dockable = (ClientDockable) info[1];
            JTabbedPane tabbedPane = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, dockable.getContent());
            if (tabbedPane != null) {
                tabbedPane.setSelectedComponent(dockable.getContent());
                final Container window = tabbedPane.getTopLevelAncestor();
                if (window == null) {
                    return false;
                }

                if (window instanceof DockingUndockedJFrame) {
                    DockingUndockedJFrame frame = (DockingUndockedJFrame) window;
                    frame.getDockableTree().setSelectedDockable(dockable);
                    frame.updateTitleAndImage();
                    if ((frame.getExtendedState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                        // The check above proves the ICONIFIED bit is set, so subtracting it
                        // clears only that bit: state 7 (ICONIFIED plus MAXIMIZED_BOTH) becomes 6
                        // and the frame stays maximized.
                        frame.setExtendedState(frame.getExtendedState() - JFrame.ICONIFIED);
                    }

                } else {
                    dockableTree.setSelectedDockable(dockable);
                }

                window.setVisible(true);

                return true;
            }

        }

        return false;
    }

    @Override
    protected boolean isMainContainerVisible() {
        // The main container counts as visible when the body split panel is expanded; this needs a
        // "layoutManager" entry registered in GreedContext.
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        return layoutManager.getBodySplitPanel().isExpanded();
    }

    /**
     * Returns null when the id is unknown or has no dockable; otherwise the dockable's content is
     * cast to IWidget.
     */
    public IWidget getPanelByPanelId(int panelId) {
        Object[] info = getInfoAboutPanel(panelId);

        if (info == null) {
            return null;
        }
        IDockable dockable = (IDockable) info[1];

        if (dockable == null) {
            return null;
        }

        return (IWidget) dockable.getContent();
    }

    public void addWidget(IWidget widget) {
        ClientDockingManager dockingManager = this.dockingManager;

        // While the main container is collapsed, the widget goes to the first undocked frame of
        // this tree's container type. If there is none, a new frame is created, finished and
        // shown.
        if (!isMainContainerVisible()) {
            List<DockingUndockedJFrame> undockedFrames = undockedFramesController.getFrames(dockingManager.getDockableTree().getContainerType());
            if (undockedFrames.size() > 0) {
                dockingManager = undockedFrames.get(0).getDockingManager();
            } else {
                DockingUndockedJFrame undockedFrame = undockedFramesController.createUndockedFrame();
                undockedFrame.initializationFinished();
                undockedFrame.setVisible(true);
                dockingManager = undockedFrame.getDockingManager();
            }
        }

        // After docking, the widget is made the active widget and the column is re-rendered, since
        // the tree may have just become non-empty.
        dockingManager.createAndAddDockable(widget);
        WidgetSelectionListener widgetSelectionListener = GreedContext.getWidgetSelectionListener();
        widgetSelectionListener.updateActiveWidget(widget);
        renderContentPanel();
    }

    @Override
    public void closeWidget(int id) {
        // Closing goes through the frames controller by the dockable's ID; an unknown id only logs
        // a warning.
        final Object[] info = getInfoAboutPanel(id);

        if (info == null) {
            LOGGER.warn("No widget with id = " + id);
            return;
        }

        IDockable dockable = (IDockable) info[1];
        GreedContext.getFramesController().closeWidget(dockable.getID());
    }

    @Override
    protected void beforeRestore() {
        // Clears the panel and builds fresh order and instruments panels, so every restore starts
        // from new component instances.
        contentPanel.removeAll();

        contentPanel.setOpaque(false);
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));

        orderWidgetsPanel = new OrderWidgetsPanel(0L);
        instrumentsWidgetPanel = new InstrumentsWidgetPanel();

        // The order panel triggers a re-render only for its innerState and outerState properties.
        orderWidgetsPanel.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (Objects.equals("innerState", evt.getPropertyName()) || Objects.equals("outerState", evt.getPropertyName())) {
                    renderContentPanel();
                }
            }
        });

        // The instruments panel listener lays the content panel out once more after re-rendering;
        // it is attached only to outerState.
        PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                renderContentPanel();

                contentPanel.revalidate();
                contentPanel.doLayout();
            }
        };

        instrumentsWidgetPanel.addPropertyChangeListener("outerState", propertyChangeListener);

        dockableTree = dockingManager.getDockableTree();

        dockableTree.addChangeListener(new IChangeListener() {

            // Tree count seen at the previous event; it starts at 0, so the first event on a
            // non-empty tree causes a re-render.
            int dockablesCount = 0;

            @Override
            public void changePerformed(DockableTree.Actions action, Object data, DockableTree source) {
                // re-render only when the tree switches between empty and non-empty
                if ((dockablesCount == 0) && dockableTree.getTreeDockablesCount() > 0 ||
                        ((dockableTree.getTreeDockablesCount() == 0) && (dockablesCount > 0))) {
                    renderContentPanel();
                }
                // Updated on every event, so later events compare against the latest count.
                dockablesCount = dockableTree.getTreeDockablesCount();
            }
        });

        renderContentPanel();
    }

    /**
     * Stacked mode is used when the tree is empty or the instruments panel is in state 4: order
     * panel, 3 px gap, instruments panel, a 2 px gap only if the tree has dockables, the tree,
     * then glue. Otherwise a BorderLayout holds a vertical split pane with both panels on top and
     * the tree below.
     */
    protected void renderContentPanel() {
        // Each component is re-added exactly once per render, so the old children must go first.
        contentPanel.removeAll();

        if ((dockableTree.getTreeDockablesCount() == 0) || (instrumentsWidgetPanel.getState() == 4)) {
            contentPanel.setLayout(noDockablesBoxLayout);

            contentPanel.add(orderWidgetsPanel);
            contentPanel.add(Box.createVerticalStrut(3));
            contentPanel.add(instrumentsWidgetPanel);

            if (dockableTree.getTreeDockablesCount() != 0) {
                contentPanel.add(Box.createVerticalStrut(2));
            }

            contentPanel.add(dockableTree);
            contentPanel.add(Box.createVerticalGlue());

            contentPanel.revalidate();
            contentPanel.doLayout();

        } else {
            contentPanel.setLayout(new BorderLayout());

            // getMaximumSize is evaluated at layout time, so if the instruments state later
            // becomes 4, the top panel stops growing past its preferred height.
            TransparentPanel topPanel = new TransparentPanel() {
                @Override
                public Dimension getMaximumSize() {
                    if (instrumentsWidgetPanel.getState() != 4) {
                        return super.getMaximumSize();
                    } else {
                        return super.getPreferredSize();
                    }
                }
            };

            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
            topPanel.add(orderWidgetsPanel);
            topPanel.add(Box.createVerticalStrut(3));
            topPanel.add(instrumentsWidgetPanel);
            topPanel.doLayout();

            CommonSplitPane splitPane = createSplitPane(topPanel, dockableTree);
            contentPanel.add(splitPane, BorderLayout.CENTER);

            contentPanel.revalidate();
            contentPanel.doLayout();
        }
    }

    /**
     * Resize weight 0.5 splits extra height evenly between the top and bottom components.
     */
    protected CommonSplitPane createSplitPane(Component c1, Component c2) {
        return createSplitPane(c1, c2, 0.5);
    }

    protected CommonSplitPane createSplitPane(Component c1, Component c2, double resizeWeight) {
        // Uses the controller's own split pane UI; on a theme change it paints the first divider
        // it finds with the CommonPanel background colour.
        CommonSplitPane splitPane = new CommonSplitPane(JSplitPane.VERTICAL_SPLIT, c1, c2) {
            @Override
            protected SplitPaneUI createUI() {
                return new LeftContainerControllerSplitPaneUI();
            }

            @Override
            public void applyNewTheme() {
                super.applyNewTheme();
                for (int i = 0; i < getComponentCount(); i++) {
                    Component comp = getComponent(i);
                    if (comp instanceof BasicSplitPaneDivider) {
                        BasicSplitPaneDivider dividerContainer = (BasicSplitPaneDivider) comp;
                        dividerContainer.setBackground(UIManager.getColor("CommonPanel.background"));
                        break;
                    }
                }
            }
        };

        // applyNewTheme is called here once so the divider gets its colour at creation, before any
        // theme change.
        splitPane.setDividerSize(4);
        splitPane.applyNewTheme();
        splitPane.setBackground(null);
        splitPane.setOpaque(false);
        splitPane.setResizeWeight(resizeWeight);
        return splitPane;
    }

    @Override
    public void saveState() {
        // Each save runs in its own try block, so a failure in one is logged and does not skip the
        // others.
        super.saveState();

        try {
            orderWidgetsPanel.save();
        } catch (Throwable t) {
            LOGGER.error(t.getLocalizedMessage(), t);
        }

        try {
            instrumentsWidgetPanel.save();
        } catch (Throwable t) {
            LOGGER.error(t.getLocalizedMessage(), t);
        }

        try {
            TickButtonColorMode mode = GreedContext.getTickButtonColorController().getSelectedColorMode();
            // The tick button colour mode is stored under the tag title joined with the order
            // panel's ID, so each order panel ID has its own key.
            PreferenceUtils.getNode(SettingsNode.WORKSPACE_SETTINGS).putInt(SettingsNode.WORKSPACE_TICK_BUTTONS_COLOR_MODE.getTagTitle() + orderWidgetsPanel.getOrderWidgetPanelID(), mode.getId());
        } catch (Throwable t) {
            LOGGER.error(t.getLocalizedMessage(), t);
        }
    }

    /**
     * The default layout is simply empty docking.
     */
    private void defaultTreeFill() {
        dockingManager.clearDocking();
    }

    public JComponent getContentPanel() {
        return contentPanel;
    }

    public OrderWidgetsPanel getOrderWidgetsPanel() {
        return orderWidgetsPanel;
    }

    public InstrumentsWidgetPanel getInstrumentsWidgetPanel() {
        return instrumentsWidgetPanel;
    }

    /**
     * beforeRestore must run first: it creates the panels and the tree listener, so the later
     * clear of the docking re-renders the column through that listener.
     */
    public void restoreDefault() {
        beforeRestore();
        defaultTreeFill();
        afterRestore();
    }

    @Override
    public void dispose() {
        super.dispose();

        // Both panels are created in beforeRestore, so dispose expects that to have run at least
        // once.
        orderWidgetsPanel.dispose();
        instrumentsWidgetPanel.dispose();
    }
}
