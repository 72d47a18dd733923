package com.dalralix.ui.components.panel;

import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.UIManager;

/**
 * Glass pane that tints the dialog with the curtain color at 20% opacity and absorbs mouse and key
 * input while visible.
 */
public class DarkenedGlassPane extends TransparentPanel {


    private static final long serialVersionUID = 1L;
	
    public DarkenedGlassPane () {
		
    	// Empty listeners keep mouse and key events from reaching the components below
    	MouseAdapter mouseAdapter = new MouseAdapter() { 
    	} ;
		addMouseListener(mouseAdapter);
		addMouseMotionListener(mouseAdapter);
		
		addKeyListener(new KeyAdapter() {
		});

		// Non-opaque, so the content beneath still paints under the tint.
		setOpaque(false);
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
