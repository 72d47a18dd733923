package com.dalralix.docking.framework.storage;

import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.prefs.Preferences;

/**
 * Keeps the layout of a tree (its nodes, dividers, selected tabs and dockable ids) in preferences.
 */
public interface IStorageManager {

    /**
     * Replaces what the node holds with the tree's layout.
     */
    void save(IDockableTree dockableTree, Preferences node);

    /**
     * Sets the tree's root to the layout kept in the node, with new dockables that carry only
     * their ids; an empty node gives an empty tree.
     *
     * @param render true to render the tree afterwards
     */
    void load(IDockableTree dockableTree, Preferences node, boolean render);
}
