/*
 * Carries an array of instruments, together with the row indices they were selected from, through
 * an AWT data transfer such as drag and drop. The receiver picks one of the two flavor constants
 * and gets back the matching array held since construction.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.activation.ActivationDataFlavor;

public class InstrumentsTransferable implements Transferable {

    public static final DataFlavor INSTRUMENTS_FLAVOR = new DataFlavor(Instrument[].class, "Instruments");
    public static final DataFlavor SELECTED_ROWS_FLAVOR = new ActivationDataFlavor(Integer.class,
            "application/x-java-Integer;class=java.lang.Integer", "Integer Row Index");
    private Instrument[] instruments;
    private int[] selectedRows;


    /**
     * Both arrays are kept by reference, so changes the caller makes before the transfer is read
     * show up in the returned data.
     */
    public InstrumentsTransferable(Instrument []instruments, int []selectedRows) {
        this.instruments = instruments;
        this.selectedRows = selectedRows;
    }


    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{INSTRUMENTS_FLAVOR, SELECTED_ROWS_FLAVOR};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // Flavors are compared by identity, so only these two constant instances match; an equal
        // flavor built elsewhere is rejected.
        return flavor == INSTRUMENTS_FLAVOR || flavor == SELECTED_ROWS_FLAVOR;
    }


    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        if (flavor == INSTRUMENTS_FLAVOR) {
            return instruments;
        } else if (flavor == SELECTED_ROWS_FLAVOR) {
            return selectedRows;
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

}
