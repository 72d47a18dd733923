/*
 * Builds the right-click menu for one instrument slot of a chart, identified by its index. Each
 * menu item captures that index in its listener. The "change instrument" and "remove" actions go
 * to the chart controller, as does the chart-type action. The colour action opens a themes dialog.
 * Chart state supplies the current presentation type, the supported types and the chart id. The
 * GUI refresher supplies the component used to find the owning frame.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.charts.dialogs.themes.ChartThemesDialog;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.charts.main.interfaces.IChartWorkspaceHelper;
import com.dalralix.charts.persistence.ChartThemeManager;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.controllers.colors.CustomColorsManagerImpl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Constructs popup menu for instruments
 *
 */
public class InstrumentsPopupBuilder {

	private final ChartState chartState;
	final GuiRefresher guiRefresher;
	final IChartWorkspaceHelper workspaceHelper;

	/**
	 * Not set by the constructor, so it must be set through the setter before the
	 * change-instrument, chart-type or remove items are clicked, because their listeners call it.
	 */
	IChartController chartController;


	public InstrumentsPopupBuilder(ChartState chartState, GuiRefresher guiRefresher,
			IChartWorkspaceHelper workspaceHelper) {
		this.chartState = chartState;
		this.guiRefresher = guiRefresher;
		this.workspaceHelper = workspaceHelper;
	}

	public void setChartController(IChartController chartController) {
		this.chartController = chartController;
	}



	public JPopupMenu createPopup(final int idx) {
		JPopupMenu popupMenu = new CommonPopup();
		
		// The change-instrument submenu is added only when a workspace helper was supplied.
		if (workspaceHelper != null) {
			// Create change instrument menu
			JMenu changeInstrumentMenu = new CommonMenu("menu.item.change.instrument");
			
			workspaceHelper.addCurrencyMenuListener(changeInstrumentMenu, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The menu item's action command is parsed into the chosen instrument.
					Instrument instrument = Instrument.fromString(e.getActionCommand());
					// An instrument that is not yet subscribed is subscribed and selected first,
					// then assigned to slot idx.
					if(!workspaceHelper.isInstrumentSubscribed(instrument)) {
						workspaceHelper.subscribeAndSelect(instrument);
					}
					chartController.setInstrument(idx, instrument);
				}
			});
			
			popupMenu.add(changeInstrumentMenu);
		}

		// Create chart type menu
		JMenu changeChartTypeMenu = new CommonMenu("menu.item.chart.type");
		// Grouping the check boxes makes them mutually exclusive, so choosing one type clears the
		// others.
		ButtonGroup group = new ButtonGroup();

		DataType.DataPresentationType selectedType = chartState.getInstrumentPresentationType(idx);
		for (final DataType.DataPresentationType type : chartState.getDataType().getSupportedPresentationTypes()) {
			// TABLE is left out of the menu even when the data type supports it.
			if (type == DataType.DataPresentationType.TABLE) {
				continue;
			}
			JMenuItem typeMenuItem = new CommonCheckBoxMenuItem(type.name());

			group.add(typeMenuItem);

			// Pre-checks the type the slot currently uses, so the menu opens showing the active
			// choice.
			if (type == selectedType) {
				typeMenuItem.setSelected(true);
			}

			typeMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chartController.setInstrumentPresentationType(idx, type);					
				}
			});
			changeChartTypeMenu.add(typeMenuItem);
		}
		popupMenu.add(changeChartTypeMenu);

		JMenuItem editColorsMenuItem = new CommonMenuItem("menu.item.edit.colors");
		editColorsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog owner is the nearest JFrame enclosing the charts pane. It is null
				// when no JFrame encloses the pane.
				JFrame mainFrame = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, guiRefresher.getChartsLayeredPane());
				// The dialog is created here with the shared singletons, the chart id and this
				// slot index, and no reference to it is kept.
				new ChartThemesDialog(mainFrame, DDSChartsControllerImpl.getInstance(), 
						ChartThemeManager.getInstance(), 
						CustomColorsManagerImpl.getInstance(), chartState.getChartId(), idx);	
			}
		});
		popupMenu.add(editColorsMenuItem);
		
		// Slot 0 never gets a Remove item, so for example a popup for idx 0 has none while one for
		// idx 1 does.
		if (idx > 0) {
			JMenuItem removeMenuItem = new CommonMenuItem("menu.item.remove");
			removeMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chartController.removeInstrument(idx);
				}
			});
			popupMenu.add(removeMenuItem);
		}

		return popupMenu;

	}

}
