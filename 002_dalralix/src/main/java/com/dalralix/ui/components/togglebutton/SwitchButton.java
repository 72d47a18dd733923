/*
 * Draws a toggle as a rounded two-colour track with a grey round slider and a localized label, and
 * animates the slide with a Swing Timer after each completed mouse click or space-key release. The
 * input handlers start the timer, and beforeTimerCreation sizes the animation from the current
 * width. Each tick advances switchTimerCircle until it reaches circlesCount, and painting reads
 * those two fields to place the colour seam, the slider and the label. On the last step the timer
 * stops, the counters reset and every SwitchListener is told the switch finished.
 */
package com.dalralix.ui.components.togglebutton;

import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JToggleButton;
import javax.swing.Timer;

/**
 * 
 * iPhone like switch button.
 * 
 */
public class SwitchButton extends JToggleButton implements IAppearanceThemeObservable, ILocalizable {

	/**
	 * Off colour fills the track right of the seam and on colour the left; applyNewTheme leaves
	 * all four colours unchanged.
	 */
	Color offColor = new Color(205, 75, 39);
	Color onColor = new Color(123, 157, 21);
	Color sliderColor = new Color(192, 192, 192);
	Color textColor = new Color(240,240,240);
	
	/** Default number of pixels the slider moves per animation step */
	public static final int DEFAULT_STEP_IN_PX = 10;
	/** Animation time in ms */
	public static final int ANIMATION_TIME_MS = 150;
	/** If the computed delay is smaller than this value, the step will be increased */
	public static final int MINIMUM_DELAY = 10;
	
	/**
	 * Localization keys fixed at construction; localize turns them into onText and offText, which
	 * painting and canDrawText measure.
	 */
	protected String onTextKey;
	protected String offTextKey;
	
	protected String onText;
	protected String offText;
	
	/**
	 * switchTimerCircle counts ticks from 0 up to circlesCount, and delay is the tick period in
	 * ms; beforeTimerCreation sets the last two.
	 */
	protected Timer switchTimer;
	protected double switchTimerCircle;
	protected int circlesCount;
	protected int delay;
	
	protected List<SwitchListener> switchListeners = new ArrayList<>();
	
	public SwitchButton(String onTextKey, String offTextKey) {
		this.onTextKey = onTextKey;
		this.offTextKey = offTextKey;
		
        // Registers for language changes so localize can refresh the two label texts.
        LocalizationManager.addLocalizable(this);
        
        setBorderPainted(false);
	}
	
	@Override
	protected void processMouseEvent(MouseEvent e) {
		// Starts the animation only for a release that completes a click (model still armed and
		// pressed), and before super handles it, which is where JToggleButton flips the selection,
		// so painting animates toward the new state.
		if(e.getID() == MouseEvent.MOUSE_RELEASED && getModel().isArmed() && getModel().isPressed()) {
			processMouseReleasedEvent(e);
		}
		super.processMouseEvent(e);
	}
	
	@Override
	protected void processKeyEvent(KeyEvent e) {
		// A space release also starts the animation, again before the default handling toggles the
		// model.
		if(e.getID() == KeyEvent.KEY_RELEASED && e.getKeyCode() == KeyEvent.VK_SPACE) {
			startSwitchTimer();
		}
		super.processKeyEvent(e);
	}
	
	protected void processMouseReleasedEvent(MouseEvent e) {
		startSwitchTimer();
	}
	
