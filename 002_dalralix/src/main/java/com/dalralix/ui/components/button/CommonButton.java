package com.dalralix.ui.components.button;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicBorders;

/**
 * Basic common button with custom design, focus behaviour (see {@link AbstractCommonButton})
 * Used as not only common button on the screen but also with custom design and platform behaviour on dialogs
 */
public class CommonButton extends AbstractCommonButton {
	
	/**
	 * Default button height
	 */
	public static final int DEFAULT_HEIGHT = 25;
	
	/**
	 * Button type
	 */
	public static enum ButtonType {
		/**
		 * Chooses the set of look-and-feel colour keys applied in the constructor and
		 * setButtonType.
		 */
		DEFAULT,
		GREEN,
		RED,
		BLUE
	}
	
	private static final long serialVersionUID = 1L;
	private String lafPropertyRegularBorderColor = "CommonButton.borderLight";

	private Color focusStrokeColor;
	/**
	 * The dash array {1} makes the focus ring a dotted line of alternating 1 px marks and gaps.
	 */
	private Stroke drawingStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, 
			new float[] { 1.0f }, 0);
	
	/**
	 * Constructs instance of button with default design
	 */
	public CommonButton() {
		this(null);
	}
	
	/**
	 * Constructs instance of button with default design and given button text key
	 * 
	 * @param textKey {@link String} button text / key
	 */
	public CommonButton(final String textKey) {
		this(textKey, ButtonType.DEFAULT);
	}

	/**
	 * Constructs instance of button with custom design which depends on {@link ButtonType} type and given button text
	 * 
	 * @param textKey {@link String} button text / key
	 * @param type {@link ButtonType} button type to apply corresponding design and platform behaviour
	 */
	public CommonButton(final String textKey, final ButtonType type) {
		// The base class has already applied the toolbar colour keys. The setters below replace
		// them.
		super(textKey);
		
		// This must come before setPreferredHeight, because that call runs the sizing that reads
		// the flag.
		setAdjustWidth(true);
		setPreferredHeight(DEFAULT_HEIGHT);
		setLafPropertyForeground("CommonButton.defaultFG");
		setLafPropertyDisabledBackground("CommonButton.defaultDisabledBG");
		setButtonType(type);
		
		addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseEntered(final MouseEvent e) {
				setForeground(UIManager.getColor("CommonButton.defaultHoverFG"));
			}
			
			@Override
			public void mouseExited(final MouseEvent e) {
				// Restores the colour from the current foreground key, so a key set later is still
				// respected.
				CommonButton.this.setForeground(UIManager.getColor(getLafPropertyForeground()));
			}
		});
		
		decorateThemeSpecific();
		// Undoes the base class's setFocusable(false), so this button can take keyboard focus and
		// show the focus ring.
		setFocusable(true);
	}
	
    public void setButtonType(ButtonType buttonType) {
        // A null type throws NullPointerException from the switch.
        switch (buttonType) {
            case DEFAULT:
                setLafPropertyBackground("CommonButton.defaultBG");
                setLafPropertyHoverBackground("CommonButton.defaultHoverBG");
                // For every type, the pressed background is the same as the hover background.
                setLafPropertyPressedBackground("CommonButton.defaultHoverBG");
                break;
            case GREEN:
                setLafPropertyBackground("CommonButton.greenBG");
                setLafPropertyHoverBackground("CommonButton.greenHoverBG");
                setLafPropertyPressedBackground("CommonButton.greenHoverBG");
                break;
            case RED:
                setLafPropertyBackground("CommonButton.redBG");
                setLafPropertyHoverBackground("CommonButton.redHoverBG");
                setLafPropertyPressedBackground("CommonButton.redHoverBG");
                break;
            case BLUE:
                setLafPropertyBackground("CommonButton.blueBG");
                setLafPropertyHoverBackground("CommonButton.blueHoverBG");
                setLafPropertyPressedBackground("CommonButton.blueHoverBG");
                break;
            default:
                break;
        }
    }
	
	private void decorateThemeSpecific() {
		focusStrokeColor = UIManager.getColor("CommonButton.focusedBorderColor");
		// Replaces the base regular border with a full line in the configurable colour. It is
		// ignored while border painting is off.
		regularBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(
		    BorderFactory.createEmptyBorder(0, 0, 1, 1), 
		    BorderFactory.createLineBorder(UIManager.getColor(lafPropertyRegularBorderColor))),  
	        new BasicBorders.MarginBorder());
		setBorder(regularBorder);
	}
	
	/**
	 * Sets property name of regular border color 
	 * 
	 * @param lafPropertyRegularBorderColor {@link String} property name 
	 */
	public void setLafPropertyRegularBorderColor(final String lafPropertyRegularBorderColor) {
		this.lafPropertyRegularBorderColor = lafPropertyRegularBorderColor;
		decorateThemeSpecific();
	}
	
	@Override
	public void applyNewTheme() {
		super.applyNewTheme();
		decorateThemeSpecific();
	}
	
	@Override
	public void paintBackground(final Graphics g) {
		super.paintBackground(g);
		if (isFocusOwner() && isEnabled()) {
			final Graphics2D g2d = (Graphics2D) g.create();
			g2d.setStroke(drawingStroke);
			g2d.setColor(focusStrokeColor);
			if ((entered && pressed)) {
				// While pressed inside, the ring moves one pixel down and right to follow the
				// sunken content.
				g2d.drawRect(3, 3, getWidth() - 6, getHeight() - 6);
			} else {
				g2d.drawRect(2, 2, getWidth() - 6, getHeight() - 6);
			}
			g2d.dispose();
		}
	}
}
