/*
 * Holds one batch of order-group history as a message: merge records, group records and order
 * records, plus an order number and a flag saying whether the history is complete. It builds on
 * AbstractDFSMessage, so equality, hashing and both string forms fold in the inherited state,
 * which is read through getters. A message can be built empty and filled through the setters or
 * the live lists, or copied from another one. toString gives the full text, and toString(int)
 * gives the same text held to a character limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerOrderGroupHistResponseMessage.class)
public class OrderGroupHistResponseMessage extends AbstractDFSMessage implements IOrderedMessage {
    /**
     * Fixed so that Java serialization accepts streams written by any build of this class that
     * keeps the same value.
     */
    private static final long serialVersionUID = 110999998328276880L;

    /**
     * The value returned through getMessageOrder; it stays null until a setter or the copy
     * constructor assigns it.
     */
    private Integer messageOrder;
    /**
     * Has three states (null, TRUE, FALSE), and equals and hashCode treat each one as distinct.
     */
    private Boolean historyFinished;
    /**
     * The three lists start empty rather than null, so callers can fill a new message through
     * getMerges().add(...) and similar calls without setting a list first.
     */
    private List<OrderGroupHistMergeData> merges = new ArrayList();
    private List<OrderGroupHistData> orderGroups = new ArrayList();
    private List<OrderHistData> orders = new ArrayList();

    /**
     * Leaves messageOrder and historyFinished null and each list empty.
     */
    public OrderGroupHistResponseMessage() {
    }

    /**
     * super(object) copies the inherited fields. Each list is copied into a new ArrayList, so
     * adding to or removing from the copy's lists leaves the source unchanged, but both share the
     * same element objects. A null source list leaves this copy's list at its empty default
     * instead of null.
     */
    public OrderGroupHistResponseMessage(OrderGroupHistResponseMessage object) {
        super(object);
        this.messageOrder = object.messageOrder;
        this.historyFinished = object.historyFinished;

        if (object.merges != null) {
            this.merges = new ArrayList(object.merges);
        }

        if (object.orderGroups != null) {
            this.orderGroups = new ArrayList(object.orderGroups);
        }

        if (object.orders != null) {
            this.orders = new ArrayList(object.orders);
        }

    }

    @Override
    public Integer getMessageOrder() {
        return this.messageOrder;
    }

    public void setMessageOrder(Integer messageOrder) {
        this.messageOrder = messageOrder;
    }

    public Boolean getHistoryFinished() {
        return this.historyFinished;
    }

    public void setHistoryFinished(Boolean historyFinished) {
        this.historyFinished = historyFinished;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this message
     * and its equals and hashCode results.
     */
    public List<OrderGroupHistMergeData> getMerges() {
        return this.merges;
    }

    /**
     * Stores the caller's list by reference without copying it, and null is accepted. The same
     * holds for the other list setters.
     */
    public void setMerges(List<OrderGroupHistMergeData> merges) {
        this.merges = merges;
    }

    public List<OrderGroupHistData> getOrderGroups() {
        return this.orderGroups;
    }

    public void setOrderGroups(List<OrderGroupHistData> orderGroups) {
        this.orderGroups = orderGroups;
    }

    public List<OrderHistData> getOrders() {
        return this.orders;
    }

    public void setOrders(List<OrderHistData> orders) {
        this.orders = orders;
    }

    /**
     * Checks identity first, then uses instanceof, so a subclass instance can pass. super.equals
     * compares the inherited state before the five own fields are compared in a null-safe way. A
     * null field matches only another null, so a null list never equals an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OrderGroupHistResponseMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            OrderGroupHistResponseMessage that = (OrderGroupHistResponseMessage)o;
            if (this.messageOrder != null) {
                if (!this.messageOrder.equals(that.messageOrder)) {
                    return false;
                }
            } else if (that.messageOrder != null) {
                return false;
            }

            if (this.historyFinished != null) {
                if (!this.historyFinished.equals(that.historyFinished)) {
                    return false;
                }
            } else if (that.historyFinished != null) {
                return false;
            }

            if (this.merges != null) {
                if (!this.merges.equals(that.merges)) {
                    return false;
                }
            } else if (that.merges != null) {
                return false;
            }

            if (this.orderGroups != null) {
                if (!this.orderGroups.equals(that.orderGroups)) {
                    return false;
                }
            } else if (that.orderGroups != null) {
                return false;
            }

            if (this.orders != null) {
                if (!this.orders.equals(that.orders)) {
                    return false;
                }
            } else if (that.orders != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Starts from the superclass hash and folds in the same five fields that equals compares, each
     * as result = 31 * result + fieldHash, with null adding 0. Messages that are equal therefore
     * hash alike.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.messageOrder != null ? this.messageOrder.hashCode() : 0);
        result = 31 * result + (this.historyFinished != null ? this.historyFinished.hashCode() : 0);
        result = 31 * result + (this.merges != null ? this.merges.hashCode() : 0);
        result = 31 * result + (this.orderGroups != null ? this.orderGroups.hashCode() : 0);
        result = 31 * result + (this.orders != null ? this.orders.hashCode() : 0);
        return result;
    }

    /**
     * Writes name=value for each non-null own field and then each non-null inherited field,
     * wrapped in "<OrderGroupHistResponseMessage(" and ")>". Null fields are left out entirely,
     * together with their label.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderGroupHistResponseMessage(");
        if (this.messageOrder != null) {
            sb.append("messageOrder");
            sb.append("=");
            sb.append(objectToString(this.messageOrder));
        }

        if (this.historyFinished != null) {
            sb.append(",");
            sb.append("historyFinished");
            sb.append("=");
            sb.append(objectToString(this.historyFinished));
        }

        if (this.merges != null) {
            sb.append(",");
            sb.append("merges");
            sb.append("=");
            sb.append(objectToString(this.merges));
        }

        if (this.orderGroups != null) {
            sb.append(",");
            sb.append("orderGroups");
            sb.append("=");
            sb.append(objectToString(this.orderGroups));
        }

        if (this.orders != null) {
            sb.append(",");
            sb.append("orders");
            sb.append("=");
            sb.append(objectToString(this.orders));
        }

        // The inherited fields come after the own fields and are read through their getters.
        if (this.getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }

        if (this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same layout as toString() while keeping a running budget in length, from which
     * each step subtracts the characters it added. Each value is rendered with whatever budget is
     * left at that point, and the final check below caps the whole result at the requested size.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less gives an empty string. This also keeps originalLength - 3 at 1 or
        // more when the truncation below calls setLength.
        if (length <= 3) {
            return "";
        } else {
            // The budget starts one above the limit and then shrinks step by step as text is
            // appended.
            ++length;
            StringBuilder sb = new StringBuilder();
            String str = "<OrderGroupHistResponseMessage(";
            sb.append(str);
            // The header is 31 characters, so with a limit of 100 the budget becomes 101 - 31 =
            // 70.
            length -= str.length();
            if (this.messageOrder != null) {
                sb.append("messageOrder");
                sb.append("=");
                // The label and its "=" are charged before the value is rendered. Continuing the
                // example, "messageOrder" costs 12 + 1 = 13, leaving 57 for the value.
                length -= "messageOrder".length() + 1;
                str = objectToString(this.messageOrder, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.historyFinished != null) {
                sb.append(",");
                // Each field after the first is charged one more character for its leading comma.
                --length;
                sb.append("historyFinished");
                sb.append("=");
                length -= "historyFinished".length() + 1;
                str = objectToString(this.historyFinished, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.merges != null) {
                sb.append(",");
                --length;
                sb.append("merges");
                sb.append("=");
                length -= "merges".length() + 1;
                str = objectToString(this.merges, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.orderGroups != null) {
                sb.append(",");
                --length;
                sb.append("orderGroups");
                sb.append("=");
                length -= "orderGroups".length() + 1;
                str = objectToString(this.orderGroups, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.orders != null) {
                sb.append(",");
                --length;
                sb.append("orders");
                sb.append("=");
                length -= "orders".length() + 1;
                str = objectToString(this.orders, length);
                sb.append(str);
                length -= str.length();
            }

            // The inherited fields follow in the same order as in toString(), each charged the
            // same way as the own fields.
            if (this.getUserName() != null) {
                sb.append(",");
                --length;
                sb.append("userName");
                sb.append("=");
                length -= "userName".length() + 1;
                str = objectToString(this.getUserName(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSessionId() != null) {
                sb.append(",");
                --length;
                sb.append("sessionId");
                sb.append("=");
                length -= "sessionId".length() + 1;
                str = objectToString(this.getSessionId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("synchRequestId");
                sb.append("=");
                length -= "synchRequestId".length() + 1;
                str = objectToString(this.getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --length;
                sb.append("userId");
                sb.append("=");
                length -= "userId".length() + 1;
                str = objectToString(this.getUserId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("requestId");
                sb.append("=");
                length -= "requestId".length() + 1;
                str = objectToString(this.getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --length;
                sb.append("accountLoginId");
                sb.append("=");
                length -= "accountLoginId".length() + 1;
                str = objectToString(this.getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --length;
                sb.append("sourceNode");
                sb.append("=");
                length -= "sourceNode".length() + 1;
                str = objectToString(this.getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --length;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= "sourceServiceType".length() + 1;
                str = objectToString(this.getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --length;
                sb.append("timestamp");
                sb.append("=");
                length -= "timestamp".length() + 1;
                str = objectToString(this.getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --length;
                sb.append("counter");
                sb.append("=");
                length -= "counter".length() + 1;
                str = objectToString(this.getCounter(), length);
                sb.append(str);
                length -= str.length();
            }

            sb.append(")>");
            // The budget is not read after this point; the cut below measures the builder's real
            // length instead.
            length -= 2;
            // If the text came out longer than the limit, it keeps the first originalLength - 3
            // characters and adds "...", so the result is exactly originalLength long. For
            // example, with a limit of 20 the 31-character header alone is too long, so the result
            // is "<OrderGroupHistRe..." (17 characters plus 3).
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
