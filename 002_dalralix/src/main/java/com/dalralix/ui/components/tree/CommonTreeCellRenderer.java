/*
 * Renders tree nodes with colours read from UIManager theme keys and a font from the appearance
 * theme manager. Each call to getTreeCellRendererComponent sets the colours again, so a theme
 * switch needs only a repaint. The font is set in the constructor and again on each zoom change.
 */
package com.dalralix.ui.components.tree;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The common trees' node: the theme's colours and font, without the look and feel's selection
 * border.
 */
public class CommonTreeCellRenderer extends DefaultTreeCellRenderer implements IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    public CommonTreeCellRenderer() {
        applyZoomMode();
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
        // hasFocus is passed as false, so the look and feel draws no focus indication on the node.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, false);
        Color background = UIManager.getColor("CommonTree.background");
        // Falls back to the tree's own background when the theme leaves the key unset.
        setBackgroundNonSelectionColor(background != null ? background : tree.getBackground());
        setTextNonSelectionColor(UIManager.getColor("CommonLabel.defaultForeground"));
        Color selection = UIManager.getColor("CommonTree.selectionBackground");
        // Without a themed selection colour, the renderer keeps whatever selection background it
        // already had.
        if (selection != null) {
            setBackgroundSelectionColor(selection);
        }
        // With no border colour, no border is painted around the selected node.
        setBorderSelectionColor(null);
        return this;
    }

    /**
     * One icon for leaves and for open and closed branches.
     */
    public void setAllIcons(Icon icon) {
        setLeafIcon(icon);
        setOpenIcon(icon);
        setClosedIcon(icon);
    }

    public void setDefaultIcons() {
        setLeafIcon(getDefaultLeafIcon());
        setOpenIcon(getDefaultOpenIcon());
        setClosedIcon(getDefaultClosedIcon());
    }

    @Override
    public void applyNewTheme() {
        repaint();
    }

    @Override
    public void applyZoomMode() {
        setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonList.font"));
    }
}
