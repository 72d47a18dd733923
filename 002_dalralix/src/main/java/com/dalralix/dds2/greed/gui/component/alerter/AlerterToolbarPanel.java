/*
 * Builds the toolbar above an alerter table: a status-group combo box, a quick-search text field
 * that takes the combo's slot, and add, delete and settings buttons. Only one of the combo and the
 * text field is visible at a time; showComponent flips their visibility and then calls filter(),
 * which reads that visibility to decide which row filter to install. When the text field is shown
 * with non-empty text only the text filter applies; otherwise both filters are AND-ed and the
 * selected alerts are carried across the filter change by Alert identity. The combo's items are
 * rebuilt from the statuses found in the table model, with COMPLETED shown as INACTIVE and a
 * null-status "all" item always placed first.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.border.IconBorder;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.combobox.CommonComboBoxUI;
import com.dalralix.ui.components.combobox.WidePopupComboBox;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.textfield.CleanableTextField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered with LocalizationManager in the constructor, so each localize call rebuilds the group
 * combo box.
 */
public class AlerterToolbarPanel extends CommonPanel implements ILocalizable {

	private static final Logger LOGGER = LoggerFactory.getLogger(AlerterToolbarPanel.class);
	/**
	 * Not CardLayout names: showComponent compares these keys to decide which of the two filter
	 * components is visible.
	 */
	private static final String COMBOBOX_CARD = "comboBox";
	private static final String TEXTFIELD_CARD = "textField";
	private AlerterTable alerterTable;
	private AlerterGroupsComboBox alerterGroupsComboBox;
	private QuickSearchTextField quickSearchTextField;
	private AbstractCommonButton addButton;
	private AbstractCommonButton deleteButton;
	private AbstractCommonButton settingsButton;

	/**
	 * Shared by the combo and text field borders so both show the same filter icon.
	 */
	private Icon filterIcon = new ResizableIcon("filter.png");

