/*
 * Forwards mouse events from one component to another. Each of the seven handlers first tests its
 * own bit in `flags`, then, if `checkConsume` is set, skips events that are already consumed. It
 * then calls `redispatchMouseEvent`, which converts the event point into the destination's
 * coordinates and dispatches a new `MouseEvent` to the destination. The listener only forwards
 * events from components it has been added to as a mouse and motion listener.
 */
package com.dalralix.ui.components.mouselistener;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Mouse listener with redispatching events to another component logic.
 * Listenes all the mouse events.
 * Redispatches it to destinationComponent.
 */
public class MouseEventRedispatcher extends MouseInputAdapter {
    /**
     * Bit values for `flags`; each handler tests only its own bit, so they can be OR-ed together,
     * e.g. `DISPATCH_MOUSE_PRESSED | DISPATCH_MOUSE_RELEASED` = 96 forwards just presses and
     * releases.
     */
    public static final int DISPATCH_MOUSE_MOVED    =   1;
    public static final int DISPATCH_MOUSE_DRAGGED  =   2;
    public static final int DISPATCH_MOUSE_CLICKED  =   4;
    public static final int DISPATCH_MOUSE_ENTERED  =   8;
    public static final int DISPATCH_MOUSE_EXITED   =  16;
    public static final int DISPATCH_MOUSE_PRESSED  =  32;
    public static final int DISPATCH_MOUSE_RELEASED =  64;
    /**
     * Sum of all seven bits (1+2+4+8+16+32+64 = 127), the same value as 0x7F.
     */
    public static final int ALL_EVENTS              = 127;

    protected final Component sourceComponent;
    protected final Component destinationComponent;
    /**
     * When true, an event that an earlier listener has already consumed is not forwarded.
     */
    protected final boolean checkConsume;
    /**
     * Both constructors assign this field, and the three-argument one passes `ALL_EVENTS`, so this
     * initial value is always replaced.
     */
    protected int flags = 0x7F;


    /**
     * @param sourceComponent component where this mouse listener listens
     * @param destinationComponent component where all events should be redispatched
     * @param checkConsume if true check whether event is consumed
     */
    public MouseEventRedispatcher(final Component sourceComponent, final Component destinationComponent, boolean checkConsume) {
        this(sourceComponent, destinationComponent, checkConsume, ALL_EVENTS);
    }

    /**
     * @param sourceComponent component where this mouse listener listens
     * @param destinationComponent component where all events should be redispatched
     * @param checkConsume if true check whether event is consumed
     * @param flags bit mask which redespatching events
     */
    public MouseEventRedispatcher(final Component sourceComponent, final Component destinationComponent,
            boolean checkConsume, int flags) {
        this.sourceComponent = sourceComponent;
        this.destinationComponent = destinationComponent;
        this.checkConsume = checkConsume;
        this.flags = flags;
    }

    @Override
    public void mouseMoved(final MouseEvent e) {
        // A zero result means this event type's bit is off in the mask, so the event is dropped
        // before the consume check.
        if ((flags & DISPATCH_MOUSE_MOVED) == 0) {
            return;
        }

        // With `checkConsume` off, consumed events are forwarded as well.
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    @Override
    public void mouseDragged(final MouseEvent e) {
        if ((flags & DISPATCH_MOUSE_DRAGGED) == 0) {
            return;
        }
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
        if ((flags & DISPATCH_MOUSE_CLICKED) == 0) {
            return;
        }
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    @Override
    public void mouseEntered(final MouseEvent e) {
        if ((flags & DISPATCH_MOUSE_ENTERED) == 0) {
            return;
        }
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    @Override
    public void mouseExited(final MouseEvent e) {
        if ((flags & DISPATCH_MOUSE_EXITED) == 0) {
            return;
        }
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        if ((flags & DISPATCH_MOUSE_PRESSED) == 0) {
            return;
        }
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        if ((flags & DISPATCH_MOUSE_RELEASED) == 0) {
            return;
        }
        if (checkConsume) {
            if (!e.isConsumed()) {
                redispatchMouseEvent(e);
            }
        } else {
            redispatchMouseEvent(e);
        }
    }

    /**
     * Builds a copy of the event with the same ID, time, modifiers, click count and popup flag,
     * but with the destination as its source and the point moved into the destination's
     * coordinates. For example, if the source sits at (10,20) and the destination at (0,0) in a
     * shared parent, point (5,5) becomes (15,25).
     */
    private void redispatchMouseEvent(final MouseEvent e) {
        Point destinationPoint = e.getPoint();
        // Despite its name, this variable holds the point expressed in `destinationComponent`'s
        // coordinate space.
        Point pointInSourceContainer = SwingUtilities.convertPoint(sourceComponent, destinationPoint, destinationComponent);

        // With a null destination nothing is dispatched.
        if (destinationComponent != null) {
            // `dispatchEvent` delivers the new event to the destination's listeners right away;
            // the original event `e` is not consumed or changed, so later listeners on the source
            // still receive it.
            destinationComponent.dispatchEvent(new MouseEvent(destinationComponent, e.getID(), e.getWhen(), e.getModifiers(),
                    pointInSourceContainer.x, pointInSourceContainer.y, e.getClickCount(), e.isPopupTrigger()));
        }
    }
}
