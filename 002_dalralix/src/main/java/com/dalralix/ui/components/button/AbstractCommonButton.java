/*
 * Base Swing button that paints its own state-dependent background and border, and scales its size
 * and font with the theme manager's zoom ratio. A mouse listener tracks the entered and pressed
 * flags and swaps among the regular, hover and pressed borders, and paintBackground reads the same
 * flags to pick the fill color and offset. Colors come from UIManager keys kept in the lafProperty
 * fields, so applyNewTheme can resolve them again, while applyZoomMode reloads the font and
 * recomputes sizes from the unscaled height and size. Text and icon changes also rerun
 * decorateSizes, and a width-adjusting button can pass its enlarged size to the other buttons in
 * its ButtonGroup.
 */
package com.dalralix.ui.components.button;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.l10n.components.JLocalizableButton;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.laf.ArabicFlipIcon;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Abstract class which is used as basic button with some common properties and features: behaviour, UI and etc. 
 */
public abstract class AbstractCommonButton extends JLocalizableButton implements CommonUIComponent, IAppearanceThemeObservable {

	/**
	 * These fields hold lookup keys, not values: the matching colors and font are resolved from
	 * them at construction, by each setter, and again when the theme changes.
	 */
	private String lafPropertyFont = "CommonButton.font";
	private String lafPropertyForeground = "CommonButton.toolbarFG";
	private String lafPropertyBackground = "CommonButton.toolbarBG";
	private String lafPropertyDisabledBackground = "CommonButton.toolbarDisabledBG";
	private String lafPropertyHoverBackground = "CommonButton.toolbarHoverBG";
	private String lafPropertyPressedBackground = "CommonButton.toolbarPressedBG";
	
	/**
	 * Name last passed to setResizableIcon, including null; only the getter reads it.
	 */
	private String resizableIconName;

	/**
	 * Unscaled height from setPreferredHeight or setAllSizes; preferredHeight holds it times the
	 * zoom ratio, e.g. 25 at ratio 1.5 becomes 37. Both stay null until a height is requested, and
	 * until then getPreferredSize keeps Swing's computed height.
	 */
	private Integer origPreferredHeight;
	private Integer preferredHeight;
	/**
	 * When true, paintComponent skips paintBackground.
	 */
	private boolean noBackground = false;
	/**
	 * When true, decorateSizes widens a fixed size to fit the content plus 10 pixels.
	 */
	private boolean adjustWidth = false;

	/**
	 * Mouse-state flags set by the listener in init; paintBackground and subclasses in this
	 * package read them to choose fills and outlines.
	 */
	boolean entered = false;
	boolean pressed = false;

	/**
	 * Borders swapped by the mouse listener; the hover and pressed ones are rebuilt on each theme
	 * change.
	 */
	Border regularBorder;
	Border hoverBorder;
	Border pressedBorder;

	/**
	 * Resolved colors for the disabled, hover and pressed states; the normal fill is the component
	 * background.
	 */
	protected Color disabledBg;
	protected Color hoverBg;
	protected Color pressedBg;
	
	/**
	 * Unscaled fixed size; when set, decorateSizes multiplies it by the zoom ratio and applies the
	 * result as the size, preferred, minimum and maximum size.
	 */
	protected Dimension originalSize;
	
	public AbstractCommonButton() {
		init();
	}

	/**
	 * The text is set before init, so this first decorateSizes call runs before the UI, border and
	 * font exist; init sizes the button again once the font is applied.
	 */
	public AbstractCommonButton(String key) {
		setText(key);
		init();
	}

	public AbstractCommonButton(final Icon regularIcon) {
		// A null icon is skipped, leaving the button without an icon.
		if (regularIcon != null) {
			setIcon(regularIcon);
		}
		init();
	}

	/**
	 * Installs the custom UI and turns off opacity, content fill and focus, so that only
	 * paintBackground fills the button. It then wires the border listener and applies theme
	 * colors, font and sizes in that order, because the sizes depend on the font.
	 */
	private void init() {
		setUI(new CommonButtonUI());
		setMargin(new Insets(0, 5, 0, 5));
		setContentAreaFilled(false);
		setFocusable(false);
		setFocusPainted(false);
		setOpaque(false);
		// While the button is enabled, pressing shows the pressed border. Entering shows hover, or
		// pressed if the button is selected or still held. Leaving shows regular unless the button
		// is selected. Releasing restores hover or regular but leaves a selected button's border
		// alone.
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent e) {
				// The flag is recorded even on a disabled button; only the border change depends
				// on isEnabled.
				pressed = true;
				if (isEnabled()) {
					setBorder(pressedBorder);
				}
			}

