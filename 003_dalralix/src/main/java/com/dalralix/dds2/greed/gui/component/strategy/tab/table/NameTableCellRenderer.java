/*
 * Paints the name cell of the strategies table. The text comes from the default renderer, while
 * the icon and the font weight come from the strategy stored through setStrategy rather than from
 * the cell value. Callers set the strategy for a row before the table asks for that row's
 * component.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.table;

import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.toolbar.StrategiesToolbarUIConstants;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for Strategy bean name column.
 * 
 * Paints standard icon, based on strategy source type, binary/source flag, e.t.c.
 * Uses a bold font for starting or running strategies.
 * 
 */
final class NameTableCellRenderer extends DefaultTableCellRenderer {
    /**
     * Strategy for the row being painted, read in place of the cell value.
     */
    private StrategyNewBean strategy;

    
    public NameTableCellRenderer() {
        super();
        this.setHorizontalAlignment(JLabel.LEFT);
    }

    
    public StrategyNewBean getStrategy() {
        return strategy;
    }

    public void setStrategy(StrategyNewBean strategy) {
        this.strategy = strategy;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A remote store strategy gets the source icon when its remote version name ends in .java,
        // for example Foo.java, and the binary icon otherwise.
        if (getStrategy() instanceof JStoreRemoteStrategyBean) {
        	JStoreRemoteStrategyBean jstoreRemoteStrategyBean = (JStoreRemoteStrategyBean)getStrategy();
        	if (jstoreRemoteStrategyBean.getRemoteVersion().getName().endsWith(".java")) {
        		cell.setIcon(StrategiesToolbarUIConstants.JSTORE_REMOTE_STRATEY_SOURCE);
        	} else {
        		cell.setIcon(StrategiesToolbarUIConstants.JSTORE_REMOTE_STRATEY_BINARY);	
        	}
        } else if (getStrategy().getSourceFile() == null || getStrategy() instanceof VJFStrategyBean) {
            if (getStrategy() instanceof VJFStrategyBean) {	
            	cell.setIcon(StrategiesToolbarUIConstants.STRATEGIES_VJF_ICON);
            } else {
            	cell.setIcon(StrategiesToolbarUIConstants.STRATEGIES_BINARY_ICON);
            }
        } else {
            // Only a path ending in .java gets the source icon; any other extension, such as .jar,
            // gets the other-source icon.
            if (getStrategy().getSourceFile().getAbsolutePath().endsWith(".java")) {
            	cell.setIcon(StrategiesToolbarUIConstants.STRATEGIES_SOURCE_ICON);
            } else {
            	cell.setIcon(StrategiesToolbarUIConstants.STRATEGIES_SOURCE_OTHER_ICON);
	        }
        }
        // Starting or running strategies are shown in bold and all others in plain, derived from
        // the cell's current font.
        if (strategy.isStartingOrRunning()) {
			cell.setFont(cell.getFont().deriveFont(Font.BOLD));
		} else {
			cell.setFont(cell.getFont().deriveFont(Font.PLAIN));
		}
        
        return cell;
    }
}
