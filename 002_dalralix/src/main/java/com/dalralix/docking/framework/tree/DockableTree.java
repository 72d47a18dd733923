/*
 * Keeps a layout of dockables as a binary tree of DockableNode objects: leaves hold lists of
 * dockables in tab order, and inner nodes are splits with a left (or top) child, a right (or
 * bottom) child and a divider share. Mutating methods edit the nodes and append Change records to
 * latestChanges. Several of them do not render, so callers follow them with render, which rebuilds
 * every Swing component from the root and only then hands the recorded changes to the listeners.
 * Panes built by a render write tab selections and divider shares back into the nodes, and
 * renderCount keeps panes of an earlier render from doing so.
 */
package com.dalralix.docking.framework.tree;

import com.dalralix.docking.framework.component.AbstractSplitPane;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

/**
 * Panel that lays out its dockables as a binary tree of {@link DockableNode}s: leaves become
 * tabbed panes (or a lone dockable), split nodes become split panes. Changes are recorded and
 * handed to the change listeners when the tree is next rendered.
 */
public class DockableTree extends JPanel implements IDockableTree {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of recorded change: ADDED by addDockable, PLACED by placeDockable, REMOVED by
     * removeDockable, closeAllTabs and clear, and REARRANGED by setRoot with notify, tileTo and
     * the rearranging methods.
     */
    public enum Actions {
        ADDED, PLACED, REMOVED, REARRANGED
    }

    /**
     * A change waiting for the next render.
     */
    public static class Change {
        private final Actions action;
        /**
         * The dockable concerned, except that setRoot with notify records the new root node here,
         * which may be null.
         */
        private final Object data;
        private final DockableTree source;

        public Change(Actions action, Object data, DockableTree source) {
            this.action = action;
            this.data = data;
            this.source = source;
        }
    }

    /**
     * Supplies the history and snapshot managers used by closeAllTabs and the drag support for
     * tabbed panes.
     */
    protected final IFrameworkFacade frameworkFacade;
    /**
     * Creates the tabbed panes and split panes built during render.
     */
    protected final IComponentFacade componentFacade;
    /**
     * Null means an empty tree; a non-null root has no parent and the CENTER position, as setRoot
     * and replace set them.
     */
    protected DockableNode root;
    /**
     * Filled by the mutating methods and drained only by notifyChangeListeners at the end of
     * render, so changes made without a render wait until the next one.
     */
    protected final List<Change> latestChanges = new ArrayList<Change>();
    /**
     * Applied by render while the tree has a root; emptyStateBorder is applied while it has none.
     */
    protected Border defaultBorder = BorderFactory.createEmptyBorder();
    protected Border emptyStateBorder = BorderFactory.createEmptyBorder();
    /**
     * Shown by render in the centre while the tree is empty; null leaves the panel blank.
     */
    protected Component emptyStateComponent;

    /**
     * A copy-on-write list lets a listener add or remove listeners while notifyChangeListeners
     * iterates, without a ConcurrentModificationException.
     */
    private final List<IChangeListener> changeListeners = new CopyOnWriteArrayList<IChangeListener>();
    private String group;
    /**
     * Read by createTabbedPane when panes are built, so a change shows only after the next render.
     */
    private boolean locked;
    /**
     * Counts renders, so that panes of an earlier render no longer write into the nodes.
     */
    private int renderCount;

    /**
     * Nothing is shown until render is first called; the panel starts with the empty-state border.
     */
    public DockableTree(IFrameworkFacade frameworkFacade, IComponentFacade componentFacade) {
        super(new BorderLayout());
        this.frameworkFacade = frameworkFacade;
        this.componentFacade = componentFacade;
        setBorder(emptyStateBorder);
    }

    // ------------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------------

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * A locked tree gets no drag support and takes no dropped dockables.
     */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Takes effect at the next render while the tree is empty.
     */
    public void setEmptyStateComponent(Component emptyStateComponent) {
        this.emptyStateComponent = emptyStateComponent;
    }

    @Override
    public DockableNode getRoot() {
        return root;
    }

