package com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

import java.math.BigDecimal;

/**
 * Loading progress listener that also counts the loaded part as a percent of a total.
 */
public interface IPercentLoadingProgressListener extends ILoadingProgressListener {

    BigDecimal getTotalPercent();

    BigDecimal getPercentLoaded();

    void setPercentLoaded(BigDecimal percent);

    /**
     * Adds to the loaded percent.
     *
     * @return the loaded percent after the addition
     */
    BigDecimal updatePercentLoaded(BigDecimal percent);

    TargetProcessEnum getTargetProcess();

    void setOriginalListener(ILoadingProgressListener originalListener);
}