			@Override
			public void mouseReleased(final MouseEvent e) {
				pressed = false;
				if (!isSelected()) {
					setBorder(entered && isEnabled() ? hoverBorder : regularBorder);
				}
			}

			@Override
			public void mouseEntered(final MouseEvent e) {
				entered = true;
				if (isEnabled()) {
					setBorder(isSelected() || pressed ? pressedBorder : hoverBorder);
				}
			}

			@Override
			public void mouseExited(final MouseEvent e) {
				entered = false;
				if (isEnabled()) {
					// Leaving while the mouse is still held shows hover rather than regular, until
					// mouseReleased sets the regular border.
					setBorder(isSelected() ? pressedBorder : 
						(pressed ? hoverBorder : regularBorder));
				} else {
					setBorder(isSelected() ? pressedBorder : regularBorder);
				}
			}
		});

		// One empty pixel at top and left, then the margin from setMargin, so the (0,5,0,5) margin
		// pads the content inside every state's border.
		regularBorder = BorderFactory.createCompoundBorder(
		    BorderFactory.createEmptyBorder(1, 1, 0, 0), 
		    new BasicBorders.MarginBorder());
		setBorder(regularBorder);
		
		decorateThemeSpecific();
		decorateFonts();
		decorateSizes();
	}

	private void decorateThemeSpecific() {
		// Resolving from the stored keys lets applyNewTheme pick up a new theme's colors,
		// including keys changed through the setters.
		super.setBackground(UIManager.getColor(lafPropertyBackground));
		super.setForeground(UIManager.getColor(lafPropertyForeground));
		
		disabledBg = UIManager.getColor(lafPropertyDisabledBackground);
		hoverBg = UIManager.getColor(lafPropertyHoverBackground);
		pressedBg = UIManager.getColor(lafPropertyPressedBackground);

		final Color light = UIManager.getColor("CommonButton.borderLight");
		final Color dark = UIManager.getColor("CommonButton.borderDark");
		
		// Raised look: light line on top and left, dark on bottom and right; pressedLineBorder
		// swaps the colors for a sunken look.
		final Border hoverLineBorder = BorderFactory.createCompoundBorder(
		    BorderFactory.createMatteBorder(1, 1, 0, 0, light), 
		    BorderFactory.createMatteBorder(0, 0, 1, 1, dark));
		final  Border pressedLineBorder = BorderFactory.createCompoundBorder(
		    BorderFactory.createMatteBorder(0, 0, 1, 1, light), 
		    BorderFactory.createMatteBorder(1, 1, 0, 0, dark));

		// Hover adds an empty pixel at bottom-right and pressed adds one at top-left, so the lines
		// shift by a pixel between the two states. These borders are only stored here; the mouse
		// listener installs them.
		hoverBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(
		    BorderFactory.createEmptyBorder(0, 0, 1, 1), hoverLineBorder), 
		    new BasicBorders.MarginBorder());

		pressedBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(1, 1, 0, 0), pressedLineBorder), 
        new BasicBorders.MarginBorder());
	}

	private void decorateFonts() {
		// The font comes from the theme manager rather than UIManager, so applyZoomMode can reload
		// it for the current zoom.
		final Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont(lafPropertyFont);
		setFont(font);
	}
	
	private void decorateSizes() {
		// Recomputes the scaled height and, when a fixed size or width adjustment applies, pins
		// all four size properties; otherwise the sizes are left to the layout.
		final float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
		if (origPreferredHeight != null) {
			// decorate preferred height
			preferredHeight = (int) (origPreferredHeight * ratio);
		}
		Dimension prefSize = null;
		if (adjustWidth) {
			// Clearing the preferred size first makes getPreferredSize measure the current text
			// and icon instead of returning the size pinned last time.
			setPreferredSize(null);
			prefSize = getPreferredSize();
			// additional extra width 
			prefSize.width = prefSize.width + 10;
		}
		if (originalSize != null) {
			// Example: originalSize 30x28 with origPreferredHeight 28 at ratio 1.5 gives 45x42.
			Dimension newSize = new Dimension((int) (originalSize.width * ratio), preferredHeight);
			// If the content needs more width, the unscaled width is derived from it: a preferred
			// width of 80 at ratio 2 gives 80/2+1 = 41, which scales back to 82. The group's other
			// buttons receive the same unscaled size so the buttons stay equal.
			if (adjustWidth && (newSize.width < prefSize.width )) {
				originalSize = new Dimension((int) (prefSize.getWidth() / ratio + 1), origPreferredHeight);
				decorateSizesOfNeighbourButtons(originalSize);
				newSize = new Dimension((int) (originalSize.width * ratio), preferredHeight);
			}
			
			prefSize = newSize;
		}
		
		// prefSize is still null when neither adjustWidth nor originalSize applies, and the sizes
		// are then left untouched.
		if (prefSize != null) {
			// setup size properties
			setSize(prefSize);
			setPreferredSize(prefSize);
			setMinimumSize(prefSize);
			setMaximumSize(prefSize);
		}
	}
	
    /**
     * Neighbor button lookup routine. Finds the button group, if any, for this button and
     * iterates over the buttons in that group.
     *
     * @param size Size to set
     */
	private void decorateSizesOfNeighbourButtons(final Dimension size) {
        // Group membership is read from the button model; a button outside any group changes
        // nothing.
        final ButtonGroup group = ((DefaultButtonModel) super.getModel()).getGroup();
        if (group != null) {
            final Enumeration<AbstractButton> e = group.getElements();
            // Each other group member is cast to AbstractCommonButton, and its setAllSizes reruns
            // its own decorateSizes with the shared size.
            do {
                final AbstractCommonButton button = (AbstractCommonButton) e.nextElement();
                if (button != this) {
                	button.setAllSizes(size);
                }
            } while (e.hasMoreElements());
        }
	}
	
	@Override
	public void setAllSizes(final Dimension size) {
		// Both the unscaled height and the size come from the argument, so a later zoom change
		// rescales from these values.
		origPreferredHeight = size.height;
		originalSize = size;
		decorateSizes();
	}
	
	@Override
	public void applyNewTheme() {
		// Only colors and the hover and pressed borders are refreshed; the border currently
		// installed stays until the next mouse event replaces it.
		decorateThemeSpecific();
	}

	@Override
	public void applyZoomMode() {
		decorateFonts();
		decorateSizes();
	}

	@Override
	public Dimension getPreferredSize() {
		// The width comes from Swing's computation, or from a pinned preferred size; only the
		// height is replaced with the scaled preferredHeight.
		final Dimension size =  super.getPreferredSize();
		if (preferredHeight != null) {
			size.height = preferredHeight;
		}
		return size;
	}
	
	/**
	 * Stores the unscaled height and rescales it at once.
	 */
	public void setPreferredHeight(final int height) {
		this.origPreferredHeight = height;
		decorateSizes();
	}

	@Override
	public void setText(final String key) {
		// Text changes rerun decorateSizes so that a width-adjusting button grows to fit the new
		// text.
		super.setText(key);
		decorateSizes();
	}

	@Override
	public void setText(final String text, final boolean translate) {
		super.setText(text, translate);
		decorateSizes();
	}

	public void setLafPropertyFont(final String lafPropertyFont) {
		this.lafPropertyFont = lafPropertyFont;
		decorateFonts();
	}
	
	/**
	 * Each LAF setter stores the key and resolves it at once, so the change shows without waiting
	 * for a theme change.
	 */
	public void setLafPropertyForeground(final String lafPropertyForeground) {
		this.lafPropertyForeground = lafPropertyForeground;
		super.setForeground(UIManager.getColor(lafPropertyForeground));
	}
	
	public String getLafPropertyForeground() {
		return lafPropertyForeground;
	}
	
	public void setLafPropertyBackground(final String lafPropertyBackground) {
		this.lafPropertyBackground = lafPropertyBackground;
		setBackground(UIManager.getColor(lafPropertyBackground));
	}

	public String getLafPropertyBackground() {
		return lafPropertyBackground;
	}
	
	public void setLafPropertyDisabledBackground(final String lafPropertyDisabledBackground) {
		this.lafPropertyDisabledBackground = lafPropertyDisabledBackground;
		this.disabledBg = UIManager.getColor(lafPropertyDisabledBackground);
	}
	
	public void setLafPropertyHoverBackground(final String lafPropertyHoverBackground) {
		this.lafPropertyHoverBackground = lafPropertyHoverBackground;
		this.hoverBg = UIManager.getColor(lafPropertyHoverBackground);
	}
	
	public void setLafPropertyPressedBackground(final String lafPropertyPressedBackground) {
		this.lafPropertyPressedBackground = lafPropertyPressedBackground;
		this.pressedBg = UIManager.getColor(lafPropertyPressedBackground);
	}

	public void setResizableIcon(final String resizableIconName, final boolean withHover) {
		setResizableIcon(resizableIconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, withHover, 
			ImageFactory.DEFAULT_IMAGE_RATIO);
	}
	
	public void setResizableIcon(final String resizableIconName, final ImageFactory.ImageType imageType, final boolean withHover, final float initImageRatio) {
		setResizableIcon(resizableIconName, imageType, null, withHover, initImageRatio);
	}
	
	public void setResizableIcon(final String resizableIconName, final ImageFactory.ImageType imageType, final Object arg, final boolean withHover, 
			final float initImageRatio) {
		this.resizableIconName = resizableIconName;
		if (resizableIconName != null) {
			// The regular, disabled and optional hover icons share the name and initial ratio; the
			// disabled and hover variants ignore arg. A null name keeps the current icons but
			// still clears the stored name.
			setIcon(new ResizableIcon(resizableIconName, imageType, arg, initImageRatio));
			setDisabledIcon(new ResizableIcon(resizableIconName, ImageFactory.ImageType.DISABLED, null, initImageRatio));
			if (withHover) {
				setRolloverIcon(new ResizableIcon(resizableIconName, ImageFactory.ImageType.HOVER, null, initImageRatio));
			}
		}
		decorateSizes();
	}

	/**
	 * Wraps the current icons so that they are drawn mirrored while a right-to-left language is
	 * shown.
	 */
	public void applyArabicFlipIcon() {
		if (getIcon() != null) {
			setIcon(new ArabicFlipIcon(getIcon()));
		}
		if (getDisabledIcon() != null) {
			setDisabledIcon(new ArabicFlipIcon(getDisabledIcon()));
		}
		if (getRolloverIcon() != null) {
			setRolloverIcon(new ArabicFlipIcon(getRolloverIcon()));
		}
	}

	public String getResizableIconName() {
		return resizableIconName;
	}

	public void setNoBackground(final boolean noBackground) {
		this.noBackground = noBackground;
	}

	public void setAdjustWidth(final boolean adjustWidth) {
		this.adjustWidth = adjustWidth;
	}

	@Override
	protected void paintComponent(final Graphics g) {
		// The background is painted first so the UI draws text and icon over it.
		if (!noBackground) {
			paintBackground(g);
		}
		super.paintComponent(g);
	}
	
	@Override
	public void setBorder(final Border border) {
		// While border painting is off, every border change is ignored, including the mouse
		// listener's swaps.
		if (isBorderPainted()) {
			super.setBorder(border);
		}
	}

	protected void paintBackground(final Graphics g) {
		final Color prevColor = g.getColor();
		// A disabled button uses disabledBg. Entered and pressed together use pressedBg, and
		// neither flag uses the background. Exactly one flag, such as hovering or dragging out
		// while held, uses hoverBg.
		g.setColor(!isEnabled() ? disabledBg :
			(pressed && entered ? pressedBg : 
				(!entered && !pressed ? getBackground() : hoverBg)));
		// The fill is 2 pixels smaller than the component and sits inside the border. It starts at
		// the origin in the hover state, whose empty pixel is at bottom-right, and at (1,1)
		// otherwise, matching the top-left empty pixel of the regular and pressed borders.
		if (isEnabled() && (entered ^ pressed)) {
			g.fillRect(0, 0, getWidth() - 2, getHeight() - 2);
		} else {
			g.fillRect(1, 1, getWidth() - 2, getHeight() - 2);
		}
		g.setColor(prevColor);
	}

	@Override
	public JToolTip createToolTip() {
		return new CommonToolTip(this);
	}

	public static class CommonButtonUI extends BasicButtonUI {
		
		@Override
		protected void paintText(final Graphics g, final AbstractButton b, final Rectangle textRect, final String text) {
			// Draws on a copy so that the color change does not leak into later painting. The
			// baseline is the top of the text rectangle plus the font ascent, and both coordinates
			// are shifted by the text shift offset.
			final Graphics2D g2d = (Graphics2D) g.create();
			
			FontMetrics fm = g2d.getFontMetrics();
			int x = textRect.x + getTextShiftOffset();
			int y =  textRect.y + fm.getAscent() + getTextShiftOffset();
			// Disabled text takes its color from a fixed UIManager key rather than from the
			// foreground.
			g2d.setColor(b.isEnabled() ?  b.getForeground() : UIManager.getColor("CommonButton.defaultDisabledFG"));
			g2d.drawString(text, x, y);

			g2d.dispose();
		}
	}
}
