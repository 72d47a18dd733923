/*
 * Base mouse listener that, when the platform's popup trigger fires, shows a radio-button menu of
 * amount units for the instrument type a subclass reports. Picking a unit converts the stored
 * amount and max amount from the lot of the unit in effect when the menu opened to the new unit's
 * lot. It then saves the unit and both amounts to the settings storage and, on a later event-queue
 * turn, publishes a GUI-defaults update event. Subclasses must supply the current instrument type
 * and may override canShowPopupNow to block the menu.
 */
package com.dalralix.dds2.greed.gui.docking.listener;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.UpdateGuiDefaultsAction;
import com.dalralix.dds2.greed.gui.AmountUnits;
import com.dalralix.dds2.greed.gui.CfdUnits;
import com.dalralix.dds2.greed.gui.CryptoUnits;
import com.dalralix.dds2.greed.gui.ForexUnits;
import com.dalralix.dds2.greed.gui.GoldUnits;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.SilverUnits;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.CommonRadioButtonMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.SwingUtilities;

public abstract class AmountLabelMouseListener extends MouseAdapter {
    /**
     * The popup trigger comes on press on some platforms and on release on others, so both
     * handlers route to the same check.
     */
    @Override
    public void mousePressed(MouseEvent e) {
        maybeShowPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        maybeShowPopup(e);
    }

    protected void maybeShowPopup(final MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        if (!canShowPopupNow()) {
            return;
        }
        // A null type means no unit set applies, so no menu is built.
        InstrumentsType instrumentsType = getCurrentInstrumentType();
        if (instrumentsType == null) {
            return;
        }
        showPopup(instrumentsType, e);
    }

    protected void showPopup(InstrumentsType instrumentsType, final MouseEvent e) {
        AmountUnits[] amountUnits = null;
        // Each supported instrument type has its own fixed set of units, and these become the menu
        // entries.
        switch (instrumentsType) {
            case FX_CCY : amountUnits = ForexUnits.VALUES; break;
            case CFD : amountUnits = CfdUnits.VALUES; break;
            case GOLD : amountUnits = GoldUnits.VALUES; break;
            case SILVER : amountUnits = SilverUnits.VALUES; break;
            case CRYPTO : amountUnits = CryptoUnits.VALUES; break;
            default :
        }
        final CommonPopup popup = new CommonPopup();
        // Captured once when the menu is built. It preselects the matching item and is the source
        // lot for every conversion made from this menu.
        final IAmountUnits selectedAmountUnit = LotAmountChanger.getAmountUnits(instrumentsType);
        ButtonGroup buttonGroup = new ButtonGroup();
        for (final AmountUnits amountUnit : amountUnits) {
            CommonRadioButtonMenuItem menuItem = new CommonRadioButtonMenuItem(amountUnit.getTitle());
            menuItem.setSelected(amountUnit == selectedAmountUnit);
            menuItem.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
                    if (clientSettingsStorage != null) {
                        // Both amounts are rescaled from the previously selected unit's lot to the
                        // chosen unit's lot before anything is saved. This keeps the stored values
                        // consistent with the new unit.
                        BigDecimal newValue = LotAmountChanger.calculateAmountForDifferentLot(clientSettingsStorage.restoreAmount(instrumentsType), selectedAmountUnit.getLot(), amountUnit.getLot());
                        BigDecimal newMaxValue = LotAmountChanger.calculateAmountForDifferentLot(clientSettingsStorage.restoreMaxAmount(instrumentsType), selectedAmountUnit.getLot(), amountUnit.getLot());
                        clientSettingsStorage.saveAmountUnit(amountUnit, instrumentsType);
                        clientSettingsStorage.saveAmount(newValue.floatValue(), instrumentsType);
                        clientSettingsStorage.saveMaxAmount(newMaxValue.floatValue(), instrumentsType);
                        // Deferred with invokeLater, so the popup is hidden and this handler
                        // returns before the GUI-defaults update runs.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                CommonContext.setConfig("backend.settings.updated", "false");
                                // The event source is the Runnable itself, not the listener.
                                UpdateGuiDefaultsAction updateGuiDefaultsAction = new UpdateGuiDefaultsAction(this);
                                GreedContext.publishEvent(updateGuiDefaultsAction);
                            }
                        });
                    }
                    // The menu closes even when no settings storage is registered, in which case
                    // nothing is saved.
                    popup.setVisible(false);
                }
            });
            popup.add(menuItem);
            // The group keeps exactly one unit checked among the items.
            buttonGroup.add(menuItem);
        }
        // The menu opens at the mouse point, in the clicked component's coordinates.
        popup.show(e.getComponent(), e.getX(), e.getY());
    }

    protected abstract InstrumentsType getCurrentInstrumentType();

    protected boolean canShowPopupNow() {
        return true;
    }
}