	public AlerterToolbarPanel(final AlerterTable alerterTable) {
		super();
		// Components are laid out left to right in the order of the add calls below.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.alerterTable = alerterTable;

		quickSearchTextField = createQuickSearchTextField();
		alerterGroupsComboBox = createAlertGroupsComboBox();

		addButton = new CommonToolbarButton();
		addButton.setResizableIcon("add_alert.png", false);
		addButton.setToolTipKey("alert.button.tooltip.add");

		deleteButton = new CommonToolbarButton();
		deleteButton.setResizableIcon("toolbar_clear.png", false);
		deleteButton.setToolTipKey("alert.button.tooltip.delete");

		settingsButton = new CommonToolbarButton();
		settingsButton.setResizableIcon("settings.png", false);
		settingsButton.setToolTipKey("alert.button.tooltip.settings");

		add(Box.createHorizontalStrut(5));
		add(alerterGroupsComboBox);
		add(quickSearchTextField);
		add(addButton);
		add(deleteButton);
		add(settingsButton);

		// Editing is stopped first so an open cell editor is not left over a model that is about
		// to change; the new alert uses the default instrument.
		addButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				alerterTable.stopCellEditing();
				Alert alert = new Alert(GreedContext.getDefaultInstrument());
				AlertsManager.getInstance().addAlert(alert);
			}
		});

		deleteButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				alerterTable.stopCellEditing();
				// The alerts come from the model's own getSelectedAlerts, not from the table
				// selection rows.
				List<Alert> alerts = alerterTable.getModel().getSelectedAlerts();
				AlertsManager.getInstance().deleteAlerts(alerts);
			}
		});

		settingsButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// getAncestorOfClass returns null when the panel is not inside a Frame, and the
				// dialog then gets a null owner.
				Frame parentFrame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, AlerterToolbarPanel.this);
				new AlerterSettingsDialog(parentFrame).setVisible(true);
			}
		});

		// Delete is enabled only while some row is selected, re-evaluated on every selection
		// change.
		alerterTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				updateButtonStates();
			}
		});

		// Both components must exist here, since showComponent also runs the first filter().
		showComponent(COMBOBOX_CARD);
		LocalizationManager.addLocalizable(this);
	}

	private AlerterGroupsComboBox createAlertGroupsComboBox() {
		return new AlerterGroupsComboBox();
	}

	private QuickSearchTextField createQuickSearchTextField() {
		return new QuickSearchTextField();
	}

	/**
	 * @noinspection unchecked
	 */
	private void filter() {
		// Edit mode means the user is typing in the visible search field; group selection is then
		// ignored.
		boolean isEditMode = quickSearchTextField.isVisible() && !quickSearchTextField.getText().isEmpty();
		// Without a row sorter there is nothing to filter and the call does nothing.
		if (alerterTable.getRowSorter() != null) {
			if (isEditMode) {
				RowFilter<AlerterTableModel, Object> quickSearchRowFilter = quickSearchTextField.getRowFilter();
				((TableRowSorter) alerterTable.getRowSorter()).setRowFilter(quickSearchRowFilter);
			}
			else {
				RowFilter<AlerterTableModel, Object> groupsRowFilter = alerterGroupsComboBox.getRowFilter();
				RowFilter<AlerterTableModel, Object> quickSearchRowFilter = quickSearchTextField.getRowFilter();
				List<RowFilter<AlerterTableModel, Object>> filters = new ArrayList<RowFilter<AlerterTableModel, Object>>();
				if (groupsRowFilter != null) {filters.add(groupsRowFilter);}
				if (quickSearchRowFilter != null) {filters.add(quickSearchRowFilter);}

				// With neither filter present the list is empty and andFilter then includes every
				// row.
				RowFilter<AlerterTableModel, Object> compoundFilter = RowFilter.andFilter(filters);

				// View indices shift once the filter changes, so selected view rows are converted
				// to model indices first; out-of-range rows become -1. Example: selected view rows
				// {1, 7} with 5 rows shown become {modelIndexOf(1), -1}.
				int[] selectedRows = alerterTable.getSelectedRows();
				for (int i = 0; i < selectedRows.length; i++) {
					if (selectedRows[i] >= 0 && selectedRows[i] < alerterTable.getRowCount()) {
						selectedRows[i] = alerterTable.convertRowIndexToModel(selectedRows[i]);
					}
					else {
						selectedRows[i] = -1;
					}
				}
				// Alerts are captured by object so the selection can be found again after
				// filtering; slots for -1 rows stay null.
				Alert[] alerts = new Alert[selectedRows.length];
				for (int i = 0; i < alerts.length; i++) {
					if (selectedRows[i] != -1) {
						alerts[i] = alerterTable.getModel().getAlert(selectedRows[i]);
					}
				}

				((TableRowSorter) alerterTable.getRowSorter()).setRowFilter(compoundFilter);

				// indexOf locates each remembered alert by equals; convertRowIndexToView gives -1
				// when the new filter hides that row, so hidden alerts drop out of the selection.
				List<Alert> alertList = alerterTable.getModel().getAlertList();
				for (int i = 0; i < selectedRows.length; i++) {
					if (alerts[i] == null) {
						selectedRows[i] = -1;
					} else {
						selectedRows[i] = alertList.indexOf(alerts[i]);
						selectedRows[i] = selectedRows[i] == -1 ? -1 : alerterTable.convertRowIndexToView(selectedRows[i]);
						if (selectedRows[i] != -1) {
							// addSelectionInterval adds to the current selection without clearing
							// it.
							alerterTable.getSelectionModel().addSelectionInterval(selectedRows[i], selectedRows[i]);
						}
					}
				}
			}
		}
	}

	/**
	 * Visibility changes isEditMode in filter(), so filtering is redone after every switch.
	 */
	private void showComponent(final String key) {
		alerterGroupsComboBox.setVisible(COMBOBOX_CARD.equals(key));
		quickSearchTextField.setVisible(TEXTFIELD_CARD.equals(key));
		filter();
	}

	@Override
	public void localize() {
		// A language change rebuilds the group items.
		updateAlertGroupsComboBoxModel();
	}

	/**
	 * Collects each distinct status once (contains relies on wrapper equality) with COMPLETED
	 * counted as INACTIVE, sorts them by the wrapper's natural order, then prepends the
	 * null-status "all" wrapper so it stays first. Example: alerts ACTIVE, COMPLETED, INACTIVE
	 * give "all" plus two wrappers, ACTIVE and INACTIVE.
	 */
	public void updateAlertGroupsComboBoxModel() {
		Vector<AlerterStatusWrapper> elements = new Vector<AlerterStatusWrapper>();
		AlerterTableModel tableModel = alerterTable.getModel();
		List<Alert> alertList = tableModel.getAlertList();
		for (Alert alert : alertList) {
			AlertStatus status = alert.getStatus();
			if (status == AlertStatus.COMPLETED) {
				status = AlertStatus.INACTIVE;
			}

			AlerterStatusWrapper wrapper = AlerterStatusWrapper.getInstance(status);
			if (!elements.contains(wrapper)) {
				elements.add(wrapper);
			}
		}

		Collections.sort(elements);
		elements.add(0, AlerterStatusWrapper.getInstance(null));
		
		// The model is treated as changed if the item count differs or any position holds a
		// different wrapper.
		boolean changed = elements.size() != alerterGroupsComboBox.getItemCount();
		for (int i = 0; i <  elements.size() && !changed; i++) {
			AlerterStatusWrapper wrapper = elements.elementAt(i);
			AlerterStatusWrapper existingStatus = alerterGroupsComboBox.getItemAt(i);
			if (!wrapper.equals(existingStatus)) {
				changed = true;
				break;
			}
		}
		// Runs even when the items are unchanged, since alert statuses may have changed and rows
		// need refiltering.
		filter();

		if (!changed) {
			return;
		}
		// The overridden setModel hides the arrow button when only the "all" item remains.
		alerterGroupsComboBox.setModel(new DefaultComboBoxModel<AlerterStatusWrapper>(elements));
		
		// More than one element means at least one real status besides "all"; the view is then
		// reset to all alerts with the search text cleared.
		if (elements.size() > 1) {
			switchToAllAlertsComboBoxItem();
		}
		
	}

	public void updateButtonStates() {
		// getSelectedRow returns -1 when nothing is selected.
		deleteButton.setEnabled(alerterTable.getSelectedRow() >= 0);
	}

	/**
	 * Inserts the "all" wrapper at index 0 if the combo is empty or starts with a real status,
	 * clears the search text, selects "all" (whose action listener refilters) and shows the combo.
	 */
	public void switchToAllAlertsComboBoxItem() {
		if (alerterGroupsComboBox.getItemCount() == 0
				|| !ObjectUtils.isEqual(alerterGroupsComboBox.getItemAt(0).getAlertStatus(), null)) {
			alerterGroupsComboBox.insertItemAt(AlerterStatusWrapper.getInstance(null), 0);
		}
		setEnteredFilterText("");
		alerterGroupsComboBox.setSelectedIndex(0);
		showComponent(COMBOBOX_CARD);
	}
	
	String getEnteredFilterText() {
		return quickSearchTextField.getText();
	}
	
	/**
	 * setText refilters through the document listener; only non-empty text switches to the search
	 * field, and null or empty text leaves the visible component as it is.
	 */
	void setEnteredFilterText(String text) {
		quickSearchTextField.setText(text);
		if (text != null && !text.isEmpty()) {
			showComponent(TEXTFIELD_CARD);
		}
	}
	
	/**
	 * Returns the enum name, or null for the "all" item or no selection; setSelectedAlertStatus
	 * takes the same string form.
	 */
	String getSelectedAlertStatus() {
		AlerterStatusWrapper selectedItem = (AlerterStatusWrapper) alerterGroupsComboBox.getSelectedItem();
		return (selectedItem != null && selectedItem.getAlertStatus() != null) ? selectedItem.getAlertStatus().name() : null;
	}
	
	/**
	 * Null selects the first null-status item in the model. An unknown name makes valueOf throw,
	 * which is logged, and the "all" wrapper is selected instead; a valid status absent from the
	 * combo leaves the selection unchanged.
	 */
	void setSelectedAlertStatus(String type) {
		if (type == null) {
			for (int i = 0; i < alerterGroupsComboBox.getModel().getSize(); i++) {
				AlerterStatusWrapper alertStatusItem = alerterGroupsComboBox.getModel().getElementAt(i);
				if (alertStatusItem.getAlertStatus() == null) {
					alerterGroupsComboBox.setSelectedItem(alertStatusItem);
					break;
				}
			}
			return;
		}

		AlertStatus alertStatus = null;
		try {
			alertStatus = AlertStatus.valueOf(type);
		} catch (Throwable t) {
			LOGGER.error(t.getLocalizedMessage(), t);
		}

		if (alertStatus == null) {
			alerterGroupsComboBox.setSelectedItem(AlerterStatusWrapper.getInstance(null));
			return;

		}
		
		for (int i = 0; i < alerterGroupsComboBox.getModel().getSize(); i++) {
			AlerterStatusWrapper alertStatusItem = alerterGroupsComboBox.getModel().getElementAt(i);
			if (alertStatus.equals(alertStatusItem.getAlertStatus())) {
				alerterGroupsComboBox.setSelectedItem(alertStatusItem);
				break;
			}
		}
	}

	/**
	 * The row filter reads the combo's selection each time a row is tested, so calling filter()
	 * after a selection change is enough to apply it.
	 */
	private class AlerterGroupsComboBox extends WidePopupComboBox<AlerterStatusWrapper> {

		private static final long serialVersionUID = 9121153274842614709L;
		private RowFilter<AlerterTableModel, Object> rowFilter;

		public AlerterGroupsComboBox() {
			setAllSizes(ResizingManager.ComponentSize.SIZE_160X22.getSize());
			rowFilter = new RowFilter<AlerterTableModel, Object>() {
				@Override
				public boolean include(Entry<? extends AlerterTableModel, ? extends Object> entry) {
					AlerterStatusWrapper selectedGroupItem = (AlerterStatusWrapper) alerterGroupsComboBox.getSelectedItem();
					boolean result;

					if (selectedGroupItem == null || selectedGroupItem.getAlertStatus() == null) {
						result = true;
					}
					else {
						// The status column value must be an AlertStatus; COMPLETED is folded to
						// INACTIVE to match how the group items are built, so the INACTIVE group
						// lists both.
						AlertStatus status = (AlertStatus) entry.getValue(AlerterTableModel.COLUMN_STATUS);
						if (status == AlertStatus.COMPLETED) {
							status = AlertStatus.INACTIVE;
						}

						result =  selectedGroupItem.getAlertStatus().equals(status);
					}

					return result;
				}
			};

			// Every selection change re-runs filtering with the new group.
			addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					filter();
				}
			});

			setFocusable(true);
		}

		public RowFilter<AlerterTableModel, Object> getRowFilter() {
			return rowFilter;
		}

		@Override
		protected int getItemWidth(Object item) {
			// Popup width is the item text width plus 20 pixels scaled by the zoom ratio, e.g.
			// ratio 1.5 adds 30 pixels.
			float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
			return getFontMetrics(getFont()).stringWidth(item.toString()) + (int)(20 * ratio);
		}

		@Override
		protected void processMouseEvent(MouseEvent e) {
			// A press on the combo body is consumed and swaps to the search field with focus
			// there; a press on the arrow returns without passing the event on, and other mouse
			// events go to the superclass.
			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				if (((CommonComboBoxUI) getUI()).getArrowButton().getBounds().contains(e.getPoint())) {
					return;
				}
				showComponent(TEXTFIELD_CARD);
				quickSearchTextField.requestFocusInWindow();
				e.consume();
			}
			else  {
				super.processMouseEvent(e);
			}
		}

		@Override
		public void setModel(ComboBoxModel<AlerterStatusWrapper> aModel) {
			super.setModel(aModel);
			// The arrow is hidden when the model has exactly one item, the "all" entry, since
			// there is nothing else to pick.
			if (getUI() instanceof CommonComboBoxUI) {
				((CommonComboBoxUI) getUI()).getArrowButton().setVisible(aModel.getSize() == 1 ? false : true);
			}
		}

		@Override
		protected Border createFocusedBorder() {
            // The filter icon border is nested inside the standard focused border; the unfocused
            // variant below does the same.
            Border border = super.createFocusedBorder();
            border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
			return border;
		}

		@Override
		protected Border createUnfocusedBorder() {
            Border border = super.createUnfocusedBorder();
            border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
			return border;
		}
	}

    /**
     * Search field whose row filter matches the typed text against the visible columns of each
     * alert.
     */
    private class QuickSearchTextField extends CleanableTextField {

		private static final long serialVersionUID = -5686589385696602561L;
		private RowFilter<AlerterTableModel, Object> rowFilter;

		public QuickSearchTextField() {
			setAllSizes(ResizingManager.ComponentSize.SIZE_160X22.getSize());
			rowFilter = new RowFilter<AlerterTableModel, Object>() {
				@Override
				public boolean include(Entry<? extends AlerterTableModel, ? extends Object> entry) {
					// The text is read when each row is tested; null, or text that is empty after
					// trimming, lowercasing and removing '/' and '.', includes every row.
					String filterKey = QuickSearchTextField.this.getText();
					if (filterKey == null) {
						return true;
					}

					filterKey = filterKey.trim();
					filterKey = filterKey.toLowerCase();
					filterKey = filterKey.replaceAll("/", "");
					filterKey = filterKey.replaceAll("\\." , "");
					if (filterKey.isEmpty()) {
						return true;
					}

					TableColumnModel tableColumnModel = alerterTable.getColumnModel();
					// The check column value is the Alert itself, which supplies all texts
					// compared below.
					Alert alert = (Alert) entry.getValue(AlerterTableModel.COLUMN_CHECK);

					// The instrument text also has '/' and '.' removed, so "eur/u" becomes "euru"
					// and matches "EUR/USD" as "EURUSD"; the other columns are compared as their
					// texts are produced.
					Instrument instrument = alert.getInstrument();
					if (instrument != null) {
						String text = instrument.toString();
						text = text.replaceAll("/", "");
						text = text.replaceAll("\\." , "");
						TableColumn column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_CURRENCY);
						// A column of zero width counts as hidden and cannot match;
						// StringUtils.containsIgnoreCase returns false for null text, so missing
						// values never match.
						if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
							return true;
						}
					}

					Condition condition = alert.getCondition();
					TableColumn column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_CONDITION);
					String text = LocalizationManager.getTextWithArguments(condition.getLocalizationKey(), condition.getLocalizationParam());
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_PRICE);
					text = alert.getFormattedPrice();
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_CURRENT);
					text = alert.getFormattedCurrentPrice();
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_DISTANCE);
					text = alert.getFormattedDistance();
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_STATUS);
					// Status is folded to INACTIVE as in the group filter before its localized
					// label is compared.
					AlertStatus status = alert.getStatus();
					if (status == AlertStatus.COMPLETED) {
						status = AlertStatus.INACTIVE;
					}
					text = LocalizationManager.getText(status.getLocalizationKey());
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_COMPLETED_AT);
					text = alert.getCompletedAt();
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					column = tableColumnModel.getColumn(AlerterTableModel.COLUMN_COMMENT);
					text = alert.getComment();
					if (column != null && column.getWidth() > 0 && StringUtils.containsIgnoreCase(text, filterKey)) {
						return true;
					}

					// Reached only when no visible column contains the key.
					return false;
				}
			};

			// Inserts and removals both refilter; attribute-only changes do not affect the text
			// and are ignored.
			getDocument().addDocumentListener(new DocumentListener() {
				@Override
				public void removeUpdate(DocumentEvent e) { filter(); }
				@Override
				public void insertUpdate(DocumentEvent e) { filter(); }
				@Override
				public void changedUpdate(DocumentEvent e) { }
			});
			addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Only the "escape" command set by escapeAction continues; other actions from
					// the field are ignored.
					if (!e.getActionCommand().equals("escape")) {
						return;
					}
					showComponent(COMBOBOX_CARD);
					alerterGroupsComboBox.requestFocusInWindow();
				}
			});
            // Leaving an empty, visible search field swaps back to the combo; the isVisible check
            // avoids switching when the field is already hidden.
            addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    if (getText().isEmpty() && isVisible()) {
						showComponent(COMBOBOX_CARD);
                    }
                }
            });
		}

		public RowFilter getRowFilter() {
			return rowFilter;
		}

        @Override
        protected void build() {
            setCustomBorderCreator(new IBorderCreator() {
                @Override
                public Border createBorder() {
                    Border border;
                    if (isFocusOwner()) {
                        border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor()));
                    } else {
                        border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor()));
                    }

					border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));

                    if (mouseOnCross) {
                        if (pressedOnCross) {
                            border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_ICON, IconBorder.Position.RIGHT, UIManager.getColor(getLafPropertyBackground())));
                        }
                        else {
                            border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_HOVER_ICON, IconBorder.Position.RIGHT, UIManager.getColor(getLafPropertyBackground())));
                        }
                    }
                    else {
                        border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_ICON, IconBorder.Position.RIGHT, null));
                    }

                    return border;
                }
            });
        }

        @Override
        protected void decorate() {
            MouseAdapter mouseAdapter = new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    // Entering never marks the cross as hovered; only the cursor reflects the
                    // cross zone until a move event updates mouseOnCross.
                    mouseOnCross = false;
                    // The cross zone is the rightmost icon width plus 2 pixels, e.g. a 160-pixel
                    // field with a 10-pixel icon gives x > 148.
                    if (e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2) {
                        setCursor(Cursor.getDefaultCursor());
                    }
                    else {
                        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                    }
                    refreshBorder();
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    mouseOnCross = false;
                    refreshBorder();
                    setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                }

                @Override
                public void mouseMoved(MouseEvent e) {
                    mouseOnCross = false;
                    if (e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2) {
                        mouseOnCross = true;
                        setCursor(Cursor.getDefaultCursor());
                    }
                    else {
                        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                    }
                    refreshBorder();
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    // Drags only track the cross when the press started on it; otherwise the text
                    // cursor stays.
                    if (!pressedOnCross) {
                        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        return;
                    } else {
                        setCursor(Cursor.getDefaultCursor());
                    }
                    if (!getBounds().contains(e.getPoint())) {
                        mouseOnCross = false;
                    }
                    else {
                        if (e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2) {
                            mouseOnCross = true;
                        }
                        else {
                            mouseOnCross = false;
                        }
                    }
                    refreshBorder();
                }
            };
            addMouseListener(mouseAdapter);
            addMouseMotionListener(mouseAdapter);

            // Clears the text (which refilters through the document listener), fires an action
            // with the "escape" command so the listener swaps back to the combo, then resets the
            // command so later actions do not carry it.
            escapeAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    QuickSearchTextField.this.setText(null);
                    QuickSearchTextField.this.setActionCommand("escape");
                    QuickSearchTextField.this.fireActionPerformed();
                    QuickSearchTextField.this.setActionCommand(null);
                }
            };
            getActionMap().put("escape", escapeAction);
			// Binds Escape in the field's focused input map.
			getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), escapeAction);
        }

        @Override
        public boolean isShowCross() {
            return true;
        }
	}
}