    public void setRoot(DockableNode root) {
        // Records no change.
        setRoot(root, false);
    }

    @Override
    public void setRoot(DockableNode root, boolean notify) {
        this.root = root;
        if (root != null) {
            // Cleared so the root reads as the top: removeNode, replace and
            // getNextFocusableDockableOnClose treat a null parent as the root.
            root.setParent(null);
            root.setPosition(Position.CENTER);
        }
        if (notify) {
            // The data of this change is the node, not a dockable.
            latestChanges.add(new Change(Actions.REARRANGED, root, this));
        }
    }

    @Override
    public boolean isEmpty() {
        return root == null;
    }

    public void addChangeListener(IChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(IChangeListener listener) {
        changeListeners.remove(listener);
    }

    /**
     * Hands each recorded change to each listener, then forgets the changes.
     */
    protected void notifyChangeListeners() {
        // The changes are copied and cleared before any listener runs. Changes that a listener
        // records are kept for later, or are handled by a nested render it causes, instead of
        // being delivered twice.
        List<Change> changes = new ArrayList<Change>(latestChanges);
        latestChanges.clear();
        for (Change change : changes) {
            // Each change starts a new iteration over a snapshot, so a listener added while one
            // change is handled is first called for the next change.
            for (IChangeListener listener : changeListeners) {
                // a listener removed by an earlier one in this loop is not called any more
                if (changeListeners.contains(listener)) {
                    listener.changePerformed(change.action, change.data, change.source);
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // Queries
    // ------------------------------------------------------------------------

    @Override
    public List<IDockable> getAllTreeDockables() {
        // Leaves are collected left (or top) first and their tab lists joined, so the order runs
        // through the layout from left to right. An empty tree gives an empty list.
        List<IDockable> result = new ArrayList<IDockable>();
        for (DockableNode leaf : getLeaves(root)) {
            result.addAll(leaf.getValues());
        }
        return result;
    }

    @Override
    public int getTreeDockablesCount() {
        // Builds the full list on each call just to count it.
        return getAllTreeDockables().size();
    }

    @Override
    public boolean containsDockable(UUID id) {
        return getDockableByUUID(id) != null;
    }

    @Override
    public IDockable getDockableByUUID(UUID id) {
        // Linear search; dockables without an ID never match, and a null id matches nothing.
        for (IDockable dockable : getAllTreeDockables()) {
            if (dockable.getID() != null && dockable.getID().equals(id)) {
                return dockable;
            }
        }
        return null;
    }

    @Override
    public List<IDockable> getCurrentTabDockables(IDockable dockable) {
        // A copy, so callers cannot change the node's tabs; an empty list when the dockable is not
        // in the tree.
        DockableNode node = DockableTreeUtils.findNode(root, dockable);
        return node == null ? new ArrayList<IDockable>() : new ArrayList<IDockable>(node.getValues());
    }

    /**
     * @return the dockable that should get the focus once the given one is closed: the tab beside
     *         it, else the selected tab of the nearest other pane, else null.
     */
    public IDockable getNextFocusableDockableOnClose(IDockable previousDockable) {
        DockableNode node = DockableTreeUtils.findNode(root, previousDockable);
        if (node == null) {
            return null;
        }
        List<IDockable> values = node.getValues();
        // With other tabs in the pane, closing an unselected tab leaves the selected one focused.
        // Closing the selected tab focuses the tab before it, or the second tab when it was the
        // first. Example: in [A,B,C] with A selected, closing A gives B and closing C gives A.
        if (values.size() > 1) {
            int index = values.indexOf(previousDockable);
            if (index != node.getSelectedIndex() && node.getSelectedIndex() < values.size()) {
                return values.get(node.getSelectedIndex());
            }
            return values.get(index > 0 ? index - 1 : 1);
        }
        // A lone dockable at the root leaves nothing to focus.
        if (node.getParent() == null) {
            return null;
        }
        DockableNode parent = node.getParent();
        // The sibling subtree takes the freed space, and its rightmost leaf provides the focus.
        DockableNode sibling = parent.getLeft() == node ? parent.getRight() : parent.getLeft();
        DockableNode leaf = DockableTreeUtils.findLastFromTheRight(sibling);
        // The stored selected index is clamped to the last tab, so 5 with three tabs gives the
        // third.
        return leaf.getValues().get(Math.min(leaf.getSelectedIndex(), leaf.getValues().size() - 1));
    }

    // ------------------------------------------------------------------------
    // Changes
    // ------------------------------------------------------------------------

    public void addDockable(IDockable dockable) {
        addDockable(dockable, Position.CENTER, 0.5);
    }

    /**
     * Each goes through the CENTER case, so after the first they all land as tabs in the rightmost
     * pane, with one ADDED change each.
     */
    public void addDockables(List<IDockable> dockables) {
        for (IDockable dockable : dockables) {
            addDockable(dockable);
        }
    }

    /**
     * Adds the dockable at tree level: as the root of an empty tree, in the tabs of the last pane
     * from the right for CENTER, else beside the whole tree on that side.
     *
     * @param relativePosition share of the left or top part
     */
    public void addDockable(IDockable dockable, Position position, double relativePosition) {
        // In an empty tree the position and share are ignored.
        if (root == null) {
            root = createLeaf(dockable, Position.CENTER);
        } else if (position == null || position == Position.CENTER) {
            // The new tab becomes the selected one.
            addTab(DockableTreeUtils.findLastFromTheRight(root), dockable);
        } else {
            // The split takes the whole tree's place: LEFT with 0.3 gives a root split with the
            // new leaf on the left at 0.3 and the old tree on the right.
            split(root, createLeaf(dockable, position), position, relativePosition);
        }
        // Recorded in every case; nothing is rendered here.
        latestChanges.add(new Change(Actions.ADDED, dockable, this));
    }

    public void placeDockable(IDockable expectedDockable, IDockable dockable, double relativePosition) {
        // Compression on, so a dockable moved within this tree leaves its old place.
        placeDockable(expectedDockable, dockable, relativePosition, true);
    }

    /**
     * Places the dockable beside the expected one, on the side its position names, or in its tabs
     * for CENTER. Without the expected dockable in the tree, the dockable is added at tree level.
     *
     * @param compress true when the dockable may already stand in this tree: it is taken out of its
     *            old place first and the tree closes the gap
     */
    public void placeDockable(IDockable expectedDockable, IDockable dockable, double relativePosition, boolean compress) {
        // Skipped when the dockable is its own target or not yet in this tree; this removal
        // records no REMOVED change.
        if (compress && expectedDockable != dockable && DockableTreeUtils.findNode(root, dockable) != null) {
            removeFromNode(DockableTreeUtils.findNode(root, dockable), dockable);
        }
        // Looked up after the removal, which may have reshaped the tree.
        DockableNode node = DockableTreeUtils.findNode(root, expectedDockable);
        // The side comes from the dockable itself; no position means a tab.
        Position position = dockable.getPosition() == null ? Position.CENTER : dockable.getPosition();
        if (node == null) {
            // This fallback records ADDED, not PLACED.
            addDockable(dockable, position, relativePosition);
            return;
        }
        if (position == Position.CENTER) {
            addTab(node, dockable);
        } else {
            // Only the target leaf is split, so the new pane shares that leaf's space. The share
            // belongs to the left or top part, whichever leaf that is.
            split(node, createLeaf(dockable, position), position, relativePosition);
        }
        latestChanges.add(new Change(Actions.PLACED, dockable, this));
    }

    @Override
    public void removeDockable(IDockable dockable, boolean render) {
        // A dockable not in the tree records nothing, but render still runs when asked for.
        DockableNode node = DockableTreeUtils.findNode(root, dockable);
        if (node != null) {
            removeFromNode(node, dockable);
            latestChanges.add(new Change(Actions.REMOVED, dockable, this));
        }
        if (render) {
            render();
        }
    }

    /**
     * Removes the whole tabbed pane of the dockable. The layout before is kept in the history
     * manager.
     */
    public void closeAllTabs(IDockable dockable) {
        DockableNode node = DockableTreeUtils.findNode(root, dockable);
        if (node == null) {
            return;
        }
        // The snapshot is taken before any node changes, so the history holds the layout with this
        // pane still in it.
        frameworkFacade.getHistoryManager().setLayoutSnapshot(this, frameworkFacade.getSnapshotManager().saveTreeToSnapshot(this));
        for (IDockable value : node.getValues()) {
            // One REMOVED change per tab of the pane.
            latestChanges.add(new Change(Actions.REMOVED, value, this));
        }
        // Drops the whole leaf, and its sibling moves up; no render follows here.
        removeNode(node);
    }

    public void clear() {
        for (IDockable dockable : getAllTreeDockables()) {
            latestChanges.add(new Change(Actions.REMOVED, dockable, this));
        }
        // The listeners hear of the removals at the next render; this method does not render.
        root = null;
    }

    @Override
    public void toTabbedPane(IDockable dockable) {
        List<IDockable> dockables = getAllTreeDockables();
        // An empty tree stays as it is and records nothing.
        if (dockables.isEmpty()) {
            return;
        }
        DockableNode leaf = new DockableNode(null, dockables, Position.CENTER);
        // A dockable not in the tree gives index -1, which is clamped to the first tab.
        leaf.setSelectedIndex(Math.max(0, dockables.indexOf(dockable)));
        rearrange(leaf, dockable);
    }

    @Override
    public void toTileOrdered(IDockable dockable) {
        List<IDockable> dockables = getAllTreeDockables();
        // Columns are ceil(sqrt(n)) and rows are ceil(n/columns), so 5 dockables give 3 columns of
        // 2 rows. With none, both are 0: the guard avoids a division by zero, buildGrid returns
        // null and nothing changes.
        int columns = (int) Math.ceil(Math.sqrt(dockables.size()));
        int rows = columns == 0 ? 0 : (dockables.size() + columns - 1) / columns;
        boolean[][] matrix = new boolean[rows][columns];
        for (int i = 0; i < dockables.size(); i++) {
            // Cells are marked column by column, in the order in which buildGrid fills them. For 5
            // dockables the marks are (0,0), (1,0), (0,1), (1,1) and (0,2), so the last column
            // holds one pane.
            matrix[i % rows][i / rows] = true;
        }
        rearrange(buildGrid(dockables, matrix), dockable);
    }

    @Override
    public void toTileHorizontal(IDockable dockable) {
        List<IDockable> dockables = getAllTreeDockables();
        // One row of n cells becomes n single-pane columns chained side by side; with no dockables
        // there is no column and nothing changes.
        boolean[][] matrix = new boolean[1][dockables.size()];
        Arrays.fill(matrix[0], true);
        rearrange(buildGrid(dockables, matrix), dockable);
    }

    @Override
    public void toTileVertical(IDockable dockable) {
        List<IDockable> dockables = getAllTreeDockables();
        // n rows of one cell form a single column stacked top to bottom.
        boolean[][] matrix = new boolean[dockables.size()][1];
        for (boolean[] row : matrix) {
            row[0] = true;
        }
        rearrange(buildGrid(dockables, matrix), dockable);
    }

    @Override
    public void tileTo(IDockable dockable, boolean[][] valuesMatrix) {
        DockableNode node = DockableTreeUtils.findNode(root, dockable);
        if (node == null) {
            return;
        }
        // Only this pane's tabs are tiled, and the grid then takes the old leaf's place in the
        // tree.
        DockableNode grid = buildGrid(new ArrayList<IDockable>(node.getValues()), valuesMatrix);
        // A matrix without a true cell leaves the tree unchanged.
        if (grid == null) {
            return;
        }
        replace(node, grid);
        latestChanges.add(new Change(Actions.REARRANGED, dockable, this));
        render();
    }

    @Override
    public void arrangeSize() {
        // Shares are set from pane counts and then shown; an empty tree is only rendered.
        equalize(root);
        render();
    }

    // ------------------------------------------------------------------------
    // Rendering
    // ------------------------------------------------------------------------

    @Override
    public void render() {
        // Raised first, so panes built by earlier renders, whose listeners captured the old count,
        // stop writing selections and divider shares into the nodes, even while they are being
        // removed.
        renderCount++;
        removeAll();
        if (root != null) {
            setBorder(defaultBorder);
            // The whole layout is rebuilt from the root as one component.
            add(createComponent(root), BorderLayout.CENTER);
        } else {
            setBorder(emptyStateBorder);
            if (emptyStateComponent != null) {
                add(emptyStateComponent, BorderLayout.CENTER);
            }
        }
        revalidate();
        repaint();
        // Listeners run last, when the rebuilt components are already in place.
        notifyChangeListeners();
    }

    /**
     * @return true when the leaf is shown as a tabbed pane rather than as a lone dockable.
     */
    protected boolean shouldCreateTabbedPane(DockableNode node) {
        // A leaf with one dockable is shown bare, without tabs.
        return node.getValues().size() > 1;
    }

    /**
     * @return an empty tabbed pane for the leaf, with drag support unless the tree is locked.
     */
    protected JTabbedPane createTabbedPane(DockableNode node) {
        JTabbedPane tabbedPane = componentFacade.createTabbedPane();
        if (!locked) {
            // Drag support is attached only when the pane is built, so locking affects only later
            // renders.
            frameworkFacade.createTabDockableDragger(tabbedPane);
        }
        return tabbedPane;
    }

    /**
     * Called once both sides of the split pane are set.
     */
    protected void initResizeWeight(JSplitPane splitPane) {
        // An equal weight splits any extra space evenly between both sides.
        splitPane.setResizeWeight(0.5);
    }

    private Component createComponent(final DockableNode node) {
        if (node.isLeaf()) {
            if (!shouldCreateTabbedPane(node)) {
                // A lone dockable is rendered itself, and its whole component is used, not only
                // its content.
                IDockable dockable = node.getValues().get(0);
                dockable.render();
                return dockable.getComponent();
            }
            final JTabbedPane tabbedPane = createTabbedPane(node);
            for (IDockable dockable : node.getValues()) {
                // A dockable without content gets an empty panel, so tab indices still match the
                // node's values.
                Component content = dockable.getContent() != null ? dockable.getContent() : new JPanel();
                tabbedPane.addTab(dockable.getHeader() != null ? dockable.getHeader().getTitle() : null, content);
                if (dockable.getHeader() != null) {
                    // The header component replaces the plain title of the tab just added.
                    tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, dockable.getHeader().getComponent());
                }
            }
            // The stored index is clamped into range before use: 4 with three tabs becomes 2, and
            // a negative one becomes 0.
            node.setSelectedIndex(Math.max(0, Math.min(node.getSelectedIndex(), node.getValues().size() - 1)));
            tabbedPane.setSelectedIndex(node.getSelectedIndex());
            // Remembers which render built this pane.
            final int rendered = renderCount;
            tabbedPane.addChangeListener(e -> {
                // Writes back only while this render is current and a tab is selected; a selection
                // of -1 is ignored.
                if (rendered == renderCount && tabbedPane.getSelectedIndex() >= 0) {
                    node.setSelectedIndex(tabbedPane.getSelectedIndex());
                }
            });
            return tabbedPane;
        }
        final AbstractSplitPane splitPane = componentFacade.createSplitPane();
        splitPane.setOrientation(node.isHorizontal() ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT);
        splitPane.setLeftComponent(createComponent(node.getLeft()));
        splitPane.setRightComponent(createComponent(node.getRight()));
        initResizeWeight(splitPane);
        keepDividerLocation(node, splitPane);
        return splitPane;
    }

    /**
     * Puts the divider at the node's share once the split pane has a size, and from then on keeps
     * the share of the divider's moves in the node.
     */
    private void keepDividerLocation(final DockableNode node, final JSplitPane splitPane) {
        final int rendered = renderCount;
        splitPane.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // Waits for a positive extent, since a share of no size gives no usable divider
                // position.
                if (extent(splitPane) <= 0) {
                    return;
                }
                // The listener removes itself so that later resizes do not reset the divider to
                // the stored share; from then on the node follows the divider.
                splitPane.removeComponentListener(this);
                splitPane.setDividerLocation(node.getDividerLocation());
                splitPane.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, evt -> {
                    // Panes of earlier renders and unsized panes do not write back.
                    if (rendered == renderCount && extent(splitPane) > 0) {
                        // The pixel location is divided by the extent: a width of 410 with a
                        // 10-pixel divider gives an extent of 400, and a divider at 100 stores
                        // 0.25.
                        node.setDividerLocation((double) splitPane.getDividerLocation() / extent(splitPane));
                    }
                });
            }
        });
    }

