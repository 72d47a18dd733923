/*
 * Popup that lists every JFTimeZone as a single-selection menu item in a scrolling panel. build
 * creates the items once and marks the current platform zone. The constructor then registers the
 * popup with PlatformTimeZoneManager, whose updateTimeZone callback makes every item read the
 * current zone again. applyZoomMode resizes the popup for the theme zoom, and show scrolls to and
 * highlights the selected item.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.JPopupPanelAdapter;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import sun.swing.MenuItemLayoutHelper;

public class JFTimeZonePopup extends CommonPopup implements ITimeZoneListener {

    protected JPopupPanelAdapter timeLabelPopupPanel = new JPopupPanelAdapter();

    private JFTimeZoneMenuItem[] items;

    public JFTimeZonePopup() {
        super();

        build();
        PlatformTimeZoneManager.add(this);
    }

    protected void build() {
        timeLabelPopupPanel.setLayout(new BoxLayout(timeLabelPopupPanel, BoxLayout.Y_AXIS));
        timeLabelPopupPanel.setOpaque(false);

        CommonScrollPane scrollPane = new CommonScrollPane(timeLabelPopupPanel, 20, 31);
        scrollPane.setOpaque(false);
        add(scrollPane);

        JFTimeZone[] values = JFTimeZone.values();
        ButtonGroup buttonGroup = new ButtonGroup();
        items = new JFTimeZoneMenuItem[values.length];
        JFTimeZone platformTimeZone = PlatformTimeZoneManager.getTimeZone();

        for (int i = 0; i < values.length; i++) {
            final JFTimeZone jfTimeZone = values[i];
            final JFTimeZoneMenuItem menuItem = new JFTimeZoneMenuItem(jfTimeZone);

            if (platformTimeZone == jfTimeZone) {
                menuItem.setSelected(true);
            }

            buttonGroup.add(menuItem);
            timeLabelPopupPanel.add(menuItem);

            items[i] = menuItem;

            // When an item becomes armed, every other item is disarmed, so an item armed by show
            // and another under the mouse are never highlighted together.
            menuItem.getModel().addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (menuItem.isArmed()) {
                        for (JFTimeZoneMenuItem i : items) {
                            if (i != menuItem) {
                                i.setArmed(false);
                            }
                        }
                    }
                }
            });
        }

        applyZoomMode();
    }

    public void applyZoomMode() {
        final IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();

        // Clearing the fixed sizes lets getPreferredSize below compute the natural width again
        // instead of returning the previous zoom's value.
        super.setPreferredSize(null);
        super.setMinimumSize(null);
        super.setMaximumSize(null);

        // The height fits fifteen rows of 26 pixels scaled by the zoom ratio, truncated before
        // multiplying; a ratio of 1.25 gives 32 * 15 = 480.
        int final_prefered_height = ((int) (26f * themeManager.getCurrentZoomMode().getRatio())) * 15;

        timeLabelPopupPanel.invalidate();
        // Drops the layout widths that MenuItemLayoutHelper caches as client properties on the
        // panel, so the items are measured again with the new font.
        MenuItemLayoutHelper.clearUsedClientProperties(timeLabelPopupPanel);

        int final_prefered_width = getPreferredSize().width;

        setAllSizes(new Dimension(final_prefered_width, final_prefered_height));

        final boolean visible = this.isVisible();
        // Hiding and showing an open popup again makes it take the new size at once.
        if (visible) {
            this.setVisible(false);
            this.setVisible(true);
        }
    }

    public void show(java.awt.Component invoker, int x, int y) {
        super.show(invoker, x, y);

        Rectangle rectangle = new Rectangle(0, 0, 0, 0);

        for (JFTimeZoneMenuItem i : items) {
            if (i.isSelected()) {
                rectangle = i.getBounds();
                i.setArmed(true);
                break;
            }
        }

        // If no item is selected, the empty rectangle at the origin scrolls the list to the top.
        timeLabelPopupPanel.scrollRectToVisible(rectangle);
    }

    @Override
    public void updateTimeZone(JFTimeZone jfTimeZone) {
        for (JFTimeZoneMenuItem i : items) {
            i.updateTime();
        }
    }
}
