package com.dalralix.dds2.greed.gui.util.lotamount;

/**
 * A component that shows amounts in the unit of the settings; told when that unit changes.
 */
public interface LotAmountChangable {

    void changeLot();
}
