/*
 * Deprecated contract that returns a map from each financial instrument to its tester indicator
 * parameters.
 */
package com.dalralix.api.system.tester;

import com.dalralix.api.instrument.IFinancialInstrument;

import java.util.Map;

@Deprecated
public interface ITesterParametersForVisualMode {

	public Map<IFinancialInstrument, ITesterIndicatorsParameters> getTesterIndicatorsParameters();
	
}
