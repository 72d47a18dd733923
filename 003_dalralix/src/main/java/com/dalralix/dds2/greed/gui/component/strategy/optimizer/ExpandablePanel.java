/*
 * Wraps a given content panel in an inner panel with a rounded border headed "Feed Descriptor" and
 * lets the content be shown or hidden. The constructor lays nothing out; build() must be called
 * once, because it creates the inner panel that the border attaches to and installs a
 * MouseController on this panel. switchVisibility toggles the content, updates the border's switch
 * state and, inside a MultiSplitPane, switches its "workspace" layer. The height getters report
 * sizes for the split pane.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.splitPane.MultiSplitPane;
import com.dalralix.dds2.greed.gui.component.splitPane.MultiSplitable;
import com.dalralix.dds2.greed.gui.l10n.components.Hidable;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ExpandablePanel extends JPanel implements Hidable, MultiSplitable {
    private static final int PREF_HEIGHT = 999;
    private static final int MIN_HEIGHT = 48;
    private static final int MAX_HEIGHT = 999;

    private JLocalizableRoundedBorderWithSimpleHeader settingsBorder;
    private JPanel inner;
    private final JPanel content;

	public ExpandablePanel(JPanel content) {
    	this.content = content;
    }
    
    public void build() {
    	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    	inner = new JPanel();
    	inner.setLayout(new BoxLayout(inner, BoxLayout.Y_AXIS));
    	// The 700 by 1 rigid area keeps the inner panel at least 700 pixels wide even when the
    	// content is hidden.
    	inner.add(Box.createRigidArea(new Dimension(700, 1)));
    	add(inner);
    	
    	inner.setBorder(getSettingsBorder());

    	inner.add(content);
                
        MouseController mController = new MouseController(this);
        mController.startY = 5;
        mController.activeY = 20;
        addMouseListener(mController);
        addMouseMotionListener(mController);
    }
    
    /**
     * Creates the border lazily, and must run after build assigns inner, which the border
     * receives. The field is set before updateSettingsBorder runs, so that method's own call back
     * here returns the same border instead of creating another.
     */
    private JLocalizableRoundedBorderWithSimpleHeader getSettingsBorder() {
        if (settingsBorder == null) {
            settingsBorder = new JLocalizableRoundedBorderWithSimpleHeader(inner);
            
            settingsBorder.setTopInset(22);
            settingsBorder.setRightInset(9);
            settingsBorder.setLeftInset(11);
            settingsBorder.setBottomInset(3);
            settingsBorder.setBottomBorder(1);
            settingsBorder.setTopBorder(9);
            updateSettingsBorder();
        }
        
        return settingsBorder;
    }

    public void updateSettingsBorder() {
    	String 			   name 	  = "Feed Descriptor";
        getSettingsBorder().setHeaderText(name);
        
        repaint();
    }
    
    @SuppressWarnings("serial")
    private class JLocalizableRoundedBorderWithSimpleHeader extends JLocalizableRoundedBorder {
        public JLocalizableRoundedBorderWithSimpleHeader(JComponent parent) {
            super(parent, true);
        }

        /**
         * Left empty, so the header keeps the fixed text set in updateSettingsBorder.
         */
        protected void performLocalization() {
        }
    }

    public boolean isExpanded() {
        return content.isVisible();
    }

    public void switchVisibility() {
    	content.setVisible(!content.isVisible());
        getSettingsBorder().setSwitch(content.isVisible());
        
        //switch visibility layer for splitPane
        if (getParent() instanceof MultiSplitPane) {
            ((MultiSplitPane) getParent()).switchVisibility("workspace");
        }
        revalidate();
        repaint();
    }

    public int getPrefHeight() {
        return PREF_HEIGHT;
    }

    public int getMaxHeight() {
        return MAX_HEIGHT;
    }

    public int getMinHeight() {
        // The minimum height drops from 48 to 30 while the content is hidden.
        return isExpanded() ? MIN_HEIGHT : 30;
    }


}
