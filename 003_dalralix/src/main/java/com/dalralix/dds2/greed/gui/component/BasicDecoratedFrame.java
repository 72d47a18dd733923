/*
 * Base for the platform's top-level windows. It turns on dynamic layout, sets the platform icon,
 * and positions the frame relative to the main client window taken from GreedContext. It also
 * disposes the frame on close.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableFrame;
import com.dalralix.login.ui.helper.PlatformSpecific;

import java.awt.Toolkit;

import javax.swing.JFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasicDecoratedFrame extends JLocalizableFrame implements PlatformSpecific{
	private static Logger LOGGER = LoggerFactory.getLogger(BasicDecoratedFrame.class);
	
    /**
     * Constructs a new frame that is initially invisible.
     */
    public BasicDecoratedFrame() {
    	Toolkit.getDefaultToolkit().setDynamicLayout(true);
    	// A failure loading the icon is only logged, so the frame is still built.
    	try{
    		this.setIconImage(GuiUtilsAndConstants.PLATFPORM_ICON.getImage() );
    	}catch (Exception e) {
    		LOGGER.error(e.getMessage(),e);
    	}
    	// If GreedContext holds no "clientGui", Swing centers the frame on the screen.
    	this.setLocationRelativeTo((JFrame)GreedContext.get("clientGui") );
    	this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

}
