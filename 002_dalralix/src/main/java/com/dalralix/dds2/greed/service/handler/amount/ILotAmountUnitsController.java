/*
 * Registers or removes listeners and tells them all that an amount unit changed.
 */
package com.dalralix.dds2.greed.service.handler.amount;

public interface ILotAmountUnitsController {

    void addListener(ILotAmountUnitsListener listener);

    void removeListener(ILotAmountUnitsListener listener);

    void fireLotAmountUnitsChanged();
}
