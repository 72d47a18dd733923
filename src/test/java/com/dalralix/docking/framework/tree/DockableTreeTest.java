/*
 * Tests the dockable tree's layout model and how it renders to Swing. Dockables are added as tabs
 * or placed against another dockable at a position and divider ratio. The tree also tiles tab sets
 * into even splits and collapses them back into tabs. Removal closes empty panes, change listeners
 * are told of additions when the tree renders, and focus moves to a neighbour when a dockable
 * closes. The facade finds a dockable's tree when several trees hold it.
 */
package com.dalralix.docking.framework.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.docking.framework.dockable.DefaultDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.DefaultComponentFacade;
import com.dalralix.docking.framework.facade.FrameworkFacade;
import com.dalralix.docking.framework.header.DefaultDockableHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

public class DockableTreeTest {

    private FrameworkFacade facade;
    private DockableTree tree;

    @Before
    public void setUp() {
        facade = new FrameworkFacade(new DefaultComponentFacade());
        tree = (DockableTree) facade.createDockableTree();
    }

    /**
     * Package-visible helper giving each dockable a titled header and a label as content, so tests
     * can check tab components and read titles in listener events.
     */
    static IDockable dockable(String title) {
        DefaultDockable dockable = new DefaultDockable();
        DefaultDockableHeader header = new DefaultDockableHeader();
        header.setTitle(title);
        header.setDockable(dockable);
        dockable.setHeader(header);
        dockable.setContent(new JLabel(title));
        return dockable;
    }

    /**
     * Sets where the dockable goes relative to the target given to placeDockable and returns it
     * for use inline.
     */
    private static IDockable at(IDockable dockable, Position position) {
        dockable.setPosition(position);
        return dockable;
    }

    @Test
    public void docksInTabsAndSplitsAndRendersThem() {
        IDockable a = dockable("a");
        IDockable b = dockable("b");
        IDockable c = dockable("c");
        tree.addDockable(a);
        // CENTER joins b to a's tab set.
        tree.placeDockable(a, at(b, Position.CENTER), 0.5);
        // RIGHT with 0.3 splits off c to the right of b's tab set, making the root a horizontal
        // split with a 0.3 divider.
        tree.placeDockable(b, at(c, Position.RIGHT), 0.3);
        tree.render();

        JSplitPane split = (JSplitPane) tree.getComponent(0);
        assertEquals(JSplitPane.HORIZONTAL_SPLIT, split.getOrientation());
        // The left side is the tab set of a and b, with b, the last added, selected and its header
        // used as the tab at index 1.
        JTabbedPane tabs = (JTabbedPane) split.getLeftComponent();
        assertEquals(2, tabs.getTabCount());
        assertSame(b.getContent(), tabs.getSelectedComponent());
        assertSame(b.getHeader().getComponent(), tabs.getTabComponentAt(1));
        // A pane with a single dockable renders that dockable's own component directly, not inside
        // a tab set.
        assertSame(c.getComponent(), split.getRightComponent());
        assertEquals(0.3, tree.getRoot().getDividerLocation(), 0);
        assertEquals(Arrays.asList(a, b), tree.getCurrentTabDockables(a));
        assertEquals(Arrays.asList(a, b, c), tree.getAllTreeDockables());
    }

    @Test
    public void leftAndTopPlaceTheNewDockableFirst() {
        IDockable a = dockable("a");
        IDockable b = dockable("b");
        IDockable c = dockable("c");
        tree.addDockable(a);
        // TOP puts b above a in a vertical split with a 0.4 divider.
        tree.placeDockable(a, at(b, Position.TOP), 0.4);
        // Adding c at LEFT on the tree wraps the whole earlier layout: c goes on the left, and the
        // old split becomes the right child with position RIGHT.
        tree.addDockable(c, Position.LEFT, 0.2);

        DockableNode root = tree.getRoot();
        assertTrue(root.isHorizontal());
        assertEquals(Arrays.asList(c), root.getLeft().getValues());
        assertEquals(Position.RIGHT, root.getRight().getPosition());
        assertEquals(Arrays.asList(b), root.getRight().getLeft().getValues());
        // Dockables are listed in layout order, and since LEFT and TOP put the new pane first, the
        // order is c, b, a.
        assertEquals(Arrays.asList(c, b, a), tree.getAllTreeDockables());
    }

    @Test
    public void removalClosesTheGapAndListenersHearAtRender() {
        final List<String> heard = new ArrayList<String>();
        tree.addChangeListener((action, data, source) -> heard.add(action + " " + ((IDockable) data).getHeader().getTitle()));
        IDockable a = dockable("a");
        IDockable b = dockable("b");
        tree.addDockable(a);
        tree.addDockable(b, Position.BOTTOM, 0.5);
        // Adding dockables fires no event on its own; the ADDED events arrive when the tree
        // renders.
        assertTrue(heard.isEmpty());
        tree.render();
        assertEquals(Arrays.asList("ADDED a", "ADDED b"), heard);

        // Removing a closes its half of the split, leaving b's pane as a root leaf with position
        // CENTER and no parent.
        tree.removeDockable(a, true);
        assertTrue(tree.getRoot().isLeaf());
        assertEquals(Position.CENTER, tree.getRoot().getPosition());
        assertNull(tree.getRoot().getParent());
        // The REMOVED event is heard right after removal, with no further render.
        assertEquals("REMOVED a", heard.get(2));
        tree.removeDockable(b, false);
        assertTrue(tree.isEmpty());
    }

