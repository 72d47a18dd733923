/*
 * Renders the name cell of the strategy table by taking the label from the common renderer and
 * setting its icon and font weight. Both depend on the strategy last passed to setStrategy, not on
 * the cell value, so that strategy must be set before each render. The icon depends on the kind of
 * strategy bean and, for some kinds, on its file name, source file or user flag. Each icon has a
 * hover variant that is shown when the row is selected.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.table;

import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.ui.components.table.renderers.CommonTableCellRenderer;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * This represents table cell renderer which displays name cell in strategy table.
 */
final class NameTableCellRenderer extends CommonTableCellRenderer {

    /**
     * Read by every render call. It must not be null by then, because the later branches and the
     * bold check call methods on it.
     */
    private StrategyNewBean strategy;
    private static final Icon STRATEGY_SOURCE_ICON = new ResizableIcon("tree_strategy_source_java.png");
    /**
     * The same image with all colours replaced using the CustomIcons.hoverMenu setting. It is used
     * in place of the plain icon for selected rows, and the other hover icons below follow the
     * same pattern.
     */
    private static final Icon STRATEGY_SOURCE_HOVER_ICON = new ResizableIcon("tree_strategy_source_java.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS,
            "CustomIcons.hoverMenu");
    private static final Icon STRATEGY_BINARY_ICON = new ResizableIcon("tree_strategy_binary.png");
    private static final Icon STRATEGY_BINARY_HOVER_ICON = new ResizableIcon("tree_strategy_binary.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS,
            "CustomIcons.hoverMenu");
    private static final Icon STRATEGY_VF_ICON = new ResizableIcon("tree_vf_strategy.png");
    private static final Icon STRATEGY_VF_HOVER_ICON = new ResizableIcon("tree_vf_strategy.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS,
            "CustomIcons.hoverMenu");

    private static final Icon STRATEGY_VF_PRODUCT_ICON = new ResizableIcon("titlebar_visual_strategy.png");
    private static final Icon STRATEGY_VF_PRODUCT_HOVER_ICON = new ResizableIcon("titlebar_visual_strategy.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS,
            "CustomIcons.hoverMenu");

    public NameTableCellRenderer() {
        setHorizontalAlignment(SwingConstants.LEFT);
    }

    public StrategyNewBean getStrategy() {
        return strategy;
    }

    /**
     * @param strategy the strategy to set
     */
    public void setStrategy(StrategyNewBean strategy) {
        this.strategy = strategy;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        final JLabel cell = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // For remote store strategies, only the remote version's name decides the icon. For
        // example, a name ending in ".java" gets the source icon, and any other name gets the
        // binary icon.
        if (getStrategy() instanceof JStoreRemoteStrategyBean) {
            JStoreRemoteStrategyBean jstoreRemoteStrategyBean = (JStoreRemoteStrategyBean)getStrategy();
            if (jstoreRemoteStrategyBean.getRemoteVersion().getName().endsWith(".java")) {
                cell.setIcon(isSelected ? STRATEGY_SOURCE_HOVER_ICON : STRATEGY_SOURCE_ICON);
            } else {
                cell.setIcon(isSelected ? STRATEGY_BINARY_HOVER_ICON : STRATEGY_BINARY_ICON);
            }
        } else if (getStrategy().getSourceFile() != null && !(getStrategy() instanceof VJFStrategyBean)) {
            cell.setIcon(isSelected ? STRATEGY_SOURCE_HOVER_ICON : STRATEGY_SOURCE_ICON);
        } else if (getStrategy() instanceof VJFStrategyBean) {
            VJFStrategyBean bean = (VJFStrategyBean)getStrategy();
            // User-made visual strategies get the tree icon, and all other visual strategies get
            // the title bar icon.
            if (bean.isUserStrategy()) {
                cell.setIcon(isSelected ? STRATEGY_VF_HOVER_ICON : STRATEGY_VF_ICON);
            } else {
                cell.setIcon(isSelected ? STRATEGY_VF_PRODUCT_HOVER_ICON : STRATEGY_VF_PRODUCT_ICON);
            }
        } else {
            // The fallback covers a plain strategy with no source file.
            cell.setIcon(isSelected ? STRATEGY_BINARY_HOVER_ICON : STRATEGY_BINARY_ICON);
        }

        // Plain style is set explicitly, so bold cannot carry over if the same label is returned
        // for a strategy that is no longer running.
        if (strategy.isStartingOrRunning()) {
            cell.setFont(cell.getFont().deriveFont(Font.BOLD));
        } else {
            cell.setFont(cell.getFont().deriveFont(Font.PLAIN));
        }
        return cell;
    }

}
