/*
 * A JTable subclass that styles itself from UIManager keys and the appearance theme manager,
 * colours each cell by selection, editability, a plain flag or row parity, and routes context-menu
 * requests to a popup delegate. The JTable constructor already calls updateUI, so colours, font,
 * row height and the renderer border exist before init installs the default renderer, the
 * double-click sort listener and the column-visibility menu on the header. That menu hides and
 * restores columns through CommonTableColumn, which createDefaultColumnsFromModel builds for every
 * model column. Model changes pass through tableChanged, which carries the selection lead and
 * anchor across the refresh via model indices.
 */
package com.dalralix.ui.components.table;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.IPopupContainer;
import com.dalralix.ui.components.popup.IPopupDelegate;
import com.dalralix.ui.components.popup.PopupContainerMouseAdapter;
import com.dalralix.ui.components.popup.TableColumnPopupCheckBoxMenuItem;
import com.dalralix.ui.components.table.renderers.CommonTableCellRenderer;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.util.OperatingSystemType;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.TableUI;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import sun.swing.SwingUtilities2;

public class CommonTable extends JTable implements CommonUIComponent, IAppearanceThemeObservable, IPopupContainer {

    private static final long serialVersionUID = 1L;

    /**
     * Empty border put on every renderer component by prepareRenderer; decorateFonts rebuilds it
     * so its side margin follows the zoom ratio.
     */
    private Border defaultRendererNoFocusBorder;

    /**
     * Row height in pixels at zoom ratio 1; decorateFonts scales it.
     */
    public static final int DEFAULT_ROW_HEIGHT = 18;

    /**
     * UIManager key for the table background and for the cells of a plain table; while null,
     * decorateThemeSpecific falls back to CommonTable.plainBackground.
     */
    private String lafPropertyBackground;
    /**
     * These initializers run only after the JTable constructor has already called updateUI, so
     * during that first call both fields are still null and the decorate methods fall back to the
     * same literal keys.
     */
    private String lafPropertyGridColor = "CommonTable.gridColor";
    private String lafPropertyFont = "CommonTable.font";

    /**
     * Set by setCustomBorder; while null, decorateBorder leaves the border untouched.
     */
    private Insets customBorderInsets;

    protected CommonPopup componentPopup;
    /**
     * When true, prepareRenderer gives cells that are neither selected nor caught by the
     * editable-colour rule the lafPropertyBackground colour instead of alternating row colours.
     */
    private boolean plain;

    /**
     * When non-null, popup-trigger clicks and the context-menu key are passed to it through
     * firePopupDelegate.
     */
    protected IPopupDelegate popupDelegate;
    protected JPopupMenu tableHeaderPopup;

    protected MouseListener tableHeaderPopupMouseListener;

    /**
     * Off by default; the header listener shows the column menu only while this is true.
     */
    protected boolean tableHeaderPopupEnabled = false;

    /**
     * Constructs a default <code>CommonTable</code> that is initialized with a default
     * data model, a default column model, and a default selection
     * model.
     *
     * @see #createDefaultDataModel
     * @see #createDefaultColumnModel
     * @see #createDefaultSelectionModel
     */
    public CommonTable() {
        super();
        init();
    }

    /**
     * Constructs a <code>CommonTable</code> displaying the given data.
     *
     * @param rowData the data for the new table
     * @param columnNames names of each column
     */
    public CommonTable(final Object[][] rowData, final String[] columnNames) {
        super(rowData, columnNames);
        init();
    }

    /**
     * @param dm the data model for the table
     * @see JTable
     */
    public CommonTable(final AbstractTableModel dm) {
        // A null column model lets JTable create a default one and build the columns from the
        // model.
        this(dm, null);
    }

    /**
     * @param dm the data model for the table
     * @param cm the column model for the table
     * @see JTable
     */
    public CommonTable(final AbstractTableModel dm, final TableColumnModel cm) {
        super(dm, cm);
        init();
    }

    @Override
    public void updateUI() {
        // Installs the UI from createUI, then reapplies theme colours, border, font, row height
        // and renderer border, so a theme switch restyles the table fully.
        setUI(createUI());
        decorateThemeSpecific();
        decorateFonts();
    }

