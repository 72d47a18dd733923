/*
 * Builds the confirmation dialog for closing one or more positions of one instrument. Each public
 * constructor puts its positions into a new list and delegates to the private constructor, which
 * stores the list and calls the inherited build(). buildDataComponent turns each position into a
 * localized line of id, side and amount and shows these lines in a read-only one-column table
 * inside a scroll pane. calculateScrollPaneSize fits the pane to the widest line and to at most
 * ten rows. If measuring throws, it falls back to a fixed size.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.CommonRoundedBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as layout for position close dialog.
 *
 */
public class PositionCloseConfirmationDialog extends AbstractConfirmationDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(PositionCloseConfirmationDialog.class);

    private static final long serialVersionUID = 9133857809342795498L;

    /**
     * Above this many positions, the pane stops growing in height and room is reserved for a
     * vertical scroll bar.
     */
    private static final int MAX_ROW_QUANTITY = 10;

    /**
     * Extra pixels added to the measured text width on every line.
     */
    private static final int ROW_LEFT_MARGIN = 5;

    /**
     * Positions assigned to this shell
     */
    private final List<Position> positions;

    /**
     * Constructor to work with single position.
     *
     * @param owner    parent frame
     * @param position position to be closed
     */
    public PositionCloseConfirmationDialog(Frame owner, Position position) {
        // Wraps the single position in a one-element list; that position's instrument becomes the
        // dialog's instrument.
        this(
            owner,
            new ArrayList<Position>() {

                private static final long serialVersionUID = -3694983390488421810L;

                {
                    this.add(position);
                }
            }, position.getInstrument());
    }

    /**
     * Constructor to work with more than single position.
     *
     * @param owner       parent frame
     * @param firstColumn exposure holder object
     */
    public PositionCloseConfirmationDialog(Frame owner, ExposureTableModel.ExposureHolder firstColumn) {
        // Copies the holder's positions into a new list, so the dialog keeps its own list rather
        // than the holder's.
        this(
            owner,
            new ArrayList<Position>() {

                private static final long serialVersionUID = -6973661725223483096L;

                {
                    this.addAll(firstColumn.positions);
                }
            },
                firstColumn.instrument
        );
    }

    /**
     * Base constructor.
     *
     * @param owner            parent frame
     * @param positions        list of positions
     * @param instrumentString stringInstrument
     */
    private PositionCloseConfirmationDialog(Frame owner, List<Position> positions, String instrumentString) {
        super(owner, "dialog.position.close.title", instrumentString);
        this.positions = positions;
        // build() runs only after positions is assigned, because buildDataComponent iterates over
        // it.
        build();
    }

    /**
     * Adds components for dataPanel.
     *
     * @return the readyto use component
     */
    @Override
    protected JComponent buildDataComponent() {
        JComponent positionPanel = new TransparentPanel(new BorderLayout());
        CommonRoundedBorder roundedBorder = new CommonRoundedBorder("dialog.position.close.border");
        roundedBorder.setRightBorder(1);
        roundedBorder.setLeftBorder(0);
        positionPanel.setBorder(roundedBorder);


        // The texts are computed once. Both the table model and the size calculation read this
        // same list, so table row i shows positions.get(i).
        List<String> positionValues = new ArrayList<String>();

        for (int i = 0; i < positions.size(); i++) {
            String amount = OrderMessageUtils.getAmountPreviewInfo(positions.get(i).getAmount(), instrument);
            String positionId = positions.get(i).getPositionId();
            PositionSide positionSide = positions.get(i).getPositionSide();
            String localizedValue = LocalizationManager.getTextWithArguments("dialog.position.close.data", positionId, positionSide, amount);
            positionValues.add(localizedValue);
        }


        // The model reads positionValues directly and ignores the column index, so the table shows
        // one column with one line per position. isCellEditable returning false keeps every cell
        // read-only.
        DefaultTableModel model = new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }

            public Object getValueAt(int row, int column) {
                return positionValues.get(row);
            }

            public int getColumnCount() {
                return 1;
            }

            public int getRowCount() {
                return positionValues.size();
            }
        };
        CommonTable table = new CommonTable(model);
        // With no header and no row selection, the table works only as a list display.
        table.setTableHeader(null);
        table.setRowSelectionAllowed(false);
        JScrollPane scrollPane = new CommonScrollPane(table);
        // The computed size is set as both preferred and minimum size, so the layout keeps the
        // pane at least that large.
        Dimension scrollPaneSize = calculateScrollPaneSize(table, positionValues);
        scrollPane.setPreferredSize(scrollPaneSize);
        scrollPane.setMinimumSize(scrollPaneSize);
        positionPanel.add(scrollPane, BorderLayout.CENTER);
        return positionPanel;
    }

    /**
     * Method calculates the dimension of the scroll pane for the positions panel.
     *
     * @param table          common table used to take fonts and formats
     * @param positionValues the list of position values
     * @return {@link java.awt.Dimension} object corresponding to calculated size. Default is 250x200.
     */
    private Dimension calculateScrollPaneSize(CommonTable table, List<String> positionValues) {
        // This 250x200 default is returned unchanged if any step of the measurement throws.
        Dimension scrollPaneSize = new Dimension(250, 200);
        try {
            IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();

            // Widths are measured with the theme's CommonLabel.font rather than the table's own
            // font.
            Font font = themeManager.getFont("CommonLabel.font");
            FontMetrics fontMetrics = table.getFontMetrics(font);

            int maxWidth = 0;
            int currentWidth = 0;

            // The widest text decides the width; with an empty list maxWidth stays 0.
            for (String positionValue : positionValues) {
                currentWidth = fontMetrics.stringWidth(positionValue);
                maxWidth = Math.max(currentWidth, maxWidth);
            }

            Border border = table.getDefaultRendererBorder();
            Insets insets = border.getBorderInsets(null);

            // Only the renderer border's left and right insets are added to the width.
            int horizontalInset = insets.left + insets.right;

            // With 12 positions and row height 20, the height is capped at 200 and the scroll bar
            // width is added to the width. With 3 positions the height is 60 and no scroll bar
            // space is added.
            if (positions.size() > MAX_ROW_QUANTITY) {
                int verticalScrollBarWidth = CommonScrollPane.getVerticalScrollbarWidth();
                scrollPaneSize = new Dimension(maxWidth + horizontalInset + verticalScrollBarWidth + ROW_LEFT_MARGIN, table.getRowHeight() * MAX_ROW_QUANTITY);
            } else {
                scrollPaneSize = new Dimension(maxWidth + horizontalInset + ROW_LEFT_MARGIN, table.getRowHeight() * positions.size());
            }
        } catch (Exception e) {
            // Any failure, such as a missing theme font or border, is logged and the default size
            // is kept.
            LOGGER.error("Cannot calculate the scroll pane size, default size is used. " + e.getMessage(), e);
        }
        return scrollPaneSize;
    }

    @Override
    protected String getSubmitButtonKey() {
        // The submit button is labelled with the close-position item key rather than a generic
        // submit key.
        return "item.close.position";
    }


    @Override
    protected String getCancelButtonKey() {
        return "button.cancel";
    }

}
