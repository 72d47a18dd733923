/*
 * A themed Swing menu that keeps its font, height, icons, border and popup painting in step with
 * the appearance theme and zoom mode from UICoreServiceProvider. Each constructor ends in init.
 * init installs a change listener that switches between the stored originalIcon and the rollover
 * icon as selection changes, then applies font, icons and height through decorateFonts. updateUI
 * installs CommonMenuUI and restyles the popup, and applyNewTheme calls it again. Registered
 * listeners hear about the popup opening or closing before Swing acts on it. getPopupMenuOrigin
 * briefly turns on fakeParent so that a menu placed in a panel inside a popup is positioned like a
 * submenu.
 */
package com.dalralix.ui.components.popup;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.l10n.components.JLocalizableMenu;
import com.dalralix.ui.laf.ArabicFlipIcon;
import com.dalralix.util.ImageFactory;

import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.PopupMenuUI;

public class CommonMenu extends JLocalizableMenu implements CommonUIComponent,
        IAppearanceThemeObservable {
    
    /**
     * Shared arrow icons for the normal, hover and disabled states; the last argument names the
     * theme key that the given ImageFactory image type reads.
     */
    static final Icon TRIANGLE_ARROW = new ArabicFlipIcon(ImageFactory.getIcon("dds4/triangle_arrow.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent"));
    static final Icon TRIANGLE_ARROW_SELECTED = new ArabicFlipIcon(ImageFactory.getIcon("dds4/triangle_arrow.png", ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu"));
    public static final Icon TRIANGLE_ARROW_DISABLED =  new ArabicFlipIcon(ImageFactory.getIcon("dds4/triangle_arrow.png", ImageFactory.ImageType.DISABLED, "CustomIcons.menuGreyShiftPercent"));
    
    /**
     * The name, ratio and hover flag are kept so decorateFonts can rebuild the icons at a new zoom
     * level.
     */
    private String resizableIconName;
    private float initIconRatio;
    private boolean hover = false;
    
    /**
     * Replaces the height that the UI computes; decorateFonts sets it to
     * CommonMenuItem.DEFAULT_HEIGHT times the zoom ratio, so a ratio of 1.5 gives 39.
     */
    private int preferredHeight = 26;
	/**
	 * Null means getLafPropertyForeground falls back to "CommonMenu.foreground".
	 */
	private String lafPropertyForeground;
    
	/**
	 * Called in insertion order by fireMenuWillBecomeVisibleListener; a listener added twice is
	 * called twice.
	 */
	private List<MenuWillBecomeVisibleListener> menuWillBecomeVisibleListeners = new ArrayList<MenuWillBecomeVisibleListener>();
	
    /**
     * The icon last passed to setIcon, restored when the menu is deselected; the change listener
     * calls super.setIcon so showing the rollover icon never overwrites it.
     */
    private Icon originalIcon;

    public CommonMenu(){
        super();
        init();
    }
    
    public CommonMenu(final String text){
        super(text);
        init();
    }
    
    public CommonMenu(final String text, final Icon icon){
        super(text, icon);
        init();
    }
    
    public CommonMenu(Action action){
        super(action);
        init();
    }
    
    /**
     * Overrides JMenu's separator so it uses the themed CommonSeparator.
     */
    public void addSeparator() {
    	add(new CommonSeparator());
    }
    
    /**
     * Any call throws, so this menu's sizes can't be fixed through this method.
     */
    public void setAllSizes(Dimension size) {
		throw new UnsupportedOperationException();
	}
    
    private void init(){
        setRolloverEnabled(true);
        // Follows the default locale's orientation, so right-to-left locales lay the menu out
        // mirrored.
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        addChangeListener(new ChangeListener(){                
            public void stateChanged(ChangeEvent e) {
                JMenu item = (JMenu)e.getSource();
                // A selected menu with a rollover icon shows that icon, otherwise originalIcon;
                // calling super.setIcon keeps originalIcon unchanged.
                CommonMenu.super.setIcon(item.isSelected() && getRolloverIcon() != null ? getRolloverIcon() : originalIcon);
            }
        });
        
        decorateFonts();
    }
    
    @Override
    public void setIcon(Icon icon) {
        // Recorded before the superclass call so the change listener can restore this icon after a
        // rollover.
        originalIcon = icon;
        super.setIcon(icon);
    }
    
    
    /**
     * Width comes from the UI delegate and height is forced to preferredHeight.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height = preferredHeight;
        return size;
    }
    
    @Override
    public void updateUI() {
        // Any look-and-feel delegate is replaced by CommonMenuUI, and the theme styling below is
        // applied again after each UI change.
        setUI(CommonMenuUI.createUI(this));
        decorateThemeSpecific();
    }
    
    private void decorateThemeSpecific() {
        setBorder(CommonMenuItem.MENU_ITEM_BORDER);

        setForeground(UIManager.getColor(getLafPropertyForeground()));
        // The popup gets an anonymous delegate that fills its whole area with
        // "CommonMenu.background" and then defers to the base paint.
        getPopupMenu().setUI(new PopupMenuUI(){
            @Override
            public void paint (Graphics g, JComponent c) {
                g.setColor(UIManager.getColor("CommonMenu.background"));
                g.fillRect(0, 0, c.getWidth(), c.getHeight());
                super.paint(g, c);
            }
        });
        // A one-pixel line in the "CommonMenu.separator" colour around the shared popup inset
        // border.
        getPopupMenu().setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIManager.getColor("CommonMenu.separator")), CommonPopup.POPUP_MENU_INSETS_BORDER));        
    }
    
    //
    // LaF properties
    //
    
    public void setLafPropertyForeground(String lafPropertyForeground) {
    	// A null key is stored but leaves the current colour alone; the next theme change then
    	// uses the default key.
    	this.lafPropertyForeground = lafPropertyForeground;
    	if (lafPropertyForeground != null) {
    		super.setForeground(UIManager.getColor(lafPropertyForeground));
    	}
    }
    
    public String getLafPropertyForeground() {
    	return lafPropertyForeground != null ? lafPropertyForeground : "CommonMenu.foreground";
    }
    
    //
    // Resizable images
    //

    public void setResizableIcon(String resizableIconName, boolean withHover) {
        setResizableIcon(resizableIconName, withHover, ImageFactory.DEFAULT_IMAGE_RATIO);
    }

    /**
     * With a null name only the fields change and the current icons stay. setIcon also updates
     * originalIcon, and the rollover icon is replaced only when withHover is true.
     */
    public void setResizableIcon(String resizableIconName, boolean withHover, float initIconRatio) {
        this.resizableIconName = resizableIconName;
        this.initIconRatio = initIconRatio;
        this.hover = withHover;
        
        if (resizableIconName != null) {
            setIcon(ImageFactory.getResizedIcon(resizableIconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", initIconRatio));
            if (this.hover) {
                setRolloverIcon(ImageFactory.getResizedIcon(resizableIconName, ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", initIconRatio));
            }
        }    
   }

    
    // Theming
    
    private void decorateFonts() {
        // The font, icons and height are all rebuilt for the current zoom mode, so this runs from
        // init and from applyZoomMode.
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();

        Font font = themeManager.getFont("CommonMenu.font");
        setFont(font);

        if (resizableIconName != null) {
            setIcon(ImageFactory.getResizedIcon(resizableIconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", initIconRatio));
            if (hover) {
                setRolloverIcon(ImageFactory.getResizedIcon(resizableIconName, ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", initIconRatio));
            }
        }
        // Clearing the explicit sizes makes getPreferredSize take its width from the UI; the
        // height is then overridden with preferredHeight.
        super.setPreferredSize(null);
        super.setMinimumSize(null);
        super.setMaximumSize(null);
        preferredHeight = (int)(CommonMenuItem.DEFAULT_HEIGHT * themeManager.getCurrentZoomMode().getRatio());
    }
    
    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }
    
    @Override
    public void applyNewTheme() {
        // A fresh UI delegate takes the new theme's selection colours too.
        updateUI();
    }
    
    @Override
    public void applyZoomMode() {
        decorateFonts();
    }
    
    public void addMenuWillBecomeVisibleListener(MenuWillBecomeVisibleListener menuWillBecomeVisibleListener) {
    	this.menuWillBecomeVisibleListeners.add(menuWillBecomeVisibleListener);
    }

    public void removeMenuWillBecomeVisibleListener(MenuWillBecomeVisibleListener menuWillBecomeVisibleListener) {
    	this.menuWillBecomeVisibleListeners.remove(menuWillBecomeVisibleListener);
    }
    
    /**
     * The live list is returned, so changes a caller makes to it affect later notifications.
     */
    public List<MenuWillBecomeVisibleListener> getMenuWillBecomeVisibleListeners() {
		return menuWillBecomeVisibleListeners;
	}
    
    protected void fireMenuWillBecomeVisibleListener(boolean b) {
    	for (MenuWillBecomeVisibleListener menuWillBecomeVisibleListener : menuWillBecomeVisibleListeners) {
			menuWillBecomeVisibleListener.menuWillBecomeVisible(b);
		}
    }
    
    @Override
    public void setPopupMenuVisible(boolean b) {
    	// Listeners are told first, with true for opening and false for closing, so they can
    	// change the menu before Swing shows or hides the popup.
    	fireMenuWillBecomeVisibleListener(b);
    	super.setPopupMenuVisible(b);
    }
    

    /**
     * When true, getParent skips a JPanel or TransparentPanel parent and reports the nearest
     * JPopupMenu ancestor; only getPopupMenuOrigin sets it in this file.
     */
    boolean fakeParent = false;
    
    @Override
    public Container getParent() {
    	Container parent = super.getParent();
        if ((parent instanceof JPanel || parent instanceof TransparentPanel) && fakeParent) {
            parent = SwingUtilities.getAncestorOfClass(JPopupMenu.class, parent);
            // With no popup above the panel, the real parent is kept.
            if (parent == null) {
            	parent = super.getParent();
            }
        }

    	return parent;
    }
    
    public Point getPopupMenuOrigin() {
        // The previous flag is saved so a nested call keeps its value, and the base origin
        // calculation sees a JPopupMenu parent and treats this menu as a submenu.
        boolean oldFakeParent = fakeParent;
        this.fakeParent = true;
         Point origin = super.getPopupMenuOrigin();
         // Runs only when the base calculation moved a submenu above its usual offset. That shift
         // is recomputed here against the screen that holds the menu.
         if (getParent() instanceof JPopupMenu && origin.y < UIManager.getInt("Menu.submenuPopupOffsetY")) {
              Point position = getLocationOnScreen();
              
              Toolkit toolkit = Toolkit.getDefaultToolkit();
              // Falls back to the default screen size from Toolkit when no better screen
              // configuration is found.
              Rectangle screenBounds = new Rectangle(toolkit.getScreenSize());
              GraphicsConfiguration gc = getGraphicsConfiguration();
              // in a multi-screen environment, use the configuration of the screen containing the menu
              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
              GraphicsDevice[] gd = ge.getScreenDevices();
              // Takes the first raster screen whose bounds contain the menu's top-left corner on
              // screen.
              for(int i=0; i<gd.length; i++) {
                   if(gd[i].getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
                        GraphicsConfiguration dgc = gd[i].getDefaultConfiguration();
                        if(dgc.getBounds().contains(position)) {
                             gc = dgc;
                             break;
                        }
                   }
              }
              if (gc != null) {
                   Insets screenInsets = toolkit.getScreenInsets(gc);
                   screenBounds = gc.getBounds();
                   // Screen insets, such as a taskbar, are removed from the usable area and from
                   // the menu position.
                   screenBounds.width -= Math.abs(screenInsets.left + screenInsets.right);
                   screenBounds.height -= Math.abs(screenInsets.top + screenInsets.bottom);
                   position.x -= Math.abs(screenInsets.left);
                   position.y -= Math.abs(screenInsets.top);
                   
              }
              int height = getPopupMenu().getHeight();
              // A popup that has not been laid out yet has height 0, so its preferred height is
              // used.
              if (height == 0) {
            	  height = getPopupMenu().getPreferredSize().height;
              }
              // Places the popup's bottom on the usable screen's last row; screen y 0, height
              // 1040, menu y 900, popup 200 gives 0+1040-1-1100 = -61, so the popup spans 839 to
              // 1039.
              origin.y = screenBounds.y + screenBounds.height - 1 - (position.y + height);
         }
         // Restored so getParent outside this call reports the real parent again.
         this.fakeParent = oldFakeParent;
         return origin;
    }
}
