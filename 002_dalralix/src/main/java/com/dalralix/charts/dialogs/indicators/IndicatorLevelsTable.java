/*
 * Builds the Swing table in which the levels of one indicator are edited, one row per level, with
 * columns for label, value, color, drawing style, line width, transparency and an add/remove
 * button column. Each editable column gets its own IndicatorOutputTableCellEditor subclass whose
 * createEditor builds a component and passes every user change to setCurrentValue. A left click on
 * the header of the button column calls addLevel on the model, and a left click in that column on
 * a row calls removeLevel for that row. Every table model event makes all six editors call
 * build(). Column widths are scaled by the current zoom ratio.
 */
package com.dalralix.charts.dialogs.indicators;

import com.dalralix.api.indicators.DoubleRangeDescription;
import com.dalralix.charts.dialogs.indicators.component.spinner.DoubleOptParameterSpinner;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.combobox.EditableJColorComboBox;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.components.table.CommonTableHeader;
import com.dalralix.ui.components.table.renderers.TableHeaderCellRenderer;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.controllers.colors.CustomColorsManagerImpl;
import com.dalralix.ui.controllers.colors.ICustomColorsManager;
import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

class IndicatorLevelsTable extends CommonTable {
    /**
     * Icon for button "Add a new level".
     */
    private final Icon ADD_LEVEL_ICON = ImageFactory.getResizedIcon("button_add_level.png", ImageFactory.ImageType.STATIC, null);
    /**
     * Icon for "remove the level" button.
     */
    private final Icon REMOVE_LEVEL_ICON = ImageFactory.getResizedIcon("button_cancel.png", ImageFactory.ImageType.STATIC, null);


