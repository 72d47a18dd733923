package com.dalralix.charts.drawings;

import java.util.List;

/**
 * A drawing with retracement levels, each {label, value, colour}, that can be set from a saved preset.
 */
public interface IRetracementLevels {

    List<Object[]> getLevels();

    void setLevels(List<Object[]> levels);
}