    private static int extent(JSplitPane splitPane) {
        // The length along the split axis minus the divider, which is the room the two sides
        // share.
        int size = splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT ? splitPane.getWidth() : splitPane.getHeight();
        return size - splitPane.getDividerSize();
    }

    // ------------------------------------------------------------------------
    // Node handling
    // ------------------------------------------------------------------------

    private static List<DockableNode> getLeaves(DockableNode node) {
        List<DockableNode> leaves = new ArrayList<DockableNode>();
        DockableTreeUtils.collectLeaves(node, leaves);
        return leaves;
    }

    private static DockableNode createLeaf(IDockable dockable, Position position) {
        // Copied into an ArrayList because the singleton list cannot change, while addTab,
        // removeFromNode and buildGrid add to or remove from leaf lists.
        return new DockableNode(null, new ArrayList<IDockable>(Collections.singletonList(dockable)), position);
    }

    private static void addTab(DockableNode leaf, IDockable dockable) {
        leaf.getValues().add(dockable);
        // The added tab becomes selected.
        leaf.setSelectedIndex(leaf.getValues().size() - 1);
    }

    /**
     * Puts a split in the place of the existing node, with the added node on the given side.
     */
    private void split(DockableNode existing, DockableNode added, Position position, double dividerLocation) {
        // The new split takes over the existing node's position in its parent.
        DockableNode splitNode = new DockableNode(null, null, existing.getPosition());
        // Must run before existing is re-parented, because replace reads existing's parent to find
        // the slot.
        replace(existing, splitNode);
        // LEFT and TOP put the added node first, that is, on the left or at the top.
        boolean addedFirst = position == Position.LEFT || position == Position.TOP;
        added.setPosition(position);
        existing.setPosition(Position.opposite(position));
        added.setParent(splitNode);
        existing.setParent(splitNode);
        splitNode.setLeft(addedFirst ? added : existing);
        splitNode.setRight(addedFirst ? existing : added);
        // The share is that of the left or top child, whichever node that is.
        splitNode.setDividerLocation(dividerLocation);
    }

