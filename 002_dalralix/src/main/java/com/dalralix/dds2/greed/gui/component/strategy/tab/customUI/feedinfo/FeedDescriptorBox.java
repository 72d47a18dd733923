/*
 * Shows a feed descriptor as a read-only text field beside a +/- button, and opens an editing
 * popup when either is clicked. A FeedDescriptorPanel does the editing and pushes its string form
 * back into the text field through a change callback. The popup window is built on first open from
 * the enclosing window, and then follows that window's moves and resizes. While it is open, the
 * root pane's glass pane catches presses outside it and closes it.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class FeedDescriptorBox extends TransparentPanel {

    private FeedDescriptorPanel feedDescriptorPanel;
    private FeedDescriptorPopupWindow feedDescriptorPopupWindow = null;
    private CommonTextField textFeedDescriptor;
    private CommonToolbarButton btnOpen;

    public FeedDescriptorBox(IFeedDescriptor initialValue, Class<?> type, ParameterChangeNotifier changeNotifier) {

        // The callback can run while textFeedDescriptor is still null, because the field is
        // created only after the panel exists and has received its initial value.
        feedDescriptorPanel = new FeedDescriptorPanel(type, changeNotifier, new ValueChangedListener() {

            @Override
            public void onChanged(String newValue) {
                if (textFeedDescriptor != null) {
                    textFeedDescriptor.setText(newValue);
                }
            }
        });
        feedDescriptorPanel.setValue(initialValue);

        textFeedDescriptor = new CommonTextField(15);
        textFeedDescriptor.setEditable(false);
        textFeedDescriptor.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                showPopup();
            }
        });
        // Sets the text directly as well, so the field is filled even if no callback reached it
        // during construction.
        textFeedDescriptor.setText(feedDescriptorPanel.getStringRepresentation());

        btnOpen = new CommonToolbarButton();
        btnOpen.setText("+");
        btnOpen.setBorder(BorderFactory.createEmptyBorder(3, 6, 3, 6));
        btnOpen.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                showPopup();
            }
        });

        setLayout(new BorderLayout(0, 0));
        add(textFeedDescriptor, BorderLayout.CENTER);
        add(btnOpen, BorderLayout.EAST);
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        // Scales the requested size by the current zoom ratio. With ratio 1.5, a 100 x 20 request
        // becomes 150 x 30, and the int casts cut off any fractions.
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        final float ratio = themeManager.getCurrentZoomMode().getRatio();
        Dimension scaledSize = new Dimension((int) (preferredSize.width * ratio), (int) (preferredSize.height * ratio));
        super.setPreferredSize(scaledSize);
    }

    /**
     * Builds the popup on first use, so the box must already sit in a window with a root pane when
     * this runs.
     */
    private void showPopup() {
        if (feedDescriptorPopupWindow == null) {
            init();
        }
        btnOpen.setText("-");
        feedDescriptorPopupWindow.setVisible(true);
        JRootPane rootPane = SwingUtilities.getRootPane(this);
        rootPane.getGlassPane().setVisible(true);
    }

    /**
     * Reverses showPopup; it expects the popup window to exist, so it must not run before the
     * first showPopup.
     */
    public void hidePopup() {
        btnOpen.setText("+");
        feedDescriptorPopupWindow.setVisible(false);
        JRootPane rootPane = SwingUtilities.getRootPane(this);
        rootPane.getGlassPane().setVisible(false);
    }

    private void init() {
        movePopupWithWindow();
        closePopupOnClick();
    }

    private void movePopupWithWindow() {
        Window window = SwingUtilities.getWindowAncestor(textFeedDescriptor);
        feedDescriptorPopupWindow = new FeedDescriptorPopupWindow(window, this, feedDescriptorPanel);
        // Re-anchors the popup to this box whenever the owning window moves or is resized, so it
        // stays attached while open.
        window.addComponentListener(new ComponentAdapter() {

            @Override
            public void componentMoved(ComponentEvent evt) {
                feedDescriptorPopupWindow.updateLocation(FeedDescriptorBox.this);
            }

            @Override
            public void componentResized(ComponentEvent evt) {
                feedDescriptorPopupWindow.updateLocation(FeedDescriptorBox.this);
            }
        });
    }

    private void closePopupOnClick() {
        JRootPane rootPane = SwingUtilities.getRootPane(this);
        // Any mouse press on the visible glass pane, that is anywhere over the owning window
        // rather than on the separate popup window, hides the popup.
        rootPane.getGlassPane().addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                hidePopup();
            }
        });
    }

    public IFeedDescriptor getValue() {
        IFeedDescriptor feedDescriptor = feedDescriptorPanel.getValue();
        return feedDescriptor;
    }

    /**
     * Refreshes the text explicitly after updating the panel rather than relying on its change
     * callback.
     */
    public void setValue(FeedDescriptor feedDescriptor) {
        feedDescriptorPanel.setValue(feedDescriptor);
        textFeedDescriptor.setText(feedDescriptorPanel.getStringRepresentation());
    }
}
