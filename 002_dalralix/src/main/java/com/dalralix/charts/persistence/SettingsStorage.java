package com.dalralix.charts.persistence;

import java.util.List;

/**
 * Settings the charts read from the platform's settings storage.
 */
public interface SettingsStorage {

    List<EnabledIndicatorBean> getEnabledIndicators();
}
