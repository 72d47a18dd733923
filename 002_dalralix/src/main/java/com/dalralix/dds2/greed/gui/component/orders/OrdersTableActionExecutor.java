/*
 * Turns an OrdersTableAction chosen on the orders table into work on the selected rows. That work
 * covers editing an order, cancelling orders or their stop-loss and take-profit legs, opening stop
 * editors, and grouping or ungrouping OCO orders. executeAction dispatches each action to one
 * private handler. Every handler reads the current selection from the shared ordersTable and its
 * OrderCommonTableModel, converting view rows to model rows before looking up the order and its
 * group. Plain cancels and OCO changes go out as CancelOrderAction or OcoOrderGroupingAction
 * events through GreedContext.publishEvent, while stop-loss and take-profit cancels go through
 * OrderUtils. Editors are StopEditDetached frames, reused when one is already open for the order
 * id.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.CancelOrderAction;
import com.dalralix.dds2.greed.actions.orders.OcoOrderGroupingAction;
import com.dalralix.dds2.greed.gui.SwingWorker;
import com.dalralix.dds2.greed.gui.component.detached.StopEditDetached;
import com.dalralix.dds2.greed.gui.component.dialog.OrderCancelConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.dialog.order.custom.CustomRequestDialog;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;

import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>OrdersTableActionExecutor class.</p>
 *
 */

