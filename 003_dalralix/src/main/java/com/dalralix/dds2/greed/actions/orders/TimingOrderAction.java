/*
 * Action event base class whose final updateGuiBefore, doAction and updateGuiAfter wrap the
 * subclass hooks with nanoTime stamps written into callback. When a GUI phase is turned off,
 * doAction records its start and end as the same instant, so that phase measures zero. Setting the
 * end of the GUI-after phase is what lets the callback send a pending lag report.
 */
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds2.greed.actions.AppActionEvent;

public class TimingOrderAction extends AppActionEvent {

    private static final long serialVersionUID = 4590934089747591121L;

    /**
     * Created with the event, so its init time marks when the action was built; subclasses can
     * pass it on because it is protected.
     */
    protected OrderSentListener.Callback callback = new OrderSentListener.Callback();

    public TimingOrderAction(Object source, boolean updateGuiBefore, boolean updateGuiAfter) {
        super(source, updateGuiBefore, updateGuiAfter);
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.actions.AppActionEvent#updateGuiBefore()
     */
    @Override
    public final void updateGuiBefore() {
        callback.setStartOfUpdateGuiBefore(System.nanoTime());
        updateGuiBeforeImpl();
        callback.setEndOfUpdateGuiBefore(System.nanoTime());
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.actions.AppActionEvent#doAction()
     */
    @Override
    public final void doAction() {
        long start = System.nanoTime();
        // Stands in for a skipped GUI-before phase with zero length at the start of the action.
        if (!isUpdateGuiBefore()) {
            callback.setStartOfUpdateGuiBefore(start);
            callback.setEndOfUpdateGuiBefore(start);
        }
        callback.setStartOfDoAction(start);
        doActionImpl();
        long end = System.nanoTime();
        callback.setEndOfDoAction(end);
        // With no GUI-after phase, the action's end closes the timing and can trigger the
        // callback's pending report.
        if (!isUpdateGuiAfter()) {
            callback.setStartOfUpdateGuiAfter(end);
            callback.setEndOfUpdateGuiAfter(end);
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.actions.AppActionEvent#updateGuiAfter()
     */
    @Override
    public final void updateGuiAfter() {
        callback.setStartOfUpdateGuiAfter(System.nanoTime());
        updateGuiAfterImpl();
        callback.setEndOfUpdateGuiAfter(System.nanoTime());
    }

    protected void doActionImpl() {
    }

    protected void updateGuiBeforeImpl() {
    }

    protected void updateGuiAfterImpl() {
    }
}
