/*
 * Sets up a five-column instrument table with fixed widths and a right-click popup for setting all
 * bid or ask checkboxes at once. Setup installs checkbox editors and renderers for columns 0, 3
 * and 4 and renders column 1 through the model's highlighting. A mouse listener on both the header
 * and the body records the clicked column in popupColumn and opens the popup only for columns 3
 * and 4. The popup offers either select all or select none, judged from the model's selected rows,
 * and its action applies to the recorded column through the model.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.table.editors.CheckBoxTableCellEditor;
import com.dalralix.ui.components.table.renderers.CheckBoxCellRenderer;
import com.dalralix.ui.components.table.renderers.CheckBoxTableHeaderCellRenderer;
import com.dalralix.ui.components.table.renderers.CommonTableCellRenderer;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Table of instruments with bid and ask selection checkboxes
 *
 */
public class InstrumentTable extends JLocalizableTable {

	private static final long serialVersionUID = 7843077546628715290L;

	private CommonPopup menuSelectUnselectAllAsk;
	private CommonMenuItem menuItemSelectAllAsk;
	private CommonMenuItem menuItemSelectNoneAsk;
	
	/**
	 * The same model passed to the superclass, kept with its own type to reach its row and
	 * highlighting methods.
	 */
	private InstrumentTableModel model;
	
	/**
	 * Column index of the last right click, written by MenuMouseListener before showMenu and read
	 * when a popup item fires.
	 */
	private volatile int popupColumn;
	
	public InstrumentTable(InstrumentTableModel model) {
		super(model);
		this.model = model;
		setup();
	}
	