    /**
     * Constructs level table.
     * @param tableModel table model for building table.
     */
    public IndicatorLevelsTable(IndicatorLevelsTableModel tableModel) {
        super(tableModel);
        // Rows, columns and cells are never selected and the table takes no focus, so a click is
        // handled only by the editors and by the mouse listeners registered below.
        this.setRowSelectionAllowed(false);
        this.setColumnSelectionAllowed(false);
        this.setCellSelectionEnabled(false);
        this.setFocusable(false);
        // Each row is five pixels taller than the inherited default row height.
        this.setRowHeight(this.getRowHeight()+5);
        // The table stretches to the full height of its viewport, so the empty area below the last
        // row still belongs to the table.
        this.setFillsViewportHeight(true);

        JTableHeader tableHeader = new CommonTableHeader(getColumnModel());
        // With reordering off, view column indexes stay equal to model indexes, which setupColumn
        // relies on when it looks up columns by model constant.
        tableHeader.setReorderingAllowed(false);
        this.setTableHeader(tableHeader);

        // The ratio scales every width passed to setupColumn; for example, a ratio of 1.5 gives
        // the label column a preferred width of 300 and the button column 36.
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();

        IndicatorOutputTableCellEditor labelEditor = new IndicatorOutputTableCellEditor(tableModel, IndicatorLevelsTableModel.COLUMN_LABEL_IDX) {

            /**
             * Returns a label editor component.
             * @param value                 object value.
             * @return                      label editor component.
             */
            @Override
            protected synchronized Component createEditor(Object value) {
                // The value comes from the model's label column, which holds String values.
                final JTextField labelTextField = new CommonTextField((String)value);
                labelTextField.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Both pressing Enter and losing focus commit the text, so a label typed
                        // and then left by clicking elsewhere is still passed on.
                        setCurrentValue(labelTextField.getText());
                    }
                });
                labelTextField.addFocusListener(new FocusAdapter() {
                    @Override
                    public void focusLost(FocusEvent e) {
                        setCurrentValue(labelTextField.getText());
                    }
                });
                return labelTextField;
            }
        };
        setupColumn(IndicatorLevelsTableModel.COLUMN_LABEL_IDX, labelEditor, (int) (200*zoomRatio),0);


        IndicatorOutputTableCellEditor valueEditor = new IndicatorOutputTableCellEditor(tableModel, IndicatorLevelsTableModel.COLUMN_VALUE_IDX) {

            /**
             * Get the level value spinner.
             * @param value                 object value.
             * @return                      level value spinner.
             */
            @Override
            protected synchronized Component createEditor(Object value) {
                // The incoming value is clamped into the model's current range before the spinner
                // is built; with a minimum of -10 and a maximum of 10, a stored 15 becomes 10 and
                // -12 becomes -10.
                value = Math.max(Math.min((Double)value, tableModel.getValueMaximum()), tableModel.getValueMinimum());
                final DoubleRangeDescription doubleRangeDescription = new DoubleRangeDescription((Double) value,
                        tableModel.getValueMinimum(), tableModel.getValueMaximum(), tableModel.getStepSize(), tableModel.getScale());

                // Each property change forwards its new value; the model's setValueAt accepts
                // either a Double or a BigDecimal for this column and ignores any other type.
                final JSpinner valueSpinner = new DoubleOptParameterSpinner((Double)value, doubleRangeDescription, new PropertyChangeListener() {
                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        setCurrentValue(evt.getNewValue());
                    }
                })  {
                    @Override
                    public String getFormat() {
                        // The display pattern has as many fraction digits as the range precision:
                        // precision 2 yields "###.##", and precision 0 leaves "###" with no
                        // decimal point.
                        String pattern = "###";
                        if (doubleRangeDescription.getPrecision() > 0) {
                            pattern = pattern + ".";
                            for (int i=0; i < doubleRangeDescription.getPrecision(); i++) {
                                pattern = pattern + "#";
                            }
                        }
                        return pattern;
                    }
                };
                ((CommonSpinnerBigDecimalModel)valueSpinner.getModel()).fireStateChanged();
                return valueSpinner;
            }
        };
        setupColumn(IndicatorLevelsTableModel.COLUMN_VALUE_IDX, valueEditor, (int)(100*zoomRatio), (int)(100*zoomRatio));


        IndicatorOutputTableCellEditor colorEditor = new IndicatorOutputTableCellEditor(tableModel, IndicatorLevelsTableModel.COLUMN_COLOR_IDX) {

            // This counter is a field of the editor, not of the combo box, so it is shared by
            // every color combo box this editor creates and advances through the default on-chart
            // colors from one created editor to the next.
            int colorIndex = 0;

            @Override
            protected synchronized Component createEditor(Object value) {
                // The anonymous subclass's instance initializer runs inside the combo box
                // constructor, so the listener and the initial color are in place before
                // createEditor returns.
                return new EditableJColorComboBox(CustomColorsManagerImpl.getInstance()) {

                    // initializes the color combo box

                        {
                        this.setFocusable(false);

                                // The listener is registered before the initial color is selected,
                                // so any item events raised by that selection also reach
                                // setCurrentValue.
                                addItemListener(new ItemListener() {
                                    @Override
                                    public void itemStateChanged(ItemEvent e) {
                                        setCurrentValue(getSelectedColor());
                                    }
                                });

                                // A stored Color is shown as is; any other value, including null,
                                // falls through to the next default color.
                                if (value instanceof Color) {
                                    this.setSelectedColor((Color) value);
                                } else {
                                    // if color is null it will set next default color
                                    if (this.getCellEditorValue() == null || colorIndex >= ICustomColorsManager.DEFAULT_ONCHART_COLORS.length) {
                                        // The index restarts at zero when it has run past the end
                                        // of the default color array, so with N defaults the
                                        // (N+1)th call shows the first color again.
                                        colorIndex = 0;
                                    }
                                    this.setSelectedColor(ICustomColorsManager.DEFAULT_ONCHART_COLORS[colorIndex++]);
                                }
                        }


                };
            }
        };
        setupColumn(IndicatorLevelsTableModel.COLUMN_COLOR_IDX, colorEditor, (int)(100*zoomRatio), (int)(100*zoomRatio));


        IndicatorOutputTableCellEditor drawingStyleEditor = new IndicatorOutputTableCellEditor(tableModel, IndicatorLevelsTableModel.COLUMN_STYLE_IDX) {

            /**
             * Get the level style combobox editor.
             * @param value                 object value.
             * @return                      level style editor.
             */
            @Override
            protected synchronized Component createEditor(Object value) {
                // The helper may return null, and in that case createEditor returns null with no
                // listener attached.
                final JComboBox styleEditor = EditIndicatorHelper.createDrawingStyleEditor(value, false);
                if (styleEditor != null) {
                    styleEditor.addItemListener(new ItemListener() {
                        @Override
                        public void itemStateChanged(ItemEvent e) {
                            // The model stores the selection only if it is an
                            // OutputParameterInfo.DrawingStyle.
                            setCurrentValue(styleEditor.getSelectedItem());
                        }
                    });
                }
                return styleEditor;
            }
        };
        setupColumn(IndicatorLevelsTableModel.COLUMN_STYLE_IDX, drawingStyleEditor, (int)(75*zoomRatio), (int)(100*zoomRatio));


        IndicatorOutputTableCellEditor lineWidthEditor = new IndicatorOutputTableCellEditor(tableModel, IndicatorLevelsTableModel.COLUMN_WIDTH_IDX) {

            /**
             * Get the level width jspinner editor.
             * @param value                 object value.
             * @return                      level width editor.
             */
            @Override
            protected synchronized Component createEditor(Object value) {
                final CommonNumberSpinner widthEditor = EditIndicatorHelper.createWidthEditor(value);
                if (widthEditor != null) {
                    widthEditor.addChangeListener(new ChangeListener() {
                        @Override
                        public void stateChanged(ChangeEvent e) {
                            // Only values the spinner reports as valid are committed; the model
                            // accepts this column's value as an Integer or a BigDecimal,
                            // truncating the BigDecimal with intValue.
                            if (widthEditor.isValidValue()) {
                                setCurrentValue(widthEditor.getValue());
                            }
                        }
                    });
                }
                return widthEditor;
            }
        };
        setupColumn(IndicatorLevelsTableModel.COLUMN_WIDTH_IDX, lineWidthEditor, (int)(50*zoomRatio), (int)(70*zoomRatio));


        IndicatorOutputTableCellEditor transparencyEditor = new IndicatorOutputTableCellEditor(tableModel, IndicatorLevelsTableModel.COLUMN_TRANSPARENCY_IDX) {

            /**
             * Get the transparency combobox editor.
             * @param value                 object value.
             * @return                      transparency combobox editor.
             */
            @Override
            protected synchronized Component createEditor(Object value) {
                final JComboBox alphaEditor = EditIndicatorHelper.createTransparencyEditor(value);
                if (alphaEditor != null) {
                    alphaEditor.addItemListener(new ItemListener() {
                        @Override
                        public void itemStateChanged(ItemEvent e) {
                            // The model's setValueAt stores this column only when the selected
                            // item is a Float; any other type is ignored.
                            setCurrentValue(alphaEditor.getSelectedItem());
                        }
                    });
                }
                return alphaEditor;
            }
        };
        setupColumn(IndicatorLevelsTableModel.COLUMN_TRANSPARENCY_IDX, transparencyEditor, (int)(100*zoomRatio), (int)(100*zoomRatio));



        // The button column has no editor: the model reports its cells as not editable and returns
        // null for their values, so it only shows icons and acts through the mouse listeners
        // below.
        final TableColumn addRemoveColumn = this.getColumnModel().getColumn(IndicatorLevelsTableModel.COLUMN_ADD_REMOVE_IDX);
        addRemoveColumn.setHeaderRenderer(new TableHeaderCellRenderer(false, true, false, true) {
            {
                // The header of the button column shows the add icon instead of a title, which
                // matches the null column name the model returns.
                headerComponent.setIcon(ADD_LEVEL_ICON);
                sort.setBorder(null);
            }
        });
        addRemoveColumn.setCellRenderer(new DefaultTableCellRenderer() {
            {
                // One shared renderer paints the same remove icon, centered, in every row.
                this.setIcon(REMOVE_LEVEL_ICON);
                this.setHorizontalAlignment(SwingConstants.CENTER);
            }
        });
        // With a null editor, setupColumn only sets the widths and keeps the renderers installed
        // just above.
        setupColumn(IndicatorLevelsTableModel.COLUMN_ADD_REMOVE_IDX, null, (int)(24*zoomRatio), (int)(24*zoomRatio) );

        // add level button to the table header
        this.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only left clicks count; columnAtPoint returns -1 when the point is past the last
                // column, which the next check rejects.
                if (e.getButton() == MouseEvent.BUTTON1) {

                    // checking if the clicked table column exists
                    int col = IndicatorLevelsTable.this.columnAtPoint(e.getPoint());
                    if (col >= 0) {
                        // The view index is converted to a model index before it is compared with
                        // the model constant.
                        col = IndicatorLevelsTable.this.convertColumnIndexToModel(col);

                        // checking if columns matches
                        if (col == IndicatorLevelsTableModel.COLUMN_ADD_REMOVE_IDX) {
                            // addLevel does nothing while the model has no indicator; otherwise it
                            // recomputes the value bounds and appends a level one increment above
                            // the last one, or in the middle of the range when there are none.
                            tableModel.addLevel();
                        }
                    }
                }
            }
        });

        // remove levels button to the rows
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    // Both indexes are -1 when the click is outside the rows or columns, and both
                    // are converted to model indexes because removeLevel indexes the model's level
                    // list directly.
                    int row = IndicatorLevelsTable.this.rowAtPoint(e.getPoint());
                    int col = IndicatorLevelsTable.this.columnAtPoint(e.getPoint());

                    if (row >= 0 && col >= 0) {
                        row = IndicatorLevelsTable.this.convertRowIndexToModel(row);
                        col = IndicatorLevelsTable.this.convertColumnIndexToModel(col);

                        // checking if this is an actual row and the remove button column
                        if (row >= 0 && col == IndicatorLevelsTableModel.COLUMN_ADD_REMOVE_IDX) {
                            tableModel.removeLevel(row);
                        }
                    }
                }
            }
        });

        // The model fires this event from setIndicator, addLevel and removeLevel, all of which
        // also run fireTableDataChanged. The value editor's createEditor reads the minimum,
        // maximum, step and scale from the model each time it runs, so it uses the bounds those
        // methods recompute.
        tableModel.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                labelEditor.build();
                valueEditor.build();
                colorEditor.build();
                drawingStyleEditor.build();
                lineWidthEditor.build();
                transparencyEditor.build();
            }
        });
    }

    // ---------------------------- utilities     --------------------------------------------

    /**
     * Sets up the indicated column of the column model for the table.
     * @param columnIndex                       column index.
     * @param indicatorOutputTableCellEditor    cell editor and renderer, may be null.
     * @param width                             desired column width.
     * @param maxWidth                          desired column max width.
     */
    private void setupColumn(int columnIndex, IndicatorOutputTableCellEditor indicatorOutputTableCellEditor, int width, int maxWidth) {
        // The lookup uses the view column model with a model constant, which is correct only
        // because column reordering is disabled.
        TableColumn column = this.getColumnModel().getColumn(columnIndex);
        if (indicatorOutputTableCellEditor != null) {
            // The same object serves as both editor and renderer for the column.
            column.setCellEditor(indicatorOutputTableCellEditor);
            column.setCellRenderer(indicatorOutputTableCellEditor);
        }
        // A width of zero or less leaves the existing value alone; the label column passes 0 as
        // its maximum, so its width has no upper bound here.
        if (width > 0) {
            column.setPreferredWidth(width);
        }
        if (maxWidth > 0) {
            column.setMaxWidth(maxWidth);
        }
    }
}
