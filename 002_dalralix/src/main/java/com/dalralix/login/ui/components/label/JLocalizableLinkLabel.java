/*
 * A localisable label styled as a link. Its colour depends on the current appearance theme and
 * switches to a highlight colour on hover or focus. Pressing Enter calls mouseClicked(null) on
 * every registered mouse listener, so click handlers also serve the keyboard. Optional bold and
 * underline styles are derived again from the current font after each theme or zoom change.
 */
package com.dalralix.login.ui.components.label;

import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.TextAttribute;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JLocalizableLinkLabel extends JLocalizableLabel {
	
	private static Logger LOGGER = LoggerFactory.getLogger(JLocalizableLinkLabel.class);

	/**
	 * Colour for the dark theme. getForegroundColor uses the default-theme colour for every other
	 * theme and whenever the theme lookup fails.
	 */
	private Color foregroundColorForDarkTheme = new Color(0x99b0d0);

	private Color foregroundColorForDefaultTheme = new Color(0x647ea1);

	private Color mouseEnteredForegroundColor = new Color(0x7092be);

	/**
	 * Hover recolouring is skipped while false; focus recolouring ignores it.
	 */
	private boolean labelEnabled = true;
	private boolean boldFont = false;
	private boolean underlineFont = false;

	public JLocalizableLinkLabel(String textKey) {
		super(textKey);
		init();
	}

	private void init() {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent e) {
				if (labelEnabled) {
					Color foregroundColor = getForegroundColor();
					JLocalizableLinkLabel.this.setForeground(foregroundColor);
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				if (labelEnabled) {
					JLocalizableLinkLabel.this.setForeground(mouseEnteredForegroundColor);
				}
			}
		});
		addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				Color foregroundColor = getForegroundColor();
				JLocalizableLinkLabel.this.setForeground(foregroundColor);
			}

			@Override
			public void focusGained(FocusEvent e) {
				JLocalizableLinkLabel.this.setForeground(mouseEnteredForegroundColor);
			}
		});
		addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent e) {
				// Every listener, including the hover adapter above, receives a null event and
				// must cope with it. An exception from one listener is logged and the loop goes on
				// to the rest.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					MouseListener[] mouseListeners = getMouseListeners();
					if (mouseListeners != null) {
						for (MouseListener mouseListener : mouseListeners) {
							try {
								mouseListener.mouseClicked(null);
							} catch (Exception e2) {
								LOGGER.error(e2.getMessage(), e2);
							}
						}
					}
				}
			}
			
		});
	}

	@Override
	public void applyNewTheme() {
		// The theme colour is applied after the superclass call and replaces any hover colour.
		// Bold and underline are then derived from whatever font that call leaves.
		super.applyNewTheme();
		Color foregroundColor = getForegroundColor();
		setForeground(foregroundColor);
		if (boldFont) {
			setBoldFont();
		}
		if (underlineFont) {
			setUnderlineFont();
		}
	}
	
	@Override
	public void applyZoomMode() {
		super.applyZoomMode();
		if (boldFont) {
			setBoldFont();
		}
		if (underlineFont) {
			setUnderlineFont();
		}
	}

	private void setBoldFont() {
		Font f = getFont();
		// OR keeps the existing style bits; for example, ITALIC (2) | BOLD (1) gives 3, bold
		// italic.
		Font deriveFont = f.deriveFont(f.getStyle() | Font.BOLD);
		setFont(deriveFont);
	}
	
	private void setUnderlineFont() {
		Font font = getFont();
		Map attributes = font.getAttributes();
		// The UNDERLINE_ON attribute is added to the font's attribute map and a new font is
		// derived from it.
		attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		setFont(font.deriveFont(attributes));
	}

	private Color getForegroundColor() {
		Color color = foregroundColorForDefaultTheme;
		try {
			IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
			IAppearanceThemeManager.AppearanceTheme currentTheme = appearanceThemeManager.getCurrentTheme();
			// A null theme makes the switch throw NullPointerException, which is caught and
			// logged, so the default-theme colour is returned.
			switch (currentTheme) {
				case DARK : {
					color = foregroundColorForDarkTheme;
					break;
				}
				case DEFAULT : {
					color = foregroundColorForDefaultTheme;
					break;
				}
				default: {
					color = foregroundColorForDefaultTheme;
					break;
				}
			}
		} catch (Throwable e) {
			LOGGER.error(e.getMessage(), e);
		}
		return color;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Enabling recolours to the theme colour through applyNewTheme; disabling leaves the
		// colour to the superclass. labelEnabled is updated last, and applyNewTheme does not read
		// it.
		super.setEnabled(enabled);
		if (enabled) {
			applyNewTheme();
		}
		labelEnabled = enabled;
	}
	
	public boolean isLabelEnabled() {
		return labelEnabled;
	}

	public Color getForegroundColorForDarkTheme() {
		return foregroundColorForDarkTheme;
	}

	public void setForegroundColorForDarkTheme(Color foregroundColorForDarkTheme) {
		this.foregroundColorForDarkTheme = foregroundColorForDarkTheme;
	}

	public Color getForegroundColorForDefaultTheme() {
		return foregroundColorForDefaultTheme;
	}

	public void setForegroundColorForDefaultTheme(Color foregroundColorForDefaultTheme) {
		this.foregroundColorForDefaultTheme = foregroundColorForDefaultTheme;
	}

	public Color getMouseEnteredForegroundColor() {
		return mouseEnteredForegroundColor;
	}

	public void setMouseEnteredForegroundColor(Color mouseEnteredForegroundColor) {
		this.mouseEnteredForegroundColor = mouseEnteredForegroundColor;
	}
	
	/**
	 * Only records the flag; the bold style appears at the next applyNewTheme, applyZoomMode or
	 * setEnabled(true).
	 */
	public void setBoldFont(boolean boldFont) {
		this.boldFont = boldFont;
	}
	
	/**
	 * Only records the flag; the underline appears at the next applyNewTheme, applyZoomMode or
	 * setEnabled(true).
	 */
	public void setUnderlineFont(boolean underlineFont) {
		this.underlineFont = underlineFont;
	}
}
