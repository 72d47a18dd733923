package com.dalralix.docking.framework.tree;

import com.dalralix.docking.framework.dockable.IDockable;

import java.util.List;
import java.util.UUID;

/**
 * Layout of dockables in tabs and splits, shown by {@link #render()}.
 */
public interface IDockableTree {

    String getGroup();

    void setGroup(String group);

    DockableNode getRoot();

    /**
     * @param notify true to tell the change listeners at the next render
     */
    void setRoot(DockableNode root, boolean notify);

    boolean isEmpty();

    List<IDockable> getAllTreeDockables();

    int getTreeDockablesCount();

    boolean containsDockable(UUID id);

    IDockable getDockableByUUID(UUID id);

    /**
     * @return the dockables in the same tabbed pane as the given one, itself included.
     */
    List<IDockable> getCurrentTabDockables(IDockable dockable);

    /**
     * @param render true to render the tree afterwards
     */
    void removeDockable(IDockable dockable, boolean render);

    /**
     * Puts all dockables in one tabbed pane with the given one selected.
     */
    void toTabbedPane(IDockable dockable);

    /**
     * Puts all dockables in a grid that is as square as possible.
     */
    void toTileOrdered(IDockable dockable);

    /**
     * Puts all dockables side by side.
     */
    void toTileHorizontal(IDockable dockable);

    /**
     * Puts all dockables one above the other.
     */
    void toTileVertical(IDockable dockable);

    /**
     * Splits the tabbed pane of the dockable into a grid of the true cells of the matrix
     * (matrix[row][column]), filled column by column; dockables beyond the cells go into the last.
     */
    void tileTo(IDockable dockable, boolean[][] valuesMatrix);

    /**
     * Gives every pane the same share of the space.
     */
    void arrangeSize();

    void render();
}
