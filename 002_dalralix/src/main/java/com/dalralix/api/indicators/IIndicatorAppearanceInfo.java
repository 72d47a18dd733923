package com.dalralix.api.indicators;

/**
 * Appearance of an indicator.
 */
public interface IIndicatorAppearanceInfo {
}
