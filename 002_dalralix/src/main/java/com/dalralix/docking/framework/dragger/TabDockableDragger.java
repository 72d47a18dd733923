package com.dalralix.docking.framework.dragger;

import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.component.IDockingFrame;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.header.IDockableHeader;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Drags the tabs of one tabbed pane. A tab dropped on a pane of a dockable tree is docked beside
 * that pane on the side nearest the mouse, or in its tabs when dropped on the tab strip or the
 * middle; a tab dropped outside every window is undocked to a frame of its own; a drop anywhere
 * else changes nothing.
 */
public class TabDockableDragger extends MouseAdapter implements IDockableDragger {

    private static final int DRAG_THRESHOLD = 5;
    /**
     * Share of a pane's width or height, from each side, that docks beside the pane.
     */
    private static final double EDGE = 0.25;

    protected final JTabbedPane tabbedPane;
    protected final IFrameworkFacade framework;
    protected final IComponentFacade componentFacade;
    protected IDockable draggedDockable;
    protected JWindow floatingWindow;

    private IDockable pressedDockable;
    private Point pressPoint;

    public TabDockableDragger(JTabbedPane tabbedPane, IFrameworkFacade framework, IComponentFacade componentFacade) {
        this.tabbedPane = tabbedPane;
        this.framework = framework;
        this.componentFacade = componentFacade;
        tabbedPane.addMouseListener(this);
        tabbedPane.addMouseMotionListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        e = convert(e);
        int index = tabbedPane.indexAtLocation(e.getX(), e.getY());
        pressedDockable = SwingUtilities.isLeftMouseButton(e) && index >= 0 ? getDockableAt(tabbedPane, index) : null;
        pressPoint = e.getPoint();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        e = convert(e);
        if (draggedDockable == null) {
            if (pressedDockable == null || pressPoint.distance(e.getPoint()) < DRAG_THRESHOLD) {
                return;
            }
            draggedDockable = pressedDockable;
            floatingWindow = createFloatingWindow();
            floatingWindow.setVisible(true);
        }
        Point location = e.getLocationOnScreen();
        floatingWindow.setLocation(location.x + 10, location.y + 10);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        pressedDockable = null;
        if (draggedDockable == null) {
            return;
        }
        try {
            floatingWindow.setVisible(false);
            drop(e.getLocationOnScreen());
        } finally {
            floatingWindow.dispose();
            draggedDockable = null;
        }
    }

    /**
     * Docks or undocks the dragged dockable for a drop at the point on screen.
     */
    protected void drop(Point screenPoint) {
        Window window = findWindow(screenPoint);
        if (window == null) {
            undock();
            return;
        }
        Point point = new Point(screenPoint);
        SwingUtilities.convertPointFromScreen(point, window);
        Component component = SwingUtilities.getDeepestComponentAt(window, point.x, point.y);
        for (; component != null; component = component.getParent()) {
            if (component instanceof JTabbedPane) {
                JTabbedPane target = (JTabbedPane) component;
                Point inPane = SwingUtilities.convertPoint(window, point, target);
                int index = target.indexAtLocation(inPane.x, inPane.y);
                IDockable dockable = getDockableAt(target, index >= 0 ? index : target.getSelectedIndex());
                if (index < 0 && dockable == draggedDockable) {
                    // beside its own pane: another of the pane's tabs names the pane
                    dockable = getDockableAt(target, target.getSelectedIndex() == 0 ? 1 : 0);
                }
                if (dockable != null) {
                    dock(treeOf(target), dockable, index >= 0 ? Position.CENTER : getPosition(target, inPane));
                    return;
                }
            } else if (component instanceof IDockable) {
                dock(treeOf(component), (IDockable) component, getPosition(component, SwingUtilities.convertPoint(window, point, component)));
                return;
            } else if (component instanceof DockableTree) {
                if (((DockableTree) component).isEmpty()) {
                    dock((DockableTree) component, null, Position.CENTER);
                }
                return;
            }
        }
    }

