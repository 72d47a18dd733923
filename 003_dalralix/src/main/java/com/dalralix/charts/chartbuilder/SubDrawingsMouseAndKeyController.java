/*
 * Declares the mouse and key callbacks a controller for sub-panel drawings must handle; only click
 * and move return a byte to the caller, while the other callbacks return nothing.
 */
package com.dalralix.charts.chartbuilder;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public interface SubDrawingsMouseAndKeyController {

	public void mouseExited(MouseEvent me);

	public void mouseEntered(MouseEvent me);

	public byte mouseClicked(MouseEvent me);

	public void mousePressed(MouseEvent me);

	public void mouseReleased(MouseEvent me);

	public byte mouseMoved(MouseEvent me);

	public void mouseDragged(MouseEvent me);

	public void mouseWheelMoved(MouseWheelEvent mwe);

	public void keyPressed(KeyEvent e);

}
