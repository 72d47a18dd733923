package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JWindow;

/**
 * Popup window which appears while dialog is opened
 */
class FeedDescriptorPopupWindow extends JWindow {
    // size of the popup window
    private static final Dimension DEFAULT_SIZE = new Dimension(300, 260);

    /**
     * Creates a new feed descriptor popup window
     * @param window Parent window of the popup
     * @param feedDescriptorBox Feed descriptor box which interacts with the dialog
     * @param pnlFeedDescriptor Feed descriptor panel
     */
    FeedDescriptorPopupWindow(
            Window window,
            FeedDescriptorBox feedDescriptorBox,
            FeedDescriptorPanel pnlFeedDescriptor) {

        super(window);
        add(pnlFeedDescriptor);
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        float ratio = themeManager.getCurrentZoomMode().getRatio();
        // The size follows the zoom ratio and is truncated to int; for example, a ratio of 1.5
        // gives 450x390.
        Dimension scaledSize = new Dimension((int) (DEFAULT_SIZE.width * ratio), (int) (DEFAULT_SIZE.height * ratio));
        setSize(scaledSize);

        // Must be called again whenever the box moves, because the position is computed only once
        // here.
        updateLocation(feedDescriptorBox);
    }

    /**
     * Moves the dialog's popup window just below the associated feed descriptor box
     * @param feedDescriptorBox Feed descriptor box which interacts with the dialog
     */
    void updateLocation(FeedDescriptorBox feedDescriptorBox) {
        // Uses screen coordinates. The box must be showing, otherwise Swing throws
        // IllegalComponentStateException.
        Point location = feedDescriptorBox.getLocationOnScreen().getLocation();
        int height = feedDescriptorBox.getHeight();

        // 10 px gap between the box and the popup
        setLocation(
                (int) location.getX(),
                (int) (height + 10 + location.getY()));
    }
}