	protected void startSwitchTimer() {
		// Stopping first resets the counters and drops any running animation, so repeated clicks
		// restart from step zero.
		stopSwitchTimer();
		
		beforeTimerCreation();
		
		switchTimer = new Timer(delay, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Runs on the event dispatch thread; on the last step the counter is clamped, the
				// timer stopped (which resets the counters) and listeners notified before the
				// repaint.
				switchTimerCircle++;
				if(switchTimerCircle >= circlesCount) {
					switchTimerCircle = circlesCount;
					stopSwitchTimer();
					fireSwitchListeners();
				}
				repaint();
			}
		});
		switchTimer.start();
	}
	
	/**
	 * Calculate circle count and switch animation speed
	 * based on ANIMATION_TIME_MS, DEFAULT_STEP_IN_PX, MINIMUM_DELAY and component size variables
	 */
	protected void beforeTimerCreation() {
		int assumedStep = DEFAULT_STEP_IN_PX;
		int width = getWidth();
		// Needs a laid-out component, since a width of 0 throws ArithmeticException. Width 200:
		// delay 150*10/200 = 7 ms is below the minimum, so step becomes 10*10/7 = 14 px, delay 10
		// ms, circlesCount 200/14 = 14. Width 100 gives delay 15, step 10, 10 ticks.
		int assumedDelay = ANIMATION_TIME_MS * assumedStep / width;
		// Clamping to 1 keeps the step rescaling below from dividing by zero on very wide buttons.
		assumedDelay = Math.max(1, assumedDelay);
		if(assumedDelay < MINIMUM_DELAY) {
			assumedStep = DEFAULT_STEP_IN_PX * MINIMUM_DELAY / assumedDelay;
			assumedDelay = MINIMUM_DELAY;
		}
		circlesCount = width / assumedStep;
		delay = assumedDelay;
	}
	
	protected void stopSwitchTimer() {
		// circlesCount 1 leaves a nonzero divisor for any paint before the next
		// beforeTimerCreation.
		switchTimerCircle = 0;
		circlesCount = 1;
		if (switchTimer != null) {
			switchTimer.stop();
		}
		repaint();
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		// A disabled switch paints nothing, not even its background.
		if(!isEnabled()) {
			return;
		}
		// Works on a copy so the rendering hints do not leak into later painting with g.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.clearRect(0, 0, getWidth(), getHeight());
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		
		drawBackground(g2);
		drawSlider(g2);

		g2.dispose();
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
	}
	
	protected void drawBackground(Graphics2D g) {
		final boolean selected = getModel().isSelected();
		final int width = getWidth();
		final int height = getHeight();
		final int arc = height;
		
		g.setColor(getBackground());
		g.fillRect(0, 0, width, height);
		
		// The model is already toggled here, so selected means moving to on: seam w grows from
		// 1/(n+1) of the track toward n/(n+1), and the label keeps the old text until half the
		// ticks have passed.
		if(switchTimer != null && switchTimer.isRunning()) {
			int w;
			String text;
			if (selected) {
				w = (int) ((width - (height / 2)) * (switchTimerCircle+1) / (circlesCount+1));
				text = switchTimerCircle < circlesCount / 2 ? offText : onText;
			} else {
				w = (int) ((width - (height / 2)) * (circlesCount - switchTimerCircle) / (circlesCount+1));
				text = switchTimerCircle < circlesCount / 2 ? onText : offText;
			}
			w += height / circlesCount;
			
			g.setColor(onColor);
			// The on part is drawn one height wider so the off part drawn next covers its rounded
			// right end, leaving a straight seam at w.
			g.fillRoundRect(0, 0, w + height, height, arc, arc);
			
			g.setColor(offColor);
			g.fillRoundRect(w, 0, width - w, height, arc, arc);
			
			// Text is dropped on the exact middle tick, hiding the moment the label changes.
			if(switchTimerCircle != circlesCount / 2 && canDrawText()) {
				g.setColor(textColor);
				g.setFont(getFont());
				int textWidth = getFontMetrics(g.getFont()).stringWidth(text);
				// draw text only if there is enough space
				if(textWidth <= width - height * 2) {
					// Baseline at four fifths of the height, centred horizontally.
					g.drawString(text, width / 2 - textWidth / 2, height * 4 / 5);
				}
			}
		} else {
				int w = getWidth();
				String text;
				if (selected) {
					g.setColor(onColor);
					text = onText;
				} else {
					g.setColor(offColor);
					text = offText;
				}
				g.fillRoundRect(0, 0, w, height, arc, arc);
				if(canDrawText()) {
					g.setColor(textColor);
					g.setFont(getFont());
					int textWidth = getFontMetrics(getFont()).stringWidth(text);
					g.drawString(text, width / 2 - textWidth / 2, height * 4 / 5);
				}
		}
	}
	
	protected boolean canDrawText() {
		final FontMetrics fontMetrics = getFontMetrics(getFont());
		int onTextLength = fontMetrics.stringWidth(onText);
		int offTextLength = fontMetrics.stringWidth(offText);
		int maxLength = Math.max(onTextLength, offTextLength);
		// Both texts must fit in the width minus two heights, the room beside the slider, so the
		// label shows or hides the same way in either state.
		return maxLength <= getWidth() - getHeight() * 2;
	}
	
	protected void drawSlider(Graphics g) {
		g.setColor(sliderColor);

		final int width = getWidth();
		final int height = getHeight();
		// The slider is a circle of diameter height - height/4 inset by offset/2; for height 20 it
		// is 15 px, drawn 2 px from the top.
		final int offset = height / 4;
		final int arc = height - offset;
		
		int x;
		if(switchTimer != null && switchTimer.isRunning()) {
			if(getModel().isSelected()) {
				// x runs between 0 and width - height with the same fraction drawBackground uses,
				// so slider and seam travel together.
				x = (int) ((width - height) * (1+ switchTimerCircle) / (circlesCount + 1));
			} else {
				x = (int) ((width - height) * (circlesCount - switchTimerCircle) / (circlesCount + 1));
			}
		} else {
			if(getModel().isSelected()) {
				x = width - height;
			} else {
				x = 0;
			}
		}
		g.fillRoundRect(x + offset / 2, offset / 2, arc, arc, arc, arc);
	}
	
	@Override
	public void applyNewTheme() {
	}
	
	@Override
	public void applyZoomMode() {
	}
	
	public void addSwitchListener(SwitchListener listener) {
		// Removing first keeps a listener from being registered twice; re-adding moves it to the
		// end of the notification order.
		switchListeners.remove(listener);
		switchListeners.add(listener);
	}
	
	public void removeSwitchListener(SwitchListener listener) {
		switchListeners.remove(listener);
	}
	
	protected void fireSwitchListeners() {
		for (SwitchListener switchListener : switchListeners) {
			switchListener.switchFinished();
		}
	}
	
	@Override
	public void localize() {
		// Refreshes both texts from their keys and repaints so a language change shows at once.
		onText = LocalizationManager.getText(onTextKey);
		offText = LocalizationManager.getText(offTextKey);
		repaint();
	}

	public interface SwitchListener {
		void switchFinished();
	}
}