    /**
     * Returns BasicTableUI whatever look and feel is installed; subclasses can override it to
     * supply another UI.
     */
    public TableUI createUI() {
        return new BasicTableUI();
    }

    @Override
    public Component prepareRenderer(final TableCellRenderer renderer, final int row, final int column) {
        final Component c = super.prepareRenderer(renderer, row, column);
        Color rowBackColor = null;

        // Branches run in priority order: selected cell, then editable cell whose renderer is not
        // a CommonCheckBox, then plain table, then striping; the last condition always holds once
        // the earlier ones fail.
        if (isCellSelected(row, column)) {
            rowBackColor = getSelectionBackground();
        }else if(isCellEditable(row, column) && !(renderer instanceof CommonCheckBox)){
            rowBackColor = UIManager.getColor("CommonTable.editableBackground");
        }else if(isPlain()){
            rowBackColor = UIManager.getColor(lafPropertyBackground);
        }else if((!isCellEditable(row, column)) || renderer instanceof CommonCheckBox){
            // Odd view rows read CommonTable.evenRowBackground and even rows read
            // CommonTable.oddRowBackground; e.g. row 3 gives 3 & 1 = 1, so the even key.
            rowBackColor = UIManager.getColor((row & 1) == 1? "CommonTable.evenRowBackground" : "CommonTable.oddRowBackground");
        }
        // A missing UIManager key yields null, which keeps the background super.prepareRenderer
        // set.
        if(rowBackColor != null){
            c.setBackground(rowBackColor);
        }

        // Replaces any border the renderer set, focus border included, so all cells share the
        // zoom-scaled padding.
        if (c instanceof JComponent) {
            ((JComponent)c).setBorder(defaultRendererNoFocusBorder);
        }
        return c;
    }

    @Override
    public Component prepareEditor(final TableCellEditor editor, final int row, final int column) {
        final Component c = super.prepareEditor(editor, row, column);
        // Unlike prepareRenderer, editability is tested before selection, and the editor component
        // rather than the renderer is checked against CommonCheckBox; a plain table keeps the
        // editor's own background for unselected non-editable cells.
        if(isCellEditable(row, column) && !(c instanceof CommonCheckBox)){
            c.setBackground(UIManager.getColor("CommonTable.editableBackground"));
        }else if(isCellSelected(row, column)){
            c.setBackground(getSelectionBackground());
            c.setForeground(getSelectionForeground());
        }else if(!isPlain()){
            final Color rowBackColor = UIManager.getColor(isPlain()? lafPropertyBackground : ((row & 1) == 1? "CommonTable.evenRowBackground" : "CommonTable.oddRowBackground"));
            c.setBackground(rowBackColor);
        }
        return c;

    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        // Every default header is a CommonTableHeader, so it follows the zoom ratio.
        return new CommonTableHeader(columnModel);
    }

