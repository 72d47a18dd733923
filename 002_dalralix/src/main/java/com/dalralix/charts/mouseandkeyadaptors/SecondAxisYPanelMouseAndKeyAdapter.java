/*
 * Handles mouse input on the second Y-axis panel: the cursor becomes a vertical-resize cursor
 * while the pointer is over the panel, and vertical drags ask the main operation manager to scale
 * the main chart view, tagging each request with the id of the press that started it.
 */
package com.dalralix.charts.mouseandkeyadaptors;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IMainOperationManager;
import com.dalralix.charts.mappers.IMapper;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

public class SecondAxisYPanelMouseAndKeyAdapter extends ChartsMouseAndKeyAdapter {
    
    final IMainOperationManager mainOperationManager;
    
    final ChartState chartState;
    
    final IMapper mapper;

    // dragging user interface state
    private int dragId = -1;
    int draggedFrom;
    Cursor axisYCursor = new Cursor(Cursor.N_RESIZE_CURSOR);
    Cursor savedCursor;

	/**
	 * Constructor
	 * @param chartState
	 * @param mapper
	 * @param mainOperationManager
	 */
    public SecondAxisYPanelMouseAndKeyAdapter(ChartState chartState, IMapper mapper, 
    		IMainOperationManager mainOperationManager) {
        this.chartState = chartState;
        this.mapper = mapper;
        this.mainOperationManager = mainOperationManager;
        this.mouseOverPane = false;
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        super.mouseEntered(me);
        
        Component component = me.getComponent();
        // Kept so mouseExited can put back the cursor the component had before entry.
        savedCursor = component.getCursor();
        component.setCursor(axisYCursor);
    }

    @Override
    public void mouseExited(MouseEvent me) {
        super.mouseExited(me);
        
        Component component = me.getComponent();
        component.setCursor(savedCursor);
    } 

    @Override
    public void mousePressed(MouseEvent me) {
        // Starts at -1, so the first press yields id 0, and every drag event after a press reuses
        // that press's id.
        dragId++;
        draggedFrom = me.getY();
    }

    @Override
    public void mouseDragged(MouseEvent me) {
        int current = me.getY();
        // Example: height 200, pointer moving from y 100 to 120 gives delta 20, fraction 0.1;
        // upward moves give negative fractions.
        int delta = current - draggedFrom;

        // scale along the y axis by the dragged fraction of the component height
        mainOperationManager.scaleMainChartView(1, (double) delta / me.getComponent().getHeight(), dragId);
        
        // Resetting the baseline makes each event report only the movement since the previous
        // event, not the total since the press.
        draggedFrom = current;
    }

}
