package com.dalralix.ui.components.textfield;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Themed password field. Its size is scaled depending on zoom mode; the initially requested size corresponds to 100%
 * zoom mode.
 */
public class CommonPasswordField extends JPasswordField implements CommonUIComponent, IAppearanceThemeObservable {

	/**
	 * Common style components default size
	 */
	public final static Dimension DEFAULT_SIZE = new Dimension(140, 20);

	private Border focusedBorder;

	private String themePropertyBackground = "CommonTextField.background";
	private String themePropertyForeground = "CommonTextField.foreground";

	private String themePropertyDisabledBackground = "CommonTextField.disabledBackground";
	private String themePropertyDisabledForeground = "CommonTextField.disabledForeground";

	private String themePropertyFont = "CommonTextField.font";

	/**
	 * Original componentSize requested at startup
	 */
	protected Dimension originalSize;
	/**
	 * Both constructors call setAllSizes, which clears this, so after construction decorateFonts
	 * uses its fixed-size branch.
	 */
	private Integer origPreferredHeight = 22;
	private Integer preferredHeight;

	/**
	 * Creates a new empty field
	 */
	public CommonPasswordField() {
		this("");
	}

	/**
	 * Creates a new field with initial value
	 * 
	 * @param text
	 *            text value
	 */
	public CommonPasswordField(String text) {
		super(text);
		// Sizes are set before init, so decorateFonts finds originalSize and rescales it for the
		// current zoom.
		setAllSizes(DEFAULT_SIZE);
		init();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#getName()
	 */
	@Override
	public String getName() {
		// Always returns this constant, whatever name setName was given.
		return "COMMON_PASSWORD_FIELD";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setPreferredSize(java.awt.Dimension)
	 */
	@Override
	public void setPreferredSize(Dimension size) {
		// Any preferred size is taken as the 100% zoom size and also fixes the minimum and maximum
		// size.
		setAllSizes(size);
	}

	@Override
	public void setAllSizes(Dimension size) {
		this.originalSize = size;
		this.origPreferredHeight = null;
		this.preferredHeight = null;

		IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
		float ratio = themeManager.getCurrentZoomMode().getRatio();

		// For the default 140 x 20 at ratio 1.25 this gives 175 x 25; the casts truncate.
		Dimension scaledSize = new Dimension((int) (originalSize.width * ratio), (int) (originalSize.height * ratio));

		setSize(scaledSize);
		// Calls super because this class's setPreferredSize would re-enter setAllSizes.
		super.setPreferredSize(scaledSize);
		setMinimumSize(scaledSize);
		setMaximumSize(scaledSize);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();

		// preferredHeight is set only when there is no originalSize. It then overrides the
		// computed height here and in the minimum and maximum sizes.
		if (this.preferredHeight != null) {
			size.height = this.preferredHeight;
		}

		// Border insets are added to the width only. With the theme borders (1-pixel line plus 3
		// pixels of left padding) this adds 4 + 1 = 5, e.g. 145 for a field 140 wide at 100% zoom.
		if (getBorder() != null) {
			Insets borderInsets = getBorder().getBorderInsets(this);
			size.width += borderInsets.left + borderInsets.right;
		}

		return size;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#getMinimumSize()
	 */
	@Override
	public Dimension getMinimumSize() {
		Dimension size = super.getMinimumSize();

		if (this.preferredHeight != null) {
			size.height = this.preferredHeight;
		}

		return size;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#getMaximumSize()
	 */
	@Override
	public Dimension getMaximumSize() {
		Dimension size = super.getMaximumSize();

		if (this.preferredHeight != null) {
			size.height = this.preferredHeight;
		}

		return size;
	}

	/*
	 * Init and theme-specific decorating
	 */

	private void init() {
		setMargin(CommonUIConstants.DEFAULT_COMPONENT_INSETS);
		setOpaque(true);
		decorateThemeSpecific();
		decorateFonts();
		addFocusListener(new FocusAdapter() {
			// Remembers the border in use on focus gain so that focus loss restores it.
			private Border unfocusedBorder;

			@Override
			public void focusGained(FocusEvent e) {
				unfocusedBorder = getBorder();
				setBorder(focusedBorder);
			}

			@Override
			public void focusLost(FocusEvent e) {
				setBorder(unfocusedBorder);
			}
		});
	}

	private void decorateThemeSpecific() {
		// Rebuilt on every theme change and used from the next focus gain.
		focusedBorder = BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor")),
				BorderFactory.createEmptyBorder(0, 3, 0, 0));

		Border border = BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor")),
				BorderFactory.createEmptyBorder(0, 3, 0, 0));
		// Replaces any border, including the focused one while the field has focus.
		setBorder(border);

		setForeground(UIManager.getColor(themePropertyForeground));
		// The enabled state picks the background; setEnabled keeps it in step when the state
		// changes.
		if (isEnabled()) {
			setBackground(UIManager.getColor(themePropertyBackground));
		} else {
			setBackground(UIManager.getColor(themePropertyDisabledBackground));
		}

		setDisabledTextColor(UIManager.getColor(themePropertyDisabledForeground));
		setSelectionColor(UIManager.getColor("CommonPasswordField.selectionBackground"));
		setSelectedTextColor(UIManager.getColor("CommonPasswordField.selectionForeground"));
		setCaretColor(UIManager.getColor("CommonTextField.caretColor"));
	}

	private void decorateFonts() {
		IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
		Font font = themeManager.getFont(themePropertyFont);
		setFont(font);

		float ratio = themeManager.getCurrentZoomMode().getRatio();

		// Size
		if (this.originalSize != null) {
			Dimension size = new Dimension((int) (originalSize.width * ratio), (int) (originalSize.height * ratio));
			setSize(size);
			super.setPreferredSize(size);
			setMinimumSize(size);
			setMaximumSize(size);
		} else if (this.origPreferredHeight != null) {
			// Explicit sizes are cleared so the superclass computes them; only the height is then
			// replaced, e.g. 22 * 1.5 = 33.
			super.setPreferredSize(null);
			super.setMinimumSize(null);
			super.setMaximumSize(null);
			this.preferredHeight = (int) (origPreferredHeight * ratio);
		}
	}

	@Override
	public void applyNewTheme() {
		decorateThemeSpecific();
	}

	@Override
	public void applyZoomMode() {
		decorateFonts();
	}

	@Override
	public JToolTip createToolTip() {
		return new CommonToolTip(this);
	}

	/**
	 * Sets resource bundle key which represents theme setting key for background color
	 * 
	 * @param property
	 *            background resource key
	 */
	public void setThemePropertyBackground(String property) {
		// Every theme-key setter reruns decorateThemeSpecific, which reapplies all colours and the
		// unfocused border.
		this.themePropertyBackground = property;
		decorateThemeSpecific();
	}

	/**
	 * Sets resource bundle key which represents theme setting key for foreground color
	 * 
	 * @param property
	 *            foreground resource key
	 */
	public void setThemePropertyForeground(String property) {
		this.themePropertyForeground = property;
		decorateThemeSpecific();
	}

	/**
	 * Sets resource bundle key which represents theme setting key for background color in disabled state
	 * 
	 * @param property
	 *            disabled background resource key
	 */
	public void setThemePropertyDisabledBackground(String property) {
		this.themePropertyDisabledBackground = property;
		decorateThemeSpecific();
	}

	/**
	 * Sets resource bundle key which represents theme setting key for foreground color in disabled state
	 * 
	 * @param property
	 *            disabled foreground resource key
	 */
	public void setThemePropertyDisabledForeground(String property) {
		this.themePropertyDisabledForeground = property;
		decorateThemeSpecific();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			setBackground(UIManager.getColor(themePropertyBackground));
		} else {
			setBackground(UIManager.getColor(themePropertyDisabledBackground));
		}
	}

}
