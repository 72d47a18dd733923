/*
 * Themed popup menu that paints a flat theme background, pads its content with an 8-pixel top and
 * bottom border, and uses themed separators. It registers with the appearance theme manager at
 * construction, though its theme and zoom callbacks do nothing. show moves the popup above the
 * invoker when it would reach the bottom of the screen holding the invoker, using that screen's
 * bounds less its insets. A flag read from UIManager is held and offered through a getter and
 * setter.
 */
package com.dalralix.ui.components.popup;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Themed version of Swing's JPopupMenu.
 *
 */
public class CommonPopup extends JPopupMenu implements CommonUIComponent, IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;
    public static final Insets DEFAULT_MARGIN = new Insets(8, 0, 8, 0);
    public static final Border POPUP_MENU_BORDER = BorderFactory.createEmptyBorder(DEFAULT_MARGIN.top,
            DEFAULT_MARGIN.left, DEFAULT_MARGIN.bottom, DEFAULT_MARGIN.right);
    /** The same margin, for popups that draw a line around it. */
    public static final Border POPUP_MENU_INSETS_BORDER = POPUP_MENU_BORDER;

    /**
     * Starts from the PopupMenu.consumeEventOnClose key; this class only stores it.
     */
    private boolean consumeEventOnClose;

    public CommonPopup() {
        setOpaque(false);
        setBorder(POPUP_MENU_BORDER);

        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);

        consumeEventOnClose = UIManager.getBoolean("PopupMenu.consumeEventOnClose");
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Fills the whole popup, border area included, because the component is not opaque.
        g.setColor(UIManager.getColor("CommonMenu.background"));
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void setAllSizes(Dimension size) {
        setSize(size);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
    }

    @Override
    public void addSeparator() {
        add(new CommonSeparator());
    }

    @Override
    public void applyNewTheme() {
    }

    @Override
    public void applyZoomMode() {
    }

    public boolean isConsumeEventOnClose() {
        return consumeEventOnClose;
    }

    public void setConsumeEventOnClose(boolean consumeEventOnClose) {
        this.consumeEventOnClose = consumeEventOnClose;
    }

    @Override
    public void show(Component invoker, int x, int y) {
        // Starts from the invoker's screen position and the default screen size, then looks for
        // the raster screen whose bounds contain that point.
        Point lbtn = invoker.getLocationOnScreen();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Rectangle vb = new Rectangle(toolkit.getScreenSize());
        GraphicsConfiguration gc = getGraphicsConfiguration();

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gd = ge.getScreenDevices();
        for (int i = 0; i < gd.length; i++) {
            if (gd[i].getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
                GraphicsConfiguration dgc = gd[i].getDefaultConfiguration();
                if (dgc.getBounds().contains(lbtn)) {
                    gc = dgc;
                    break;
                }
            }
        }
        if (gc != null) {
            // The usable area is the screen bounds less its insets, and the invoker point is
            // shifted by the left and top insets to match.
            Insets ins = toolkit.getScreenInsets(gc);
            vb = gc.getBounds();
            vb.width -= Math.abs(ins.left + ins.right);
            vb.height -= Math.abs(ins.top + ins.bottom);
            lbtn.x -= Math.abs(ins.left);
            lbtn.y -= Math.abs(ins.top);
        }

        // Before the first display the height is still 0, so the preferred height is used.
        int popupHeight = getHeight();
        if (popupHeight == 0) {
            popupHeight = getPreferredSize().height;
        }

        // If the bottom would reach the end of the usable area, y is recomputed so the bottom sits
        // one pixel above it. For example, with a screen at y 0, a usable height of 1040, the
        // invoker at y 1000 and a popup 200 high, y becomes 1039 - 1200 = -161, so the popup spans
        // 839 to 1039.
        if ((lbtn.y + y + popupHeight) >= (vb.y + vb.height)) {
            // place popup above invoke point
            y = (vb.y + vb.height - 1) - (lbtn.y + popupHeight);
            // Text field invokers move the popup up by a further invoker height, and x moves one
            // pixel right.
            if (invoker instanceof JTextField) {
                y -= invoker.getHeight();
            }
            x += 1;
        }
        super.show(invoker, x, y);
    }
}
