package com.dalralix.api.system.tester;

import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.system.ITesterClient;

/**
 * The data interval a test runs on: real ticks loaded one way, or ticks interpolated from
 * candles.
 */
public interface ITesterDataInterval {

    long getFrom();

    long getTo();

    /**
     * Ticks as they were, loaded by the given method.
     */
    interface ILoading extends ITesterDataInterval {

        ITesterClient.DataLoadingMethod getDataLoadingMethod();
    }

    /**
     * Ticks made from the candles of a period and side.
     */
    interface IInterpolation extends ITesterDataInterval {

        Period getPeriod();

        OfferSide getOfferSide();

        ITesterClient.InterpolationMethod getInterpolationMethod();
    }
}