    @Test
    public void movingADockableInsideTheTreeLeavesNoEmptyPane() {
        IDockable a = dockable("a");
        IDockable b = dockable("b");
        IDockable c = dockable("c");
        tree.addDockable(a);
        tree.addDockable(b, Position.RIGHT, 0.5);
        // BOTTOM at tree level puts c below the earlier split of a and b.
        tree.addDockable(c, Position.BOTTOM, 0.5);
        // Moving a into b's tabs empties a's old pane; that pane is removed, so the split of a and
        // b collapses into a single tab set above c.
        tree.placeDockable(a, at(b, Position.CENTER), 0.5);

        assertEquals(Arrays.asList(a, b), tree.getCurrentTabDockables(b));
        assertEquals(3, tree.getTreeDockablesCount());
        assertEquals(Arrays.asList(c), tree.getRoot().getRight().getValues());
    }

    @Test
    public void tilesTheTabsColumnByColumnAndCollapsesThemBack() {
        List<IDockable> dockables = new ArrayList<IDockable>();
        for (String title : new String[] {"a", "b", "c", "d", "e"}) {
            dockables.add(dockable(title));
        }
        tree.addDockables(dockables);
        // Each inner array reads as one column of cells, true meaning filled: two cells in the
        // first column, one in the second. The five dockables fill them in order, and those left
        // over join the last filled cell as tabs.
        tree.tileTo(dockables.get(0), new boolean[][] {{true, true}, {true, false}});

        // column one holds a over b, column two holds c with the rest in its tabs
        DockableNode root = tree.getRoot();
        assertTrue(root.isHorizontal());
        assertEquals(Arrays.asList(dockables.get(0)), root.getLeft().getLeft().getValues());
        assertEquals(Arrays.asList(dockables.get(1)), root.getLeft().getRight().getValues());
        assertEquals(dockables.subList(2, 5), root.getRight().getValues());

        // Collapses every pane back into one tab set in layout order, selecting d at index 3.
        tree.toTabbedPane(dockables.get(3));
        assertTrue(tree.getRoot().isLeaf());
        assertEquals(dockables, tree.getRoot().getValues());
        assertEquals(3, tree.getRoot().getSelectedIndex());
    }

    @Test
    public void tilesGiveEveryPaneTheSameShare() {
        IDockable a = dockable("a");
        IDockable b = dockable("b");
        IDockable c = dockable("c");
        tree.addDockables(Arrays.asList(a, b, c));
        // Horizontal tiling of three panes gives each a third: the root's divider is at 1/3, and
        // the remaining 2/3 is split at 0.5, giving 1/3 each.
        tree.toTileHorizontal(a);
        assertEquals(1.0 / 3, tree.getRoot().getDividerLocation(), 1e-9);
        assertEquals(0.5, tree.getRoot().getRight().getDividerLocation(), 1e-9);
        tree.getRoot().setDividerLocation(0.9);
        // arrangeSize resets a divider moved to 0.9 back to the even share worked out from pane
        // counts.
        tree.arrangeSize();
        assertEquals(1.0 / 3, tree.getRoot().getDividerLocation(), 1e-9);

        // Ordered tiling of three gives two columns: a over b in the first, c alone in the second.
        tree.toTileOrdered(a);
        DockableNode root = tree.getRoot();
        assertTrue(root.isHorizontal());
        assertEquals(Arrays.asList(a), root.getLeft().getLeft().getValues());
        assertEquals(Arrays.asList(b), root.getLeft().getRight().getValues());
        assertEquals(Arrays.asList(c), root.getRight().getValues());

        root.setDividerLocation(0.9);
        tree.arrangeSize();
        // a column counts as one pane across, however many panes it stacks
        assertEquals(0.5, root.getDividerLocation(), 1e-9);
    }

    @Test
    public void nextFocusIsTheNeighbourTabThenTheOtherPane() {
        IDockable a = dockable("a");
        IDockable b = dockable("b");
        IDockable c = dockable("c");
        tree.addDockables(Arrays.asList(a, b));
        tree.addDockable(c, Position.RIGHT, 0.5);

        // Closing a tab moves focus to a neighbour in the same tab set: b gives a, and a gives b.
        assertSame(a, tree.getNextFocusableDockableOnClose(b));
        assertSame(b, tree.getNextFocusableDockableOnClose(a));
        // Closing c, alone in its pane, moves focus to b in the other pane.
        assertSame(b, tree.getNextFocusableDockableOnClose(c));
        tree.removeDockable(c, false);
        tree.removeDockable(b, false);
        // With only a left, there is nothing else to focus.
        assertNull(tree.getNextFocusableDockableOnClose(a));
    }

    @Test
    public void frameworkRemovesADockableFromTheFirstTreeHoldingIt() {
        DockableTree second = (DockableTree) facade.createDockableTree();
        IDockable a = dockable("a");
        tree.addDockable(a);
        // The same dockable is added to both trees; the tree created in setUp is searched first.
        second.addDockable(a);

        assertSame(tree, facade.getTreeForDockable(a.getID()));
        // The facade removes a only from the first tree it finds holding it, after which the
        // second tree is reported.
        facade.removeDockable(a);
        assertTrue(tree.isEmpty());
        assertSame(second, facade.getTreeForDockable(a.getID()));
    }
}
