/*
 * Tests the dragger's docking rules without a screen. Two trees share one facade, with a in main
 * and b in undocked. A subclass fixes the answer of canExport, and the dragged dockable is set
 * directly. A move empties the source tree and registers the dockable with its new tree in the
 * facade. A refused export, a locked target or a drop onto itself leaves both trees unchanged. A
 * static helper maps a point inside a component to a docking position.
 */
package com.dalralix.docking.framework.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.docking.framework.dockable.DefaultDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.DefaultComponentFacade;
import com.dalralix.docking.framework.facade.FrameworkFacade;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.awt.Point;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

public class TabDockableDraggerTest {

    private FrameworkFacade facade;
    private DockableTree main;
    private DockableTree undocked;
    private IDockable a;
    private IDockable b;

    @Before
    public void setUp() {
        // Both trees come from the same facade, so the facade can track which tree holds each
        // dockable.
        facade = new FrameworkFacade(new DefaultComponentFacade());
        main = (DockableTree) facade.createDockableTree();
        undocked = (DockableTree) facade.createDockableTree();
        a = new DefaultDockable();
        b = new DefaultDockable();
        main.addDockable(a);
        undocked.addDockable(b);
    }

    /**
     * Builds a dragger for a blank tabbed pane whose export check always returns exportAllowed, so
     * each test picks whether moving between trees is permitted.
     */
    private TabDockableDragger dragging(IDockable dockable, boolean exportAllowed) {
        TabDockableDragger dragger = new TabDockableDragger(new JTabbedPane(), facade, facade.getComponentFacade()) {
            @Override
            protected boolean canExport(IDockable draggedDockable, IDockableTree dockableTree) {
                return exportAllowed;
            }
        };
        dragger.draggedDockable = dockable;
        return dragger;
    }

    @Test
    public void docksADraggedTabBesideTheTargetAndEmptiesItsOldTree() {
        // Docks b to the right of a in main; b must leave undocked and the facade must report main
        // as its tree.
        dragging(b, true).dock(main, a, Position.RIGHT);

        assertTrue(undocked.isEmpty());
        assertEquals(Arrays.asList(a, b), main.getAllTreeDockables());
        assertEquals(Position.RIGHT, main.getRoot().getRight().getPosition());
        assertSame(main, facade.getTreeForDockable(b.getID()));
    }

    @Test
    public void refusedOrLockedTargetsKeepTheDockableWhereItWas() {
        // Export refused, so b stays in undocked.
        dragging(b, false).dock(main, a, Position.CENTER);
        main.setLocked(true);
        // Export allowed but main is locked, so nothing moves.
        dragging(b, true).dock(main, a, Position.CENTER);
        // A dockable dropped beside itself is left where it was.
        dragging(a, true).dock(main, a, Position.LEFT);

        assertEquals(Arrays.asList(b), undocked.getAllTreeDockables());
        assertEquals(Arrays.asList(a), main.getAllTreeDockables());
    }

    @Test
    public void theMiddleDocksInTabsAndTheEdgesBeside() {
        JPanel pane = new JPanel();
        // The pane is sized directly, without layout, so getPosition works from its 400 by 200
        // bounds.
        pane.setSize(400, 200);
        // The exact centre (200,100) docks into tabs.
        assertEquals(Position.CENTER, TabDockableDragger.getPosition(pane, new Point(200, 100)));
        // The points 40 px from the left, 10 px from the top and 10 px from the bottom fall into
        // the LEFT, TOP and BOTTOM zones.
        assertEquals(Position.LEFT, TabDockableDragger.getPosition(pane, new Point(40, 100)));
        assertEquals(Position.TOP, TabDockableDragger.getPosition(pane, new Point(200, 10)));
        assertEquals(Position.BOTTOM, TabDockableDragger.getPosition(pane, new Point(150, 190)));
    }
}
