/*
 * Summarises one CurrencyMarket snapshot by computing, separately for its bids and its asks, the
 * total offered amount and the amount-weighted average price. The constructor does all the work,
 * and the getters only return the stored results. Both sides go through the same helper, which
 * sums amount and amount times price, divides the two, and rounds the result up to the
 * instrument's tick scale. For example, offers of 1 at 1.10 and 3 at 1.20 give a total of 4, a sum
 * of 4.70, an average of 1.175, and at tick scale 2 the stored value is 1.18.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;

/**
 * Simple aggregation util, which holds some values from CurrencyMarket object.
 */
public class CurrencyMarketAggregator {
  
  /**
   * A side with a null or empty offer list gets BigDecimal.ZERO here.
   */
  private BigDecimal totalLiquidityAsk;
  private BigDecimal totalLiquidityBid;
  /**
   * A side without offers gets an unscaled ZERO rather than a value rounded to the tick scale.
   */
  private BigDecimal averagePriceAsk;
  private BigDecimal averagePriceBid;
  
  public CurrencyMarketAggregator(CurrencyMarket market) {
    String instrumentAsString = market.getInstrument();
    // The market carries its instrument as a string; the parsed instrument's tick scale sets how
    // many decimals both averages keep.
    Instrument instrument = Instrument.fromString(instrumentAsString);
    int tickScale = instrument.getTickScale();
    initTotalLiquidityAveragePriceBid(tickScale, market.getBids());
    initTotalLiquidityAveragePriceAsk(tickScale, market.getAsks());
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
  
  private TotalLiquidityAveragePrice initTotalLiquidityAveragePrice(int tickScale, List<CurrencyOffer> offers) {
    BigDecimal totalAmount = BigDecimal.ZERO;
    BigDecimal totalAmountPrice = BigDecimal.ZERO;
    BigDecimal averagePrice = BigDecimal.ZERO;
    
    if (!ObjectUtils.isNullOrEmpty(offers)) {
      for (CurrencyOffer offer : offers) {
        totalAmount = totalAmount.add(offer.getAmount());
        totalAmountPrice = totalAmountPrice.add(offer.getAmount().multiply(offer.getPrice()));
      }
      // A non-empty list whose amounts add up to zero would divide by zero, so in that case the
      // average stays zero and is only rescaled.
      if (BigDecimal.ZERO.compareTo(totalAmount) != 0) {
        // DECIMAL64 caps the quotient at 16 significant digits, so a non-terminating result such
        // as 1/3 is rounded instead of throwing ArithmeticException.
        averagePrice = totalAmountPrice.divide(totalAmount, MathContext.DECIMAL64);
      }
      averagePrice = roundPriceUp(averagePrice, tickScale);
    }
    
    return new TotalLiquidityAveragePrice(totalAmount, averagePrice);
  }
  
  private BigDecimal roundPriceUp(BigDecimal price, int tickScale) {
    // RoundingMode.UP rounds away from zero: 1.1751 at scale 3 becomes 1.176, and -1.1751 becomes
    // -1.176.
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