    /**
     * Puts the replacement where the node stood, in its parent or as the root.
     */
    private void replace(DockableNode node, DockableNode replacement) {
        DockableNode parent = node.getParent();
        replacement.setParent(parent);
        replacement.setPosition(node.getPosition());
        // A replacement at the top becomes the root and is always given CENTER.
        if (parent == null) {
            root = replacement;
            replacement.setPosition(Position.CENTER);
        } else if (parent.getLeft() == node) {
            parent.setLeft(replacement);
        } else {
            parent.setRight(replacement);
        }
    }

    private void removeFromNode(DockableNode node, IDockable dockable) {
        List<IDockable> values = node.getValues();
        int index = values.indexOf(dockable);
        // The dockable must be in the node; callers look the node up first.
        values.remove(index);
        // An emptied leaf is taken out of the tree.
        if (values.isEmpty()) {
            removeNode(node);
        } else if (index < node.getSelectedIndex() || node.getSelectedIndex() >= values.size()) {
            node.setSelectedIndex(Math.max(0, node.getSelectedIndex() - 1));
        }
    }

    /**
     * Takes the node out; its sibling takes the place of their parent.
     */
    private void removeNode(DockableNode node) {
        DockableNode parent = node.getParent();
        if (parent == null) {
            root = null;
            // Removing the last node leaves an empty tree.
            return;
        }
        // The parent split goes away, and the sibling takes its place and position.
        replace(parent, parent.getLeft() == node ? parent.getRight() : parent.getLeft());
    }

