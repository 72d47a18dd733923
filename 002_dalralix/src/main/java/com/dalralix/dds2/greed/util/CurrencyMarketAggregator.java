/*
 * Reduces a currency market snapshot to two figures per side: the total offered liquidity and the
 * amount-weighted average price. The constructor does all the work, running the same aggregation
 * over the bids and then over the asks. The getters only return the stored results, and nothing
 * changes them after construction.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;

public class CurrencyMarketAggregator {
    private BigDecimal totalLiquidityAsk;
    private BigDecimal totalLiquidityBid;
    private BigDecimal averagePriceAsk;
    private BigDecimal averagePriceBid;

    public CurrencyMarketAggregator(CurrencyMarket currencyMarket) {
        String instrumentAsString = currencyMarket.getInstrument();
        Instrument instrument = Instrument.fromString(instrumentAsString);
        // Averages are rounded to one decimal place beyond the pip scale; for example, a pip scale
        // of 4 gives a tick scale of 5.
        int tickScale = instrument.getPipScale() + 1;
        initTotalLiquidityAveragePriceBid(tickScale, currencyMarket.getBids());
        initTotalLiquidityAveragePriceAsk(tickScale, currencyMarket.getAsks());
    }

    public BigDecimal getTotalLiquidityAsk() {
        return totalLiquidityAsk;
    }

    public BigDecimal getTotalLiquidityBid() {
        return totalLiquidityBid;
    }

    public BigDecimal getAveragePriceAsk() {
        return averagePriceAsk;
    }

    public BigDecimal getAveragePriceBid() {
        return averagePriceBid;
    }

    private void initTotalLiquidityAveragePriceBid(int tickScale, List<CurrencyOffer> bids) {
        TotalLiquidityAveragePrice totalLiquidityAveragePriceBid = initTotalLiquidityAveragePrice(tickScale, bids);
        this.totalLiquidityBid = totalLiquidityAveragePriceBid.totalLiquidity;
        this.averagePriceBid = totalLiquidityAveragePriceBid.averagePrice;

    }

    private void initTotalLiquidityAveragePriceAsk(int tickScale, List<CurrencyOffer> asks) {
        TotalLiquidityAveragePrice totalLiquidityAveragePriceAsk = initTotalLiquidityAveragePrice(tickScale, asks);
        this.totalLiquidityAsk = totalLiquidityAveragePriceAsk.totalLiquidity;
        this.averagePriceAsk = totalLiquidityAveragePriceAsk.averagePrice;
    }

    /**
     * Sums the amounts and the amount-times-price products over the offers, then divides with
     * DECIMAL64 (16 significant digits). Example with tick scale 5: amount 1 at 1.10000 and amount
     * 2 at 1.10001 give 3.30002 / 3 = 1.1000066…, which is rounded up to 1.10001.
     */
    private TotalLiquidityAveragePrice initTotalLiquidityAveragePrice(int tickScale, List<CurrencyOffer> offers) {
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalAmountPrice = BigDecimal.ZERO;
        BigDecimal averagePrice = BigDecimal.ZERO;
        // If the guard rejects the list, both results stay ZERO at scale 0 and no rounding is
        // applied.
        if (!ObjectUtils.isNullOrEmpty(offers)) {
            for (CurrencyOffer offer : offers) {
                totalAmount = totalAmount.add(offer.getAmount());
                totalAmountPrice = totalAmountPrice.add(offer.getAmount().multiply(offer.getPrice()));
            }

            // A zero total amount skips the division, which would otherwise throw
            // ArithmeticException, and leaves the average at zero, set to the tick scale.
            if (BigDecimal.ZERO.compareTo(totalAmount) != 0) {
                averagePrice = totalAmountPrice.divide(totalAmount, MathContext.DECIMAL64);
            }
            averagePrice = roundPriceUp(averagePrice, tickScale);
        }

        return new TotalLiquidityAveragePrice(totalAmount, averagePrice);
    }

    /**
     * RoundingMode.UP moves any discarded fraction away from zero, never toward it.
     */
    private BigDecimal roundPriceUp(BigDecimal price, int tickScale) {
        return price.setScale(tickScale, RoundingMode.UP);
    }

    private class TotalLiquidityAveragePrice {
        BigDecimal totalLiquidity;
        BigDecimal averagePrice;

        public TotalLiquidityAveragePrice(BigDecimal totalLiquidity, BigDecimal averagePrice) {
            this.totalLiquidity = totalLiquidity;
            this.averagePrice = averagePrice;
        }
    }
}