public class OrdersTableActionExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrdersTableActionExecutor.class);
    
    /**
     * Table whose selection and model every handler reads; it is set once in the constructor.
     */
    private OrdersTable ordersTable;

    /**
     * <p>Constructor for OrdersTableActionExecutor.</p>
     *
     * @param table a {@link com.dalralix.dds2.greed.gui.component.orders.OrdersTable} object.
     */
    public OrdersTableActionExecutor(OrdersTable table) {
      this.ordersTable = table;
    }

    /**
     * <p>executeAction.</p>
     *
     * @param action a {@link com.dalralix.dds2.greed.gui.component.orders.OrdersTableAction} object.
     */
    public void executeAction (OrdersTableAction action) {
      // Each listed enum constant maps to one handler; any constant not listed here passes through
      // the switch and does nothing.
      switch (action) {
        case EDIT_ORDER:
          editOrderAction();
          break;
        case CANCEL_SELECTED_ORDERS:
          cancelSelectedOrdersAction();
          break;
        case CANCEL_ORDER_FROM_TABLE:
          cancelOrderFromTableAction();
          break;
        case ADD_STOP_LOSS:
          addStopLossAction();
          break;
        case EDIT_STOP_LOSS:
          editStopLossAction();
          break;
        case CANCEL_STOP_LOSS:
          cancelStopLossAction();
          break;
        case ADD_TAKE_PROFIT:
          addTakeProfitAction();
          break;
        case EDIT_TAKE_PROFIT:
          editTakeProfitAction();
          break;
        case CANCEL_TAKE_PROFIT:
          cancelTakeProfitAction();
          break;
        case GROUP_TO_OCO:  
          groupOCOAction();
          break;
        case UNGROUP_OCO:  
          ungroupOCOAction();
          break;
      }
    }
    
    private void editOrderAction () {

        OrderCommonTableModel model = (OrderCommonTableModel) ordersTable.getModel();

        // The selected index is in view coordinates; -1 means nothing is selected, which the first
        // range check catches before any conversion.
        int row = ordersTable.getSelectedRow();

        if ((row < 0) || (row >= ordersTable.getRowCount())) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.warn("WARN: No row was selected");
            }
            return;
        }

        // Sorting or filtering makes view order differ from model order, so the index must be
        // converted before asking the model; for example, view row 0 of a table sorted in reverse
        // may be model row 9.
        row = ordersTable.convertRowIndexToModel(row);

        if ((row < 0) || (row >= model.getRowCount())) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.warn("WARN: the row was not found in sorter");
            }
            return;
        }

        OrderMessage order = model.getOrder(row);
        
        if (order == null) {
            return;
        }
        
        // Orders with isPlaceOffer open a CustomRequestDialog seeded with the order; all others
        // open a stop editor, which needs the order's group.
        if (order.isPlaceOffer()) {
            CustomRequestDialog srd = new  CustomRequestDialog(order,
                    null
            );
            srd.setPriceDisableRefresh(Double.NaN, null);
            srd.setLocationRelativeTo(ordersTable);
            srd.setVisible(true);

        } else {
            // The group is looked up by model row first and, failing that, by the order's group
            // id; with neither, nothing opens.
            OrderGroupMessage orderGroup = model.getGroup(row);

            if (orderGroup == null) {
                orderGroup = model.getGroup(order.getOrderGroupId());
            }
            if (orderGroup == null) {
                return;
            }

            // The editor type defaults to OPEN_IF; the take-profit check runs last, so an order
            // flagged both stop-loss and take-profit opens as TAKE_PROFIT.
            StopOrderType type = StopOrderType.OPEN_IF;

            if (order.isStopLoss()) {
                type = StopOrderType.STOP_LOSS;
            }

            if (order.isTakeProfit()) {
                type = StopOrderType.TAKE_PROFIT;
            }

            // Only one editor per order id is kept: an open frame is restored to normal state
            // instead of building a second one.
            StopEditDetached detached = StopEditDetached.getOpenedFrame(order.getOrderId());
            if (detached == null) {
                detached = new StopEditDetached(ordersTable,
                        orderGroup,
                        type,
                        order.getOrderId()
                );
            } else {
                detached.setExtendedState(Frame.NORMAL);
            }
        }

     }
     
    private void cancelSelectedOrdersAction () {    
            // The selection and its groups are captured here, on the calling thread, so the
            // background work below uses this snapshot rather than reading the table later.
            final List<OrderMessageExt> selected = ordersTable.getSelectedOrders();
            final Map<String, OrderGroupMessage> groups = new HashMap<String, OrderGroupMessage>();
            OrderCommonTableModel model = ordersTable.getModel();
            for (OrderMessageExt om : selected) {
                // Keyed by group id, so several selected orders of one group share a single entry.
                groups.put(om.getOrderGroupId(), model.getGroup(om.getOrderGroupId()));
            }
            
            // The cancels run inside SwingWorker.construct, off the calling thread; the result is
            // always null.
            new SwingWorker() {
                protected Object construct() throws Exception {
                    Set<String> entryOrderIdSet = new HashSet<String>();

//                     collecting entry ids
                    for (OrderMessage om : selected) {
                        // An entry order is one with no IFD parent that ProtocolUtils reports as
                        // opening.
                        if (om.getIfdParentOrderId() == null && ProtocolUtils.isOpening(om)) {
                            entryOrderIdSet.add(om.getOrderId());
                        }
                    }

                    LOGGER.debug("selected :" + selected);
                    LOGGER.debug("entryOIDS :" + entryOrderIdSet);

                    // A child order whose IFD parent is among the selected entries is skipped and
                    // only the entry gets a cancel; for example, selecting entry E and its
                    // stop-loss S (parent E) sends one cancel, for E.
                    for (OrderMessageExt orderMessage : selected) {
                        if (orderMessage.getIfdParentOrderId() != null) {
                            if (entryOrderIdSet.contains(orderMessage.getIfdParentOrderId())) {
                                LOGGER.debug("skipping cancel oid:" + orderMessage.getOrderId());
                                continue;
                            }
                        }
                        
                        // In contest mode, stop-loss and take-profit orders are never cancelled
                        // from here.
                        if (GreedContext.isContest()){
                            if (orderMessage.isTakeProfit() || orderMessage.isStopLoss()){
                                continue;
                            }    
                        }
                        // A null group from the map makes cancelOrder log the order id and send
                        // nothing.
                        cancelOrder(orderMessage, groups.get(orderMessage.getOrderGroupId()));
                    }
                    return null;
                }
            }.start();            
          }

    /**
     * Overload that looks the group up from the current model at call time; a null order is
     * ignored.
     */
    private void cancelOrder (OrderMessageExt order) {
        if (order != null) {
                cancelOrder(order, ordersTable.getModel().getGroup(order.getOrderGroupId()));
        }
    }

    /**
     * The cancel is sent only when the group is known, because the published action carries both
     * the group and the order.
     */
    private void cancelOrder (OrderMessageExt order, OrderGroupMessage group) {
                if (group != null) {                    
                    LOGGER.debug("firing cancel for: " + order.getOrderId());     
                    fireCancelOrder(group, order);
                } else {
                    LOGGER.debug("group is null for: " + order.getOrderId());
                }
    }

    private void fireCancelOrder(OrderGroupMessage group, OrderMessageExt orderMessage) {
    
        // The executor is passed as the event source; when activity logging is on, the order is
        // also added to the remote activity log after publishing.
        CancelOrderAction cancelOrderAction = new CancelOrderAction(this, group, orderMessage);
        GreedContext.publishEvent(cancelOrderAction);
        if (GreedContext.isActivityLoggingEnabled()) {
            IRemoteActLog remoteLogger = GreedContext.getRemoteActLog();
            remoteLogger.add(orderMessage);
        }              
    }

    private void cancelOrderFromTableAction() { 

        OrderMessageExt order = ordersTable.getSelectedOrder();
           
        // Nothing happens unless an order is selected and it passes isOrderCancelEnabled.
        if (order != null && OrdersTablesUtils.isOrderCancelEnabled(order)) {
                              
                // When the one-click state restored from settings is false, the user must confirm
                // in a dialog first; if the group can't be found, the dialog is skipped and the
                // cancel still goes ahead.
                if (!((ClientSettingsStorage) GreedContext.get("settingsStorage")).restoreOneClickState()) {
                    OrderCommonTableModel tableModel = (OrderCommonTableModel) ordersTable.getModel();                                        
                    OrderGroupMessage orderGroup = tableModel.getGroup(order.getOrderGroupId());
                    if (orderGroup != null) {    
                        Frame owner = OrdersTablesUtils.getFrame(ordersTable);
                        OrderCancelConfirmationDialog confirmationDialog =
                                new OrderCancelConfirmationDialog(owner,
                                                order,
                                                orderGroup);
                        // Enablement is checked again after the dialog closes, since the order's
                        // state may have changed while it was open; declining, or an order that is
                        // no longer cancellable, aborts.
                        if (!confirmationDialog.showDialog(ordersTable) || !OrdersTablesUtils.isOrderCancelEnabled(order)) {
                            return;
                        }
                    }    
                }

                cancelOrder(order);
        }
    }
    
    private void addStopLossAction () {
        openEditDetachedPanel(StopOrderType.STOP_LOSS);
    }

    private void addTakeProfitAction () {
        openEditDetachedPanel(StopOrderType.TAKE_PROFIT);
    }

    /**
     * Opens a new stop-loss or take-profit editor attached to the order in the selected row.
     */
    private void openEditDetachedPanel(StopOrderType stopOrderType) {

        OrderCommonTableModel model = (OrderCommonTableModel) ordersTable.getModel();

        int row = ordersTable.getSelectedRow();

        row = ordersTable.convertRowIndexToModel(row);

        if ((row < 0) || (row >= model.getRowCount())) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.warn("WARN: the row was not found in sorter");
            }
            return;
        }

        OrderGroupMessage orderGroup = model.getGroup(row);
        
        OrderMessage orderMessage = model.getOrder(row);
        String ifdParentOrderId = null;
        
        // Sets the parent of the new stop order: an OPEN order is its own parent, and a CLOSE
        // order passes on its IFD parent; any other direction leaves it null.
        if(OrderDirection.OPEN.equals(orderMessage.getDirection())){
            ifdParentOrderId = orderMessage.getOrderId();
        } else if(OrderDirection.CLOSE.equals(orderMessage.getDirection())){
            ifdParentOrderId = orderMessage.getIfdParentOrderId();
        }

        // The starting price is the client price for orders with isPlaceOffer, otherwise the stop
        // price.
        BigDecimal priceStop;
        if (orderMessage.isPlaceOffer()) {
            priceStop = orderMessage.getPriceClient();
        } else {
            priceStop = orderMessage.getPriceStop();
        }
        
        
        // An editor already open for this order id is restored instead of opening another.
        StopEditDetached detached = StopEditDetached.getOpenedFrame(orderMessage.getOrderId());
        if (StopEditDetached.getOpenedFrame(orderMessage.getOrderId()) == null) {
            // Passes null as the order id, unlike editSLTPAction, which passes the id of an
            // existing order.
            detached = new StopEditDetached(ordersTable,
                    orderGroup,
                    stopOrderType,
                    null,
                    ifdParentOrderId,
                    priceStop);
        } else{
            detached.setExtendedState(Frame.NORMAL);
        }
     }

    private void editStopLossAction () {
      editSLTPAction(StopOrderType.STOP_LOSS);
    }

    private void editTakeProfitAction () {
      editSLTPAction(StopOrderType.TAKE_PROFIT);
    }

    /**
     * Edits the existing stop-loss or take-profit tied to the selected row, with the same
     * view-to-model checks as editOrderAction.
     */
    private void editSLTPAction (StopOrderType stopOrderType) {

        OrderCommonTableModel model = (OrderCommonTableModel) ordersTable.getModel();

        int row = ordersTable.getSelectedRow();

        if ((row < 0) || (row >= ordersTable.getRowCount())) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.warn("WARN: No row was selected");
            }
            return;
        }

        row = ordersTable.convertRowIndexToModel(row);

        if ((row < 0) || (row >= model.getRowCount())) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.warn("WARN: the row was not found in sorter");
            }
            return;
        }

        OrderMessageExt order = model.getOrder(row);
        OrderGroupMessage orderGroup = model.getGroup(row);
        
        if (order == null) {
            return;
        }

        // The open frame is looked up by the selected order's id, while a new frame is built for
        // the id from getOrderIdBySOType, which may belong to another order in the group.
        StopEditDetached detached = StopEditDetached.getOpenedFrame(order.getOrderId());
        if (detached == null) {
            String orderId = getOrderIdBySOType(stopOrderType, orderGroup, order);

            // When no matching order is found, no editor opens.
            if (orderId != null) {
                new StopEditDetached(ordersTable, orderGroup, stopOrderType, orderId);
            }
        }
        else {
            detached.setExtendedState(Frame.NORMAL);
        }
     }

    /**
     * Resolves which order id to act on for a stop type: if the selected order already has that
     * type, its own id is returned, otherwise one is found through the selection or its group.
     * Returns null for a null group, type or selection, or when nothing matches. For example,
     * selecting a non-OCO entry with STOP_LOSS returns the group's stop-loss id from
     * ProtocolUtils.
     */
    private String getOrderIdBySOType (StopOrderType type, OrderGroupMessage group, OrderMessageExt selected) {
       
        String orderId = null;

        if (group == null || type == null) {
            return null;
        }
        
        OrderMessageExt order = selected;

        if (order == null) {
            return null;
        }
        
        // IFD_STOP and IFD_LIMIT fall back to OrderMessageUtils lookups on the selected order
        // rather than to the group.
        if (StopOrderType.IFD_STOP.equals(type)) {
            if (ProtocolUtils.isIfdStop(order)) {
                orderId = order.getOrderId();
            } else {
                 orderId = OrderMessageUtils.getCsOrder(order).getOrderId();
            }
        } else if (StopOrderType.IFD_LIMIT.equals(type)) {
            if (ProtocolUtils.isIfdLimit(order)) {
                orderId = order.getOrderId();
            } else {
                orderId = OrderMessageUtils.getClOrder(order).getOrderId();
            }
        } else if (StopOrderType.STOP_LOSS.equals(type)) {
            if (order.isStopLoss()) {
                 orderId = order.getOrderId();
            } else {
                OrderMessage stopLossMessage = ProtocolUtils.getStopLossOrder(group);

                if (group == null || stopLossMessage == null) {
                   return null;
                }

                // For an OCO order, the stop-loss is searched among the group's orders whose IFD
                // parent is this order; the group-level stop-loss from ProtocolUtils must still
                // exist, or null is returned first.
                if (order.isOco()) {
                     OrderMessage sl = getEditableOrder(group, order, type);

                     if (sl != null) {
                        orderId = sl.getOrderId();
                     }
                }
                else {
                    orderId = stopLossMessage.getOrderId();
                }
            }
        }
        else if (StopOrderType.TAKE_PROFIT.equals(type)) {
            if (order.isTakeProfit()) {
                 orderId = order.getOrderId();
            } else {
                OrderMessage takeProfitMessage = ProtocolUtils.getTakeProfitOrder(group);

                if (group == null || takeProfitMessage == null) {
                   return null;
                }

                // Same OCO rule as the stop-loss branch, applied to take-profit orders.
                if (order.isOco()) {
                     OrderMessage tp = getEditableOrder(group, order, type);
                     if (tp != null) {
                            orderId = tp.getOrderId();
                     }
                }
                else {
                    orderId = takeProfitMessage.getOrderId();
                }
            }
        }

        return orderId;
    }

    /**
     * Scans the group in order and returns the first order whose IFD parent is the selected order
     * and whose flag matches slType; any slType other than STOP_LOSS or TAKE_PROFIT never matches
     * and gives null.
     */
    private OrderMessage getEditableOrder (OrderGroupMessage orderGroup, OrderMessage selectedOrder, StopOrderType slType) {

        for (OrderMessage order : orderGroup.getOrders()) {

            if (selectedOrder.getOrderId().equals(order.getIfdParentOrderId()) &&
                    ((StopOrderType.STOP_LOSS.equals(slType) && order.isStopLoss()) ||
                     (StopOrderType.TAKE_PROFIT.equals(slType) && order.isTakeProfit()))) {
                return order;
            }
        }
        return null;
      }
    

    private void cancelStopLossAction () {
        cancelSLTPAction(StopOrderType.STOP_LOSS);
    }

    private void cancelTakeProfitAction () {
        cancelSLTPAction(StopOrderType.TAKE_PROFIT);
    }

    /**
     * Cancels at most one stop-loss or take-profit per group across the selection, tracked in
     * cancelledOrders by group id; for example, selecting an entry and its own stop-loss, both in
     * group G, sends one cancel.
     */
    private void cancelSLTPAction (StopOrderType stopOrderType) {

        OrderCommonTableModel model = (OrderCommonTableModel) ordersTable.getModel();

        List<String> cancelledOrders = new ArrayList<String>();

        for (OrderMessageExt orderMessageExt : ordersTable.getSelectedOrders()) {

            OrderGroupMessage ogm = null;
            // The group lookup depends on context: in global mode it runs only when the label flag
            // checked here is set, otherwise it always runs. Without a group, getOrderIdBySOType
            // returns null and nothing is cancelled for that order.
            if (GreedContext.isGlobal()) {
                if (GreedContext.IS_FXDD_LABEL) {
                    ogm = model.getGroupByOrderId(orderMessageExt.getOrderId());    
                }
            } else { 
                ogm = model.getGroupByOrderId(orderMessageExt.getOrderId());
            }
       
            String orderId = getOrderIdBySOType(stopOrderType, ogm, orderMessageExt);
            if (orderId != null) {
                if (!cancelledOrders.contains(ogm.getOrderGroupId())) {
                   cancelledOrders.add(ogm.getOrderGroupId());
                   // This cancel goes through OrderUtils by order id instead of publishing a
                   // CancelOrderAction.
                   OrderUtils.getInstance().cancelOrder(orderId);
                }
            }
        }
      }    

    private void groupOCOAction () {

        List<OrderMessageExt> selectedOrders = ordersTable.getSelectedOrders();
        // At least two selected orders are needed to form an OCO group.
        if (selectedOrders.size() < 2) {
            return;
        }
        OrderGroupMessage ocoGroup = new OrderGroupMessage();        
        ocoGroup.setOcoMerge(true);
        List<OrderMessageExt> ocoOrderList = new ArrayList<OrderMessageExt>();
         
        // The group's instrument is taken from the first selected order.
        String targetInstrument = selectedOrders.get(0).getInstrument();
        for(OrderMessageExt order : selectedOrders) {      
            // The OCO flag is set on the selected order objects themselves before the event is
            // published.
            order.setOco(true);
            ocoOrderList.add(order);
            
        }        

        ocoGroup.setInstrument(targetInstrument);
        ocoGroup.setOrders(ocoOrderList);
        LOGGER.debug("ocoGroup: " + ocoGroup);

        OcoOrderGroupingAction ocoOrderGroupingAction = new OcoOrderGroupingAction(this, ocoGroup);
        GreedContext.publishEvent(ocoOrderGroupingAction);
      }

    /**
     * Each selected OCO order gets its own single-order group with its OCO flag cleared, and one
     * grouping event is published per group. ocoMerge is still set on these groups, so the same
     * action type carries both grouping and ungrouping.
     */
    private void ungroupOCOAction () {
        
        List<OrderGroupMessage> ocoGroups = new ArrayList<OrderGroupMessage>();
        List<OrderMessageExt> selectedOrders = ordersTable.getSelectedOrders();
        
        for (OrderMessageExt orderMessageExt : selectedOrders) {
                                
            if (orderMessageExt.isOco()) {
                OrderGroupMessage ocoGroup = new OrderGroupMessage();        
                ocoGroup.setOcoMerge(true);
                List<OrderMessageExt> ocoOrderList = new ArrayList<OrderMessageExt>();

                ocoOrderList.add(orderMessageExt);                
                orderMessageExt.setOco(false);

                ocoGroup.setOrders(ocoOrderList);
                ocoGroup.setInstrument(orderMessageExt.getInstrument());
                ocoGroups.add(ocoGroup);    
            }            
        }

        for (OrderGroupMessage ocoGroup : ocoGroups) {
            LOGGER.debug("ocoGroup: " + ocoGroup);

            OcoOrderGroupingAction ocoOrderGroupingAction = new OcoOrderGroupingAction(this, ocoGroup);
            GreedContext.publishEvent(ocoOrderGroupingAction);
        }

    }
}