    private void rearrange(DockableNode newRoot, IDockable dockable) {
        if (newRoot == null) {
            return;
        }
        // Called without notify; the REARRANGED change below carries the dockable instead of the
        // node.
        setRoot(newRoot);
        latestChanges.add(new Change(Actions.REARRANGED, dockable, this));
        render();
    }

    /**
     * @return the grid of the true cells of matrix[row][column], filled column by column; null
     *         when there is no cell or no dockable.
     */
    private static DockableNode buildGrid(List<IDockable> dockables, boolean[][] matrix) {
        // Columns are filled left to right, each top to bottom over its true cells, until the
        // dockables run out; empty columns are skipped.
        List<DockableNode> columns = new ArrayList<DockableNode>();
        DockableNode lastLeaf = null;
        int next = 0;
        // The column count comes from the first row.
        int columnCount = matrix.length == 0 ? 0 : matrix[0].length;
        for (int column = 0; column < columnCount; column++) {
            List<DockableNode> cells = new ArrayList<DockableNode>();
            for (int row = 0; row < matrix.length && next < dockables.size(); row++) {
                if (matrix[row][column]) {
                    lastLeaf = createLeaf(dockables.get(next++), Position.CENTER);
                    cells.add(lastLeaf);
                }
            }
            if (!cells.isEmpty()) {
                columns.add(chain(cells, false));
            }
        }
        if (lastLeaf == null) {
            return null;
        }
        // Dockables beyond the true cells become further tabs of the last cell, so three dockables
        // and one true cell give one leaf with three tabs.
        while (next < dockables.size()) {
            lastLeaf.getValues().add(dockables.get(next++));
        }
        // Each column is already stacked vertically; the columns are now chained side by side.
        return chain(columns, true);
    }

