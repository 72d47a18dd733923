package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Header of a panel of the left container (instruments, navigator, order entry): title, menu
 * button and hide/show button. Its state is one of {@link #TABBED} (the header stands as a tab of
 * the container's tabbed pane), {@link #NORMALIZED}, {@link #MINIMIZED} and {@link #IN_PROGRESS}
 * (while the hide/show animation runs).
 */
public class LeftContainerWidgetsHeader extends TransparentPanel {

    public static final int TABBED = 1;
    public static final int NORMALIZED = 2;
    public static final int MINIMIZED = 4;
    public static final int IN_PROGRESS = 8;

    protected JLabel label;
    protected CommonTransparentButton menuButton;
    protected CommonTransparentButton hideShowButton;
    protected String nameKey;
    protected Object[] nameParams;
    protected boolean menuButtonVisible;
    protected boolean showHideButtonVisible;

    private int state = NORMALIZED;
    private boolean selected;
    private ActionListener menuButtonActionListener;
    private ActionListener hideShowButtonActionListener;

    public LeftContainerWidgetsHeader() {
        super(new BorderLayout());
        build();
    }

    protected void build() {
        label = new JLocalizableLabel();
        ((JLocalizableLabel) label).setLafPropertyForeground("CommonTabbedPane.foreground");
        label.setBorder(BorderFactory.createEmptyBorder(4, 0, 3, 3));
        menuButton = createButton("settings.png", "tooltip.settings");
        hideShowButton = createButton("hide.png", null);
    }

    private CommonTransparentButton createButton(String iconName, String toolTipKey) {
        CommonTransparentButton button = new CommonTransparentButton();
        button.setAdjustWidth(false);
        button.setBorderPainted(false);
        button.setResizableIcon(iconName, true);
        button.setAllSizes(new Dimension(21, 21));
        if (toolTipKey != null) {
            button.setToolTipKey(toolTipKey);
        }
        return button;
    }

    public void init(String nameKey, boolean menuButtonVisible, boolean showHideButtonVisible) {
        init(nameKey, null, menuButtonVisible, showHideButtonVisible);
    }

    public void init(String nameKey, Object[] nameParams, boolean menuButtonVisible, boolean showHideButtonVisible) {
        this.nameKey = nameKey;
        this.nameParams = nameParams;
        this.menuButtonVisible = menuButtonVisible;
        this.showHideButtonVisible = showHideButtonVisible;
        render();
    }

    public void setNameParams(Object[] nameParams) {
        this.nameParams = nameParams;
        render();
    }

    /**
     * Rebuilds the header for its current state: the title on the left; when normalized or
     * minimized the menu button (normalized only) and the hide/show button on the right, whose icon
     * names the action it offers; when tabbed the menu button of the selected tab only.
     */
    public void render() {
        removeAll();
        if (nameKey != null) {
            if (nameParams != null) {
                ((JLocalizableLabel) label).setTextParams(nameParams);
            }
            label.setText(nameKey);
            add(label, BorderLayout.WEST);
        }
        if (isTabbed()) {
            setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
            if (menuButtonVisible && isSelected()) {
                add(menuButton, BorderLayout.EAST);
            }
            float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
            add(Box.createRigidArea(new Dimension(30, (int) ((isSelected() ? 27 : 25) * ratio))), BorderLayout.CENTER);
        } else {
            setBorder(BorderFactory.createEmptyBorder(2, 12, 1, 0));
            TransparentPanel rightPanel = new TransparentPanel(new BorderLayout(1, 0));
            if (menuButtonVisible && isNormalized()) {
                rightPanel.add(menuButton, BorderLayout.CENTER);
            }
            if (showHideButtonVisible) {
                hideShowButton.setResizableIcon(isMinimized() ? "show.png" : "hide.png", true);
                rightPanel.add(hideShowButton, BorderLayout.EAST);
            }
            add(rightPanel, BorderLayout.EAST);
        }
        resetPreferredSize();
        revalidate();
        repaint();
    }

    protected void resetPreferredSize() {
        setPreferredSize(null);
        setPreferredSize(getLayout().preferredLayoutSize(this));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        render();
    }

    public boolean isTabbed() {
        return state == TABBED;
    }

    public boolean isNormalized() {
        return state == NORMALIZED;
    }

    public boolean isMinimized() {
        return state == MINIMIZED;
    }

    public boolean isInProgress() {
        return state == IN_PROGRESS;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        render();
    }

    /**
     * Keeps at most one listener on the menu button; null only detaches the previous one.
     */
    public void setMenuButtonActionListener(ActionListener listener) {
        if (menuButtonActionListener != null) {
            menuButton.removeActionListener(menuButtonActionListener);
        }
        menuButtonActionListener = listener;
        if (listener != null) {
            menuButton.addActionListener(listener);
        }
    }

    /**
     * Keeps at most one listener on the hide/show button; null only detaches the previous one.
     */
    public void setHideShowButtonActionListener(ActionListener listener) {
        if (hideShowButtonActionListener != null) {
            hideShowButton.removeActionListener(hideShowButtonActionListener);
        }
        hideShowButtonActionListener = listener;
        if (listener != null) {
            hideShowButton.addActionListener(listener);
        }
    }
}
