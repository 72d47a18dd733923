package com.dalralix.api.system.tester;

import com.dalralix.api.Instrument;

import java.util.Map;

/**
 * Parameters of the visual mode of a test.
 */
public interface ITesterVisualModeParameters {

    Map<Instrument, ITesterIndicatorsParameters> getTesterIndicatorsParameters();
}