    @Override
    public void setAllSizes(final Dimension size) {
        // Always throws; the table cannot be sized through this interface method.
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonToolTip createToolTip() {
        return new CommonToolTip(this);
    }
    private void init() {
        // Empty traversal sets stop Tab and Shift+Tab from moving focus out of the table, so those
        // keystrokes reach the table's own key bindings.
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, new HashSet<AWTKeyStroke>());
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, new HashSet<AWTKeyStroke>());
        // Orientation follows the default locale, so right-to-left locales lay columns out right
        // to left.
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        setDefaultRenderer(Object.class, new CommonTableCellRenderer());
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
			public void mouseClicked(final MouseEvent e) {
                // Double-clicks act only when a row sorter is installed; columnAtPoint gives a
                // view index, which is converted to the model index the sorter expects.
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2 && getRowSorter() != null) {
                    int columnIndex = getTableHeader().columnAtPoint(e.getPoint());
                    if (columnIndex != -1) {
                        columnIndex = convertColumnIndexToModel(columnIndex);
                        // Clearing the keys first means toggleSortOrder, by the RowSorter
                        // contract, makes this column the only key in ascending order, so repeated
                        // double-clicks sort ascending rather than flipping direction.
                        getRowSorter().setSortKeys(null);
                        getRowSorter().toggleSortOrder(columnIndex);
                    }
                }
            }
        });

        // The header menu is built once, from the columns present now; the no-argument constructor
        // has none, so its menu holds no column items.
        buildHeaderPopup();

    }



    private void decorateThemeSpecific() {
       // Runs on every updateUI, so keys set through setLafPropertyBackground and
       // setLafPropertyGridColor are reapplied with the new theme's colours.
       setBackground(UIManager.getColor(lafPropertyBackground != null ? lafPropertyBackground : "CommonTable.plainBackground"));
       setForeground(UIManager.getColor("CommonTable.foreground"));
       setSelectionBackground(UIManager.getColor("CommonTable.selectionBackground"));
       setSelectionForeground(UIManager.getColor("CommonTable.selectionForeground"));
       setGridColor(UIManager.getColor(lafPropertyGridColor != null ? lafPropertyGridColor : "CommonTable.gridColor"));
       decorateBorder();
    }

    private void decorateBorder() {
        if (customBorderInsets != null) {
            // The colour always comes from CommonTable.gridColor, not lafPropertyGridColor; e.g.
            // setCustomBorder(1, 0, 1, 0) draws one-pixel lines at top and bottom only.
            setBorder(BorderFactory.createMatteBorder(
                    customBorderInsets.top,
                    customBorderInsets.left,
                    customBorderInsets.bottom,
                    customBorderInsets.right,
                    UIManager.getColor("CommonTable.gridColor")));
        }
    }

    private void decorateFonts() {
        // Row height is scaled by truncation and the side margin by rounding; e.g. ratio 1.25
        // gives row height (int)22.5 = 22 and margin round(3.75) = 4, while the top and bottom
        // padding stays 1.
        final IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
        final Font font = appearanceThemeManager.getFont(lafPropertyFont != null ? lafPropertyFont : "CommonTable.font");
        setFont(font);
        final float ratio = appearanceThemeManager.getCurrentZoomMode().getRatio();
        setRowHeight((int) (DEFAULT_ROW_HEIGHT * ratio));
        final int sideMargin = Math.round(3f * ratio);
        defaultRendererNoFocusBorder = BorderFactory.createEmptyBorder(1, sideMargin, 1, sideMargin);
    }

    @Override
    public void applyNewTheme() {
        updateUI();
    }

    @Override
    public void applyZoomMode() {
        // Zoom changes touch only font, row height and renderer padding; colours and border stay
        // as they are.
        decorateFonts();
    }

    public void setCustomBorder(final int top, final int left, final int bottom, final int right) {
        // Kept so later updateUI calls rebuild the same border in the new theme colour.
        customBorderInsets = new Insets(top, left, bottom, right);
        decorateBorder();
    }

    public void setLafPropertyBackground(final String lafPropertyBackground) {
        this.lafPropertyBackground = lafPropertyBackground;
        // Applied at once and kept for later decorateThemeSpecific calls and for plain-cell
        // painting in prepareRenderer.
        super.setBackground(UIManager.getColor(lafPropertyBackground ));
    }

    public void setLafPropertyGridColor(final String lafPropertyGridColor) {
        this.lafPropertyGridColor = lafPropertyGridColor;
        super.setGridColor(UIManager.getColor(lafPropertyGridColor));
    }

    public void setLafPropertyFont(final String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        // Goes through applyZoomMode so the new font key is applied together with the current
        // zoom's row height and padding.
        applyZoomMode();
    }


    @Override
    public void processMouseMotionEvent(final MouseEvent e) {
        super.processMouseMotionEvent(e);
    }

    @Override
    public void processMouseEvent(final MouseEvent e) {
        // The delegate sees the event before super and marks it consumed; super still passes it to
        // the registered mouse listeners.
        if (isPopupDelegated() && e.isPopupTrigger()) {
            firePopupDelegate(e);
        }
        super.processMouseEvent(e);
    }



    @Override
    protected void processKeyEvent(final KeyEvent e) {
        // Only the press of the context-menu key opens the delegate popup; its other key events
        // pass through unchanged.
        if(isPopupDelegated() && e.getID()== KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU){
            firePopupDelegate(e);
        }
        super.processKeyEvent(e);
    }

    @Override
    public CommonPopup getPopup() {
        return componentPopup;
    }

    @Override
    public void setPopup(final CommonPopup componentPopup) {
        // Must run before the field is replaced, because it compares the old popup with the new
        // one.
        this.addMouseListenerIfNeed(componentPopup);
        this.componentPopup = componentPopup;
    }


    public void setPlain(final boolean value) {
        this.plain = value;
    }


    public boolean isPlain() {
        return plain;
    }

    protected void addMouseListenerIfNeed(final CommonPopup componentPopup) {
        // Only a null-to-popup or popup-to-null change touches listeners, so swapping one popup
        // for another keeps a single PopupContainerMouseAdapter; removal drops the first one
        // found.
        if (this.componentPopup == null && componentPopup != null) {
            addMouseListener(new PopupContainerMouseAdapter());
        } else if (this.componentPopup != null && componentPopup == null) {
            for (int i = 0; i < getMouseListeners().length; i++) {
                final MouseListener mouseListener = getMouseListeners()[i];
                if (mouseListener instanceof PopupContainerMouseAdapter) {
                    removeMouseListener(mouseListener);
                    break;
                }
            }
        }
    }


    public void setPopupDelegate(final IPopupDelegate popupDelegate) {
        this.popupDelegate = popupDelegate;
    }

    public boolean isPopupDelegated() {
        return popupDelegate != null;
    }


    protected void firePopupDelegate(final MouseEvent e) {
       // A trigger on an unselected row selects just that row, one on a selected row keeps a
       // multi-row selection, and one below the rows clears the selection except on macOS.
       int row = rowAtPoint(e.getPoint());
       if(row != -1 && !isRowSelected(row)){
	       setRowSelectionInterval(row, row);
       }else if(row == -1 && !OperatingSystemType.MACOSX){
	       clearSelection();
       }

       popupDelegate.maybeShowPopup(this, e.getX(), e.getY());
       e.consume();
	}


	protected void firePopupDelegate(final KeyEvent e) {
		final int x;
		final int y;

		// With no mouse position the popup sits at the horizontal centre, at the top edge when
		// nothing is selected, otherwise mid-way down the first selected row; e.g. row height 18
		// and row 3 give y = 54 + 9 = 63. The formula uses one height for every row.
		if(getSelectedRowCount() == 0){
			x = getWidth()/2;
	    	y = 0;
	    }else {
	    	x = getWidth()/2;
	    	y = getRowHeight()*getSelectedRow() + getRowHeight()/2;
	    }

		popupDelegate.maybeShowPopup(this, x, y);
		e.consume();
	}



	// Keeps the lead and anchor of the selection across model changes and sorting
	@Override
	public void tableChanged(final TableModelEvent e) {
		// Left at -1 when no row is selected, which makes both range checks below fail so nothing
		// is restored.
		int lead = -1;
		int anchor = -1;

		if (getSelectedRowCount() > 0) {
			/* Get the selection indices before calling
			 * super.tableChanged(e) as it clears the
			 * selection.
			 */
			lead = getSelectionModel().getLeadSelectionIndex();
			anchor = getSelectionModel().getAnchorSelectionIndex();

			// Converted only while both are valid view rows; model indices survive the re-sorting
			// or filtering that super.tableChanged may do.
			int rowCount = getRowCount();
			if (rowCount > lead && rowCount > anchor && lead > -1 && anchor > -1) {
				// convert the view-based indices to model indices
				lead = convertRowIndexToModel(lead);
				anchor = convertRowIndexToModel(anchor);
			}
		}

		super.tableChanged(e);

		if (getSelectedRowCount() > 0) {
			// map the stored model indices back to the view
			int modelRowCount = (getRowSorter() != null) ? getRowSorter().getModelRowCount() : getRowCount();
			if (modelRowCount > lead && modelRowCount > anchor && lead > -1 && anchor > -1) {
				anchor = convertRowIndexToView(anchor);
				lead = convertRowIndexToView(lead);
				// Moves lead and anchor without changing which rows super.tableChanged left
				// selected.
				SwingUtilities2.setLeadAnchorWithoutSelection(getSelectionModel(), lead, anchor);
			}
		}
	}

	/** Invoke {@code super.tableChanged(e)}. */
	protected void super_tableChanged(final TableModelEvent e) {
		// Lets a subclass overriding tableChanged reach JTable's handling without the lead and
		// anchor bookkeeping.
		super.tableChanged(e);
	}



	@Override
	public void createDefaultColumnsFromModel() {
        // Every column is built through createTableColumn, so by default all are
        // CommonTableColumn, which the header menu casts to when hiding or restoring; a null model
        // leaves the columns as they are.
        final TableModel m = getModel();
        if (m != null) {
            final TableColumnModel cm = getColumnModel();
            while (cm.getColumnCount() > 0) {
                cm.removeColumn(cm.getColumn(0));
            }

            for (int i = 0; i < m.getColumnCount(); i++) {
                final TableColumn newColumn = createTableColumn(i);
                addColumn(newColumn);
            }
        }
	}

	protected TableColumn createTableColumn(final int i){
		// Override point for another column class; the header menu's casts need a
		// CommonTableColumn subtype.
		return new CommonTableColumn(i);
	}

	protected void buildHeaderPopup() {
		// The menu must exist before the listener and items refer to it, and items must be added
		// before decorateHeaderPopup attaches listeners to them.
		initHeaderPopup();
		initHeaderPopupMouseListener();
		fillHeaderPopup();
		decorateHeaderPopup();
	}


    protected void initHeaderPopup() {
        tableHeaderPopup = new CommonPopup();
    }





    protected void initHeaderPopupMouseListener() {
    	tableHeaderPopupMouseListener = new MouseAdapter() {
    		@Override
    		public void mousePressed(final MouseEvent e) {
    			maybeShowPopup(e);
    		}

    		@Override
    		public void mouseReleased(final MouseEvent e) {
    			maybeShowPopup(e);
    		}

    		private void maybeShowPopup(final MouseEvent e) {
    			// Checked on both press and release because platforms differ in which one is the
    			// popup trigger.
    			if (e.isPopupTrigger() && tableHeaderPopupEnabled) {
    				updateTableHeaderPopupCheckBoxes();
    				tableHeaderPopup.show(getTableHeader(), e.getX(), e.getY());
    			}
    		}

    		private void updateTableHeaderPopupCheckBoxes() {
    			boolean allSelected = true;
    			final TableColumnModel model = getColumnModel();
    			for (int i = 0; i < tableHeaderPopup.getComponentCount(); i++) {
    				if (tableHeaderPopup.getComponent(i) instanceof TableColumnPopupCheckBoxMenuItem) {
    					final TableColumnPopupCheckBoxMenuItem item = (TableColumnPopupCheckBoxMenuItem) tableHeaderPopup
    							.getComponent(i);
    					// A column counts as shown when its width is non-zero, which hide sets to
    					// 0; the item ID is treated as a model index and converted to the current
    					// view position.
    					final boolean selected = model.getColumn(convertColumnIndexToView(item.getColumnID())).getWidth() != 0;
    					item.setSelectedSilently(selected);
    					allSelected &= selected;
    				}
    			}
    			((CommonCheckBoxMenuItem) tableHeaderPopup.getComponent(0)).setSelectedSilently(allSelected);
    		}
    	};
    	getTableHeader().addMouseListener(tableHeaderPopupMouseListener);
    }


    protected void fillHeaderPopup(){

        // The listeners depend on this layout: select-all at index 0, separator at 1, column items
        // from 2.
        tableHeaderPopup.add(new CommonCheckBoxMenuItem("button.select.all"));
        tableHeaderPopup.addSeparator();

        for(int i=0; i< getColumnCount(); i++){
            // Each item's ID is the column's position when the menu is built, and its label the
            // column identifier as text.
            tableHeaderPopup.add(new TableColumnPopupCheckBoxMenuItem(String.valueOf(getColumnModel().getColumn(i).getIdentifier()), i));
        }

    }

    protected void decorateHeaderPopup() {
    	// Column items get an item listener that hides or restores their column and then re-checks
    	// select-all; the select-all item at index 0 gets an action listener that sets every
    	// column item.
    	for (int i = 0; i < tableHeaderPopup.getComponentCount(); i++) {
    		final Component c = tableHeaderPopup.getComponent(i);

    		if(c instanceof TableColumnPopupCheckBoxMenuItem){
    			final TableColumnPopupCheckBoxMenuItem checkBoxMenuItem = (TableColumnPopupCheckBoxMenuItem) c;
    			checkBoxMenuItem.addItemListener(new ItemListener() {
    				@Override
    				public void itemStateChanged(final ItemEvent e) {
    					if (checkBoxMenuItem.isSelected()) {
    						((CommonTableColumn) getColumnModel().getColumn(
    								convertColumnIndexToView(checkBoxMenuItem.getColumnID()))).restore();
    					} else {
    						((CommonTableColumn) getColumnModel().getColumn(
    								convertColumnIndexToView(checkBoxMenuItem.getColumnID()))).hide();
    					}
    					// Starts at index 2 to skip select-all and the separator; one unticked
    					// column item unticks select-all.
    					boolean allSelected = true;
    					for (int i = 2; i < tableHeaderPopup.getComponentCount(); i++) {
    						final Component component = tableHeaderPopup.getComponent(i);
    						if (component instanceof CommonCheckBoxMenuItem
    								&& !((CommonCheckBoxMenuItem) component).isSelected()) {
    							allSelected = false;
    							break;
    						}
    					}
    					((CommonCheckBoxMenuItem) tableHeaderPopup.getComponent(0)).setSelectedSilently(allSelected);
    				}
    			});
    		}else if (c instanceof CommonCheckBoxMenuItem && i <= 1) {
    			final CommonCheckBoxMenuItem checkBoxMenuItem = (CommonCheckBoxMenuItem) c;
    			checkBoxMenuItem.addActionListener(new ActionListener() {
    				@Override
    				public void actionPerformed(final ActionEvent e) {
    					// An action listener fires on a click, not when select-all is ticked from
    					// code, so recomputing its tick above does not re-set all columns.
    					final boolean selected = checkBoxMenuItem.isSelected();
    					for (int i = 2; i < tableHeaderPopup.getComponentCount(); i++) {
    						final Component component = tableHeaderPopup.getComponent(i);
    						if (component instanceof CommonCheckBoxMenuItem) {
    							((CommonCheckBoxMenuItem) component).setSelected(selected);
    						}
    					}
    				};
    			});
    		}
    	}
    }



    public void setTableHeaderPopupEnabled(final boolean tableHeaderPopupEnabled) {
        this.tableHeaderPopupEnabled = tableHeaderPopupEnabled;
    }

    public Border getDefaultRendererBorder() {
		return defaultRendererNoFocusBorder;
	}

    /**
     * Computes the widest preferred width of the rendered cells in a column.
     * @param columnIndex column index to measure
     * @return maximum preferred cell width in the column
     */
	public int adjustColumnSizeToContent(int columnIndex) {
		// Takes a view column index and returns the widest preferred renderer width over all rows,
		// rendered unselected and unfocused; the column is not resized, and an empty table yields
		// 0.
		int width = 0;

		for (int rowIndex = 0; rowIndex < this.getRowCount(); rowIndex++) {
            TableCellRenderer renderer = this.getCellRenderer(rowIndex, columnIndex);
            Object value = this.getValueAt(rowIndex, columnIndex);
            Component comp = renderer.getTableCellRendererComponent(this, value, false, false, rowIndex, columnIndex);
            int currentWidth = comp.getPreferredSize().width;
            width = Math.max(width, currentWidth);
        }

		return (width);
	}

	@Override
	public void editingStopped(final ChangeEvent e) {
		// Rows or columns removed during an edit can leave the edited position out of range; e.g.
		// editing row 5 after the model shrinks to 3 rows drops the editor and its value instead
		// of writing to a missing cell.
		if(editingRow < getRowCount() && editingColumn < getColumnCount()){
			super.editingStopped(e);
		}else{// the edited cell no longer exists, just drop the editor
			removeEditor();
		}
	}
}
