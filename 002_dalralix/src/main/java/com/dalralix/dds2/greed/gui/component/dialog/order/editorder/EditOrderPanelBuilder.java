/*
 * Builds the Swing form for editing an existing conditional order as a vertical stack: instrument
 * selector, tick buttons, amount row, a conditions grid (entry, slippage, trailing step), time
 * limitation and submit/cancel buttons. Each section method casts the generic mediator to
 * EditOrderPanelMediator and reads the order's initial instrument, side, stop order type and
 * timeout from it. Those values choose labels, combo box choices and defaults. Every control
 * created is handed to the mediator through a setter, so the mediator holds references to the
 * whole form once build returns. Slippage and trailing step defaults come from the
 * ClientSettingsStorage kept in GreedContext.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.editorder;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.PriceSpinnerModel;
import com.dalralix.dds2.greed.gui.component.dialog.components.OrderTimeLimitationPanel;
import com.dalralix.dds2.greed.gui.component.quoter.ConditionalOrderTickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountTextField;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds2.greed.gui.util.spinners.SlippageJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.TrailingStepJSpinner;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.components.combobox.WidePopupComboBox;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Reuses the inherited instrument and tick-button sections and adds the edit-specific ones. Every
 * section method casts its mediator argument, so build only works with an EditOrderPanelMediator;
 * any other mediator type fails with a ClassCastException.
 */
public class EditOrderPanelBuilder extends AbstractMarketBuilder {

