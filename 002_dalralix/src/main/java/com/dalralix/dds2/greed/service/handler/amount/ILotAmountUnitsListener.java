package com.dalralix.dds2.greed.service.handler.amount;

public interface ILotAmountUnitsListener {

    /**
     * The amount unit of an instrument type was changed in the settings.
     */
    void lotAmountUnitsChanged();
}