    /**
     * @return the parts in a row (horizontal) or a column, each with the same share.
     */
    private static DockableNode chain(List<DockableNode> parts, boolean horizontal) {
        // One part needs no split.
        if (parts.size() == 1) {
            return parts.get(0);
        }
        DockableNode first = parts.get(0);
        // Nested to the right: the first part goes on one side and the rest, chained, on the
        // other.
        DockableNode rest = chain(parts.subList(1, parts.size()), horizontal);
        DockableNode splitNode = new DockableNode(null, null, Position.CENTER);
        first.setPosition(horizontal ? Position.LEFT : Position.TOP);
        rest.setPosition(horizontal ? Position.RIGHT : Position.BOTTOM);
        first.setParent(splitNode);
        rest.setParent(splitNode);
        splitNode.setLeft(first);
        splitNode.setRight(rest);
        // The first part gets 1/n: with three parts it gets 1/3, and the remaining split of two at
        // 1/2 gives each of the others 1/3 too.
        splitNode.setDividerLocation(1.0 / parts.size());
        return splitNode;
    }

    private static void equalize(DockableNode node) {
        if (node == null || node.isLeaf()) {
            return;
        }
        // Children first, so their shares are set before this one.
        equalize(node.getLeft());
        equalize(node.getRight());
        double left = weight(node.getLeft(), node.isHorizontal());
        double right = weight(node.getRight(), node.isHorizontal());
        // The share follows the pane counts: a horizontal split with a leaf on the left and two
        // leaves side by side on the right gets 1/3.
        node.setDividerLocation(left / (left + right));
    }

    /**
     * @return how many panes lie one after the other under the node in the given direction.
     */
    private static double weight(DockableNode node, boolean horizontal) {
        if (node.isLeaf()) {
            return 1;
        }
        double left = weight(node.getLeft(), horizontal);
        double right = weight(node.getRight(), horizontal);
        // Along the split's direction the counts add; across it only the larger side counts, since
        // those panes stand beside each other. So a vertical pair weighed in the horizontal
        // direction counts 1.
        return node.isHorizontal() == horizontal ? left + right : Math.max(left, right);
    }
}
