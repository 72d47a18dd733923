/*
 * Forwards mouse events whose ID is in a caller-given list from the component that raised them to
 * the nearest ancestor with listeners of the matching kind. Each handler checks the ID filter,
 * then climbs the parent chain and redispatches a copy converted into that ancestor's coordinates.
 * Button, enter/exit and wheel events look for mouse listeners, while drag and move events look
 * for mouse-motion listeners. Events with an unlisted ID, or with no such ancestor, are dropped.
 */
package com.dalralix.login.ui.components.mouselistener;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;

public class ToolTipMouseEventDispatcher extends MouseAdapter {
	
	/**
	 * IDs compared with MouseEvent.getID(); an empty array lets no event through.
	 */
	private int[] meIDs;
	
	public ToolTipMouseEventDispatcher(int... meIDs) {
		this.meIDs = meIDs;
	}
	
	/**
	 * Linear scan over the accepted IDs, so listing an ID twice is harmless.
	 */
	private boolean shouldDispatchMouseEvent(MouseEvent me) {
		for (int meID : meIDs) {
			if (meID == me.getID()) {
				return true;
			}
		}
		
		return false;
	}
	
	private void dispatchMouseEvent(MouseEvent me) {
		Component c = me.getComponent();
		Component tc = c.getParent(); // toolTip parent component
		// The climb starts at the parent, so the copy is never sent back to the source component,
		// where this dispatcher would receive it again.
		while (tc != null && tc.getMouseListeners().length <= 0) {
			tc = tc.getParent();
		}
		
		if (tc != null) {
			// The point is translated into the ancestor's coordinates: if c sits at (10,5) inside
			// tc, a click at (3,4) arrives at tc as (13,9).
			tc.dispatchEvent(SwingUtilities.convertMouseEvent(c, me, tc));
		}
	}
	
	private void dispatchMouseMotionEvent(MouseEvent me) {
		Component c = me.getComponent();
		Component tc = c.getParent(); // toolTip parent component
		while (tc != null && tc.getMouseMotionListeners().length <= 0) {
			tc = tc.getParent();
		}
		
		if (tc != null) {
			tc.dispatchEvent(SwingUtilities.convertMouseEvent(c, me, tc));
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseEvent(e);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseEvent(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseEvent(e);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseEvent(e);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseEvent(e);
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseEvent(e);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseMotionEvent(e);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if (shouldDispatchMouseEvent(e)) {
			dispatchMouseMotionEvent(e);
		}
	}
}
