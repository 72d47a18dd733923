/*
 * Saves a tree's layout to a Preferences node and loads it into a fresh tree. Each test uses its
 * own node under a random UUID and removes it afterwards. The stored layout keeps split positions,
 * divider locations, dockable ids and the selected tab. Restoring creates new dockable objects
 * with the saved ids. An unreadable id is dropped, and saving an empty tree replaces the layout
 * stored before.
 */
package com.dalralix.docking.framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.docking.framework.dockable.DefaultDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.DefaultComponentFacade;
import com.dalralix.docking.framework.facade.FrameworkFacade;
import com.dalralix.docking.framework.tree.DockableNode;
import com.dalralix.docking.framework.tree.DockableTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StorageManagerTest {

    private FrameworkFacade facade;
    private Preferences node;

    @Before
    public void setUp() {
        facade = new FrameworkFacade(new DefaultComponentFacade());
        // A random UUID in the path keeps each test's stored layout apart from other runs;
        // tearDown removes the node again.
        node = Preferences.userRoot().node("com/dalralix/docking/test/" + UUID.randomUUID());
    }

    @After
    public void tearDown() throws Exception {
        node.removeNode();
    }

    /**
     * Layouts are compared by dockable id, because the restored tree holds new instances.
     */
    private static List<UUID> ids(List<IDockable> dockables) {
        List<UUID> ids = new ArrayList<UUID>();
        for (IDockable dockable : dockables) {
            ids.add(dockable.getID());
        }
        return ids;
    }

    @Test
    public void keepsAndRestoresTheLayout() {
        DockableTree tree = (DockableTree) facade.createDockableTree();
        IDockable a = new DefaultDockable();
        IDockable b = new DefaultDockable();
        IDockable c = new DefaultDockable();
        // a and b start together in one tab set.
        tree.addDockables(Arrays.asList(a, b));
        c.setPosition(Position.TOP);
        // c, with position TOP, is placed against a with a 0.25 divider, giving a root split with
        // c in the top half and the tabs of a and b below.
        tree.placeDockable(a, c, 0.25);
        tree.getRoot().getRight().setSelectedIndex(0);
        facade.getStorageManager().save(tree, node);

        DockableTree restored = (DockableTree) facade.createDockableTree();
        facade.getStorageManager().load(restored, node, true);

        DockableNode root = restored.getRoot();
        // The root keeps CENTER and its 0.25 divider; its halves come back as TOP and BOTTOM.
        assertEquals(Position.CENTER, root.getPosition());
        assertEquals(0.25, root.getDividerLocation(), 0);
        assertEquals(Position.TOP, root.getLeft().getPosition());
        assertEquals(Position.BOTTOM, root.getRight().getPosition());
        // The order of ids is c, a, b both before saving and after loading.
        assertEquals(ids(tree.getAllTreeDockables()), ids(restored.getAllTreeDockables()));
        assertEquals(0, root.getRight().getSelectedIndex());
        // Index 1 is a's id, but load built a new object for it rather than reusing a.
        assertNotSame(a, restored.getAllTreeDockables().get(1));
    }

    @Test
    public void savingReplacesTheOldLayoutAndBadIdsAreDropped() {
        DockableTree tree = (DockableTree) facade.createDockableTree();
        tree.addDockable(new DefaultDockable());
        // Gives a second dockable its own right-hand pane with a half split.
        tree.addDockable(new DefaultDockable(), Position.RIGHT, 0.5);
        facade.getStorageManager().save(tree, node);
        // Overwrites the right pane's stored id list with text that is not a UUID.
        node.node("right").put("dockables", "not-an-id");

        DockableTree restored = (DockableTree) facade.createDockableTree();
        facade.getStorageManager().load(restored, node, false);
        // The right pane loses its only dockable and is dropped, so the root becomes a single leaf
        // holding the first dockable.
        assertTrue(restored.getRoot().isLeaf());
        assertEquals(ids(tree.getAllTreeDockables()).subList(0, 1), ids(restored.getAllTreeDockables()));

        tree.clear();
        // Saving the now empty tree overwrites the earlier layout, so the next load leaves the
        // tree empty.
        facade.getStorageManager().save(tree, node);
        facade.getStorageManager().load(restored, node, false);
        assertTrue(restored.isEmpty());
    }
}
