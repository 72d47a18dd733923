/*
 * Chart child node that describes one secondary instrument on a chart and holds its index,
 * instrument and data presentation type. The constructor rejects a null instrument, presentation
 * type or parent, then attaches the node to the given chart node. The display name is rebuilt on
 * each call, so it always reflects values set later through the setters.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.ui.l10n.LocalizationManager;

public class SecondaryInstrumentTreeNode extends ChartChildTreeNode {
    /**
     * Index supplied by the creator and changeable through setIdx; this class only stores it.
     */
    private int idx;
    private Instrument instrument;
    private DataType.DataPresentationType presentationType;

    SecondaryInstrumentTreeNode(int idx, Instrument instrument, DataType.DataPresentationType presentationType,
                                ChartTreeNode parent) {
        super(false, "");

        if (instrument == null || presentationType == null) {
            throw new IllegalArgumentException("Instrument and PresentationType cannot be null");
        }

        if (parent == null) {
            throw new IllegalArgumentException("InstrumentTreeNode cannot have a null parent");
        }

        this.idx = idx;
        this.instrument = instrument;
        this.presentationType = presentationType;

        // The parent is set only after both checks pass, so a node that throws is never attached.
        setParent(parent);
    }

    @Override
    public String getName() {
        // Formed as the instrument's toString, then ", ", then the localized text looked up by the
        // presentation type's enum constant name.
        return instrument.toString() + ", " + LocalizationManager.getText(presentationType.name());
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getIdx() {
        return idx;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setDataPresentationType(DataType.DataPresentationType presentationType) {
        this.presentationType = presentationType;
    }

    public DataType.DataPresentationType getDataPresentationType() {
        return presentationType;
    }
}
