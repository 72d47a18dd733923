package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.ui.components.table.CommonTableBean;

/**
 * <p>OrdersTableBean class.</p>
 *
 */
public class OrdersTableBean {

    // -----------------------------------------------------------------------------------------------------------------

    protected OrderMessageExt order;

    // -----------------------------------------------------------------------------------------------------------------

    protected OrderGroupMessage group;

    // -----------------------------------------------------------------------------------------------------------------

    protected String timestamp;

    // -----------------------------------------------------------------------------------------------------------------

    protected String extId;

    // -----------------------------------------------------------------------------------------------------------------

    protected String positionId;

    // -----------------------------------------------------------------------------------------------------------------

    protected String orderId;

    // -----------------------------------------------------------------------------------------------------------------

    protected String instrument;

    // -----------------------------------------------------------------------------------------------------------------

    protected Instrument parsedInstrument;

    // -----------------------------------------------------------------------------------------------------------------

    protected String side;

    // -----------------------------------------------------------------------------------------------------------------

    protected String amount;

    // -----------------------------------------------------------------------------------------------------------------

    protected String orderType;

    // -----------------------------------------------------------------------------------------------------------------

    protected CommonTableBean price;

    // -----------------------------------------------------------------------------------------------------------------

    protected CommonTableBean slippage;

    // -----------------------------------------------------------------------------------------------------------------

    protected Object distance;

    // -----------------------------------------------------------------------------------------------------------------

    protected String type;

    // -----------------------------------------------------------------------------------------------------------------

    protected String status;

    // -----------------------------------------------------------------------------------------------------------------

    protected String expiration;

    // -----------------------------------------------------------------------------------------------------------------

    protected String comment;

    // -----------------------------------------------------------------------------------------------------------------

    protected boolean canCancel;

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Constructor for OrdersTableBean.</p>
     *
     * @param order a {@link com.dalralix.dds3.transport.msg.ord.OrderMessageExt} object.
     * @param group a {@link com.dalralix.dds3.transport.msg.ord.OrderGroupMessage} object.
     */
    public OrdersTableBean(OrderMessageExt order, OrderGroupMessage group) {
        // Row holder that pairs an order with its group. These two are the only fields set here.
        // The other fields stay null, or false for canCancel, unless a subclass or code in the
        // same package assigns them.
        this.order = order;
        this.group = group;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>order</code>.</p>
     *
     * @return a {@link com.dalralix.dds3.transport.msg.ord.OrderMessageExt} object.
     */
    public OrderMessageExt getOrder() {
        // Returns the order passed to the constructor, which may be null.
        return order;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>timestamp</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getTimestamp() {
        // The timestamp is held as a string, already in the form the column shows. It is not a
        // time value.
        return this.timestamp;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>group</code>.</p>
     *
     * @return a {@link com.dalralix.dds3.transport.msg.ord.OrderGroupMessage} object.
     */
    public OrderGroupMessage getGroup() {
        // Returns the group passed to the constructor, which may be null.
        return group;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>extId</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getExtId() {
        return this.extId;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>positionId</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getPositionId() {
        return this.positionId;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>orderId</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getOrderId() {
        return this.orderId;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>instrument</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getInstrument() {
        // Instrument text as held in the row. The parsed form is kept apart in parsedInstrument,
        // which has no getter here.
        return this.instrument;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>side</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getSide() {
        return this.side;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>amount</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getAmount() {
        return this.amount;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>orderType</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getOrderType() {
        return this.orderType;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>price</code>.</p>
     *
     * @return a {@link com.dalralix.ui.components.table.CommonTableBean} object.
     */
    public CommonTableBean getPrice() {
        // Price and slippage are CommonTableBean values, not plain strings, so the cell can carry
        // more than the text.
        return this.price;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>slippage</code>.</p>
     *
     * @return a {@link com.dalralix.ui.components.table.CommonTableBean} object.
     */
    public CommonTableBean getSlippage() {
        return this.slippage;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>distance</code>.</p>
     *
     * @return a {@link java.lang.Object} object.
     */
    public Object getDistance() {
        // Distance is typed as Object, so callers must check its type before use.
        return this.distance;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>type</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getType() {
        return this.type;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>status</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getStatus() {
        return this.status;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>expiration</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getExpiration() {
        return this.expiration;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>Getter for the field <code>comment</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getComment() {
        return this.comment;
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * <p>canCancel.</p>
     *
     * @return a boolean.
     */
    public boolean canCancel() {
        // Stays false unless it is set outside this class. A bean built only through the
        // constructor never reports that it can be cancelled.
        return canCancel;
    }

    // -----------------------------------------------------------------------------------------------------------------

}
