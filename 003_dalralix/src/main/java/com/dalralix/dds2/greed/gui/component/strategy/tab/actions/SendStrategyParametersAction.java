/*
 * Lets the user edit the live parameters of a strategy running remotely and sends the changes.
 * updateGuiBefore turns the remote parameters into a one-preset StrategyNewBean and shows it in a
 * StrategyPresetsDialog. If the user confirms, it converts the edited local parameters back
 * through the IJssManager into the parameters field. doAction then sends them asynchronously under
 * the bean's pid, and updateGuiAfter shows a localized error if that send failed. The three steps
 * share sendParameters, parameters and errorMessageKey, so they need to run in that order.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsDialog;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.jss.IJssManager;
import com.dalralix.jss.JssException;
import com.dalralix.jss.nofication.bean.RemoteStrategyLiveParametersBean;

import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendStrategyParametersAction extends AppActionEvent {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SendStrategyParametersAction.class);

    /**
     * Localization key of the error to show. It is set only when the send in doAction throws
     * JssException and otherwise stays null, so updateGuiAfter shows nothing.
     */
    private String errorMessageKey;
    /**
     * Parameters in transport form, filled in updateGuiBefore only when the dialog is confirmed.
     */
    private Collection<StrategyParameter> parameters;
    /**
     * True only if the user confirmed the dialog; while it is false, doAction sends nothing and
     * parameters stays unset.
     */
    private boolean sendParameters;
    private final RemoteStrategyLiveParametersBean bean;

    public SendStrategyParametersAction(Object source, RemoteStrategyLiveParametersBean bean) {
        super(source, true, true);
        this.bean = bean;
    }

    @Override
    public void updateGuiBefore() {
        Collection<StrategyParameter> remoteParams = bean.getParameters();
        StrategyNewBean strategyNewBean = createStrategyBean(remoteParams);

        // The override still runs the base panel building but hands the dialog an empty JPanel, so
        // a blank panel stands where the presets panel would be.
        final StrategyPresetsDialog dialog = new StrategyPresetsDialog(null, strategyNewBean, false) {
            private static final long serialVersionUID = 1L;

            @Override
            public JPanel buildPresetsPanel() {
                super.buildPresetsPanel();
                return new JPanel();
            }
        };
        boolean doSetParams = dialog.doSetParams();
        if (doSetParams) {
            sendParameters = true;
            // The dialog was given strategyNewBean, so the edited values are read back from its
            // active preset, which is the StrategyPreset that createStrategyBean set.
            List<ParameterLocal> strategyParameters = ((StrategyPreset) strategyNewBean.getActivePreset()).getParameters();
            IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
            IJssManager jssManager = feedDataProvider.getJssManager();

            // Turns the edited local parameters back into StrategyParameter objects for sending.
            parameters = jssManager.convertFromLocal(strategyParameters);
        } else {
            sendParameters = false;
        }
    }

    @Override
    public void doAction() {
        if (sendParameters) {
            IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
            try {
                // Only the request is made here and the reply comes back asynchronously. A
                // JssException is logged and turned into an error key for updateGuiAfter.
                feedDataProvider.getJssManager().changeStrategyParametersAsynch(bean.getPid(), parameters);
            } catch (JssException e) {
                LOGGER.error("Cannot send remote strategy parameters "+e.getLocalizedMessage(), e);

                errorMessageKey = "joption.pane.error.requesting.remote.strategy.params";
            }
        }
    }

    @Override
    public void updateGuiAfter() {
        if (errorMessageKey != null) {
            LocalizedMessageHelper.showErrorMessage(null, LocalizationManager.getText(errorMessageKey));
        }
    }

    private StrategyNewBean createStrategyBean(Collection<StrategyParameter> remoteParams) {
        StrategyNewBean bean = new StrategyNewBean();
        // It takes the name of the strategy of the strategies panel that runs under the pid, which
        // the dialog's title shows.
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        StrategyProcessDescriptor descriptor = new StrategyProcessDescriptor();
        descriptor.setPid(this.bean.getPid());
        StrategyNewBean strategy = layoutManager.getStrategiesPanel().getStrategy(descriptor);
        // The name stays null when no strategy in the panel matches the pid.
        bean.setName(strategy == null ? null : strategy.getName());

        // The same id goes to convertToLocal and to the preset, tying the converted parameters to
        // that one preset.
        String presetId = "presetId";

        IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
        IJssManager jssManager = feedDataProvider.getJssManager();
        List<ParameterLocal> strategyParameters = jssManager.convertToLocal(remoteParams, presetId);
        StrategyPreset preset = new StrategyPreset(presetId, "Remote Strategy Parameters", strategyParameters);
        bean.setActivePreset(preset);
        return bean;
    }

}
