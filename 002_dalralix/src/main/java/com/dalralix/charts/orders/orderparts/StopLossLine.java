/*
 * Represents a stop-loss order in an order group as a chart horizontal line and builds its
 * caption. getInfo refills the inherited info list on every call, so the returned list changes on
 * later calls. It adds an optional price-side label, the profit or loss in pips and in account
 * currency at the line's price, and the order id. The open price used for the profit figures comes
 * only from setOpenPrice.
 */
package com.dalralix.charts.orders.orderparts;

import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.dds2.greed.util.IOrderUtils;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;
import java.util.List;

public class StopLossLine extends HorizontalLine {
    /**
     * Price side the stop is evaluated on; getInfo compares it with the order's direction to
     * decide whether to show a side label.
     */
    private boolean stopLossByBid;
    private BigDecimal openPrice;
    /**
     * Ids of the linked main and take-profit orders; this class only stores and returns them.
     */
    private String mainOrderId;
    private String tpOrderId;

    public StopLossLine(String orderGroupId, IChartTheme theme, IOrderUtils orderUtils, Instrument instrument) {
        super(orderGroupId, theme, orderUtils, instrument);
    }

    @Override
    public List<String> getInfo() {
        info.clear();
        // show the price side only when it differs from the one the order would normally close at
        if (this.getOpenOrderCommand().isLong() != this.stopLossByBid) {
            // Example: a long order with stopLossByBid false gives true != false, so the ask label
            // is added; a long order by bid adds nothing.
            String priceType = stopLossByBid ?
                LocalizationManager.getText("label.bid.side") :
                LocalizationManager.getText("label.ask.side");
            info.add(priceType);
        }
        boolean isLong = this.getOpenOrderCommand().isLong();
        // While the line is selected, the selected price drives the figures instead of the stored
        // one.
        BigDecimal price = this.isSelected() ? this.getSelectedPrice() : this.getPrice();
        // A null pip result is skipped below rather than printed.
        BigDecimal plPips = orderUtils.calculatePlPips(openPrice, price, instrument, isLong);
        // Profit or loss for the line's amount from the open price to the chosen price, signed by
        // the order's direction.
        BigDecimal PL = Position.getProfitLoss(instrument.toString(), getAmount(), this.openPrice, price, isLong ? PositionSide.LONG : PositionSide.SHORT );
        String plLabel = orderUtils.getProfitLossInAccountCurrencyLabel(PL, instrument);
        if (plPips != null) {
            info.add(plPips.toPlainString() + " " + LocalizationManager.getText("label.pips"));
        }
        if (plLabel != null) {
            info.add(plLabel);
        }
        // The order id is always the last entry, even when both profit figures are missing.
        info.add("#" + this.getOrderId());
        return info;
    }

    public boolean isStopLossByBid() {
        return stopLossByBid;
    }

    public void setStopLossByBid(boolean stopLossByBid) {
        this.stopLossByBid = stopLossByBid;
    }

    public void setMainOrderId(String mainOrderId){
        this.mainOrderId = mainOrderId;
    }

    public String getMainOrderId(){
        return this.mainOrderId;
    }

    public void setTpOrderId(String tpOrderId){
        this.tpOrderId = tpOrderId;
    }

    public String getTpOrderId(){
        return this.tpOrderId;
    }

    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }
}
