/*
 * Renders a TwoPricesBean as a right-aligned row of labels: the primary price, then " / " and a
 * secondary price if one is set. The panel and labels are created once and refilled on every call,
 * so each call empties the panel before adding labels again. A null value returns the plain
 * default component.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class TwoPricesCellRenderer extends DefaultTableCellRenderer {

    /**
     * Shared by every cell this renderer draws; its contents belong to the last call only.
     */
    private CommonPanel panel = new CommonPanel();
    private CommonLabel primaryLabel;
    private CommonLabel slashLabel;
    private CommonLabel secondaryLabel;

    public TwoPricesCellRenderer() {

        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        primaryLabel = new CommonLabel();
        primaryLabel.setAlignmentX(SwingConstants.RIGHT);
        slashLabel = new CommonLabel(" / ");
        secondaryLabel = new CommonLabel();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // The base call supplies the selection-aware background and foreground that the panel and
        // labels copy.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (value == null) {
            return c;
        }

        // Any non-null value must be a TwoPricesBean.
        TwoPricesBean bean = (TwoPricesBean) value;
        // Without clearing, labels from earlier cells would pile up in the panel.
        panel.removeAll();
        // Leading glue takes the free space, pushing the prices to the right edge.
        panel.add(Box.createHorizontalGlue());
        panel.setBackground(c.getBackground());

        // set primary price
        if (isSelected) {
            primaryLabel.setForeground(c.getForeground());
        } else {
            // Unselected rows show a long primary price in green and a short one in red.
            primaryLabel.setForeground(bean.isPrimaryPriceLong() ? UIManager.getColor("CommonTable.greenForeground")
                    : UIManager.getColor("CommonTable.redForeground"));
        }
        // The primary price must not be null; toPlainString avoids exponent form, so 1.2E+3 shows
        // as 1200.
        primaryLabel.setText(bean.getPrimaryPrice().toPlainString());
        panel.add(primaryLabel);

        // set secondary price
        if (bean.getSecondaryPrice() != null) {

            // slash
            slashLabel.setForeground(c.getForeground());
            panel.add(slashLabel);

            // secondary price
            secondaryLabel.setText(bean.getSecondaryPrice().toPlainString());
            // The secondary price is always red, even in a selected row.
            secondaryLabel.setForeground(UIManager.getColor("CommonTable.redForeground"));
            panel.add(secondaryLabel);
        }

        return panel;

    }
}
