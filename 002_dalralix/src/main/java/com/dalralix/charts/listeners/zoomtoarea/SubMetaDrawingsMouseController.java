/*
 * Drives a candle-measuring line inside one sub-indicator panel by updating a shared drawing-state
 * object. A press that is not a popup trigger, made while the cross cursor is visible, starts
 * measuring and stores the first point and this panel's id. Drags then move a floating second
 * point and refresh the content. A release fixes the second point and ends measuring, and losing
 * focus also ends it. Each step after the press checks the stored panel id, so a measurement is
 * finished only by the controller of the panel where it began, and events already consumed are
 * skipped.
 */
package com.dalralix.charts.listeners.zoomtoarea;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.GuiRefresher;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;

import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class SubMetaDrawingsMouseController implements MetaDrawingsMouseController {

	SubIndicatorGroup subIndicatorGroup;
	ChartState chartState;
	/**
	 * Received from the caller rather than created here, so the measuring flag and owning panel id
	 * live outside this controller.
	 */
	MouseControllerMetaDrawingsState mouseControllerMetaDrawingState;
	MetaDrawingsActionListener metaDrawingsActionListener;
	GuiRefresher guiRefresher;
	
	public SubMetaDrawingsMouseController(SubIndicatorGroup subIndicatorGroup, ChartState chartState, 
			MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState, MetaDrawingsActionListener metaDrawingsActionListener,
			GuiRefresher guiRefresher){
		this.subIndicatorGroup = subIndicatorGroup;
		this.chartState = chartState;
		this.mouseControllerMetaDrawingState = mouseControllerMetaDrawingsState;
		this.metaDrawingsActionListener = metaDrawingsActionListener;
		this.guiRefresher = guiRefresher;
	}
	
	
	@Override
	public void mousePressed(MouseEvent e) {
		if(e.isConsumed()) return;
		if( ! e.isPopupTrigger() && chartState.isMouseCrossCursorVisible()){
			mouseControllerMetaDrawingState.setIsMeasuringCandles(true);
			mouseControllerMetaDrawingState.set1PointMeasuringCandleLine(e.getPoint());
			mouseControllerMetaDrawingState.setMeasuringCandlesLinePanelId(this.subIndicatorGroup.getSubWindowId());
			metaDrawingsActionListener.measuringCandlesStarted();
			// Consuming the press marks it as handled, and the consumed checks in this
			// controller's handlers then skip that event.
			e.consume();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		completeAction(e);
	}

	private void completeAction(MouseEvent e){
		if(e.isConsumed()) return;

		if(mouseControllerMetaDrawingState.isMeasuringCandlesLine() 
				&& mouseControllerMetaDrawingState.getMeasuringCandlesLinePanelId() == this.subIndicatorGroup.getSubWindowId()){
			// The final point must be stored before finishAction runs, because finishAction clears
			// the measuring flag that this check depends on.
			mouseControllerMetaDrawingState.set2PointMeasuringCandleLine(e.getPoint());
		}

		boolean wasSomeActionFinished = finishAction(e);

		if(wasSomeActionFinished){
			e.consume();
		}
	}

	private boolean finishAction(ComponentEvent e){

		boolean wasSomeActionFinished = false;

		// This repeats the owner check so that focusLost, which carries no point, ends only a
		// measurement that was started in this panel.
		if(mouseControllerMetaDrawingState.isMeasuringCandlesLine() 
				&& mouseControllerMetaDrawingState.getMeasuringCandlesLinePanelId() == this.subIndicatorGroup.getSubWindowId()){
			mouseControllerMetaDrawingState.setIsMeasuringCandles(false);
			guiRefresher.refreshAllContent();
			metaDrawingsActionListener.measuringCandlesEnded();
			return true;
		}

		// Reaching this line means this panel owned no active measurement, so the result is false
		// and completeAction leaves the event unconsumed.
		return wasSomeActionFinished;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
		if(e.isConsumed()) return;

		if(mouseControllerMetaDrawingState.isMeasuringCandlesLine() 
				&& mouseControllerMetaDrawingState.getMeasuringCandlesLinePanelId() == this.subIndicatorGroup.getSubWindowId()){
			mouseControllerMetaDrawingState.set2FloatingPointMeasuringCandleLine(e.getPoint());
			guiRefresher.refreshAllContent();
			e.consume();
	}

}
	@Override
	public void focusLost(FocusEvent e) {
		finishAction(e);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		//do not complete action but continue drawing!
	}

	@Override
	public void focusGained(FocusEvent e) {
	}
}
