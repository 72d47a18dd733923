package com.dalralix.api.indicators;

import com.dalralix.api.JFException;
import com.dalralix.api.feed.IFeedDescriptor;

import java.util.List;

/**
 * Loads bars of a feed; IndicatorCalcPA passes one for the range, one for the lookback and one for
 * the lookforward.
 */
interface BarsLoadable<T> {

    List<T> load(IFeedDescriptor feedDescriptor) throws JFException;
}
