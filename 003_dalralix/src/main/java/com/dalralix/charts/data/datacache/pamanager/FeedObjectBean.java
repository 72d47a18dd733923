/*
 * Describes one subscribed price aggregation feed: the instrument, period, interpolation, offer
 * side, two base-period flags, the load action, and a mutable intraday time.
 * LoadPACacheDelayedTasks reads the intraday time, moves it forward to the current cache time, and
 * passes the bean to IPACacheManager.loadCache. Equality and hashing use only the period,
 * interpolation descriptor, offer side and the two flags. As a result, changing the intraday time
 * never moves a bean within a hash set or map.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public class FeedObjectBean<D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L>,
PC extends PAAbstractLoadToCacheAction<D, L, K>> {
    
    private Instrument instrument;
    private JForexPeriod jfPeriod;
    private DataInterpolationDescriptor interpolationDescriptor;
    private OfferSide offerSide;
    private boolean infinitBasePeriod;
    private boolean fireUncompletedLastBarOfBasePeriod;
    /**
     * Start time of the next load: the delayed load task passes it as the from bound and then sets
     * it to the current cache time.
     */
    private long intradayTime;
    private PC action;
    
    public FeedObjectBean(Instrument instrument, JForexPeriod jfPeriod, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide offerSide, boolean infinitBasePeriod, boolean fireUncompletedLastBarBasePeriod, long intradayTime, PC action) {
        
        this.instrument = instrument;
        this.jfPeriod = jfPeriod;
        this.interpolationDescriptor = interpolationDescriptor;
        this.offerSide = offerSide;
        this.infinitBasePeriod = infinitBasePeriod;
        this.fireUncompletedLastBarOfBasePeriod = fireUncompletedLastBarBasePeriod;
        this.intradayTime = intradayTime;
        this.action = action;
    }

    public PC getAction() {
        return action;
    }

    public JForexPeriod getJfPeriod() {
        return jfPeriod;
    }

    public DataInterpolationDescriptor getInterpolationDescriptor() {
        return interpolationDescriptor;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public boolean isInfinitBasePeriod() {
        return infinitBasePeriod;
    }

    public boolean isFireUncompletedLastBarOfBasePeriod() {
        return fireUncompletedLastBarOfBasePeriod;
    }

    public long getIntradayTime() {
        return intradayTime;
    }

    /**
     * The delayed load task calls this before loadCache runs, so a load that fails is not asked
     * again for the same range on the next run.
     */
    public void setIntradayTime(long intradayTime) {
        this.intradayTime = intradayTime;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (fireUncompletedLastBarOfBasePeriod ? 1231 : 1237);
        result = prime * result + (infinitBasePeriod ? 1231 : 1237);
        result = prime * result + ((interpolationDescriptor == null) ? 0 : interpolationDescriptor.hashCode());
        result = prime * result + ((jfPeriod == null) ? 0 : jfPeriod.hashCode());
        result = prime * result + ((offerSide == null) ? 0 : offerSide.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Raw type, because generic arguments are erased at run time; the getClass check above
        // already rules out subclasses.
        FeedObjectBean other = (FeedObjectBean) obj;
        if (fireUncompletedLastBarOfBasePeriod != other.fireUncompletedLastBarOfBasePeriod)
            return false;
        if (infinitBasePeriod != other.infinitBasePeriod)
            return false;
        // The interpolation descriptor and the offer side are compared by reference, not with
        // equals.
        if (interpolationDescriptor != other.interpolationDescriptor)
            return false;
        if (jfPeriod == null) {
            if (other.jfPeriod != null)
                return false;
        } else if (!jfPeriod.equals(other.jfPeriod))
            return false;
        if (offerSide != other.offerSide)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "FeedObjectBean [instrument=" + instrument + ", jfPeriod=" + jfPeriod + ", interpolationDescriptor=" + interpolationDescriptor
                + ", offerSide=" + offerSide + ", infinitBasePeriod=" + infinitBasePeriod + ", fireUncompletedLastBarOfBasePeriod="
                + fireUncompletedLastBarOfBasePeriod + "]";
    }
}
