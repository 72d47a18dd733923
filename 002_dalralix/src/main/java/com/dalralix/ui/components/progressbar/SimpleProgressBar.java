/*
 * Paints a progress bar as a panel: in determinate mode it fills a rectangle whose width follows
 * the current value, and in indeterminate mode a Swing timer moves an oval back and forth.
 * setValue and setIndeterminate also show or hide the component, hiding it when the value is 0 and
 * no animation runs. Border and fill colours come from the look and feel and the appearance theme,
 * and applyNewTheme refreshes the border.
 */
package com.dalralix.ui.components.progressbar;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.login.ui.IProgressComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleProgressBar extends CommonPanel implements IProgressComponent, IAppearanceThemeObservable {
	private static Logger LOGGER = LoggerFactory.getLogger(SimpleProgressBar.class);
	private static final long serialVersionUID = 1L;

	private int minValue = 0;
	
	private int maxValue = 100;
	
	private boolean indeterminate = false;
	
	/**
	 * Starts equal to the maximum, so a new bar draws full.
	 */
	private int currentValue;
	
	/**
	 * Fires every indeterminateBallPause milliseconds (50) on the event thread, and each tick
	 * moves the ball one step.
	 */
	private Timer indeterminateTimer;
	
	/**
	 * Left edge of the ball; it changes by indeterminateBallStep (5) per tick.
	 */
	private int indeterminateModeX = 0;
	
	private int indeterminateModeY = 0;
	
	private int indeterminateBallSize = 25;
	
	private int indeterminateBallStep = 5;
	
	private int indeterminateBallPause = 50;
	
	/**
	 * False while the ball moves right, true while it moves left.
	 */
	private boolean indeterminateChangeDirection = false;
	
	private ColoredLineBorder lineBorder;
	
	/**
	 * Constructor
	 * 
	 * @param min minimum value
	 * @param max maximum value
	 */
	public SimpleProgressBar(int min, int max) {
		super();
		this.maxValue = max;
		this.minValue = min;
		this.currentValue = this.maxValue;
		lineBorder = new ColoredLineBorder(getBorderColor());
		setBorder(lineBorder);
		
		indeterminateTimer = new Timer(indeterminateBallPause, new AbstractAction() {
			private static final long serialVersionUID = 1L;
			
			public void actionPerformed(ActionEvent ae) {
				stepForIndeterminateMode();
			}
		});
	}

	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(getFeelColor());

		if (!indeterminate) {
			int x = 0;
			int y = 0;
			int maxProgressBarWidth = getWidth();

			// Width is scaled against maxValue alone: for a bar 200 pixels wide, maximum 100 and
			// value 30, step is 2.0 and 60 pixels are filled. A value at or above the maximum
			// fills the whole width, and a zero maximum fills nothing.
			int widthToFill = maxProgressBarWidth; // - figure width to fill
			int heightToFill = getHeight();
			if (this.maxValue == 0) {
				widthToFill = 0;
			} else if (currentValue < this.maxValue) {
				double step = ((double) maxProgressBarWidth) / ((double) this.maxValue);
				widthToFill = (int) (step * this.currentValue);
			}
			
			Rectangle fillArea = new Rectangle(x, y, widthToFill, heightToFill);
			g2d.fillRect(fillArea.x, fillArea.y, fillArea.width, fillArea.height);
		} else {
			// The ball is indeterminateBallSize wide and as tall as the component.
			g2d.fillOval(indeterminateModeX, indeterminateModeY, indeterminateBallSize, getHeight());
		}
		
	}
	
	@Override
	public int getValue() {
		return currentValue;
	}

	@Override
	public void setIndeterminate(boolean isIndeterminate) {
		// Entering indeterminate mode sets the value to 0, which hides the bar, and resets the
		// ball to the left edge; the next statement shows the bar again.
		if (!indeterminate && isIndeterminate) {
			setValue(0); // To change mode invisible if need
			indeterminateModeX = 0;
		}
		if (isIndeterminate) {
			setVisible(true);
		} else {
			// Leaving indeterminate mode hides the bar only if the value is 0.
			if (getValue() == 0) {
				setVisible(false);
			}
		}
		indeterminate = isIndeterminate;
		
		if (isIndeterminate) {
			// Returning early avoids restarting a timer that is already running.
			if (indeterminateTimer.isRunning()) {
				return;
			}
			indeterminateTimer.start();
		} else {
			indeterminateTimer.stop();
			repaint();
		}
	}
	
	public boolean isIndeterminate() {
		return this.indeterminate;
	}

	/**
	 * With a width of 200 the ball moves right while X + 5 < 188, so X stops at 185, then on the
	 * way back it goes down to -5 before turning again. A turning tick does not move the ball but
	 * still repaints.
	 */
	private void stepForIndeterminateMode() { // Timer call
		if (!indeterminateChangeDirection) {
			if ((indeterminateModeX + indeterminateBallStep) < (getWidth() - indeterminateBallSize / 2)) {
				indeterminateModeX = indeterminateModeX + indeterminateBallStep;
			} else {
				indeterminateChangeDirection = true;
			}
		} else  if (indeterminateChangeDirection) {
			if ((indeterminateModeX + indeterminateBallStep) > 0) {
				indeterminateModeX = indeterminateModeX - indeterminateBallStep;
			} else {
				indeterminateChangeDirection = false;
			}
		}
		repaint();
	}
	
	@Override
	public void setValue(int value) {
		// Values outside the minimum to maximum range are ignored and change nothing.
		if (value > this.maxValue) {
			return;
		}
		if (value < this.minValue) {
			return;
		}
		
		// A value of 0 hides the bar; any other accepted value shows it.
		if (value == 0) {
			setVisible(false);
		} else {
			setVisible(true);
		}
				
		this.currentValue = value;
		repaint();
	}
	
	@Override
	public void setMaximum(int maximum) {
		// Does not repaint or clamp the current value; the new maximum takes effect at the next
		// paint.
		this.maxValue = maximum;
	}
	
	@Override
	public int getMaximum() {
		return this.maxValue;
	}
	
	@Override
	public int getMinimum() {
		return this.minValue;
	}

	@Override
	public void setMinimum(int minimum) {
		this.minValue = minimum;
	}
	
	/**
	 * Text is never drawn, so the string setters do nothing.
	 */
	@Override
	public void setStringPainted(boolean stringPainted) {
		
	}

	@Override
	public boolean isStringPainted() {
		return false;
	}

	@Override
	public void setString(String string) {
		
	}
	
	@Override
	public void setProgressBarVisible(boolean visible) {
		setVisible(visible);
	}

	/**
	 * Get set borders color.
	 */
	private Color getBorderColor() {
		Color color = new Color(225, 225, 225);
		try {
			String lafPropertyBorderLineColor = "CommonBorder.lineColor";
			color = UIManager.getColor(lafPropertyBorderLineColor);
		} catch (Throwable e) {
			LOGGER.error(e.getMessage(), e);
		}
		return color;
	}

	/**
	 * Uses a lighter blue for the dark theme and the darker blue for the light or any other theme;
	 * any error keeps the darker default. It is read on every paint, so a theme change shows at
	 * the next repaint.
	 */
	private Color getFeelColor() {
		// The default fill color
		Color color = new Color(0x647EA1);
		try {
			IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
			IAppearanceThemeManager.AppearanceTheme currentTheme = appearanceThemeManager.getCurrentTheme();
			switch (currentTheme) {
			case DARK:
				color = new Color(0x99B0D0);
				break;
			case LIGHT:
				color = new Color(0x647EA1);
				break;
			default:
				color = new Color(0x647EA1);
				break;
			}
		} catch (Throwable e) {
			LOGGER.error(e.getMessage(), e);
		}
		return color;
	}	
	
	@Override
	public void applyNewTheme() {
		super.applyNewTheme();
		lineBorder.setLineColor(getBorderColor());
	}

	@Override
	public void applyZoomMode() {
		super.applyZoomMode();
	}
	
	/**
	 * Exposes LineBorder's protected lineColor so the existing border can be recoloured in place
	 * when the theme changes.
	 */
	private static class ColoredLineBorder extends LineBorder {
	    public ColoredLineBorder(Color color) {
			super(color);
		}
	    
	    public void setLineColor(Color lineColor) {
	    	this.lineColor = lineColor;
		}
	}
}
