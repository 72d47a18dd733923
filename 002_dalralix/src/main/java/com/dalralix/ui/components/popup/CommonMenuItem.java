/*
 * A themed menu item whose font, height, border, colours and icons follow the appearance theme and
 * zoom mode, with theme keys that can be changed for each item. All constructors lead to the
 * (String, Icon) one. Its init installs a change listener that picks among normal, selected and
 * rollover icons, then applies font and height through decorateZoomMode. updateUI installs the
 * delegate from createUI and applies border and colours again, while applyNewTheme and
 * applyZoomMode refresh those two parts separately. fakeParent makes getParent report the
 * enclosing JPopupMenu when the item sits in a panel inside one.
 */
package com.dalralix.ui.components.popup;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CommonMenuItem extends JLocalizableMenuItem implements IAppearanceThemeObservable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Two pixels above and below and seven at each side; the borders below are built from these
     * values.
     */
    public static final Insets DEFAULT_MARGIN = new Insets(2, 7, 2, 7);
    /**
     * Base height at zoom ratio 1, scaled in decorateZoomMode and in CommonMenu.
     */
    public static final int DEFAULT_HEIGHT = 26;
    public static final int DEFAULT_LEFT_GAP = 20;
    public static final Border MENU_ITEM_BORDER = BorderFactory.createEmptyBorder(DEFAULT_MARGIN.top, DEFAULT_MARGIN.left, DEFAULT_MARGIN.bottom, DEFAULT_MARGIN.right);
    /**
     * Same as MENU_ITEM_BORDER but with a left inset of 20 instead of 7.
     */
    public static final Border MENU_ITEM_LEFT_GAP_BORDER = BorderFactory.createEmptyBorder(DEFAULT_MARGIN.top, DEFAULT_LEFT_GAP, DEFAULT_MARGIN.bottom, DEFAULT_MARGIN.right);
    
    /**
     * A null key makes the matching getter fall back to its default key.
     */
    private String lafPropertyBackground;
    private String lafPropertyForeground;
    private String lafPropertyDisabledForeground;
    private boolean doNotHideOnClick = false;
    
    /**
     * When null, decorateZoomMode leaves the font and accelerator font unchanged.
     */
    private String lafPropertyFont = "CommonMenu.font";
    /**
     * When set, it replaces the font family but keeps the style and size from lafPropertyFont.
     */
    private String customFontName;
    /**
     * Only stored and returned here; null when never set.
     */
    private Integer textShift;
    
    /**
     * The icon last passed to setIcon, restored by the change listener when the item is neither
     * armed nor showing a selected icon.
     */
    private Icon originalIcon;
    
    /**
     * When null, getStaticBorder returns MENU_ITEM_BORDER; updateUI applies it again each time.
     */
    private Border staticBorder;
    
    private int preferredHeight = DEFAULT_HEIGHT;
    
    public CommonMenuItem(){
    	// The cast chooses the String constructor, since a bare null would match several
    	// overloads.
    	this((String) null);
	}

	public CommonMenuItem(Action action){
    	this();
        // The action is set after init, so its name and icon replace the empty defaults.
        setAction(action);
	}

	public CommonMenuItem(String localizationKey) {
    	this(localizationKey, true);
    }
	
	public CommonMenuItem(String localizationKey, boolean b) {
		// The cast chooses the (String, Icon) constructor; b then sets the enabled state.
		this(localizationKey, (Icon)null);
		setEnabled(b);
	}
    
    public CommonMenuItem(final Icon icon) {
        this(null, icon);
    }
    
    public CommonMenuItem(final String localizationKey, final Icon icon){
        super(localizationKey, icon);
        init();
    }

    /**
     * Stays false unless setFakeParent is called.
     */
    private boolean fakeParent = false;

    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height = preferredHeight;
        return size;
    }
    
    private void init(){
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e){
                    JMenuItem item = (JMenuItem)e.getSource();
                    // A selected item with a selected icon shows the rollover-selected icon while
                    // armed, if one exists, and the selected icon otherwise. Any other item shows
                    // the rollover icon while armed, if one exists, and originalIcon otherwise.
                    boolean useSelectedIcon = getSelectedIcon() != null;
                    
                    if (item.isSelected() && useSelectedIcon) {
                        CommonMenuItem.super.setIcon(item.isArmed() && getRolloverSelectedIcon() != null ? getRolloverSelectedIcon() : getSelectedIcon());
                    } else {
                        CommonMenuItem.super.setIcon(item.isArmed() && getRolloverIcon() != null ? getRolloverIcon() : originalIcon);
                    }
                }
            });
        
        decorateZoomMode();
    }
    
    public void setDoNotHideOnClick(boolean doNotHideOnClick) {
        this.doNotHideOnClick = doNotHideOnClick;
    }
    
    public void setTextShift(Integer textShift) {
        this.textShift = textShift;
    }
    
    public void setStaticBorder(Border newBorder) {
    	// Applied now and stored so each later updateUI puts the same border back.
    	setBorder(newBorder);
    	staticBorder  = newBorder;
    }
    
    public Border getStaticBorder() {
    	return staticBorder != null ? staticBorder : MENU_ITEM_BORDER;
    }
    
    @Override
    public void setIcon(Icon icon) {
        originalIcon = icon;
        super.setIcon(icon);
    }
    
    @Override
    public void setSelectedIcon(Icon icon) {
        super.setSelectedIcon(icon);
        // The change listener only runs on a state change, so an already selected item has to show
        // the new selected icon at once.
        if (icon != null && isSelected()) {
            super.setIcon(icon);
        }
    }
    
    /**
     * Reports zero width and height and paints nothing.
     */
    class EmptyIcon implements Icon {
        public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        }
        public int getIconWidth() {
            return 0;
        }
        public int getIconHeight() {
            return 0;
        }
    }
    
    // Theming
    
    private void decorateThemeSpecific() {
    	setBorder(getStaticBorder());
        setBackground(UIManager.getColor(getLafPropertyBackground()));
        setForeground(UIManager.getColor(getLafPropertyForeground()));
    }
    
    @Override
    public void updateUI() {
        // A fresh delegate from the overridable createUI, after which border, background and
        // foreground are read from the current theme.
        setUI(createUI());
        decorateThemeSpecific();
    }

    /**
     * Subclasses can return their own CommonMenuItemUI subclass.
     */
    protected CommonMenuItemUI createUI() {
        return new CommonMenuItemUI();
    }
    
    private void decorateZoomMode() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        if (lafPropertyFont != null) {
            Font font = themeManager.getFont(lafPropertyFont);

            if (customFontName != null) {
                // The cached font keeps the theme font's style and size in the custom family.
                font = themeManager.getCachedFont(customFontName, font.getStyle(), font.getSize());
            }
            setFont(font);
            // The accelerator text gets the same font, but only when the delegate is a
            // CommonMenuItemUI.
            if (getUI() instanceof CommonMenuItemUI) {
                // set accelerator font.
                ((CommonMenuItemUI)getUI()).setAcceleratorFont(font);
            }
        }
        // Clearing explicit sizes lets the UI compute the width; getPreferredSize then substitutes
        // preferredHeight, for example 26 times 1.25 = 32 after truncation.
        super.setPreferredSize(null);
        super.setMinimumSize(null);
        super.setMaximumSize(null);
        preferredHeight = (int)(CommonMenuItem.DEFAULT_HEIGHT * themeManager.getCurrentZoomMode().getRatio()); 
    }
    
    @Override
    public void applyNewTheme() {
        // A fresh UI delegate takes the new theme's selection colours too.
        updateUI();
    }
    
    @Override
    public void applyZoomMode() {
        decorateZoomMode();
    }
    
    //
    // LaF Properties
    //
    
    public void setLafPropertyBackground(String lafPropertyBackground) {
        this.lafPropertyBackground = lafPropertyBackground;
        setBackground(UIManager.getColor(lafPropertyBackground));
        // The item is made opaque so the custom background colour is actually painted.
        setOpaque(true);
    }
    
    public String getLafPropertyBackground() {
        return lafPropertyBackground != null ? lafPropertyBackground : "CommonMenu.background";
    }

    public void setLafPropertyForeground(String lafPropertyForeground) {
        this.lafPropertyForeground = lafPropertyForeground;
        setForeground(UIManager.getColor(lafPropertyForeground));
    }
    
    public String getLafPropertyForeground() {
        return lafPropertyForeground != null ? lafPropertyForeground : "CommonMenu.foreground";
    }
    
    /**
     * Only takes effect when the UI is a CommonMenuItemUI.
     */
    public void setLafPropertyDisabledForeground(String lafPropertyDisabledForeground) {
        this.lafPropertyDisabledForeground = lafPropertyDisabledForeground;
        // The key is stored either way, but the colour only reaches the delegate when it is a
        // CommonMenuItemUI.
        if (getUI() instanceof CommonMenuItemUI) {
            ((CommonMenuItemUI)getUI()).setDisabledForeground(UIManager.getColor(lafPropertyDisabledForeground));
        }
    }

    public String getLafPropertyDisabledForeground() {
        return lafPropertyDisabledForeground != null ? lafPropertyDisabledForeground : "CommonMenuItem.disabledForeground";
    }
    
    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        // The font is applied again at once with the current zoom ratio.
        decorateZoomMode();
    }
    
    public void setCustomFontName(String customFontName) {
        this.customFontName = customFontName;
        decorateZoomMode();
    }

    public void setResizableIcon(String resizableIconName, String resizableSelectedIconName, boolean withHover) {
        setResizableIcon(resizableIconName, resizableSelectedIconName, withHover, ImageFactory.DEFAULT_IMAGE_RATIO);
    }

    /**
     * Each given name yields normal, disabled and, with withHover, rollover variants. The selected
     * name yields the selected-state set. Disabled variants use no theme key, and a null name
     * leaves that set unchanged.
     */
    public void setResizableIcon(String resizableIconName, String resizableSelectedIconName, boolean withHover, float initImageRatio) {
        if (resizableIconName != null) {
            setIcon(new ResizableIcon(resizableIconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", initImageRatio));
            setDisabledIcon(new ResizableIcon(resizableIconName, ImageFactory.ImageType.DISABLED, null, initImageRatio));
            
            if (withHover) {
                setRolloverIcon(new ResizableIcon(resizableIconName, ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", initImageRatio));
            }
        }
        if (resizableSelectedIconName != null) {
            setSelectedIcon(new ResizableIcon(resizableSelectedIconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", initImageRatio));
            setDisabledSelectedIcon(new ResizableIcon(resizableSelectedIconName, ImageFactory.ImageType.DISABLED, null, initImageRatio));
            if (withHover) {
                setRolloverSelectedIcon(new ResizableIcon(resizableSelectedIconName, ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", initImageRatio));
            }
        }
        decorateZoomMode();
    }

    @Override
    protected void processMouseEvent(MouseEvent event) { 
        // Presses, moves, enter and exit still reach the superclass while disabled.
        if (isEnabled() || event.getID() != MouseEvent.MOUSE_RELEASED) { // disabled menu items ignore mouse releases
            super.processMouseEvent(event);
        }
    }
    
    @Override
    public Container getParent() {
        Container parent = super.getParent();
        // With fakeParent on, a JPanel or TransparentPanel parent is skipped in favour of the
        // nearest JPopupMenu ancestor, keeping the real parent when there is none.
        if ((parent instanceof JPanel || parent instanceof TransparentPanel) && fakeParent) {
            parent = SwingUtilities.getAncestorOfClass(JPopupMenu.class, parent);
            if (parent == null) {
            	parent = super.getParent();
            }
        }
        
        return parent;
    }

    public boolean isDoNotHideOnClick() {
        return doNotHideOnClick;
    }
    
    public Integer getTextShift(){
        return textShift;
    }    

    
    public boolean isFakeParent() {
		return fakeParent;
	}

    /**
     * Callers switch this on and off to change what getParent reports.
     */
    public void setFakeParent(boolean fakeParent) {
		this.fakeParent = fakeParent;
	}
}