    @Override
    public JComponent build(AbstractMarketMediator mediator) {

        // The sections are stacked top to bottom in the order they are added below, so changing
        // the add order changes the visual order.
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        // 6 pixels of empty space above the stack and 5 below it.
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 5, 0));
        
        JComponent instrumentSelectionPanel = buildInstrumentSelectionPanel(mediator);
        // Most sections get 5-pixel side insets. The tick buttons get none, and the conditions
        // panel gets only 1 on the left because its own 5-pixel linkage strip already sits at that
        // edge.
        instrumentSelectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        JComponent tickButtonsPanel = buildTickButtonsPanel(mediator);
        tickButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        JComponent amountPanel = buildAmountPanel(mediator);
        amountPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        JComponent conditionalsPanel = buildConditionalsPanel(mediator);
        conditionalsPanel.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 5));
        JComponent timeLimitationPanel = buildTimeLimitationPanel(mediator);
        timeLimitationPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        JComponent buttonsPanel = buildButtonsPanel(mediator);
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 4));

        contentPanel.add(instrumentSelectionPanel);
        // Fixed 3-pixel gaps go only after the instrument row and before the buttons; the middle
        // sections touch each other.
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(tickButtonsPanel);
        contentPanel.add(amountPanel);
        contentPanel.add(conditionalsPanel);
        contentPanel.add(timeLimitationPanel);
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(buttonsPanel);
    	
    	// The wrapper puts the content in row 0 with weighty 0, so it keeps its preferred height
    	// while filling the width. Glue in row 1 takes weighty 1, so any extra vertical space
    	// collects below the form and keeps it pinned to the top.
    	JComponent mainWrapperPanel = new TransparentPanel();
        mainWrapperPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 1d;
        gbc.insets.left = 0;
        gbc.insets.right = 0;
        mainWrapperPanel.add(contentPanel, gbc);
        // The same constraints object is reused, so fill BOTH and the LINE_START anchor from the
        // content cell also apply to the glue.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1d;
        gbc.weighty = 1d;
        mainWrapperPanel.add(Box.createGlue(), gbc);        
        return mainWrapperPanel;
    }

    /**
     * Submit and cancel buttons panel
     */
    private JComponent buildButtonsPanel(AbstractMarketMediator abstractMediator) {

        // Fails with a ClassCastException if build was given any other mediator type.
        EditOrderPanelMediator mediator = (EditOrderPanelMediator) abstractMediator;

        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        
        // The constructor takes a key rather than display text; the GREEN and RED types set the
        // styles of the two buttons.
        CommonButton submitButton = new CommonButton("button.submit", CommonButton.ButtonType.GREEN);
    	CommonButton cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);        

        // Going by the gridy and weight variables passed in other calls, the leading arguments are
        // grid column, row and weights. Submit (column 0) and cancel (column 2) each get
        // horizontal weight 1, so they share the spare width equally.
        GridBagLayoutHelper.add(0, 0, 1d, 1d, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH,
            GridBagConstraints.CENTER, gbc, contentPanel, submitButton);

        // spacer
        GridBagLayoutHelper.add(1, 0, 0d, 1d, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH,
            GridBagConstraints.CENTER, gbc, contentPanel, Box.createHorizontalStrut(2));

        GridBagLayoutHelper.add(2, 0, 1d, 1d, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH,
            GridBagConstraints.CENTER, gbc, contentPanel, cancelButton);

        // The mediator keeps both buttons; nothing in this builder attaches behaviour to them.
        mediator.setSubmitButton(submitButton);
        mediator.setCancelButton(cancelButton);

        // Giving both buttons the same fixed 124x25 size keeps them identical in width whatever
        // their label text.
        submitButton.setAllSizes(new Dimension(124, 25));
        cancelButton.setAllSizes(new Dimension(124, 25));

        return contentPanel;
    }

    @Override
    protected TickButton createTickButton(OrderSide direction, Instrument instrument) {
        // Overrides the base factory hook so that tick buttons are ConditionalOrderTickButton
        // instances, given the context's instrument tradability state manager.
        return new ConditionalOrderTickButton(direction, instrument, GreedContext.getInstrumentTradabilityStateManager());
    }

    @Override
    protected JComponent buildInstrumentSelectionPanel(AbstractMarketMediator mediator) {
        
        // The base class builds the row first; only afterwards is its currency pair combo box
        // disabled, so the instrument of the order being edited cannot be switched.
        JComponent panel = super.buildInstrumentSelectionPanel(mediator);
        mediator.getCurrencyPairComboBox().setEnabled(false);
        return panel;
    }

    private JComponent buildTimeLimitationPanel(AbstractMarketMediator abstractMediator) {
        // The cast requires the EditOrderPanelMediator that build received.
        final EditOrderPanelMediator mediator = (EditOrderPanelMediator) abstractMediator;
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BorderLayout());

        // The panel is seeded with the mediator's parent, the instrument type of the initial
        // instrument and the order's initial execution timeout in milliseconds; the last two
        // arguments are passed as null.
        OrderTimeLimitationPanel limitationPanel = new OrderTimeLimitationPanel(mediator.getParent(),
            InstrumentsType.getType(mediator.getInitInstrument()), mediator.getInitExecTimeoutInMillis(), null, null);

        // The mediator keeps the limitation panel; BorderLayout.CENTER lets it take the full width
        // of this wrapper.
        mediator.setLimitationPanel(limitationPanel);
        contentPanel.add(limitationPanel, BorderLayout.CENTER);

        return contentPanel;
    }

    /**
     * Conditions panel with entry, slippage and trailing step lines
     */
    private JComponent buildConditionalsPanel(AbstractMarketMediator abstractMediator) {

        EditOrderPanelMediator mediator = (EditOrderPanelMediator) abstractMediator;
        // Settings are looked up under the "settingsStorage" key and cast. They supply the
        // slippage default flag and the per-instrument-type trailing step.
        final ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        JComponent commonPanel = new TransparentPanel();
        commonPanel.setLayout(new BorderLayout());
    	    	
    	JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        // weightx and weighty start at 0 and are passed to the cells that use the variables. gridy
        // is advanced with gridy++ only on the last cell of each row: entry is row 0, slippage row
        // 1, trailing step row 2.
        double weightx, weighty;
        weightx = weighty = 0d;
        int gridy = 0;

        //------------------------------------------------------------------------------------
        // Entry line 
        //------------------------------------------------------------------------------------   
        // 1-st gridx
        final JLocalizableCheckBox entryCheckBox = new JLocalizableCheckBox(getEntryNameKey(mediator));
        // The entry condition is always on: its check box starts selected and is disabled, so the
        // user cannot untick it. It stays a check box so the row looks like the slippage and
        // trailing rows.
        entryCheckBox.setSelected(true);
		entryCheckBox.setEnabled(false);
		entryCheckBox.setBorder(BorderFactory.createEmptyBorder());
        mediator.setEntryCheckBox(entryCheckBox);
		// The first column gets horizontal weight 1, so spare width goes to the labels and the
		// combo and price columns keep their fixed sizes.
		GridBagLayoutHelper.add(0, gridy, 1.0, weighty, 1, 1, 0, 3, 3, 0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.WEST, gbc, contentPanel, entryCheckBox);
		
        // 2-nd main container gridx
        CommonComboBox<String> entryComboBox = new WidePopupComboBox<String>(getComboBoxArrayForEntry(mediator)) {
            @Override
            public int getItemWidth(Object item) {
                return getFontMetrics(getFont()).stringWidth(LocalizationManager.getText((String) item)) + 10;
            }
        };
        entryComboBox.setRenderer(new CommonComboboxCellRenderer<String>() {
            @Override
            public Component getListCellRendererComponent(JList<? extends String> list, String key, int index, boolean isSelected,
                boolean cellHasFocus) {
                Component c = super.getListCellRendererComponent(list, key, index, isSelected, cellHasFocus);
                JLabel label = (JLabel) c;
                // Index -1 is the JComboBox convention for painting the selected value in the
                // closed box. There each known key is shown through a separate label key; for
                // example, a selected "SD_B_E" shows the text of "L_BE". Popup rows (index 0 and
                // up) show the key's own localized text.
                if (index == -1) {
                    switch(key) {
                    case "SD_MK":
                        label.setText(LocalizationManager.getText("L_MK"));
                        break;
                    case "SD_B_L":
                        label.setText(LocalizationManager.getText("L_BL"));
                        break;
                    case "SD_A_L":
                        label.setText(LocalizationManager.getText("L_AL"));
                        break;
                    case "SD_B_E":
                        label.setText(LocalizationManager.getText("L_BE"));
                        break;
                    case "SD_B_E_MIT":
                        label.setText(LocalizationManager.getText("L_BES"));
                        break;
                    case "SD_A_G":
                        label.setText(LocalizationManager.getText("L_AG"));
                        break;
                    case "SD_B_G":
                        label.setText(LocalizationManager.getText("L_BG"));
                        break;
                    case "SD_A_E":
                        label.setText(LocalizationManager.getText("L_AE"));
                        break;
                    case "SD_A_E_MIT":
                        label.setText(LocalizationManager.getText("L_AES"));
                        break;
                    // Any key not listed, including the empty key returned by
                    // getComboBoxArrayForEntry when nothing matches, shows the "DOTS" text in the
                    // closed box.
                    default:
                        label.setText(LocalizationManager.getText("DOTS"));
                    }
                } else {
                    label.setText(LocalizationManager.getText(key));
                }
                return c;
            }
        });
		// The mediator keeps the combo box; the choices were fixed at construction from the
		// initial stop order type and side.
		mediator.setEntryComboBox(entryComboBox);
		GridBagLayoutHelper.add(1, gridy, weightx, weighty, 1, 1, 0, 3, 3, 0, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER, gbc, contentPanel, entryComboBox);

        // 3-rd main container gridx
		PriceSpinner entryPriceField = new PriceSpinner(new PriceSpinnerModel());
		// Unlike the slippage and trailing fields below, the entry price field starts enabled,
		// because the entry condition is always active.
		entryPriceField.setEnabled(true);
        entryPriceField.setHorizontalAlignment(SwingConstants.RIGHT);
        entryPriceField.getEditor().setColumns(7);
		mediator.setEntryPriceField(entryPriceField);

		// gridy++ places this cell on row 0 and only then moves the counter to row 1 for the
		// slippage line.
		GridBagLayoutHelper.add(2, gridy++, 0d, 1d, 1, 1, 0, 3, 0, 0,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, gbc, contentPanel, entryPriceField);

        //------------------------------------------------------------------------------------
        // Slippage line
        //------------------------------------------------------------------------------------
		// 1-st gridx
        final JLocalizableCheckBox slippageCheckBox = new JLocalizableCheckBox("check.slippage");
        // Slippage starts unticked, with both its spinner and its result field disabled.
        slippageCheckBox.setSelected(false);
        slippageCheckBox.setOpaque(false);
        slippageCheckBox.setBorder(BorderFactory.createEmptyBorder());
        mediator.setSlippageCheckBox(slippageCheckBox);
        GridBagLayoutHelper.add(0, gridy, 1.0, 0.0, 1, 1, 0, 3, 3, 0,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, contentPanel, slippageCheckBox);
		
        // 2-nd main container gridx
        final SlippageJSpinner slippageSpinner = new SlippageJSpinner(InstrumentsType.getType(mediator.getInitInstrument()));
        slippageSpinner.setEnabled(false);
        slippageSpinner.setHorizontalAlignment(SwingConstants.RIGHT);
        // The stored slippage default is applied only when the settings flag for applying slippage
        // to market orders is set. Otherwise the spinner keeps the value its constructor gave it.
        if (storage.restoreApplySlippageMarketOrders()) {
        	slippageSpinner.restoreDefaultSlippage(InstrumentsType.getType(mediator.getInitInstrument())); 
        }
        mediator.setSlippageSpinner(slippageSpinner);
        GridBagLayoutHelper.add(1, gridy, 0.0, 0.0, 1, 1, 0, 3, 3, 0,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, contentPanel, slippageSpinner);

        // 3-rd main container gridx
        final PriceSpinner slippageSpinnerResult = new PriceSpinner(new PriceSpinnerModel());
        slippageSpinnerResult.setEnabled(false);
        slippageSpinnerResult.setHorizontalAlignment(SwingConstants.RIGHT);
        slippageSpinnerResult.getEditor().setColumns(7);
        mediator.setSlippageSpinnerResult(slippageSpinnerResult);
        // Places the cell on row 1 and moves gridy to 2 for the trailing step line.
        GridBagLayoutHelper.add(2, gridy++, 0.0, 0.0, 1, 1, 0, 3, 0, 0,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, contentPanel, slippageSpinnerResult);
        
        //------------------------------------------------------------------------------------
        // Trailing step line
        //------------------------------------------------------------------------------------
        // 1-st gridx
        final JLocalizableCheckBox trailingStepCheckBox = new JLocalizableCheckBox("label.trailing.step.pips");
        trailingStepCheckBox.setSelected(false);
        trailingStepCheckBox.setOpaque(false);
        trailingStepCheckBox.setBorder(BorderFactory.createEmptyBorder());
        mediator.setTrailingStepCheckBox(trailingStepCheckBox);
        // In contest mode neither the check box nor the spinner is added to the grid. Both are
        // still created and handed to the mediator, so it never receives null for them.
        if (!GreedContext.isContest()) {
	        GridBagLayoutHelper.add(0, gridy, 1.0, 0.0, 2, 1, 0, 3, 3, 0,
	            GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, contentPanel, trailingStepCheckBox);
        }
		
        // 2-nd main container gridx
        final TrailingStepJSpinner trailingStepSpinner = new TrailingStepJSpinner(storage.restoreTrailingStep(InstrumentsType.getType(mediator.getInitInstrument())).doubleValue());
        trailingStepSpinner.setEnabled(false);
        trailingStepSpinner.setHorizontalAlignment(SwingConstants.RIGHT);
        mediator.setTrailingStepSpinner(trailingStepSpinner);
        if (!GreedContext.isContest()) {
	        GridBagLayoutHelper.add(2, gridy, 0.0, 0.0, 1, 1, 0, 3, 0, 0,
	            GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, contentPanel, trailingStepSpinner);
        }

        //------------------------------------------------------------------------------------
        entryCheckBox.setAllSizes(new Dimension(76, 25));
		entryComboBox.setAllSizes(new Dimension(63, 25));
        entryPriceField.setAllSizes(new Dimension(90, 25));
        
        slippageCheckBox.setAllSizes(new Dimension(76, 25));
        slippageSpinner.setAllSizes(new Dimension(63, 25));
        slippageSpinnerResult.setAllSizes(new Dimension(90, 25));
        
        trailingStepCheckBox.setAllSizes(new Dimension(126, 25));
        trailingStepSpinner.setAllSizes(new Dimension(90, 25));

        //------------------------------------------------------------------------------------
        // Common panel assemble
        //------------------------------------------------------------------------------------
        // linkage marking
        JComponent linkagePanel = new TransparentPanel();
        linkagePanel.setLayout(new BorderLayout());
        final CommonLabel linkageLabel = new CommonLabel() {
            @Override
            protected void paintComponent(Graphics g) {
                
                // The bracket is drawn only while both check boxes are visible. Their locations
                // are converted into commonPanel coordinates and the vertical midpoints are used.
                // For example, check boxes at y 0 and 28 with height 25 give a bracket from y 12
                // down to y 40.
                if (entryCheckBox.isVisible() && slippageCheckBox.isVisible()) {
                    
                    Point entryLocation = entryCheckBox.getLocation();
                    entryLocation = SwingUtilities.convertPoint(entryCheckBox.getParent(), entryLocation, commonPanel);
                    Point slippageLocation = slippageCheckBox.getLocation();
                    slippageLocation = SwingUtilities.convertPoint(slippageCheckBox.getParent(), slippageLocation, commonPanel);
                    
                    int y1 = entryLocation.y + entryCheckBox.getHeight() / 2;
                    int y2 = slippageLocation.y + slippageCheckBox.getHeight() / 2;
                    int x1 = 2;
                    int x2 = 3;
                    // The caller's colour is saved and restored, so the bracket's border colour
                    // does not carry into later painting with the same Graphics.
                    Color tempC = g.getColor();
                    g.setColor(UIManager.getColor("CommonBorder.focusedColor"));
                    // Three lines: a short tick at x 2 to 3 level with the entry row, a vertical
                    // line at x 2, and a tick level with the slippage row.
                    g.drawLine(x1, y1, x2, y1);
                    g.drawLine(x1, y1, x1, y2);
                    g.drawLine(x1, y2, x2, y2);
                    g.setColor(tempC);
                }
            }
            // All three size methods pin the width to 5 pixels and keep the superclass height, so
            // BorderLayout.WEST always gives the strip exactly 5 pixels.
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(5, super.getPreferredSize().height);
            }
            @Override
            public Dimension getMinimumSize() {
                return new Dimension(5, super.getMinimumSize().height);
            }
            @Override
            public Dimension getMaximumSize() {
                return new Dimension(5, super.getMaximumSize().height);
            }
        };
        linkagePanel.add(linkageLabel, BorderLayout.CENTER);
        
        commonPanel.add(linkagePanel, BorderLayout.WEST);
        commonPanel.add(contentPanel, BorderLayout.CENTER);

        return commonPanel;
    }

    @Override
    protected JComponent buildAmountPanel(AbstractMarketMediator abstractMediator) {

        // The cast requires the EditOrderPanelMediator that build received.
        EditOrderPanelMediator mediator = (EditOrderPanelMediator) abstractMediator;

        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        double weightx, weighty;
        weightx = weighty = 0d;
        int gridy = 0;

        // label (AMOUNT)
        final LotAmountLabel amountLabel = new LotAmountLabel();
        mediator.setAmountLabel(amountLabel);
        // The label spans two columns with horizontal weight 1 and an EAST anchor, which pushes it
        // and the amount control to the right edge.
        GridBagLayoutHelper.add(0, gridy, 1d, weighty, 2, 1, 0, 0, 0, 0, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.EAST, gbc, contentPanel, amountLabel);

        // amount spinner
        final InstrumentsType instrumentsType = InstrumentsType.getType(mediator.getInitInstrument());
        // The spinner is created for the initial instrument and its instrument type; the amount
        // control cannot follow an instrument change, which is consistent with the instrument
        // combo being disabled.
        final AmountJSpinner amountJSpinner = AmountJSpinner.getInstance(mediator.getInitInstrument(), instrumentsType, true);
        amountJSpinner.setHorizontalAlignment(SwingConstants.RIGHT);

        // The spinner is wrapped in a combo box, and the wrapper (not the bare spinner) is handed
        // to the mediator.
        final AmountSpinnerComboBox amountSpinnerComboBox = new AmountSpinnerComboBox(amountJSpinner);
        mediator.setAmountSpinnerComboBox(amountSpinnerComboBox);
        GridBagLayoutHelper.add(2, gridy, weightx, weighty, 2, 1, 2, 3, 0, 0,
            GridBagConstraints.BOTH, GridBagConstraints.CENTER, gbc, contentPanel, amountSpinnerComboBox);

        // amount textfield, hidden initially
        final IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(instrumentsType);
        // The units come from the instrument type, and the text field's minimum is the minimum
        // tradable amount that LotAmountChanger computes for the instrument in those units.
        final LotAmountTextField amountTextField = new LotAmountTextField(mediator.getInitInstrument(), amountUnits, LotAmountChanger.getMinTradableAmount(mediator.getInitInstrument(), amountUnits));
        // The text field goes into the same grid cell as the spinner combo (column 2, row 0).
        // Because it starts hidden, only the spinner combo shows at first.
        amountTextField.setVisible(false);
        mediator.setAmountTextField(amountTextField);
        GridBagLayoutHelper.add(2, gridy, weightx, weighty, 2, 1, 2, 3, 0, 0,
            GridBagConstraints.BOTH, GridBagConstraints.CENTER, gbc, contentPanel, amountTextField);
        
        // The two amount controls share a cell but are sized differently: 134 pixels for the
        // combo, 120 for the text field.
        amountSpinnerComboBox.setAllSizes(new Dimension(134, 25));
        amountTextField.setAllSizes(new Dimension(120, 25));
        
        return contentPanel;
    }

    private String getEntryNameKey(EditOrderPanelMediator mediator) {
        
        // Picks the entry check box label from the initial stop order type. OPEN_IF and any type
        // not listed here both fall back to "check.entry".
        if (mediator.getInitStopOrderType().equals(StopOrderType.OPEN_IF)) {
            return "check.entry";
        }
        else if (mediator.getInitStopOrderType().equals(StopOrderType.TAKE_PROFIT)) {
            return "check.take.profit";
        }
        else if (mediator.getInitStopOrderType().equals(StopOrderType.STOP_LOSS)) {
            return "check.stop.loss";
        }
        else if (mediator.getInitStopOrderType().equals(StopOrderType.IFD_STOP)) {
            return "check.ifd.stop";
        }
        return "check.entry";
    }

    private String[] getComboBoxArrayForEntry(EditOrderPanelMediator mediator) {

        // Choices depend on the initial stop order type and side. For OPEN_IF, global mode drops
        // one key from the four: SD_A_L for SELL, SD_B_G for BUY. For example, OPEN_IF with BUY
        // outside global mode yields SD_B_G, SD_A_G, SD_A_E and SD_A_E_MIT.
        if (mediator.getInitStopOrderType().equals(StopOrderType.OPEN_IF)) {
            if (OrderSide.SELL == mediator.getInitSide()) {
                if (GreedContext.isGlobal()) {
                    return new String[] {"SD_B_L", "SD_B_E", "SD_B_E_MIT"};
                }
                return new String[] {"SD_B_L", "SD_A_L", "SD_B_E", "SD_B_E_MIT"};
            }
            else if (OrderSide.BUY == mediator.getInitSide()) {
                if (GreedContext.isGlobal()) {
                    return new String[] {"SD_A_G", "SD_A_E", "SD_A_E_MIT"};
                }
                return new String[] {"SD_B_G", "SD_A_G", "SD_A_E", "SD_A_E_MIT"};
            }
        }
        else if (mediator.getInitStopOrderType().equals(StopOrderType.TAKE_PROFIT)) {
            // TAKE_PROFIT offers a single choice per side, so the combo has nothing to switch
            // between.
            if (OrderSide.SELL == mediator.getInitSide()) {
                return new String[] {"SD_B_E"};
            }
            else if (OrderSide.BUY == mediator.getInitSide()) {
                return new String[] {"SD_A_E"};
            }
        }
        else if (mediator.getInitStopOrderType().equals(StopOrderType.STOP_LOSS)) {
            // STOP_LOSS and IFD_STOP return the same pair of keys for each side.
            if (OrderSide.SELL == mediator.getInitSide()) {
                return new String[] {"SD_B_L", "SD_A_L"};
            }
            else if (OrderSide.BUY == mediator.getInitSide()) {
                return new String[] {"SD_B_G", "SD_A_G"};
            }
        }
        else if (mediator.getInitStopOrderType().equals(StopOrderType.IFD_STOP)) {
            if (OrderSide.SELL == mediator.getInitSide()) {
                return new String[] {"SD_B_L", "SD_A_L"};
            }
            else if (OrderSide.BUY == mediator.getInitSide()) {
                return new String[] {"SD_B_G", "SD_A_G"};
            }
        }
        // Reached for any other stop order type, or when the side is neither SELL nor BUY under a
        // listed type. The result is a one-item array holding an empty key.
        return new String[] {""};
    }
}
