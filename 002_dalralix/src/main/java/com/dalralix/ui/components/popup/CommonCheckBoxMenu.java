/*
 * Swing submenu whose label carries a check box. Its model keeps a checked flag apart from the
 * armed flag, and here the armed flag stands for "selected", meaning highlighted in the menu path.
 * The nested UI paints one of four check icons chosen from the checked and highlighted states, and
 * it picks the submenu arrow. It also replaces the mouse handling, so a release inside the item
 * runs doClick while, by default, the open menus stay up. When showPopupOnCheckedOnly is set, the
 * action listener from init and the setPopupMenuVisible override tie the submenu's visibility to
 * the checked state.
 */
package com.dalralix.ui.components.popup;

import com.dalralix.util.ImageFactory;
import com.dalralix.util.ImageFactory.ImageType;

import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.PopupMenuUI;

/**
 * CheckBox menu widget.
 */
public class CommonCheckBoxMenu extends CommonMenu {
    private static final long serialVersionUID = 1L;

    /**
     * Check icon for checked state and mouse NOT over item.
     */
    private Icon checkedIcon;
    /**
     * Check icon for checked state and mouse over item.
     */
    private Icon checkedHoverIcon;
    /**
     * Check icon for unchecked state and mouse NOT over item.
     */
    private Icon uncheckedIcon;
    /**
     * Check icon for unchecked state and mouse over item.
     */
    private Icon uncheckedHoverIcon;
    /**
     * Indicates if parent menu hiding is disabled on element click
     */
    private boolean doNotHideOnClick = true;
    /**
     * Indicates if sub menu should be shown on checked state only
     */
    private boolean showPopupOnCheckedOnly = false;
    
    public CommonCheckBoxMenu() {
        super();
        // init runs after the superclass constructor, so the checked-state model replaces the one
        // that constructor installed, and the icons exist only from here on.
        init();
    }
    
    public CommonCheckBoxMenu(String textKey) {
        super(textKey);
        init();
    }
    
    private void init() {
        // The model must be swapped before anything calls isChecked(), because isChecked() casts
        // getModel() to CommonCheckBoxMenuModel.
        setModel(new CommonCheckBoxMenuModel());
        applyZoomMode();
        
        // On each action event with showPopupOnCheckedOnly set, the submenu opens if the item is
        // now checked and closes otherwise. Without that flag the listener does nothing.
        addActionListener(e -> {
            if (!showPopupOnCheckedOnly) {
                return;
            }
            setPopupMenuVisible(isChecked());
        });
    }

    @Override
    public void updateUI() {
        // Installs the custom UI and then re-applies the theme styling on top of it.
        setUI(new CommonCheckBoxMenuUI());                        
        decorateThemeSpecific();
    }
    
