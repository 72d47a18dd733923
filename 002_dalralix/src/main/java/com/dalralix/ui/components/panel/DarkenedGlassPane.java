package com.dalralix.ui.components.panel;

import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.UIManager;

/**
 * Glass pane that tints the dialog with the curtain color at 20% opacity and absorbs mouse and key
 * input while visible.
 */
public class DarkenedGlassPane extends TransparentPanel {


    private static final long serialVersionUID = 1L;

    /** The component that held the focus when the curtain came; it gets it back when it goes. */
    private Component focusOwnerBeneath;
	
    public DarkenedGlassPane () {
		
    	// Empty listeners keep mouse events from reaching the components below
    	MouseAdapter mouseAdapter = new MouseAdapter() { 
    	} ;
		addMouseListener(mouseAdapter);
		addMouseMotionListener(mouseAdapter);
		
		// While shown, this pane holds the focus, Tab included, and consumes the keys, so neither a
		// component below nor a key binding of the window gets them
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyTyped(KeyEvent e) {
				e.consume();
			}
		});
		setFocusTraversalKeysEnabled(false);

		// Non-opaque, so the content beneath still paints under the tint.
		setOpaque(false);
	} 

	@Override
	public void setVisible(boolean visible) {
		if (visible && !isVisible()) {
			focusOwnerBeneath = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		}
		super.setVisible(visible);
		if (visible) {
			requestFocusInWindow();
		} else if (focusOwnerBeneath != null) {
			focusOwnerBeneath.requestFocusInWindow();
			focusOwnerBeneath = null;
		}
	}

	@Override
	protected void paintComponent(Graphics g) {

		Graphics2D g2d = (Graphics2D) g;
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.2f));
		g2d.setColor(UIManager.getColor("CommonPanel.modalDialogCurtain"));
		g2d.fillRect(0, 0, getWidth(), getHeight());
		g2d.dispose();

	}
}
