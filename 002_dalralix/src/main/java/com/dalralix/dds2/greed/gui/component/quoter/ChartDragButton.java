/*
 * Draws and drives a narrow drag handle beside a chart tick button, adding chart-sized zoom
 * states, a dotted grip and a drag gesture. Mouse handlers track hover, press and drag in the
 * inherited mouseOver, pressed and startY fields plus onDrag, and repaint after changes. A press
 * on a button that can create a bid offer starts a drag through CommonDragRecognitionSupport;
 * later drags are forwarded to it, and a release or stopDrag ends it. Painting uses cached
 * volatile images keyed by visual state, redrawn only when an image is new or restored.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.CommonDragRecognitionSupport;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.VolatileImage;

import sun.swing.SwingUtilities2;

public class ChartDragButton extends ChartTickButton {

	//true - drag started
	protected boolean onDrag = false;

	public ChartDragButton(OrderSide orderSide, 
			               Instrument instrument,
			               IInstrumentTradabilityStateManager instrumentTradabilityStateManager) {
		super(orderSide, instrument, instrumentTradabilityStateManager);
	}
	
	/**
	 * Quoter zoom states are swapped for their chart counterparts; any other state is used as
	 * given. The handle is a tenth of the state's button width plus 4 pixels (100 wide gives 14)
	 * at full button height. The last-digit font is one point smaller than the small price font.
	 */
	@Override
	public void setTickButtonState(TickButtonState state) {
		// map quoter zoom states to their chart counterparts
		switch(state){
			case ZOOM100:
				state = TickButtonState.ZOOM100_CHART;
				break;
			case ZOOM110:
				state = TickButtonState.ZOOM110_CHART;
				break;
			case ZOOM125:
				state = TickButtonState.ZOOM125_CHART;
				break;
			case ZOOM150:
				state = TickButtonState.ZOOM150_CHART;
				break;	
		}
		
		lastDigitFont = state.getFontPriceSmall().deriveFont(state.getFontPriceSmall().getSize() - 1f);
		this.state = state;
		setAllSizes(new Dimension(state.getButtonSize().width / 10 + 4, state.getButtonSize().height));
		initDefaults();
		repaint();
	}
	
	@Override
    protected void drawTicker(Graphics g) {
        // check if buffers are ok; or for the first time
        boolean reBufferImage = false;

        // The key joins every input that changes the drawing, so each combination of colour, state
        // and flags gets its own cached image. A flag change therefore picks a different image
        // rather than redrawing one.
        String bufferedImageKey = currentColor.name() + state.name() + mouseOver + onDrag + tradable + pressed + isChartPanelExtended();
        VolatileImage currentImage = bufferedImages.get(bufferedImageKey);
        if (currentImage == null) {
            currentImage = getGraphicsConfiguration().createCompatibleVolatileImage(getWidth(), getHeight(), VolatileImage.TRANSLUCENT);
            clearVolatileImage(currentImage);                
            bufferedImages.put(bufferedImageKey, currentImage);
            reBufferImage = true;
        }
        // Volatile-image loop: validate against the current graphics configuration, recreate the
        // image if incompatible, repaint its contents if they are new or were restored, draw it,
        // and repeat while contents were lost during the draw.
        do {
            // now we can safely query the accelerated image
            int valCode = currentImage.validate(getGraphicsConfiguration());
            if (valCode == VolatileImage.IMAGE_INCOMPATIBLE) {
                currentImage.flush();
                currentImage = getGraphicsConfiguration().createCompatibleVolatileImage(getWidth(), getHeight(), VolatileImage.TRANSLUCENT);
                clearVolatileImage(currentImage);
                bufferedImages.put(bufferedImageKey, currentImage);
                reBufferImage = true;
            } else if (valCode == VolatileImage.IMAGE_RESTORED) {
                reBufferImage = true;
                clearVolatileImage(currentImage);
            }

            if (reBufferImage) {
                // create buffer
                Graphics2D gBB = (Graphics2D) currentImage.getGraphics();
                gBB.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                gBB.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                gBB.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                drawBackgroundAndBorder(gBB);
                drawDnDAreas(gBB);
            }

            // blit
            g.drawImage(currentImage, 0, 0, this);

            // check if buffer still ok
        } while (currentImage.contentsLost());
    }
	
	@Override
    protected void drawBackgroundAndBorder(Graphics2D g2d) {
        final boolean rightButton = isRightButton();
        // The rounded shape is twice the component's width and shifted so only one half shows. For
        // a right-hand handle 14 wide, x runs from -14 to 14, so only the right-hand rounded
        // corners fall inside; a left-hand handle spans 0 to 28 and shows its left corners.
        final int offset = getWidth();
        // Height loses animatingOffset, and the shape starts at startY, which a press sets to
        // animatingOffset.
        final int height = this.height - animatingOffset;
        final int offsetX = rightButton ? getWidth() - offset * 2 : 0;
        final int offsetW = offset * 2;

        // fill main background
        if (isTradable()) {
            if (mouseOver) {
                g2d.setColor(BG_MOUSE_OVER);
            } else {
                g2d.setPaint(currentGradient);
            }
        } else {
            g2d.setColor(BG_NOT_TRADABLE);
        }

        g2d.fillRoundRect(offsetX + 1, startY + 1, offsetW - 2, height - 1, 12, 12);

        // draw inner border
        if (isTradable()) {
            if (mouseOver) {
                g2d.setColor(BG_MOUSE_OVER);
            } else {
                g2d.setColor(currentColor.getInnerBorderColor());
            }
        } else {
            g2d.setColor(NOT_TRADABLE_BORDER);
        }

        g2d.drawRoundRect(offsetX + 1, startY + 1, offsetW  - 3, height - 2, 7, 7);

        // draw outer borders
        if (pressed && isTradingPossible()) {
            // The pressed border colour is used only while trading is possible.
            g2d.setColor(PRESSED_BORDER);
        } else {
            g2d.setColor(currentColor.getTnPointsColor());
        }
        g2d.drawRoundRect(offsetX, startY, offsetW - 1, height, 10, 10);
    }
  
	protected void drawDnDAreas(Graphics2D g2d) {
		boolean rightButton = isRightButton();
		int height = this.height - animatingOffset;
		int x;
		
		// The separator line sits at column 0 for a right-hand handle and at the last column
		// otherwise, and the grip dots are counted from it.
		if(rightButton){
			x = 0;
		}else{
			x = getWidth() - 1;
		}
		
		// line between tick-button and drag-area
		if (rightButton) {
			if (!isTradable()) {
				g2d.setColor(NOT_TRADABLE_BORDER);
			} else if (mouseOver) {
				g2d.setColor(BG_MOUSE_OVER);
			} else {
				g2d.setColor(currentColor.getInnerBorderColor());
			}
			
			g2d.drawLine(x, startY + 1, x, startY + height - 2);
		} else {
			if (!isTradable()) {
				g2d.setColor(NOT_TRADABLE_BORDER);
			} else if (mouseOver) {
				g2d.setColor(BG_MOUSE_OVER);
			} else {
				g2d.setColor(currentColor.getInnerBorderColor());
			}
			
			g2d.drawLine(x, startY + 1, x, startY + height - 2);
		}
		
		//draw dots for dnd-area		
		int pointXCount = 3;
		// Grip rows grow with zoom: 5 by default, and 6, 7 and 8 for the 110, 125 and 150 chart
		// states. There are always 3 columns.
		int pointYCount;
		
		g2d.setColor(DOTS_COLOR);
		
		switch (state) {
			case ZOOM110_CHART:
				pointYCount = 6;
				break;
			case ZOOM125_CHART:
				pointYCount = 7;
				break;
			case ZOOM150_CHART:
				pointYCount = 8;
				break;
			default:
				pointYCount = 5;
		}
		
        for (int pointXIndex = 0; pointXIndex < pointXCount; pointXIndex++) {
            for (int pointYIndex = 0; pointYIndex < pointYCount; pointYIndex++) {
                // Dots are single pixels two apart. With width 14, a right-hand handle puts
                // columns at 4, 6, 8, and a left-hand one (x = 13) at 9, 7, 5. With height 20,
                // startY 0 and 5 rows, y runs 6, 8, ... 14.
                int dotX = x + (rightButton ? getWidth() / 2 - pointXCount + pointXIndex * 2 : - (getWidth() / 2 - pointXCount + pointXIndex * 2));
                int dotY = startY + getHeight() / 2 - pointYCount + 1 + pointYIndex * 2;

                g2d.drawLine(dotX, dotY, dotX, dotY);
            }
        }
	}
	
	/**
	 * Accepts a null event; in that case it only resets the drag, hover, press offset and cursor.
	 */
	public void stopDrag(MouseEvent e) {
		if(e != null) {
			CommonDragRecognitionSupport.mouseReleased(e);
		}
		onDrag = false;
		mouseOver = false;
		startY = 0;
		setCursor(Cursor.getDefaultCursor());
		repaint();
	}

	/**
	 * Marks the drag and hands the press to drag recognition, which later drag events then feed.
	 */
	protected void startDrag(MouseEvent e) {
		onDrag = true;
		setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		CommonDragRecognitionSupport.mousePressed(e);
		repaint();
	}

	@Override
	public void processMouseEntered(MouseEvent e) {
		// Entering with any mouse button or modifier key held is ignored, so sliding in during
		// another gesture does not light up the handle.
		if(e.getModifiersEx() != 0) {
			return;
		}

		mouseOver = true;			
		repaint();
		
		// The hand cursor appears only where a bid offer can be created.
		if(!canCreateBidOffer()){
			setCursor(Cursor.getDefaultCursor());
		}else{
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	}

	@Override
	public void processMouseMoved(MouseEvent e) {
		mouseOver = true;			
		repaint();
		
		if(!canCreateBidOffer()){
			setCursor(Cursor.getDefaultCursor());
		}else{
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}		
	}
	
	@Override
	public void processMousePressed(MouseEvent e) {		
		// The press offset is recorded even when no drag can start, so the shape still draws
		// shifted until release.
		startY = animatingOffset;	
		
		if (!canCreateBidOffer()) { 
			return;
		}
		
		startDrag(e);
	}
	
	@Override
	public void processMouseReleased(MouseEvent e) {
		startY = 0;
		setPressed(false);		
		
		if(onDrag) { 
			stopDrag(e);
		}
		
		// Hover is reset from where the release happened, since the pointer may have left the
		// handle during a drag.
		if(contains(e.getPoint())) {
			setMouseOver(true);
		} else {
			setMouseOver(false);
		}
		
		setCursor(Cursor.getDefaultCursor());
	}
	
	@Override
	public void processMouseExited(MouseEvent e) {
		// While dragging, leaving the handle keeps hover and cursor, so the grip stays lit.
		if(onDrag) { 
			return;
		}
		
		mouseOver = false;
		setCursor(Cursor.getDefaultCursor());
		repaint();
	}
	
	@Override
	public void processMouseDragged(MouseEvent e) {
		if (SwingUtilities2.shouldIgnore(e, this)) {
			return;
		}
		
		// Outside a drag only the cursor changes, so a press that did not start a drag never
		// reaches drag recognition.
		if(onDrag){
			CommonDragRecognitionSupport.mouseDragged(e);
		} else {
			if(isTradingPossible()) {
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
		}
	}
	
	@Override
	protected void release() {
		// Does nothing during a drag, so the drag state and cursor set by startDrag survive.
		if(onDrag){ 
			return;
		}
		
		setCursor(Cursor.getDefaultCursor());
		
        if (pressed || mouseOver) {
        	if(pressed){
        		pressed = false;
        	}
        	
            mouseOver = false;
            startY = 0;
            repaint();
        }
	}
	
}