    /**
     * Moves the dragged dockable beside the target dockable, or into the empty tree when the target
     * is null.
     */
    protected void dock(DockableTree tree, IDockable target, Position position) {
        if (tree == null || tree.isLocked() || target == draggedDockable || !canExport(draggedDockable, tree)) {
            return;
        }
        IDockableTree source = framework.getTreeForDockable(draggedDockable.getID());
        if (source != null && source != tree) {
            source.removeDockable(draggedDockable, true);
            framework.getHistoryManager().clearLayoutSnapshot(source);
        }
        draggedDockable.setPosition(position);
        if (target == null) {
            tree.addDockable(draggedDockable, position, 0.5);
        } else {
            tree.placeDockable(target, draggedDockable, 0.5, true);
        }
        tree.render();
        framework.getHistoryManager().clearLayoutSnapshot(tree);
    }

    /**
     * Moves the dragged dockable to a frame of its own where the floating window stood.
     */
    protected void undock() {
        if (!canUndock(draggedDockable)) {
            return;
        }
        IDockingFrame frame = createDockableWindow();
        framework.removeDockable(draggedDockable);
        frame.initFrame(draggedDockable);
        frame.getFrame().setVisible(true);
    }

    /**
     * @return a new frame for the dragged dockable, still in its tree, with the bounds of the
     *         floating window.
     */
    protected IDockingFrame createDockableWindow() {
        IDockingFrame frame = componentFacade.createDockingFrame();
        frame.getFrame().setBounds(floatingWindow.getBounds());
        DockingFramework.getInstance().getWindowOrderFacade().add(frame.getFrame());
        return frame;
    }

    /**
     * @return whether the dragged dockable may be docked in the tree.
     */
    protected boolean canExport(IDockable draggedDockable, IDockableTree dockableTree) {
        return true;
    }

    /**
     * @return whether the dockable may get a frame of its own.
     */
    protected boolean canUndock(IDockable dockable) {
        return true;
    }

    private JWindow createFloatingWindow() {
        JWindow window = new JWindow(SwingUtilities.getWindowAncestor(tabbedPane));
        IDockableHeader header = draggedDockable.getHeader();
        JLabel label = new JLabel(header != null ? header.getTitle() : null, SwingConstants.CENTER);
        label.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        window.getContentPane().add(label);
        Dimension size = draggedDockable.getComponent().getSize();
        if (size.width == 0 || size.height == 0) {
            size = tabbedPane.getSize();
        }
        window.setSize(size);
        return window;
    }

    /**
     * @return the topmost showing window under the point, other than the floating window, or null.
     */
    private Window findWindow(Point screenPoint) {
        List<Window> windows = new ArrayList<Window>(DockingFramework.getInstance().getWindowOrderFacade().getWindows());
        for (Window window : Window.getWindows()) {
            if (!windows.contains(window)) {
                windows.add(window);
            }
        }
        for (Window window : windows) {
            if (window != floatingWindow && window.isShowing() && window.getBounds().contains(screenPoint)) {
                return window;
            }
        }
        return null;
    }

    /**
     * @return the dockable of the tab: the one its header names, else the one whose content it shows.
     */
    private IDockable getDockableAt(JTabbedPane pane, int index) {
        if (index < 0 || index >= pane.getTabCount()) {
            return null;
        }
        if (pane.getTabComponentAt(index) instanceof IDockableHeader) {
            return ((IDockableHeader) pane.getTabComponentAt(index)).getDockable();
        }
        for (IDockableTree tree : framework.getDockableTrees()) {
            for (IDockable dockable : tree.getAllTreeDockables()) {
                if (dockable.getContent() != null && dockable.getContent() == pane.getComponentAt(index)) {
                    return dockable;
                }
            }
        }
        return null;
    }

    private static DockableTree treeOf(Component component) {
        return (DockableTree) SwingUtilities.getAncestorOfClass(DockableTree.class, component);
    }

    /**
     * @return CENTER for the middle of the component, else the side nearest the point.
     */
    static Position getPosition(Component component, Point point) {
        double x = (double) point.x / Math.max(1, component.getWidth());
        double y = (double) point.y / Math.max(1, component.getHeight());
        double nearest = Math.min(Math.min(x, 1 - x), Math.min(y, 1 - y));
        if (nearest >= EDGE) {
            return Position.CENTER;
        }
        if (nearest == x) {
            return Position.LEFT;
        }
        if (nearest == 1 - x) {
            return Position.RIGHT;
        }
        return nearest == y ? Position.TOP : Position.BOTTOM;
    }

    private MouseEvent convert(MouseEvent e) {
        return e.getComponent() == tabbedPane ? e : SwingUtilities.convertMouseEvent(e.getComponent(), e, tabbedPane);
    }
}
