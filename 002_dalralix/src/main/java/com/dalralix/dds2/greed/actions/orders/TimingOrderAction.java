/*
 * Times the three phases of an AppActionEvent in nanoseconds into an OrderSentListener.Callback,
 * while subclasses supply the work through the *Impl hooks. The phase methods are final, so every
 * subclass is timed the same way.
 */
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.connection.OrderHashUtils;

public class TimingOrderAction extends AppActionEvent {

    private static final long serialVersionUID = 4590934089747591121L;

    /**
     * Created fresh for each action, so its timings belong to this action only.
     */
    protected OrderSentListener.Callback callback;
    
    public TimingOrderAction(Object source, boolean updateGuiBefore, boolean updateGuiAfter) {
        super(source, updateGuiBefore, updateGuiAfter);
        callback = new OrderSentListener.Callback();
    }

    @Override
    final public void updateGuiBefore() {
        callback.setStartOfUpdateGuiBefore(System.nanoTime());
        updateGuiBeforeImpl();
        callback.setEndOfUpdateGuiBefore(System.nanoTime());
    }

    @Override
    final public void doAction() {
        long start = System.nanoTime();
        // A skipped GUI phase is recorded with zero length at the start or end of doAction, so the
        // callback has every timestamp.
        if(!isUpdateGuiBefore()) {
            callback.setStartOfUpdateGuiBefore(start);
            callback.setEndOfUpdateGuiBefore(start);
        }
        callback.setStartOfDoAction(start);
        doActionImpl();
        long end = System.nanoTime();
        callback.setEndOfDoAction(end);
        if(!isUpdateGuiAfter()) {
            callback.setStartOfUpdateGuiAfter(end);
            callback.setEndOfUpdateGuiAfter(end);
        }
        // Marks the moment of the last position/order update after the action's work is done.
        OrderHashUtils.setLastPositionOrderUpdateTime();
    }

    @Override
    final public void updateGuiAfter() {
        callback.setStartOfUpdateGuiAfter(System.nanoTime());
        updateGuiAfterImpl();
        callback.setEndOfUpdateGuiAfter(System.nanoTime());
    }

    /**
     * Empty by default; subclasses override only the phases they need.
     */
    protected void doActionImpl() {
    }

    protected void updateGuiBeforeImpl() {
    }
    
    protected void updateGuiAfterImpl() {
    }

    
}
