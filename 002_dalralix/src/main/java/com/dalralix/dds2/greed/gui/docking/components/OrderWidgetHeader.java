/*
 * Header strip for an order widget that adds an open-chart button next to the inherited label,
 * menu and hide/show buttons. build creates that button once, after the inherited build. render
 * clears the header and re-adds components for the current state, so it relies on build having run
 * first. Normalized, minimized and in-progress states get a right-hand panel of buttons, while any
 * other state gets only a menu button and a fixed-height spacer. The click handler is kept in a
 * field so setOpenChartButtonActionListener can swap it.
 */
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

public class OrderWidgetHeader extends LeftContainerWidgetsHeader {

    protected CommonTransparentButton openChartButton;
    protected ActionListener openChartButtonActionListener;


    @Override
    protected void build() {
        super.build();
        // render places this button in expanded states, so it must exist before the first render.
        openChartButton = createOpenChartButton();
    }

    protected CommonTransparentButton createOpenChartButton() {
        CommonTransparentButton button = new CommonTransparentButton();
        Dimension buttonSize = new Dimension(21, 21);
        button.setAdjustWidth(false);
        button.setBorderPainted(false);
        button.setResizableIcon("add_chart.png", true);
        button.setAllSizes(buttonSize);
        button.setToolTipKey("tooltip.open.chart");
        return button;
    }


    public void render() {
        // Every child is cleared so each render starts from scratch; components from earlier calls
        // come back below only if the current state still wants them.
        this.removeAll();
        if (nameKey != null) {
            // Text parameters apply only when the label is a JLocalizableLabel; otherwise
            // nameParams are ignored and only the key is set.
            if (nameParams != null && label instanceof JLocalizableLabel) {
                ((JLocalizableLabel)JLocalizableLabel.class.cast(label)).setTextParams(nameParams);
            }
            label.setText(nameKey);
            this.add(label, "West");
        }
        if (isNormalized() || isMinimized() || isInProgress()) {
            this.setBorder(BorderFactory.createEmptyBorder(2, 12, 1, 0));
            // A 1 px gap separates the open-chart, menu and hide/show buttons, which sit West,
            // Center and East.
            TransparentPanel rightPanel = new TransparentPanel(new BorderLayout(1, 0));
            rightPanel.add(openChartButton, "West");
            // The menu shows only while normalized, not while minimized or in progress, even if
            // menuButtonVisible is true.
            if (menuButtonVisible && isNormalized()) {
                rightPanel.add(menuButton, "Center");
            }
            if (showHideButtonVisible) {
                // Minimized headers offer show, the others offer hide.
                if (isMinimized()) {
                    hideShowButton.setResizableIcon("show.png", true);
                } else {
                    hideShowButton.setResizableIcon("hide.png", true);
                }
                rightPanel.add(hideShowButton, "East");
            }
            this.add(rightPanel, "East");
        } else {
            this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
            if (menuButtonVisible && isSelected()) {
                this.add(menuButton, "East");
            }
            // Spacer height follows the zoom ratio and is truncated by the int cast; with ratio
            // 1.2 a selected header gets 32 px (27 * 1.2 = 32.4) and an unselected one 30 px.
            float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
            if (isSelected()) {
                this.add(Box.createRigidArea(new Dimension(30, (int) (27 * ratio))), "Center");
            } else {
                this.add(Box.createRigidArea(new Dimension(30, (int) (25 * ratio))), "Center");
            }
        }
        resetPreferredSize();

        // The set of children has changed, so layout and painting must be redone.
        revalidate();
        repaint();
    }

    public void setOpenChartButtonActionListener(ActionListener openChartButtonActionListener) {
        // The listener set earlier is removed first, so at most one listener set through this
        // method stays on the button; passing null just clears it.
        if (this.openChartButtonActionListener != null) {
            openChartButton.removeActionListener(this.openChartButtonActionListener);
        }
        this.openChartButtonActionListener = openChartButtonActionListener;
        if (this.openChartButtonActionListener != null) {
            openChartButton.addActionListener(this.openChartButtonActionListener);
        }
    }


}
