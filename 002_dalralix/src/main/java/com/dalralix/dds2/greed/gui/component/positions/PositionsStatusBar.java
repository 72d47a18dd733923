/*
 * Builds a right-aligned one-line status strip for the positions table. It holds a
 * selected-positions caption and count, a spacer, and a profit/loss caption and sum. The two
 * caption labels start hidden and, with the count and spacer, are handed out through getters so
 * other code can fill and show them. Only the sum is set here, through updateProfitLoss, which
 * also colours it by sign.
 */
package com.dalralix.dds2.greed.gui.component.positions;

import com.dalralix.dds2.greed.gui.component.AccountStatementPanel;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class PositionsStatusBar extends CommonPanel {
    private static final int MAX_STATUS_BAR_HEIGHT = 15;
    private static final int TOP_INSET = 5;

    private JLocalizableLabel positionsSelectedTextLabel = new JLocalizableLabel("position.table.status.bar.selected");
    private CommonLabel positionsSelectedLabel = new CommonLabel();
    private CommonLabel profitLossSumLabel = new CommonLabel();
    private JLocalizableLabel profitLossTextLabel = new JLocalizableLabel("position.table.status.bar.pl");
    private CommonLabel splitterLabel = new CommonLabel("  ");

    public PositionsStatusBar() {
        // FlowLayout.RIGHT packs the labels against the right edge. TOP_INSET doubles as the
        // horizontal gap between labels, and there is no vertical gap.
        super(new FlowLayout(FlowLayout.RIGHT, TOP_INSET, 0));
        positionsSelectedTextLabel.setVisible(false);
        add(positionsSelectedTextLabel);
        add(positionsSelectedLabel);
        add(splitterLabel);
        profitLossTextLabel.setVisible(false);
        add(profitLossTextLabel);
        add(profitLossSumLabel);
        // Width is unbounded but height is capped, so a box-style parent can stretch the bar
        // across without making it taller.
        setMaximumSize(new Dimension(Integer.MAX_VALUE, MAX_STATUS_BAR_HEIGHT));
        // An empty top margin sits outside a one-pixel top line in the theme's border colour,
        // which separates the bar from the content above.
        setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(TOP_INSET, 0, 0, 0),
                BorderFactory.createMatteBorder(1, 0, 0, 0, UIManager.getColor("CommonBorder.lineColor"))));
    }

    public JLocalizableLabel getPositionsSelectedTextLabel() {
        return positionsSelectedTextLabel;
    }

    public CommonLabel getPositionsSelectedLabel() {
        return positionsSelectedLabel;
    }

    public CommonLabel getSplitterLabel() {
        return splitterLabel;
    }

    public JLocalizableLabel getProfitLossTextLabel() {
        return profitLossTextLabel;
    }

    public void updateProfitLoss(String currency, BigDecimal totalProfitLoss) {
        if(totalProfitLoss != null) {
            profitLossSumLabel.setText(currency + " " + AccountStatementPanel.PL_FORMAT.format(totalProfitLoss));
            // Only a strictly negative total turns red; zero and gains stay green. For example,
            // -0.01 is red and 0 is green.
            profitLossSumLabel.setForeground(
                    BigDecimal.ZERO.compareTo(totalProfitLoss) > 0 ? UIManager.getColor("CommonTable.redForeground") :
                    UIManager.getColor("CommonTable.greenForeground"));
        } else {
            // A null total shows N/A in the green colour rather than an empty or zero amount.
            profitLossSumLabel.setText("N/A");
            profitLossSumLabel.setForeground(UIManager.getColor("CommonTable.greenForeground"));
        }
    }

}
