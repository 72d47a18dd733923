/*
 * Asks the user to confirm an order group, either as a preview or after validation messages. build
 * lays out an alerts panel in the centre and submit and cancel buttons below it, with submit as
 * the Enter key default. Callers can add content before showing the dialog: addPreviewInfo puts
 * preview lines at the top, and getAlertsPanel gives direct access. setVisible packs first so the
 * size fits whatever was added. Only submit sets the submitted flag. Cancel and the window close
 * button just dispose the dialog, so the flag stays false for them.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.WindowConstants;

/**
 * Asks before an order group is sent: a preview of the order, and for a validation the messages
 * found. Submitting publishes the {@link OrderEntryAction}; {@link #isOrderSubmited()} tells the
 * caller afterwards whether it was sent.
 */
public class OrderConfirmationDialog extends CommonDialog {

    private static final long serialVersionUID = -3412873101946385219L;

    private final OrderGroupMessage orderGroup;
    private final JComponent alertsPanel = new TransparentPanel();
    /**
     * Passed to the OrderEntryAction on submit. The setter may change it any time before the user
     * submits.
     */
    private boolean deferedTradeLog;
    private boolean orderSubmited;

    /**
     * Preview dialog.
     */
    public OrderConfirmationDialog(OrderGroupMessage orderGroup, Window owner) {
        this(orderGroup, null, owner, false, false);
    }

    /**
     * Dialog that lists the validation messages and asks whether to send the order anyway.
     */
    public OrderConfirmationDialog(OrderGroupMessage orderGroup, ValidateOrder.OrderValidationBean validation, Window owner,
                                   boolean deferedTradeLog, boolean modeless) {
        // The dialog is modal unless modeless is true. A modal setVisible(true) blocks the caller
        // until the dialog closes, and the caller can then read isOrderSubmited.
        super(owner, !modeless);
        this.orderGroup = orderGroup;
        this.deferedTradeLog = deferedTradeLog;
        // The title is the preview key without validation and the validation key with it.
        setTitle(validation == null ? "dialog.order.preview.title" : "dialog.validation");
        build(validation);
    }

    private void build(ValidateOrder.OrderValidationBean validation) {
        JComponent content = new TransparentPanel(new BorderLayout(0, 10));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        alertsPanel.setLayout(new BoxLayout(alertsPanel, BoxLayout.Y_AXIS));
        if (validation != null) {
            // Validation messages appear one per line, between the short message and the closing
            // question.
            alertsPanel.add(new JLocalizableLabel("validation.short.message"));
            for (String message : validation.getMessages()) {
                alertsPanel.add(new CommonLabel(message));
            }
            alertsPanel.add(new JLocalizableLabel("validation.question"));
        }
        content.add(alertsPanel, BorderLayout.CENTER);

        // Only the labels differ between modes (submit/cancel or yes/no). Both buttons run the
        // same actions in either mode.
        CommonButton submitButton = new CommonButton(validation == null ? "button.submit" : "button.validation.yes", CommonButton.ButtonType.BLUE);
        CommonButton cancelButton = new CommonButton(validation == null ? "button.cancel" : "button.validation.no", CommonButton.ButtonType.RED);
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submit();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JComponent buttons = new TransparentPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        content.add(buttons, BorderLayout.SOUTH);

        setContentPane(content);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setResizable(false);
        // Pressing Enter runs submit.
        getRootPane().setDefaultButton(submitButton);
    }

    /**
     * Sends the order group and closes the dialog.
     */
    void submit() {
        // The flag is set before anything else, so it is already true once the dialog has closed.
        orderSubmited = true;
        dispose();
        // The external system id is stamped on the group immediately before the event is
        // published.
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);
        GreedContext.publishEvent(new OrderEntryAction(this, orderGroup, deferedTradeLog));
    }

    /**
     * Adds the preview lines of the order ("buy 1.0M EUR/USD", then the price lines of each of its
     * orders) above the other lines.
     */
    public void addPreviewInfo(OrderSide side, OrderGroupMessage orderGroup) {
        OrderMessage opening = ProtocolUtils.getOpeningOrder(orderGroup);
        String localizedSide = LocalizationManager.getText(side == OrderSide.BUY ? "combo.side.buy" : "combo.sede.sell");
        Box lines = Box.createVerticalBox();
        // If the group has no opening order, the amount part is left empty.
        lines.add(new JLocalizableLabel("preview.first.line", new Object[] {localizedSide,
            opening == null ? "" : OrderMessageUtils.getAmountPreviewInfo(opening), orderGroup.getInstrument()}));
        for (OrderMessage order : orderGroup.getOrders()) {
            // Each order of the group adds its price lines, in the group's order.
            OrderCommonConfirmationDialog.addPriceLines(lines, order, Instrument.fromString(orderGroup.getInstrument()));
        }
        // Index 0 places the preview above any validation messages already in the panel.
        alertsPanel.add(lines, 0);
        pack();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // Packing on every show resizes the dialog to content added since it was built.
            pack();
        }
        super.setVisible(visible);
    }

    public JComponent getAlertsPanel() {
        return alertsPanel;
    }

    public void setDeferedTradeLog(boolean deferedTradeLog) {
        this.deferedTradeLog = deferedTradeLog;
    }

    public boolean isOrderSubmited() {
        return orderSubmited;
    }
}
