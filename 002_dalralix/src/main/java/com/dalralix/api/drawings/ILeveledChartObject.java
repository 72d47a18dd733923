package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

/**
 * A chart object drawn with levels, such as Fibonacci objects.
 */
public interface ILeveledChartObject extends IChartObject {

    /**
     * What is written beside each level.
     */
    enum LevelsDisplayOption {
        SHOW_LABELS,
        SHOW_VALUES
    }
}
