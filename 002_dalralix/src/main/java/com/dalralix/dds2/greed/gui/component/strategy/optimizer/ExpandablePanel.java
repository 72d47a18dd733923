/*
 * Wraps a supplied component in a transparent panel whose rounded border carries a header and a
 * switch indicator, and lets that content be shown or hidden. The constructor only stores the
 * content, so build() must be called before use: it lays out the inner panel, attaches the lazily
 * created border and registers a MouseController on this outer panel. switchVisibility() flips the
 * content's visibility and keeps the border switch in step with it, and isExpanded() reads that
 * same visibility.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.l10n.components.Hidable;
import com.dalralix.ui.components.border.JRoundedBorderSwitch;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class ExpandablePanel extends TransparentPanel implements Hidable {

    private static final int PREF_HEIGHT = 999;
    private static final int MIN_HEIGHT = 48;
    private static final int MAX_HEIGHT = 999;

    private JLocalizableRoundedBorderWithSimpleHeader settingsBorder;
    private JComponent inner;
    private final JComponent content;

    public ExpandablePanel(JComponent content) {
        this.content = content;
    }

    public void build() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        inner = new TransparentPanel();
        inner.setLayout(new BoxLayout(inner, BoxLayout.Y_AXIS));
        // The 700 by 1 strut keeps the inner column at least 700 pixels wide even while the
        // content is hidden.
        inner.add(Box.createRigidArea(new Dimension(700, 1)));
        add(inner);
        inner.setBorder(getSettingsBorder());
        inner.add(content);

        MouseController mController = new MouseController(this);
        // The controller listens on this outer panel rather than on inner, and its two fields are
        // set before it is registered.
        mController.startY = 5;
        mController.activeY = 20;
        this.addMouseListener(mController);
        this.addMouseMotionListener(mController);
    }

    /**
     * Created once and then reused, so the switch state set in switchVisibility() carries over
     * between calls.
     */
    private JLocalizableRoundedBorderWithSimpleHeader getSettingsBorder() {
        if (settingsBorder == null) {
            settingsBorder = new JLocalizableRoundedBorderWithSimpleHeader();
            settingsBorder.setTopInset(22);
            settingsBorder.setRightInset(9);
            settingsBorder.setLeftInset(11);
            settingsBorder.setBottomInset(3);
            settingsBorder.setBottomBorder(1);
            settingsBorder.setTopBorder(9);
            // settingsBorder is already assigned here, so the getSettingsBorder() call inside
            // updateSettingsBorder() returns this instance instead of recursing.
            updateSettingsBorder();
        }
        return settingsBorder;
    }

    public void updateSettingsBorder() {
        getSettingsBorder().setHeaderText("Feed Descriptor");
        this.repaint();
    }

    private class JLocalizableRoundedBorderWithSimpleHeader extends JRoundedBorderSwitch {
        public JLocalizableRoundedBorderWithSimpleHeader() {
            super(null, true);
        }
    }

    @Override
    public boolean isExpanded() {
        return content.isVisible();
    }

    @Override
    public void switchVisibility() {
        content.setVisible(!content.isVisible());
        // Set after the toggle, so the switch shows the new state.
        getSettingsBorder().setSwitch(content.isVisible());
        // Revalidation is needed so the layout reclaims or restores the space of the hidden or
        // shown content.
        revalidate();
        repaint();
    }
}
