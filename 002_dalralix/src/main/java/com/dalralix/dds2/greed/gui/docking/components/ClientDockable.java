/*
 * A dockable whose content is an AbstractWidget. Its title is pushed to both the widget and the
 * header, and its minimum and fallback sizes are taken from the widget.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.docking.framework.dockable.DefaultDockable;

import java.awt.Dimension;

public class ClientDockable extends DefaultDockable {
    

	private static final long serialVersionUID = 1L;

	// ------------------------------------------------------------------------
    // Public Method(s)
    // ------------------------------------------------------------------------
    
    public void setTitle(String title) {
        // The widget is updated only when content exists, but the header title is always set.
        if (getContent() != null) {
            getContent().setTitle(title);
        }
        getHeader().setTitle(title);
        repaint();
    }
    
    @Override
	public Dimension getMinimumSize() {
		// Delegates to the widget, so content must already be set.
		return getContent().getMinimumSize();
	}
    @Override
	public Dimension getSize() {
    	Dimension superSize = super.getSize();
    	// A 0x0 size means the dockable has not been laid out yet, so a size is derived instead.
    	// For example, content of 300x200 with a 24 px header gives 302x226: 2 px per axis plus
    	// the header height.
    	if (superSize.width == 0 && superSize.height == 0) {
    		Dimension contentSize = getContent().getSize();
    		return new Dimension(contentSize.width+2, contentSize.height + 2 + getHeader().getComponent().getHeight());
    	}
		return superSize;
	}
    
    @Override
	public AbstractWidget getContent() {
		// The cast throws if the content is not an AbstractWidget.
		return (AbstractWidget)super.getContent();
	}
}
