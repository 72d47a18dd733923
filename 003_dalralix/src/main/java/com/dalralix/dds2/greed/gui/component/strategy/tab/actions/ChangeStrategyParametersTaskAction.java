/*
 * Applies the parameter values of a strategy bean's active preset to the strategy it runs. Remote
 * strategies are handed off by publishing a separate app action. Local strategies are updated by
 * reflection: each parameter id is matched to a public field, and only fields annotated as
 * configurable and not read-only are written. Each write fires two configuration change events for
 * the running process. A failure on one parameter is logged and the loop moves on to the next.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.api.Configurable;
import com.dalralix.api.IStrategy;
import com.dalralix.api.impl.JFRunnableMessages;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.component.chart.TabsAndFramesTabbedPane;
import com.dalralix.dds2.greed.gui.component.strategy.tab.table.StrategiesTableModel;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Field;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeStrategyParametersTaskAction extends CommonStrategyAction {

	private static final Logger LOGGER = LoggerFactory.getLogger(ChangeStrategyParametersTaskAction.class);

	public ChangeStrategyParametersTaskAction(StrategiesTableModel model, TabsAndFramesTabbedPane tabbedPane, WorkspaceTreeController workspaceTreeController) {
		super(model, tabbedPane, workspaceTreeController);
	}

	@Override
	protected Object executeInternal(Object param) {
		if (param instanceof StrategyNewBean) {
			StrategyNewBean strategyBean = (StrategyNewBean) param;
			// The preset name is recorded as the running one before any values are applied.
			strategyBean.setRunningPresetName(strategyBean.getActivePreset().getName());//set preset name that is running
			// The cast is outside the try block, so an active preset that is not a StrategyPreset
			// throws out of this method.
			List<ParameterLocal> newParams = ((StrategyPreset) strategyBean.getActivePreset()).getParameters();//get new params
			if (strategyBean.getType().equals(StrategyType.REMOTE)) {
				GreedContext.publishEvent(new ChangeRemoteStrategyParamsAppAction(strategiesModel, strategyBean));
			} else {
				IStrategy iStrategy = strategyBean.getJFRunnable();
				if (iStrategy != null) {
					for (ParameterLocal newParam : newParams) {
						try {
							// getField finds only public fields, inherited ones included; an
							// unknown id throws NoSuchFieldException, which the catch below logs
							// so the remaining parameters are still applied.
							Field field = iStrategy.getClass().getField(newParam.getId());
							if (field != null) {
								Configurable configurable = field.getAnnotation(Configurable.class);
								if (configurable != null) {
									if (!configurable.readOnly()) {
										Object oldValue = field.get(iStrategy);
										Object newValue = newParam.getValue();
										field.set(iStrategy, newValue);
										// The same change is announced twice, under the field name
										// and under the annotation's value, so listeners keyed on
										// either name see it.
										JFRunnables.get().fireConfigurationPropertyChange(strategyBean.getRunningProcessId(), new PropertyChangeEvent(
												iStrategy, field.getName(), oldValue, newValue));
										JFRunnables.get().fireConfigurationPropertyChange(strategyBean.getRunningProcessId(), new PropertyChangeEvent(
												iStrategy, configurable.value(), oldValue, newValue));
									}
								}
							}
						} catch (Exception ex) {
							LOGGER.error(ex.getMessage(), ex);
						}
					}
				}
				// Clears the strategy's modified flag once the preset values are in place.
				JFRunnableMessages.strategyIsModified(iStrategy, false);
			}
		}
		// The action produces no result value.
		return null;
	}
}
