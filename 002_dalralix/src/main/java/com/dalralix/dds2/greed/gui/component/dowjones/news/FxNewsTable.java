/*
 * Table of news headlines in which selecting a row opens that message's content and pressing again
 * on the already selected row toggles it. A selection listener records the selected message id and
 * asks the model filter to expand or collapse. A mouse listener compares the pressed row's id with
 * that recorded id and toggles only when they match and the last selection event was not still
 * adjusting. Rows are striped with even and odd background colors when the model filter's flag
 * allows it.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds2.greed.gui.component.dowjones.DJNewsTable;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.table.CommonTableHeaderWithTopBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class FxNewsTable extends DJNewsTable<NewsColumn, INewsMessage> {

    private static final long serialVersionUID = 6866353832516663557L;

    /**
     * Id of the message last opened through a selection change; the mouse listener matches against
     * it to detect a second press on the same row.
     */
    private String selectedMessageId;

    FxNewsTable(final FxNewsTableModelFilter tableModelFilter) {
        super(tableModelFilter);
        setLafPropertyFont("CommonLabel.cjkvFont");
        setDefaultRenderer(String.class, new FxTextTableCellRenderer(SwingConstants.LEFT));

        // Shared by both listeners: holds whether the latest selection event was still adjusting,
        // and is null before the first event, which the mouse listener reads as false.
        final ObjectUtils.Holder<Boolean> valueIsAdjustingHolder = ObjectUtils.getHolder();
        addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    int rowIndex = rowAtPoint(e.getPoint());
                    // rowAtPoint gives -1 below the last row, so a press on empty space does
                    // nothing; the view index is converted because sorting can reorder rows.
                    if (rowIndex >= 0) {
                        INewsMessage newsMessage = tableModelFilter.get(convertRowIndexToModel(rowIndex));
                        if (newsMessage != null && newsMessage.getId() != null
                                && !(Boolean) org.apache.commons.lang3.ObjectUtils.defaultIfNull(valueIsAdjustingHolder.getValue(), false)
                                && newsMessage.getId().equals(selectedMessageId)) {
                            tableModelFilter.expandCollapseContent(newsMessage);
                        }
                    }
                }
            }

        });

        getSelectionModel().addListSelectionListener(e -> {
            valueIsAdjustingHolder.setValue(e.getValueIsAdjusting());
            
            // Acts only on the final event of a selection change with a row selected; selecting
            // the same message again does not toggle, since its id already equals
            // selectedMessageId.
            if (!e.getValueIsAdjusting() && getSelectedRowCount() > 0) {
                int rowIndex = getSelectedRow();
                if (rowIndex >= 0) {
                    INewsMessage newsMessage = tableModelFilter.get(convertRowIndexToModel(rowIndex));
                    if (newsMessage != null && !newsMessage.getId().equals(selectedMessageId)) {
                        selectedMessageId = newsMessage.getId();
                        tableModelFilter.expandCollapseContent(newsMessage);
                    }
                }
            }
        });
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new CommonTableHeaderWithTopBorder(getColumnModel());
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        // Striping applies only when the model filter's flag is set and the cell is not selected,
        // and then only to cells that are not both plain and editable.
        if (((FxNewsTableModelFilter) FxNewsTableModelFilter.class.cast(getModel())).isSwitchColor()
                && !isCellSelected(row, column)) {
            if (!isPlain() || !isCellEditable(row, column)) {
                // View rows whose lowest bit is 0 take the even color: row 4 gets
                // evenRowBackground and row 5 gets oddRowBackground.
                Color rowBackColor = UIManager.getColor((row & 1) != 1 ? "CommonTable.evenRowBackground"
                        : "CommonTable.oddRowBackground");
                c.setBackground(rowBackColor);
            }
        }
        return c;
    }

}