    private void decorateThemeSpecific() {
        setBorder(CommonMenuItem.MENU_ITEM_BORDER);
        setForeground(UIManager.getColor(getLafPropertyForeground()));
        // The popup's UI fills its whole area with the CommonMenu.background colour before
        // delegating, so the popup background follows that theme key.
        getPopupMenu().setUI(new PopupMenuUI() {
            @Override
            public void paint(Graphics g, JComponent c) {
                g.setColor(UIManager.getColor("CommonMenu.background"));
                g.fillRect(0, 0, c.getWidth(), c.getHeight());
                super.paint(g, c);
            }
        });
        // A line border in the CommonMenu.separator colour sits outside, with fixed popup insets
        // inside it.
        getPopupMenu().setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(UIManager.getColor("CommonMenu.separator")),
            CommonPopup.POPUP_MENU_INSETS_BORDER));
    }

    @Override
    public void applyNewTheme() {
        // Re-reads the UIManager colours so a theme switch recolours the item and its popup. The
        // check icons are reloaded only by applyZoomMode.
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        
        // All four icons are reloaded at the current zoom size. The hover pair is recoloured with
        // the CustomIcons.hoverMenu key, and the plain pair with CustomIcons.menuGreyShiftPercent.
        checkedIcon = ImageFactory.getResizedIcon("checkbox_checked.png", 
            ImageType.PLATFORM_THEME_APPLICABLE,"CustomIcons.menuGreyShiftPercent");
        checkedHoverIcon = ImageFactory.getResizedIcon("checkbox_checked.png", 
            ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu");
        uncheckedIcon = ImageFactory.getResizedIcon("checkbox_unchecked.png", 
            ImageType.PLATFORM_THEME_APPLICABLE,"CustomIcons.menuGreyShiftPercent");
        uncheckedHoverIcon = ImageFactory.getResizedIcon("checkbox_unchecked.png",
            ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu");
    }

    public void setDoNotHideOnClick(boolean doNotHideOnClick) {
        this.doNotHideOnClick = doNotHideOnClick;
    }

    @Override
    public void processMouseEvent(MouseEvent e, MenuElement[] path, MenuSelectionManager manager) {
        // Besides the menu-path handling, the same event is also dispatched to this component's
        // ordinary mouse listeners.
        super.processMouseEvent(e, path, manager);
        super.processMouseEvent(e);
    }

    /**
     * Replaces JMenu's doClick, which opens the menu, with a button-style cycle: arm and press,
     * paint at once, hold for pressTime ms, then release and disarm. The action listener in init
     * reacts to the action event this produces.
     */
    @Override
    public void doClick(int pressTime) {
        // cache locally for easy reference
        Dimension size = getSize();

        // arm the model
        model.setArmed(true);
        model.setPressed(true);

        // repaint, and sleep for a bit
        paintImmediately(new Rectangle(0,0, size.width, size.height));
        try { 
            Thread.currentThread();
            // An interrupt ends the wait early, and the model is still released below, so it is
            // never left pressed.
            Thread.sleep(pressTime); 
        }
        catch (InterruptedException ie) {
            // Do nothing
        }

        // finally unarm the model.
        model.setPressed(false);
        model.setArmed(false);
    }
    
    /**
     * Here "selected" means highlighted: it reads and writes the armed flag, which keeps
     * highlighting apart from the checked state set through setChecked.
     */
    @Override
    public boolean isSelected() {
        return this.getModel().isArmed();
    }

    @Override
    public void setSelected(boolean b) {
        this.getModel().setArmed(b);
    }
    
    public boolean isChecked() {
        // The cast holds because init installs CommonCheckBoxMenuModel.
        return ((CommonCheckBoxMenuModel) getModel()).isChecked();
    }

    /**
     * Fires change and item events only when the state really changes. A grouped item may keep its
     * old value.
     */
    public void setChecked(boolean b) {
        ((CommonCheckBoxMenuModel) getModel()).setChecked(b);
    }

    /**
     * Stores the new state without firing change or item events.
     */
    public void setCheckedSilently(boolean b) {
        ((CommonCheckBoxMenuModel) getModel()).setChecked(b, false);
    }    
    
    /**
     * The MenuSelectionManager calls this when the menu enters or leaves the selected path. Arming
     * it switches painting to the hover icon and the selected arrow, in place of JMenu's handling.
     */
    @Override
    public void menuSelectionChanged(boolean isIncluded) {
        // For Selecting icon purpose
        setArmed(isIncluded);
    }

    public void setShowPopupOnCheckedOnly(boolean showPopupOnCheckedOnly) {
        this.showPopupOnCheckedOnly = showPopupOnCheckedOnly;
    }
    
    public boolean isShowPopupOnCheckedOnly() {
        return showPopupOnCheckedOnly;
    }
    
    @Override
    public void setPopupMenuVisible(boolean b) {
        // Keep the sub menu hidden while unchecked
        if (b && showPopupOnCheckedOnly && !isChecked()) {
            // Only opening is blocked. For example, with the flag set and the item unchecked,
            // setPopupMenuVisible(true) returns at once, while setPopupMenuVisible(false) still
            // closes the submenu.
            return;
        }
        
        super.setPopupMenuVisible(b);
    }

    /**
     * Draws the check icon itself beside the text and replaces the inherited mouse listener. As an
     * inner class it reads the outer menu's icons and flags.
     */
    private class CommonCheckBoxMenuUI extends CommonMenuUI {        
        protected Icon customCheckIcon;
        
        public CommonCheckBoxMenuUI() {
            super(); 
        }
        
        @Override
        protected void installDefaults() {
            super.installDefaults();
            
            // Gives customCheckIcon a value before the first paint. paint replaces it with the
            // state-dependent icon each time.
            customCheckIcon = ImageFactory.getResizedIcon("checkbox_unchecked.png", ImageType.PLATFORM_THEME_APPLICABLE,
                "CustomIcons.menuGreyShiftPercent");
        }
        
        @Override
        public void paint(Graphics g, JComponent c) {
            // The icon is chosen again on every paint, so checked and hover changes show without
            // extra bookkeeping. paintText draws it.
            customCheckIcon = getCurrentCheckIcon();
            
            CommonCheckBoxMenu menu = (CommonCheckBoxMenu) c;
            // The arrow is disabled while the submenu cannot open, uses the selected look while
            // highlighted, and is plain otherwise.
            if (menu.isShowPopupOnCheckedOnly() && !isChecked()) {
                arrowIcon = TRIANGLE_ARROW_DISABLED;
            } else if (menu.isSelected()) {
                arrowIcon = TRIANGLE_ARROW_SELECTED;
            } else {
                arrowIcon = TRIANGLE_ARROW;
            }
            
            // The inherited checkIcon, not customCheckIcon, goes to the base painter. The custom
            // icon is drawn in paintText.
            super.paintMenuItem(g, c, checkIcon, arrowIcon, 
                    selectionBackground, selectionForeground, defaultTextIconGap);
        }
        
        private Icon getCurrentCheckIcon() {
            // The checked state picks the image and the highlight picks the hover variant. For
            // example, checked and highlighted gives checkedHoverIcon.
            if (((CommonCheckBoxMenu)menuItem).isChecked()) {
                if (menuItem.isSelected()) {
                    return checkedHoverIcon;
                } else {
                    return checkedIcon;
                }
            } else {
                if (menuItem.isSelected()) {
                    return uncheckedHoverIcon;
                } else {
                    return uncheckedIcon;
                }
            }
        }
        
        @Override
        protected void doClick(MenuSelectionManager msm) {
            // The default path runs the press cycle without closing the menus, then re-arms the
            // item. The outer doClick ends disarmed, so the item would otherwise lose its
            // highlight while still under the pointer.
            if (doNotHideOnClick) {
                menuItem.doClick(0);
                if (menuItem != null) {
                    menuItem.getModel().setArmed(true);
                }
            } else {
                // When hiding is allowed, the inherited click handling is used.
                super.doClick(msm);
            }            
        }

        @Override
        protected MouseInputListener createMouseInputListener(JComponent c) {
            // Press, release, enter and drag are handled; click, exit and move do nothing.
            return new MouseInputListener() {

                @Override
                public void mouseClicked(MouseEvent e) {
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    JMenu menu = (JMenu)menuItem;
                    if (!menu.isEnabled()) {
                        return;
                    }
                    MenuSelectionManager manager = MenuSelectionManager.defaultManager();
                    // For a menu sitting directly in a menu bar, a press on an already open menu
                    // clears the whole path. Otherwise it selects [bar, menu].
                    if (menu.isTopLevelMenu()) {
                        if ((menu.isSelected()) && (menu.getPopupMenu().isShowing())) {
                            manager.clearSelectedPath();
                        } else {
                            Container cnt = menu.getParent();
                            if (cnt != null && (cnt instanceof JMenuBar)) {
                                MenuElement[] me = new MenuElement[2];
                                me[0] = (MenuElement) cnt;
                                me[1] = menu;
                                manager.setSelectedPath(me);
                            }
                        }
                    }
                    // Opens the popup by appending it to the path unless it is already the tail.
                    // This happens at once for top-level menus or a zero delay, otherwise through
                    // the post timer.
                    MenuElement[] selectedPath = manager.getSelectedPath();
                    if (selectedPath.length > 0 &&
                        selectedPath[selectedPath.length -1] != menu.getPopupMenu()) {
                        if (menu.isTopLevelMenu() ||
                            menu.getDelay() == 0) {
                            appendPath(selectedPath, menu.getPopupMenu());
                        } else {
                            setupPostTimer(menu);
                        }
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    JMenu menu = (JMenu)menuItem;
                    if (!menu.isEnabled()) {
                        return;
                    }
                    MenuSelectionManager manager =
                        MenuSelectionManager.defaultManager();
                    Point p = e.getPoint();
                    // A release inside the item's bounds counts as a click. Outside, the manager
                    // routes it to the element under the pointer, such as another item the drag
                    // ended on.
                    if (p.x >= 0 && p.x < menuItem.getWidth() &&
                        p.y >= 0 && p.y < menuItem.getHeight()) {
                        doClick(manager);
                    } else {
                        manager.processMouseEvent(e);
                    }
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    JMenu menu = (JMenu)menuItem;
                    if (!menu.isEnabled() &&
                        !UIManager.getBoolean("MenuItem.disabledAreNavigable")) {
                        return;
                    }
                    MenuSelectionManager manager = MenuSelectionManager.defaultManager();
                    MenuElement[] selectedPath = manager.getSelectedPath();
                    // For a submenu whose popup is not already the path's tail, a delay of 0 opens
                    // it at once. Otherwise only the item's path is selected now, and the timer
                    // opens the popup later.
                    if (!menu.isTopLevelMenu()) {
                        if (!(selectedPath.length > 0 &&
                            selectedPath[selectedPath.length-1] == menu.getPopupMenu())) {
                            if (menu.getDelay() == 0) {
                                appendPath(getPath(), menu.getPopupMenu());
                            } else {
                                manager.setSelectedPath(getPath());
                                setupPostTimer(menu);
                            }
                        }
                    } else {
                        // A top-level menu acts only when its own menu bar already heads the path,
                        // meaning the bar is active. The selection then moves to this menu.
                        if (selectedPath.length > 0 &&
                            selectedPath[0] == menu.getParent()) {
                            MenuElement[] newPath = new MenuElement[3];
                            // A top level menu's parent is by definition
                            // a JMenuBar
                            newPath[0] = (MenuElement) menu.getParent();
                            newPath[1] = menu;
                            // The popup enters the third slot only when some popup was on the old
                            // path, so sliding across the bar keeps a menu open only if one
                            // already was.
                            if (getLastPopup() != null) {
                                newPath[2] = menu.getPopupMenu();
                            }
                            manager.setSelectedPath(newPath);
                        }
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    JMenu menu = (JMenu)menuItem;
                    if (!menu.isEnabled()) {
                        return;
                    }
                    // Drags go to the manager, which routes them to the element under the pointer.
                    MenuSelectionManager.defaultManager().processMouseEvent(e);
                }

                @Override
                public void mouseMoved(MouseEvent e) {
                }
            };
        }
        
        @Override
        protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
            super.paintText(g, menuItem, textRect, text);
            
            // The check icon is drawn after the text and positioned from textRect.x.
            paintCustomCheckIcon(g, menuItem, textRect.x, text);
        }
        
        private void paintCustomCheckIcon(Graphics g, JMenuItem menuItem, int textOffset, String text) {
            ComponentOrientation currentOrientation = menuItem.getComponentOrientation();
            int customCheckIconHeight = customCheckIcon.getIconHeight();
            int menuItemHeight = menuItem.getHeight();
            int customCheckIconWidth = customCheckIcon.getIconWidth();
            int x;
            if (currentOrientation.isLeftToRight()) {
                // Centres the icon in the space left of the text. For example, textOffset 30 and
                // width 16 give x = 7, leaving 7 px on each side.
                x = (textOffset - customCheckIconWidth) / 2;
            } else {
                FontMetrics fontMetrics = g.getFontMetrics();
                int textWidth = fontMetrics.stringWidth(text);
                int menuItemWidth = menuItem.getWidth();
                // Centres the icon between the text end and the right edge. For example, width
                // 200, textOffset 120, text 50 and icon 16 give x = (200+120+50-16)/2 = 177, which
                // sits inside 170..200.
                x = (menuItemWidth + textOffset + textWidth - customCheckIconWidth) / 2;
            }
            // Vertical centring: item height 24 and icon height 16 give y = 4.
            customCheckIcon.paintIcon(menuItem, g, x, (menuItemHeight - customCheckIconHeight) / 2);
        }
    }
    
    /**
     * Adds a checked flag, kept in stateMask, on top of the toggle model, with an optional silent
     * update.
     */
    private class CommonCheckBoxMenuModel extends AbstractMenuToggleButtonModel {

        // Here we just initialize additional model parameters
        CommonCheckBoxMenuModel() {
            // Starts unchecked and disarmed.
            setChecked(false);
            setArmed(false);
        }

        @Override
        public void setChecked(boolean b) {
            // The one-argument setter always notifies.
            setChecked(b, true);
        }

        public void setChecked(boolean b, boolean notify) {
            // A ButtonGroup has the final say, since it ignores a request to deselect its current
            // selection. b is therefore re-read from the group.
            ButtonGroup group = getGroup();
            if (group != null) {
                group.setSelected(this, b);
                b = group.isSelected(this);
            }
            // No change means no events, so repeated calls with the same value are silent.
            if (isChecked() == b) {
                return;
            }

            // Only the bit with value 2 changes, and the other bits are left untouched.
            if (b) {
                stateMask |= 2;
            } else {
                stateMask &= ~2;
            }
            // A silent update stops after storing the bit.
            if (!notify) {
                return;
            }

            // Change listeners are told first, then item listeners get SELECTED or DESELECTED for
            // the new state.
            fireStateChanged();
            fireItemStateChanged(new ItemEvent(
                this,
                ItemEvent.ITEM_STATE_CHANGED,
                this,
                isChecked() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        }
    }
    
    private static void appendPath(MenuElement[] path, MenuElement elem) {
        // For example, [bar, menu] plus a popup becomes [bar, menu, popup], which becomes the
        // selected path. The input array is not modified.
        MenuElement[] newPath = new MenuElement[path.length + 1];
        System.arraycopy(path, 0, newPath, 0, path.length);
        newPath[path.length] = elem;
        MenuSelectionManager.defaultManager().setSelectedPath(newPath);
    }
    
    private static JPopupMenu getLastPopup() {
        MenuSelectionManager msm = MenuSelectionManager.defaultManager();
        MenuElement[] p = msm.getSelectedPath();
        JPopupMenu popup = null;
        // Scans from the tail for the deepest JPopupMenu on the selected path. It returns null for
        // an empty path or one with no popup.
        for (int i=p.length-1;popup == null && i >= 0;i--) {
            if (p[i] instanceof JPopupMenu) {
                popup = (JPopupMenu)p[i];
            }
        }
        return popup;
    }    
}
