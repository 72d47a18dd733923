/*
 * Represents a take-profit order as a chart horizontal line whose caption gives profit or loss in
 * pips and account currency at the line's price, followed by the order id. Unlike the stop-loss
 * line it shows no price-side label. The open price must be supplied through setOpenPrice.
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

public class TakeProfitLine extends HorizontalLine {
    private BigDecimal openPrice;
    private String mainOrderId;
    /**
     * Ids of the linked main and stop-loss orders; this class only stores and returns them.
     */
    private String slOrderId;

    public TakeProfitLine(String orderGroupId, IChartTheme theme, IOrderUtils orderUtils, Instrument instrument) {
        super(orderGroupId, theme, orderUtils, instrument);
    }

    @Override
    public List<String> getInfo() {
        boolean isLong = this.getOpenOrderCommand().isLong();
        // A selected line reports figures at its selected price rather than its stored price.
        BigDecimal price = this.isSelected() ? this.getSelectedPrice() : this.getPrice();
        BigDecimal plPips = orderUtils.calculatePlPips(openPrice, price, instrument, isLong);
        BigDecimal PL = Position.getProfitLoss(instrument.toString(), getAmount(), openPrice, price, isLong ? PositionSide.LONG : PositionSide.SHORT );
        String plLabel = orderUtils.getProfitLossInAccountCurrencyLabel(PL, instrument);

        // The figures are computed before clearing, so a failing calculation leaves the previous
        // info contents in place.
        info.clear();
        if (plPips != null) {
            info.add(plPips.toPlainString() + " " + LocalizationManager.getText("label.pips"));
        }
        if (plLabel != null) {
            info.add(plLabel);
        }
        // The order id always closes the list, whatever profit figures were added.
        info.add("#" + this.getOrderId());
        return info;
    }

    public void setMainOrderId(String mainOrderId){
        this.mainOrderId = mainOrderId;
    }

    public String getMainOrderId(){
        return this.mainOrderId;
    }

    public void setSlOrderId(String slOrderId){
        this.slOrderId = slOrderId;
    }

    public String getSlOrderId(){
        return this.slOrderId;
    }

    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }
}
