/*
 * Defines one object that draws chart alerts and answers mouse clicks, drags and wheel moves as a
 * drawing strategy. It paints editing and highlighted alerts plus static and dynamic Y-axis value
 * labels onto a given graphics context and canvas.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

public interface IAlertsDrawingManager extends IDrawingStrategy, MouseListener, MouseMotionListener, MouseWheelListener {

	public void drawEditingAlert(Graphics g, JComponent canvas);
	
	public void drawHighlightedAlert(Graphics g, JComponent canvas);
	
	public void drawStaticAxisYValueLabels(Graphics g, JComponent canvas);
	
	public void drawDynamicAxisYValueLabels(Graphics g, JComponent canvas);
	
	public boolean isAlertHighligtedOrEditing();
	
	public void dispose();
}
