/*
 * Themed menu item whose look follows the current appearance theme and zoom. Construction installs
 * an inner UI delegate, a border and a foreground colour from UIManager keys, then sets the font,
 * any named icons and a row height scaled by the zoom ratio. applyNewTheme reinstalls the UI,
 * border and colour, while applyZoomMode and the font and icon setters rerun the font, icon and
 * height step. A change listener swaps the shown icon among the original, rollover, selected and
 * rollover-selected icons as the button model changes. The inner UI can keep the menu open after a
 * click, and it sets a flag while the selection path is built so that getParent skips intermediate
 * panels.
 */
package com.dalralix.login.ui.components.popup;

import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.util.ImageFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Themed version of Swing's JMenuItem. Responds to theme changes and zoom
 * change.
 *
 */
public class CommonMenuItem extends JLocalizableMenuItem implements IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    /**
     * Top, left, bottom and right padding in pixels; MENU_ITEM_BORDER copies it unchanged, while
     * MENU_ITEM_LEFT_GAP_BORDER replaces the left 7 with DEFAULT_LEFT_GAP so content starts 20
     * pixels in.
     */
    public static final Insets DEFAULT_MARGIN = new Insets(2, 7, 2, 7);
    /**
     * Row height at a zoom ratio of 1; decorateFonts multiplies it by the current ratio and
     * truncates, so a ratio of 1.25 gives (int) 32.5 = 32.
     */
    public static final int DEFAULT_HEIGHT = 26;
    public static final int DEFAULT_LEFT_GAP = 20;

    public static final Border MENU_ITEM_BORDER = BorderFactory.createEmptyBorder(DEFAULT_MARGIN.top,
            DEFAULT_MARGIN.left, DEFAULT_MARGIN.bottom, DEFAULT_MARGIN.right);
    public static final Border MENU_ITEM_LEFT_GAP_BORDER = BorderFactory.createEmptyBorder(DEFAULT_MARGIN.top,
            DEFAULT_LEFT_GAP, DEFAULT_MARGIN.bottom, DEFAULT_MARGIN.right);

    /**
     * UIManager key for the text colour, reread by decorateThemeSpecific on every theme change.
     */
    private String lafPropertyForeground = "CommonMenu.foreground";
    /**
     * Theme manager font key; when null, decorateFonts leaves the font untouched.
     */
    private String lafPropertyFont = "CommonMenu.font";
    /**
     * When set, replaces the family of the themed font while keeping its style and size.
     */
    private String customFontName;

    /**
     * Icon last given through setIcon; the change listener falls back to it because the listener
     * itself calls super.setIcon, which does not record the icon here.
     */
    private Icon originalIcon;

    /**
     * Icon names kept so ImageFactory can rebuild the icons at the new size on zoom changes; hover
     * decides whether rollover variants are built too.
     */
    private String resizableIconName;
    private String resizableSelectedIconName;
    private boolean hover = false;

    /**
     * Border reapplied on each theme change; setStaticBorder updates it so a custom border
     * survives applyNewTheme.
     */
    protected Border staticBorder = MENU_ITEM_BORDER;

    /**
     * Height reported by getPreferredSize in place of whatever the UI computes.
     */
    private int preferredHeight = DEFAULT_HEIGHT;

    /**
     * Read by CommonMenuItemUI.doClick to fire the action without closing the menu.
     */
    private boolean doNotHideOnClick = false;

    // While set, getParent() reports the enclosing popup instead of an intermediate panel
    private boolean fakeParent = false;

    public CommonMenuItem() {
        this((String) null);
    }

    public CommonMenuItem(Action a) {
        this();
        setAction(a);
    }

    public CommonMenuItem(String textKey) {
        this(textKey, true);
    }

    public CommonMenuItem(String textKey, boolean isEnabled) {
        this(textKey, null);
        setEnabled(isEnabled);
    }

    public CommonMenuItem(Icon icon) {
        this(null, icon);
    }

    /**
     * Every constructor chains here, so init runs once per instance, after the superclass has
     * stored the text key and icon.
     */
    public CommonMenuItem(String textKey, Icon icon) {
        super(textKey, icon);
        init();
    }

    @Override
    public Dimension getPreferredSize() {
        // Width comes from the UI delegate; only the height is replaced by the zoom-scaled
        // preferredHeight.
        Dimension d = super.getPreferredSize();
        d.height = preferredHeight;
        return d;
    }

    private void init() {
        setOpaque(false);

        // A selected item that has a selected icon shows the rollover-selected icon while armed,
        // otherwise the selected icon; any other item shows the rollover icon while armed,
        // otherwise originalIcon. super.setIcon is used so originalIcon is not overwritten.
        this.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent event) {
                JMenuItem menuItem = (JMenuItem) event.getSource();
                final boolean isSelectedIconPresent = getSelectedIcon() != null;
                if (menuItem.isSelected() && isSelectedIconPresent) {
                    // If this is a selected check/radio item.
                    CommonMenuItem.super.setIcon(
                            menuItem.isArmed() && getRolloverSelectedIcon() != null ? getRolloverSelectedIcon()
                                    : getSelectedIcon());
                } else {
                    // If this is not a selected check/radio item.
                    CommonMenuItem.super.setIcon(menuItem.isArmed() && getRolloverIcon() != null ? getRolloverIcon()
                            : originalIcon);
                }
            }
        });

        // The UI is installed first so decorateFonts can push the accelerator font into the
        // CommonMenuItemUI instance.
        decorateThemeSpecific();
        decorateFonts();
    }

    public void setDoNotHideOnClick(boolean doNotHideOnClick) {
        this.doNotHideOnClick = doNotHideOnClick;
    }

    public void setStaticBorder(Border staticBorder) {
        // Applied now and remembered so later theme changes reuse it instead of the default
        // border.
        super.setBorder(staticBorder);
        this.staticBorder = staticBorder;
    }

    @Override
    public void setIcon(final Icon icon) {
        originalIcon = icon;
        super.setIcon(icon);
    }

    @Override
    public void setSelectedIcon(final Icon selectedIcon) {
        super.setSelectedIcon(selectedIcon);
        // If the item is already selected, the new selected icon is shown at once rather than on
        // the next model change.
        if (selectedIcon != null && this.isSelected()) {
            super.setIcon(selectedIcon);
        }
    }

    private void decorateThemeSpecific() {
        // A fresh delegate makes installDefaults reread the selection, accelerator and disabled
        // colours from UIManager.
        setUI(this.new CommonMenuItemUI());

        setBorder(staticBorder);
        setForeground(UIManager.getColor(lafPropertyForeground));
    }

    private void decorateFonts() {
        IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();

        if (lafPropertyFont != null) {
            Font font = appearanceThemeManager.getFont(lafPropertyFont);
            if (customFontName != null) {
                // A custom family keeps the themed style and size, so a 12-point bold theme font
                // becomes a 12-point bold font in the custom family.
                font = new Font(customFontName, font.getStyle(), font.getSize());
            }
            setFont(font);
            // The accelerator text is drawn with the UI's own font field, so it is set to the same
            // font.
            if (getUI() instanceof CommonMenuItemUI) {
                ((CommonMenuItemUI) getUI()).setAcceleratorFont(font);
            }
        }
        // Named icons are rebuilt on every call so they follow the current zoom; setIcon here also
        // refreshes originalIcon.
        if (resizableIconName != null) {
            setIcon(ImageFactory.getResizedIcon(resizableIconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE,
                    "CustomIcons.menuGreyShiftPercent"));
            if (hover) {
                setRolloverIcon(ImageFactory.getResizedIcon(resizableIconName,
                        ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu"));
            }
        }
        if (resizableSelectedIconName != null) {
            setSelectedIcon(ImageFactory.getResizedIcon(resizableSelectedIconName,
                    ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent"));
            if (hover) {
                setRolloverSelectedIcon(ImageFactory.getResizedIcon(resizableSelectedIconName,
                        ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu"));
            }
        }
        // Clears any explicit sizes so sizes are computed again rather than staying fixed at an
        // earlier zoom.
        super.setPreferredSize(null);
        super.setMinimumSize(null);
        super.setMaximumSize(null);
        preferredHeight = (int) (DEFAULT_HEIGHT * appearanceThemeManager.getCurrentZoomMode().getRatio());
    }

    @Override
    public void applyNewTheme() {
        // Reinstalls only the UI, border and foreground; decorateFonts is not rerun here.
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    public void setLafPropertyForeground(String lafPropertyForeground) {
        this.lafPropertyForeground = lafPropertyForeground;
        // Takes effect at once and is reused on later theme changes.
        setForeground(UIManager.getColor(lafPropertyForeground));
    }

    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        // Passing null makes decorateFonts skip the font while still refreshing icons and height.
        decorateFonts();
    }

    public void setCustomFontName(String customFontName) {
        this.customFontName = customFontName;
        decorateFonts();
    }

    public void setResizableIcon(String iconName, String selectedIconName, boolean isHoverRequired) {
        // The names are stored for rebuilding on zoom changes and the icons are built now; a null
        // name leaves that icon as it is.
        this.resizableIconName = iconName;
        this.resizableSelectedIconName = selectedIconName;
        hover = isHoverRequired;
        if (iconName != null) {
            setIcon(ImageFactory.getResizedIcon(iconName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE,
                    "CustomIcons.menuGreyShiftPercent"));
            if (hover) {
                setRolloverIcon(ImageFactory.getResizedIcon(iconName, ImageFactory.ImageType.REPLACE_ALL_COLORS,
                        "CustomIcons.hoverMenu"));
            }
        }
        if (selectedIconName != null) {
            setSelectedIcon(ImageFactory.getResizedIcon(selectedIconName,
                    ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent"));
            if (hover) {
                setRolloverSelectedIcon(ImageFactory.getResizedIcon(selectedIconName,
                        ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu"));
            }
        }
    }

    @Override
    protected void processMouseEvent(final MouseEvent e) {
        // Disabled items drop only MOUSE_RELEASED, the event on which the basic menu UI performs
        // the click; every other event is still processed.
        if (isEnabled() || e.getID() != MouseEvent.MOUSE_RELEASED) {
            super.processMouseEvent(e);
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
    }

    @Override
    public Container getParent() {
        // While fakeParent is set and the real parent is a JPanel or TransparentPanel, the nearest
        // JPopupMenu ancestor is reported instead, falling back to the real parent when there is
        // none.
        Container result = super.getParent();
        if (result instanceof JPanel || result instanceof TransparentPanel) {
            if (fakeParent) {
                result = SwingUtilities.getAncestorOfClass(JPopupMenu.class, result);
                if (result == null) {
                    result = super.getParent();
                }
            }
        }
        return result;
    }

    /**
     * Basic menu item UI bound to the enclosing item, adding click-without-close, panel-skipping
     * menu paths and themed colours.
     */
    protected class CommonMenuItemUI extends BasicMenuItemUI {

        @Override
        protected void paintBackground(final Graphics g, final JMenuItem menuItem, final Color bgColor) {
            // Disabled items get no background fill, so they stay transparent even when armed.
            if (CommonMenuItem.this.isEnabled()) {
                super.paintBackground(g, menuItem, bgColor);
            }
        }

        @Override
        protected void doClick(final MenuSelectionManager msm) {
            // Fires the action with no press delay and re-arms the item, so the menu stays open
            // with the item highlighted instead of the selection being cleared.
            if (CommonMenuItem.this.doNotHideOnClick) {
                menuItem.doClick(0);
                if (menuItem != null) {
                    menuItem.getModel().setArmed(true);
                }
            } else {
                super.doClick(msm);
            }
        }

        public void setAcceleratorFont(Font acceleratorFont) {
            this.acceleratorFont = acceleratorFont;
        }

        @Override
        public MenuElement[] getPath() {
            // The basic UI builds the path from the item's getParent, so fakeParent is set for the
            // call and then restored to its earlier value, which keeps nested calls correct.
            boolean fakeParentWasEnabled = fakeParent;
            fakeParent = true;
            MenuElement[] result = super.getPath();
            fakeParent = fakeParentWasEnabled;
            return result;
        }

        @Override
        protected void installDefaults() {
            super.installDefaults();

            // A zero-size check icon takes no space in the item layout.
            checkIcon = new EmptyIcon();
            acceleratorForeground = CommonUIConstants.MNEMONIC_BLUE;
            // Selected accelerator text uses the item's text colour; unselected accelerator text
            // uses a fixed blue.
            acceleratorSelectionForeground = UIManager.getColor(lafPropertyForeground);

            selectionBackground = UIManager.getColor("CommonMenu.selectionBackground");
            selectionForeground = UIManager.getColor("CommonMenu.selectionForeground");

            disabledForeground = UIManager.getColor("CommonMenuItem.disabledForeground");
        }

        public void setCheckIcon(Icon checkIcon) {
            this.checkIcon = checkIcon;
        }

        public void setArrowIcon(Icon arrowIcon) {
            this.arrowIcon = arrowIcon;
        }
    }

    /**
     * Icon of zero width and height that paints nothing.
     */
    class EmptyIcon implements Icon {

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
        }

        @Override
        public int getIconWidth() {
            return 0;
        }

        @Override
        public int getIconHeight() {
            return 0;
        }
    }
}
