/*
 * Tree used by the hotkeys settings tab: it hides the root, renders leaves without icons, paints
 * striped and selected row backgrounds, and stretches every row to the width of the surrounding
 * scroll pane through its own BasicTreeUI. Filtering collapses the tree, lets the root node update
 * itself with the pattern, signals a structure change and expands everything again.
 * componentResized keeps the expanded rows and the selection across a resize notification.
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import com.dalralix.ui.components.tree.CommonTree;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.UIManager;
import javax.swing.plaf.TreeUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class HotkeysSettingsTree extends CommonTree {
    public HotkeysSettingsTree(HotkeysSettingsTreeModel model) {
        super(model);
        setRootVisible(false);
        setShowsRootHandles(true);
        setCellRenderer(createCellRenderer());
        ((DefaultTreeCellRenderer) getCellRenderer()).setLeafIcon(null);
    }

    public void componentResized() {
        TreePath[] selectionPaths = getSelectionPaths();
        // The expanded paths and the selection are captured before fireTreeResized and reapplied
        // afterwards, so a resize leaves the tree's visible state as it was.
        Enumeration expandedDescendants = getExpandedDescendants(new TreePath(getModel().getPathToRoot(getModel().getRoot())));
        getModel().fireTreeResized();
        TreePath treePath;
        while (expandedDescendants.hasMoreElements()) {
            treePath = (TreePath) expandedDescendants.nextElement();
            setExpandedState(treePath, true);
        }
        setSelectionPaths(selectionPaths);
    }

    @Override
    protected TreeCellRenderer createCellRenderer() {
        return new HotkeysSettingsTreeCellRenderer();
    }

    /**
     * Paints alternating row backgrounds beneath the tree content.
     */
    @Override
    public void paintComponent(Graphics g) {
        // Paint order matters: the background, then a stripe for each row, then the tree content
        // drawn over them.
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());

        Insets insets = getInsets();

        int w = getWidth() - insets.left - insets.right;
        int h = getHeight() - insets.top - insets.bottom;
        int x = insets.left;
        int y = insets.top;

        int i, nRows = getRowCount(), st = 0;

        int rowHeight = getRowHeight();
        if (rowHeight <= 0) {
            int nItems = getRowCount();
            rowHeight = 17;
            for (i = 0; i < nItems; i++, y += rowHeight) {
                rowHeight = getRowBounds(i).height;
                g.setColor(getColor(i));
                g.fillRect(x, y, w, rowHeight);
            }
        }

        for (i = st; i < nRows; i++, y += rowHeight) {
            g.setColor(getColor(i));
            g.fillRect(x, y, w, rowHeight);
        }
        // Opacity is turned off only during super.paintComponent so that the base painting does
        // not fill over the stripes, and it is restored afterwards.
        setOpaque(false);
        super.paintComponent(g);
        setOpaque(true);
    }

    protected Color getColor(int row) {
        if (isRowSelected(row)) {
            return UIManager.getColor("CommonTable.selectionBackground");
        }


        // Row indexes start at 0, so row 0 takes oddRowBackground and row 1 takes
        // evenRowBackground.
        return UIManager.getColor((row & 1) == 1 ? "CommonTable.evenRowBackground"
                : "CommonTable.oddRowBackground");
    }


    public void expandAllNodes() {
        // j is re-read after each expansion because expanding adds rows; with 4 category rows,
        // expanding row 0 with 3 children raises the count to 7, so the loop still reaches the
        // later categories.
        for (int i = 0, j = getRowCount(); i < j; i++, j = getRowCount()) {
            expandRow(i);
        }
    }

    public void collapseAllNodes() {
        // Rows are walked from the bottom so that collapsing one does not shift the indexes of
        // rows not yet visited.
        for (int i = getRowCount(); i >= 0; i--) {
            collapseRow(i);
        }
    }

    @Override
    public void setUI(TreeUI ui) {
        // The passed UI is ignored and HotkeysSettingsTreeUI is always installed, so a
        // look-and-feel update keeps the wide rows.
        super.setUI(new HotkeysSettingsTreeUI());
    }

    class HotkeysSettingsTreeUI extends BasicTreeUI {
        protected boolean wideRow = true;

        public void setWideRow(boolean wideRow) {
            this.wideRow = wideRow;
        }

        @Override
        protected AbstractLayoutCache.NodeDimensions createNodeDimensions() {
            if (!wideRow) {
                return super.createNodeDimensions();
            }
            return new BasicTreeUI.NodeDimensionsHandler() {
                @Override
                public Rectangle getNodeDimensions(Object value,
                                                   int row,
                                                   int depth,
                                                   boolean expanded,
                                                   Rectangle size) {
                    Rectangle dimensions = super.getNodeDimensions(value, row, depth, expanded, size);
                    // The tree's grandparent is normally the scroll pane around its viewport; when
                    // it exists, its width is used. With a width of 400 and a row x of 36, the row
                    // becomes 364 wide and reaches the right edge.
                    int parentWidth = tree.getWidth();
                    if (tree.getParent() != null && tree.getParent().getParent() != null) {
                        parentWidth = tree.getParent().getParent().getWidth();
                    }
                    dimensions.width = parentWidth - getRowX(row, depth);
                    return dimensions;
                }
            };
        }
    }


    public void applyFilter(String pattern) {
        HotkeysSettingsTreeParentNode root = (HotkeysSettingsTreeParentNode) getModel().getRoot();
        // Collapse first, update the nodes, then notify the model so that rows are rebuilt from
        // the filtered structure before everything is expanded again.
        collapseAllNodes();
        root.update(pattern);
        getModel().nodeStructureChanged(root);
        expandAllNodes();
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        revalidate();
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        revalidate();
    }

    @Override
    public HotkeysSettingsTreeModel getModel() {
        return (HotkeysSettingsTreeModel) super.getModel();
    }

    @Override
    public Dimension getMinimumSize() {
        // A width of 0 lets the scroll pane set the width alone, which is why horizontal scrolling
        // is never needed.
        return new Dimension(0, super.getMinimumSize().height);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(0, super.getPreferredSize().height);
    }
}
