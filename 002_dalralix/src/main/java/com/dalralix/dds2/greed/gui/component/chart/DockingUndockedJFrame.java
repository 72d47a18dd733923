/*
 * Keeps a floating window whose content pane is its own docking tree of widgets, created through
 * the docking framework and registered with the window-order facade and the frames controller. The
 * constructor remembers the tree the content came from and a copy of that tree's root. build()
 * then wires the window, resize, tree-change, widget-selection and focus listeners. Fullscreen is
 * entered and left by rebuilding the native window undecorated or decorated, and
 * nonFullScreenBounds is the shared state that tells all listeners which mode is active. When
 * disposeOnFullscreenExit is set, leaving fullscreen docks the content back into a main tree and
 * disposes the frame.
 */
package com.dalralix.dds2.greed.gui.component.chart;

import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenAction;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenActionProvider;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenWidgetAction;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.component.IDockingFrame;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.tree.DockableNode;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IChangeListener;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.panel.AnimatePanel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.CommonRoundPanel;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.GuiUtils;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

/**
 * A top-level frame for undocked widgets; the fullscreen support uses the IFullScreenable calls.
 */
public class DockingUndockedJFrame extends CommonFrame implements IDockingFrame, IFullScreenable {

    private ClientDockingManager dockingManager;
    /**
     * The tree the content came from, or null. It is a redock target only while the framework
     * still lists it among its dockable trees.
     */
    private ClientDockableTree previousTree;
    /**
     * A copy of previousTree's root taken in the constructor. On fullscreen exit it is installed
     * into a destination tree that is not empty; it is null when there was no previous tree or
     * root.
     */
    private DockableNode previousTreeRootCopy;
    /**
     * The last windowed size. Listeners update it only while the frame is neither maximized nor
     * fullscreen, so it can restore a maximized frame.
     */
    private Dimension normalSize;
    private Point normalLocation;
    private IChangeListener treeChangeListener;
    private WidgetEventAdapter widgetEventAdapter;
    private WindowAdapter windowEventListener;
    /**
     * Non-null exactly while fullscreen, holding the bounds to return to; isFullScreened() reads
     * only this.
     */
    private Rectangle nonFullScreenBounds = null;

    private CommonPanel fullScreenText;
    private AnimatePanel animatePanel;
    /**
     * A one-shot request to redock and dispose on the next fullscreen exit;
     * disposeOnFullscreenExit() clears it when it runs.
     */
    private boolean disposeOnFullscreenExit = false;
    private boolean initializationFinished = false;

    /**
     * Constructs a new frame without a previous tree.
     */
    public DockingUndockedJFrame() {
        this(null);
    }


    public DockingUndockedJFrame(ClientDockableTree previousTree) {
        this.previousTree = previousTree;
        // The root copy is taken before init(), which builds this frame's own separate tree.
        this.previousTreeRootCopy = extractRootCopy(previousTree);

        // init() must come first because build() installs dockingManager's tree as the content
        // pane.
        init();
        build();
    }


    protected void init() {
        dockingManager = createDockingManager(createDockableTree());
        // setId stores the id as the tree's group, so it needs the docking manager assigned on the
        // line above.
        setId(String.valueOf(IdManager.getInstance().getNextFrameId()));
        DockingFramework.getInstance().getWindowOrderFacade().add(this);
        GreedContext.getFramesController().addUndockedFrame(this);
    }

    /**
     * Returns null for a missing tree or a tree with no root; otherwise a copy of the root made at
     * call time.
     */
    protected DockableNode extractRootCopy(ClientDockableTree previousTree) {
        if (previousTree == null) {
            return null;
        }
        if (previousTree.getRoot() == null) {
            return null;
        }

        return previousTree.getRoot().copy();
    }

    protected ClientDockableTree createDockableTree() {
        return (ClientDockableTree) DockingFramework.getInstance().getFrameworkFacade().createDockableTree();
    }

    protected ClientDockingManager createDockingManager(ClientDockableTree dockableTree) {
        return (ClientDockingManager) DockingFramework.getInstance().getComponentFacade().createDockingManager(dockableTree);
    }

    //-----------
    //init
    //-----------