	private void setup() {
		// A fixed column order keeps view indexes equal to model indexes, which the hardcoded
		// indexes 0 to 4 here and the checks for 3 and 4 in the mouse listener rely on.
		getTableHeader().setReorderingAllowed(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// Setting preferred, minimum and maximum width to the same value, with resizing off, pins
		// the column width; the same pattern repeats for each column.
		getColumnModel().getColumn(0).setPreferredWidth(40);
		getColumnModel().getColumn(0).setMinWidth(40);
		getColumnModel().getColumn(0).setMaxWidth(40);
		getColumnModel().getColumn(0).setResizable(false);
		getColumnModel().getColumn(0).setCellEditor(new CheckBoxTableCellEditor());
		getColumnModel().getColumn(0).setIdentifier(CheckBoxTableHeaderCellRenderer.DEFAULT_CHECKBOX_HEADER_COLUMN_ID);
		CommonCheckBox checkBox = new CommonCheckBox();
		checkBox.setEnabled(false);
		getColumnModel().getColumn(0).setHeaderRenderer(new CheckBoxTableHeaderCellRenderer(this, checkBox,
			CheckBoxTableHeaderCellRenderer.DEFAULT_CHECKBOX_HEADER_COLUMN_ID, false, true, false, true));
		getColumnModel().getColumn(0).setCellRenderer(new CheckBoxCellRenderer<String>());
		
		getColumnModel().getColumn(1).setPreferredWidth(140);
		getColumnModel().getColumn(1).setMinWidth(140);
		getColumnModel().getColumn(1).setMaxWidth(140);
		getColumnModel().getColumn(1).setResizable(false);
		getColumnModel().getColumn(1).setCellRenderer(new CommonTableCellRenderer() {

			@Override
			protected void setValue(Object aValue) {
				// Null cells show empty text; other values pass through the model's highlighting
				// of their string form.
				setText((aValue == null) ? "" : model.createHighlightedText(aValue.toString()));
			}
		});
		
		getColumnModel().getColumn(2).setPreferredWidth(322);
		getColumnModel().getColumn(2).setMinWidth(322);
		getColumnModel().getColumn(2).setMaxWidth(322);
		getColumnModel().getColumn(2).setResizable(false);
		
		getColumnModel().getColumn(3).setPreferredWidth(40);
		getColumnModel().getColumn(3).setMinWidth(40);
		getColumnModel().getColumn(3).setMaxWidth(40);
		getColumnModel().getColumn(3).setResizable(false);
		getColumnModel().getColumn(3).setCellEditor(new CheckBoxTableCellEditor());
		getColumnModel().getColumn(3).setIdentifier("col_bid");
		getColumnModel().getColumn(3).setCellRenderer(new CheckBoxEnableDisableCellRenderer(SwingConstants.CENTER));
		
		getColumnModel().getColumn(4).setPreferredWidth(40);
		getColumnModel().getColumn(4).setMinWidth(40);
		getColumnModel().getColumn(4).setMaxWidth(40);
		getColumnModel().getColumn(4).setResizable(false);
		getColumnModel().getColumn(4).setCellEditor(new CheckBoxTableCellEditor());
		getColumnModel().getColumn(4).setIdentifier("col_ask");
		getColumnModel().getColumn(4).setCellRenderer(new CheckBoxEnableDisableCellRenderer(SwingConstants.CENTER));
		
		// One listener instance serves both the header and the body, so a right click on either
		// opens the popup.
		MenuMouseListener mouseListener = new MenuMouseListener();
		getTableHeader().addMouseListener(mouseListener);
		addMouseListener(mouseListener);
	}
	
	/**
	 * isAllSelected starts true and turns false at the first row whose flag in the clicked column
	 * is unset. For example, ask flags true, false, true give false, so only select all is
	 * visible. With no selected rows, both items are hidden.
	 */
	private void showMenu(int columnIdx, MouseEvent e) {
		List<InstrumentRow> selectedRows = model.getSelectedRows();
		boolean isAllSelected = true;
		for (InstrumentRow row : selectedRows) {
			if (4 == columnIdx && !row.getAskSelected() 
					|| 3 == columnIdx && !row.getBidSelected()) {
				isAllSelected = false;
				break;
			}
		}
		getMenuItemSelectAllAsk().setVisible(!isAllSelected && !selectedRows.isEmpty());
		getMenuItemSelectNoneAsk().setVisible(isAllSelected && !selectedRows.isEmpty());

		CommonPopup popup = getMenuSelectUnselectAllAsk();
		// Shown at the click point in the coordinates of whichever component, header or body,
		// received the click.
		popup.show(e.getComponent(), e.getX(), e.getY());
	}
	
	/**
	 * Created on the first right click and reused afterwards, so the two items are added only
	 * once.
	 */
	private CommonPopup getMenuSelectUnselectAllAsk() {
		if (menuSelectUnselectAllAsk == null) {
			menuSelectUnselectAllAsk = new CommonPopup();
			menuSelectUnselectAllAsk.setBorder(BorderFactory.createEmptyBorder());

			menuSelectUnselectAllAsk.add(getMenuItemSelectAllAsk());
			menuSelectUnselectAllAsk.add(getMenuItemSelectNoneAsk());
		}
		return menuSelectUnselectAllAsk;
	}

	private CommonMenuItem getMenuItemSelectAllAsk() {
		if (menuItemSelectAllAsk == null) {
			menuItemSelectAllAsk = new CommonMenuItem("button.select.all");
			addMenuActionListener(menuItemSelectAllAsk, true, 4);
		}
		return menuItemSelectAllAsk;
	}

	private CommonMenuItem getMenuItemSelectNoneAsk() {
		if (menuItemSelectNoneAsk == null) {
			menuItemSelectNoneAsk = new CommonMenuItem("button.select.none");
			addMenuActionListener(menuItemSelectNoneAsk, false, 4);
		}
		return menuItemSelectNoneAsk;
	}

	/**
	 * The action reads popupColumn when it fires, so the same two items act on whichever of bid or
	 * ask was right-clicked.
	 */
	private void addMenuActionListener(CommonMenuItem menuItem, final boolean selected, final int colIdx) {
		menuItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// applies to the column the popup was opened on
				model.selectAllSelected(selected, popupColumn);
			}
		});
	}

	private class MenuMouseListener extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent me) {
			// popupColumn is set on any right click, but the popup opens only over column 3 (bid)
			// or 4 (ask); columnAtPoint returns -1 outside every column.
			if (SwingUtilities.isRightMouseButton(me)) {
				int columnAtPoint = columnAtPoint(me.getPoint());
				popupColumn = columnAtPoint;
				if (columnAtPoint == 4) {
					showMenu(4, me);
				} else 	if (columnAtPoint == 3) {
					showMenu(3, me);
				}
			}
		}
	}

	@Override
	public void translate() {
		// Only columns 1, 3 and 4 receive translated header text here.
		getTableHeader().getColumnModel().getColumn(1).setHeaderValue(LocalizationManager.getText("column.instrument"));
		getTableHeader().getColumnModel().getColumn(4).setHeaderValue(LocalizationManager.getText("column.ask"));
		getTableHeader().getColumnModel().getColumn(3).setHeaderValue(LocalizationManager.getText("column.bid"));
	}
}
