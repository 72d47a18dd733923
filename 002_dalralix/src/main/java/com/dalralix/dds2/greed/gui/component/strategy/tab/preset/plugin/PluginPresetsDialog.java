/*
 * A dialog for picking and editing a plugin bean's presets. It splits the selected preset's
 * parameters into a system panel and a user panel. The protected buildParametersPanel lays these
 * out in a scrollable wrapper: the system panel in row 0, the user panel in row 1 only when it has
 * components, and vertical glue in row 2. The scroll pane goes into row 2 of the dialog.
 * validateParamChangesSaved refuses to leave a modified preset whose system parameter values
 * differ from its initial state.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin;

import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.JFRunnableParamsPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.PluginParamsPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.IPresetsController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.PresetsDialog;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class PluginPresetsDialog extends PresetsDialog<PluginPreset, PluginBean> {

    private static final long serialVersionUID = -2551210242925497028L;

    public PluginPresetsDialog(Window parent, PluginBean bean, boolean runAfter) {
        super(parent, bean, runAfter);
    } 
    
    @Override
    protected void buildParametersPanel() {
        // gbc is the dialog's shared constraint object, so changing its top inset also affects
        // later additions that reuse it.
        gbc.insets.top = 5;
        parametersPanel = buildParametersPanel(presetComboBox, jfRunnableBean, getSelectedPreset());

		JComponent wrapperPanel = new TransparentPanel();
		wrapperPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.anchor = GridBagConstraints.PAGE_START;
        
		// When no panel was built, because the bean or preset is null, an empty scroll pane is
		// still added so the dialog layout stays the same.
		if (parametersPanel != null) {
			// The system panel spans two columns with zero weight, so it keeps its preferred size
			// at the top.
			GridBagLayoutHelper.add(0, 0, 0.0d, 0.0d, 2, gbc2,
					wrapperPanel, ((PluginParamsPanel) parametersPanel)
							.getSystemParamPanel());
			if (((PluginParamsPanel) parametersPanel).getUserParamPanel()
					.getComponentCount() > 0) {
				GridBagLayoutHelper.add(0, 1, 1.0d, 1.0d, 2, gbc2,
						wrapperPanel, ((PluginParamsPanel) parametersPanel)
								.getUserParamPanel());
			}
			// The glue in row 2 takes up the leftover height, which keeps both panels pinned to
			// the top of the scroll area.
			GridBagLayoutHelper.add(0, 2, 1.0d, 1.0d, 1, gbc2, wrapperPanel,
					Box.createVerticalGlue());
		}
		JScrollPane scrollPane = new CommonScrollPane(wrapperPanel);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		GridBagLayoutHelper.add(0, 2, 1.0D, 1.0D, 1, gbc, getContentPane(), scrollPane);
    }

    @Override
	public JFRunnableParamsPanel buildParametersPanel(JComboBox presetComboBox,
			PluginBean bean, PluginPreset preset) {
		// With no bean or preset there is nothing to show, and the caller handles the null.
		if (bean == null || preset == null) {
			return null;
		}
		PluginParamsPanel parametersPanel = new PluginParamsPanel();
		parametersPanel.setLayout(new BoxLayout(parametersPanel, BoxLayout.Y_AXIS));

		List<ParameterPanel> userParamPanels = new ArrayList<ParameterPanel>();
		List<ParameterPanel> systemParamPanels = new ArrayList<ParameterPanel>();
		
		// Each parameter gets its own ParameterChangeNotifier tied to the combo box, the new panel
		// and the presets controller, so an edit can be linked back to the preset selection.
		for (ParameterLocal parameter : preset.getSystemParams()) {
			systemParamPanels.add(parametersPanelFactory.buildParameterPanel(
					parameter, 
					new ParameterChangeNotifier(presetComboBox, parametersPanel, getPresetsController()), 
					false));
		}
		for (ParameterLocal parameter : preset.getUserParams()) {
			userParamPanels.add(parametersPanelFactory.buildParameterPanel(
					parameter, 
					new ParameterChangeNotifier(presetComboBox, parametersPanel, getPresetsController()), 
					false));
		}
		
		parametersPanel.setParams(systemParamPanels, userParamPanels);
		return parametersPanel;
	}
    
	@Override
    protected boolean validateParamChangesSaved(PluginPreset activePreset) {
        if (!activePreset.isModified()) {
            return true;
        }

        PluginPreset initialPreset = activePreset.getInitialState();

        // Values are compared by position: the i-th system parameter against the initial state's
        // i-th one, so both lists must have the same order and length. For example, if the second
        // system parameter changed from 10 to 20, an error naming it is shown and false is
        // returned. User parameters are never checked.
        int i = 0;
        Object active;
        Object initial;
        for (ParameterLocal param : activePreset.getSystemParams()) {
            active = param.getValue();
            initial = initialPreset.getSystemParams().get(i).getValue();
            if (!active.equals(initial)) {
                CommonOptionPane.showErrorMessage(this, 
                LocalizationManager.getTextWithArguments(
                        "strategy.parameters.dialog.preset.plugin.changed.message", 
                        param.getName()));
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    protected IPresetsController<PluginPreset, PluginBean> getPresetsController() {
        // The controller is created on first use and reused after that.
        if (presetsController == null) {
            presetsController = new PluginPresetsController();
        }
        return presetsController;
    }

}