    private void build() {

        // Closing does not hide the frame; the windowClosing handler passes the decision to the
        // frames controller.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        windowEventListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                GreedContext.getFramesController().closeUndockedFrame(DockingUndockedJFrame.this);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // Closure is reported to the undocked-frames controller only when the frame is no
                // longer visible.
                if (isVisible()) {
                    return;
                }
                JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
                layoutManager.getUndockedFramesController().undockedFrameClosed(DockingUndockedJFrame.this);
            }
        };
        addWindowListener(windowEventListener);

        setSize(GuiUtilsAndConstants.getOneQuarterOfDisplayDimension());
        // The normal size and location are recorded before the frame is centred on the client
        // window, so normalLocation holds the pre-centring location.
        setNormalSize(getSize());
        setNormalLocation(getLocation());
        setLocationRelativeTo((Window) GreedContext.get("clientGui"));

        createFullScreenComponents();

        // decorate() must run before the tree listener is registered below, because decorate()
        // creates treeChangeListener.
        decorate();

        // Creates the native peer, so the frame is displayable before it registers for fullscreen
        // events.
        addNotify();

        FullScreenActionProvider.provideFullScreenAction().registerForFullScreenEvents(this);

        setContentPane(dockingManager.getDockableTree());
        dockingManager.getDockableTree().addChangeListener(treeChangeListener);

        // The frame starts with the frame-level fullscreen shortcut; widget selection may later
        // switch it.
        decorateFullscreen(false);

        revalidate();
    }

    protected void decorate() {
        addWindowStateListener(new WindowStateListener() {
            @Override
            public void windowStateChanged(WindowEvent e) {
                // Runs unless the window just became fully maximized: NORMAL to MAXIMIZED_BOTH is
                // skipped, while MAXIMIZED_BOTH to NORMAL records bounds.
                if ((e.getNewState() & Frame.MAXIMIZED_BOTH) != Frame.MAXIMIZED_BOTH
                        || (e.getOldState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH) {
                    // While fullscreen the bounds are the screen's, so they must not overwrite the
                    // windowed size.
                    if (nonFullScreenBounds != null) {
                        return;
                    }
                    setNormalSize(getSize());
                    // getLocationOnScreen throws IllegalComponentStateException for a component
                    // that is not showing, hence the guard.
                    if (!isShowing() || !isDisplayable()) {
                        return;
                    }
                    if (getExtendedState() == Frame.ICONIFIED) {
                        return;
                    }
                    setNormalLocation(getLocationOnScreen());
                }
            }
        });

        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // A maximized frame's size is ignored so normalSize keeps the windowed dimensions
                // for later restoring.
                if ((getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH) {
                    return;
                }
                if (nonFullScreenBounds != null) {
                    return;
                }
                setNormalSize(getSize());
                if (!isShowing() || !isDisplayable()) {
                    return;
                }
                if (getExtendedState() == Frame.ICONIFIED) {
                    return;
                }
                setNormalLocation(getLocationOnScreen());
            }


            // Same bookkeeping as componentResized, applied to moves.
            @Override
            public void componentMoved(ComponentEvent e) {
                if ((getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH) {
                    return;
                }
                if (nonFullScreenBounds != null) {
                    return;
                }
                setNormalSize(getSize());
                if (!isShowing() || !isDisplayable()) {
                    return;
                }
                if (getExtendedState() == Frame.ICONIFIED) {
                    return;
                }
                setNormalLocation(getLocationOnScreen());
            }
        });

        treeChangeListener = new IChangeListener() {
            @Override
            public void changePerformed(DockableTree.Actions action, Object data, DockableTree source) {
                // When the last dockable leaves the tree, the frame disposes itself; otherwise the
                // title follows the new selection and the frame is raised.
                if (getDockableTree().getAllTreeDockables().size() == 0) {
                    dispose();
                } else {
                    updateTitleAndImage();
                    toFront();
                }
            }
        };

        widgetEventAdapter = new WidgetEventAdapter() {
            @Override
            public void onWidgetSelected(IWidget widget) {
                // Only selections of widgets whose window ancestor is this frame affect it; any
                // other selection resets the shortcut to frame level.
                if (widget != null && ObjectUtils.isEqual(DockingUndockedJFrame.this, GuiUtils.getWindowAncestor(widget.getComponent()))) {
                    updateTitleAndImage();
                    if ((getExtendedState() & Frame.ICONIFIED) == Frame.ICONIFIED) {
                        // The ICONIFIED bit is known to be set, so subtracting it clears just that
                        // bit: ICONIFIED|MAXIMIZED_BOTH (1|6 = 7) becomes 6, a maximized window.
                        setExtendedState(getExtendedState() - Frame.ICONIFIED);
                    }
                    // The widget-level shortcut is used only for a widget that supports fullscreen
                    // while the frame is not already fullscreen.
                    decorateFullscreen(widget.supportsFullScreen() && !DockingUndockedJFrame.this.isFullScreened());
                } else {
                    decorateFullscreen(false);
                }
            }
        };
        GreedContext.getWidgetEventManager().addWidgetEventListener(widgetEventAdapter);

        addWindowFocusListener(new WindowFocusListener() {
            @Override
            public void windowGainedFocus(WindowEvent e) {
                // Only frames holding bottom-container content look for the messages dockable.
                if (getDockableTree().getContainerType() != ContainerType.BOTTOM) {
                    return;
                }
                // the messages dockable
                IDockable dockable = getDockableTree().getDockableByID(3);
                if (dockable == null) {
                    return;
                }
                // When its header is selected, regaining focus refreshes the message panel's
                // selection.
                if (((ClientDockableHeader) dockable.getHeader()).isSelected()) {
                    ((MessagesWidget) dockable.getContent()).getMessagePanel().updateSelection();
                }
            }

            @Override
            public void windowLostFocus(WindowEvent e) {
            }
        });

    }

    //-----------
    //access
    //-----------

    public Dimension getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(Dimension normalSize) {
        this.normalSize = normalSize;
    }

    public Point getNormalLocation() {
        return normalLocation;
    }

    public void setNormalLocation(Point normalLocation) {
        this.normalLocation = normalLocation;
    }

    //-----------
    //container type
    //-----------

    public ContainerType getContainerType() {
        return getDockableTree().getContainerType();
    }

    public void setContainerType(ContainerType containerType) {
        getDockableTree().setContainerType(containerType);
    }

    /**
     * Adds the first dockable, takes its widget's container type for the tree, and renders before
     * the title is read from the selection.
     */
    @Override
    public void initFrame(IDockable dockable) {
        getDockableTree().addDockable(dockable);
        getDockableTree().setContainerType(((AbstractWidget) dockable.getContent()).getContainerType());
        getDockableTree().render();

        updateTitleAndImage();

        // The widget-level shortcut needs a widget that supports fullscreen, a frame that is not
        // fullscreen and an active widget.
        decorateFullscreen(((IWidget) dockable.getContent()).supportsFullScreen() && !DockingUndockedJFrame.this.isFullScreened() && ((IWidget) dockable.getContent()).isActive());
        if (((IWidget) dockable.getContent()).isActive()) {
            dockable.getContent().requestFocusInWindow();
        }

        // Marks initialization as finished - some components are waiting for this state
        initializationFinished();
    }

    /**
     * Set once at the end of initFrame and never reset.
     */
    public void initializationFinished() {
        this.initializationFinished = true;
    }

    public boolean isInitializationFinished() {
        return this.initializationFinished;
    }

    //-----------
    //access
    //-----------

    @Override
    public JFrame getFrame() {
        return this;
    }

    //todo: simplify this mapping
    public String getId() {
        // The id lives in the tree's group, so getId and setId both go through the docking
        // manager's tree.
        return getDockableTree().getGroup();
    }

    public void setId(String id) {
        getDockableTree().setGroup(id);
    }

    public void updateTitleAndImage() {
        // Nothing to show without a content pane or a selected dockable.
        if (getContentPane() == null || getDockableTree().getSelectedDockable() == null) {
            return;
        }
        setTitle(((IWidget) getDockableTree().getSelectedDockable().getContent()).getTitle());
        ImageIcon imageIcon = ((IWidget) getDockableTree().getSelectedDockable().getContent()).getTitleImageIcon();
        // Falls back to the platform icon when the widget has no title icon.
        setIconImage(imageIcon != null ? imageIcon.getImage() : CommonUIConstants.PLATFORM_ICON.getImage());
    }

    public ClientDockableTree getDockableTree() {
        return dockingManager.getDockableTree();
    }

    /**
     * Both branches bind the action key "fullscreen", so each call also replaces the action behind
     * any keystroke bound by an earlier call.
     */
    protected void decorateFullscreen(boolean widgetOnly) {
        if (widgetOnly) {
            FullScreenWidgetAction fullScreenWidgetAction = FullScreenActionProvider.provideFullScreenWidgetAction();
            dockingManager.getDockableTree().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(fullScreenWidgetAction.getFullScreenKeyStroke(), "fullscreen");
            dockingManager.getDockableTree().getActionMap().put("fullscreen", fullScreenWidgetAction);
        } else {
            FullScreenAction fullScreenAction = FullScreenActionProvider.provideFullScreenAction();
            dockingManager.getDockableTree().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(fullScreenAction.getKeyStroke(), "fullscreen");
            dockingManager.getDockableTree().getActionMap().put("fullscreen", fullScreenAction);
        }
    }

    public ClientDockingManager getDockingManager() {
        return dockingManager;
    }

    @Override
    public void dispose() {
        // toggleFullScreen calls super.dispose() rather than this method, so these listeners
        // survive its peer rebuilds.
        super.dispose();
        GreedContext.getWidgetEventManager().removeWidgetEventListener(widgetEventAdapter);
        getDockableTree().removeChangeListener(treeChangeListener);
    }

    //-----------
    //fullscreen
    //-----------

    @Override
    public void toggleFullScreen() {
        GuiUtils.closeAllPopups();

        // A pending redock request while fullscreen docks the content back and disposes the frame
        // instead of toggling.
        boolean disposed = disposeOnFullscreenExit();
        if (disposed) {
            return;
        }

        if (nonFullScreenBounds == null) {
            // enter fullscreen mode
            boolean found = false;
            GraphicsEnvironment localEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            for (int i = 0; i < localEnvironment.getScreenDevices().length; i++) {
                // Picks the screen containing the frame's centre: a 400x300 frame at (1900,100)
                // has centre (2100,250) and matches a screen spanning x 1920 to 3839.
                if (localEnvironment.getScreenDevices()[i].getDefaultConfiguration().getBounds().contains(getLocation().x + getWidth() / 2, getLocation().y + getHeight() / 2)) {
                    found = true;
                    nonFullScreenBounds = getBounds();
                    // The listener is removed so the windowClosed event from the peer teardown is
                    // not reported as a real closure.
                    removeWindowListener(windowEventListener);
                    // Frame.setUndecorated throws while the frame is displayable, so the peer is
                    // released first and recreated by setVisible.
                    super.dispose();
                    setUndecorated(true);
                    super.setVisible(true);
                    setBounds(localEnvironment.getScreenDevices()[i].getDefaultConfiguration().getBounds());
                    addWindowListener(windowEventListener);
                    break;
                }
            }
            // If no screen contains the centre, the default screen is filled.
            if (!found) {
                nonFullScreenBounds = getBounds();
                removeWindowListener(windowEventListener);
                super.dispose();
                setUndecorated(true);
                super.setVisible(true);
                setBounds(localEnvironment.getDefaultScreenDevice().getDefaultConfiguration().getBounds());
                addWindowListener(windowEventListener);
            }

            // A running hint animation is left alone rather than restarted.
            if (animatePanel.isRunning()) {
                return;
            }

            // The exit hint slides from y = -30, above the top edge, down to y = 27, horizontally
            // centred: on a 1920-wide screen the 250-wide panel sits at x = 835.
            Rectangle from = new Rectangle((getWidth() - fullScreenText.getWidth()) / 2, -30, fullScreenText.getWidth(), fullScreenText.getHeight());
            Rectangle to = new Rectangle((getWidth() - fullScreenText.getWidth()) / 2, 27, fullScreenText.getWidth(), fullScreenText.getHeight());

            animatePanel.setFrom(from);
            animatePanel.setTo(to);
            animatePanel.show(true);
        } else {
            // exit fullscreen mode
            animatePanel.stop();
            removeWindowListener(windowEventListener);
            super.dispose();
            // A frame still flagged maximized returns to its stored normal bounds; otherwise it
            // returns to the bounds saved on entry.
            setBounds((getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH ? new Rectangle(normalLocation, normalSize) : nonFullScreenBounds);
            setUndecorated(false);
            super.setVisible(true);
            addWindowListener(windowEventListener);
            // Clearing this marks the frame as windowed again for every listener.
            nonFullScreenBounds = null;
        }
    }


    @Override
    public boolean isFullScreened() {
        return nonFullScreenBounds != null;
    }


    @Override
    public void setFullScreenedSilently(boolean fullscreened) {
        if (fullscreened) {
            nonFullScreenBounds = new Rectangle(normalLocation, normalSize);
        } else {
            disposeOnFullscreenExit();
            nonFullScreenBounds = null;
        }
    }

    //-----------
    // internal fullscreen mode
    //-----------

    protected void createFullScreenComponents() {
        // Builds the exit hint, a fixed 250x50 rounded panel whose label shows the frame-level
        // fullscreen key.
        fullScreenText = new CommonRoundPanel(15);
        fullScreenText.setAllSizes(new Dimension(250, 50));
        fullScreenText.setLayout(new BoxLayout(fullScreenText, BoxLayout.X_AXIS));
        fullScreenText.setLafPropertyBackground("CommonButton.blueBG");
        fullScreenText.setLafPropertyForeground("CommonBorder.lineColor");

        JLocalizableLabel fullScreenLabel = new JLocalizableLabel("label.exit.full.screen.param");
        fullScreenLabel.setTextParams(new Object[]{
                FullScreenActionProvider.provideFullScreenAction().getReadableValue(),
        });
        fullScreenLabel.setText("label.exit.full.screen.param");
        fullScreenLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
        fullScreenLabel.setLafPropertyForeground("CommonMenu.selectionForeground");
        fullScreenLabel.setOpaque(false);
        fullScreenLabel.setFocusable(false);
        fullScreenLabel.setLafPropertyFont("CommonLabel.font");

        fullScreenText.add(Box.createHorizontalGlue());
        fullScreenText.add(fullScreenLabel);
        fullScreenText.add(Box.createHorizontalGlue());
        fullScreenText.doLayout();
        // Hidden until the animation shows it on entering fullscreen.
        fullScreenText.setVisible(false);

        // The drag layer keeps the hint above the content pane, which setContentPane later
        // replaces.
        getLayeredPane().add(fullScreenText, JLayeredPane.DRAG_LAYER);

        animatePanel = new AnimatePanel(fullScreenText);
    }

    /**
     * Detaches the close listener and the tree listener; the null checks let this run even without
     * a tree.
     */
    public void clearWindowListener() {
        removeWindowListener(windowEventListener);
        if (dockingManager != null && dockingManager.getDockableTree() != null) {
            dockingManager.getDockableTree().removeChangeListener(treeChangeListener);
        }
    }

    public void setDisposeOnFullscreenExit(boolean disposeOnFullscreenExit) {
        this.disposeOnFullscreenExit = disposeOnFullscreenExit;
    }

    public boolean isDisposeOnFullscreenExit() {
        return disposeOnFullscreenExit;
    }

    /**
     * Returns true only when it redocked and disposed the frame, which tells toggleFullScreen to
     * stop.
     */
    protected boolean disposeOnFullscreenExit() {
        if (!isFullScreened() || !disposeOnFullscreenExit) {
            return false;
        }
        // Cleared before the destination is chosen, so the request is spent even when no
        // destination is found.
        disposeOnFullscreenExit = false;
        ClientDockableTree destinationTree;
        JForexClientFormLayoutManager layoutManager = ((JForexClientFormLayoutManager) GreedContext.get("layoutManager"));
        // Without a previous tree the root copy is dropped and the main layout tree matching the
        // container type is used: bottom, left, or top for any other type.
        if (previousTree == null) {
            clearRootCopy();
            switch (getContainerType()) {
                case BOTTOM:
                    destinationTree = layoutManager.getBottomDockableTree();
                    break;
                case LEFT:
                    destinationTree = layoutManager.getLeftDockableTree();
                    break;
                default:
                    destinationTree = layoutManager.getTopDockableTree();
                    break;
            }
        } else if (DockingFramework.getInstance().getFrameworkFacade().getDockableTrees().contains(previousTree)) {
            destinationTree = previousTree;
        } else {
            // The previous tree is no longer registered, so nothing moves and the frame stays
            // fullscreen.
            return false;
        }

        // An empty destination receives this tree's own root node, detached here first, rather
        // than a copy.
        if (destinationTree.isEmpty()) {
            nonFullScreenBounds = null;
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(destinationTree);
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(getDockableTree());
            DockableNode root = getDockableTree().getRoot();
            getDockableTree().setRoot(null);
            getDockableTree().render();
            destinationTree.setRoot(root, true);
        } else {
            // A non-empty destination gets either the root copied at construction, which replaces
            // its root, or a copy of this tree's root added at the bottom with ratio 0.7.
            if (getPreviousTreeRootCopy() != null) {
                destinationTree.setRoot(getPreviousTreeRootCopy(), true);
            } else {
                destinationTree.addNode(getDockableTree().getRoot().copy(), Position.BOTTOM, 0.7);
            }
        }
        destinationTree.render();

        // This tree is emptied and both layout snapshots are cleared before disposing, after the
        // content has moved.
        getDockableTree().clear();
        getDockableTree().render();
        DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(destinationTree);
        DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(getDockableTree());
        dispose();
        return true;
    }

    public ClientDockableTree getPreviousTree() {
        return previousTree;
    }

    public DockableNode getPreviousTreeRootCopy() {
        return previousTreeRootCopy;
    }

    /**
     * Called when there is no previous tree, so the stale copy is not reused.
     */
    public void clearRootCopy() {
        previousTreeRootCopy = null;
    }
}
