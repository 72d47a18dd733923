/*
 * Application-wide AWT event listener with three duties. When a window gains focus through
 * activation, it moves docking frames to the top of the window order and records the time. A mouse
 * press on a TickButton within 100 ms of that is consumed, so the click that activated the window
 * does not also act on the button. It also keeps the containsFocus flag of every IFocusContainer
 * ancestor in step as focus moves. On a mouse press, it moves focus to the nearest focusable
 * IFocusContainer around the clicked component. The timestamp field carries state between
 * successive events.
 */
package com.dalralix.dds2.greed.gui.docking.listener;

import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.component.IDockingFrame;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class FocusAWTListener implements AWTEventListener {

    /**
     * Zero means no recent activation is pending. Otherwise it holds the millisecond time the
     * activation was recorded.
     */
    private long focusGainedTime;

    @Override
    public void eventDispatched(AWTEvent event) {
        //if focus events was initiated from external window we put this window onto the top
        if(event.getID() == FocusEvent.FOCUS_GAINED && event instanceof FocusEvent) {
            if( checkNewWindow((FocusEvent)event ) ) {
                focusGainedTime = System.currentTimeMillis();
            }
        } else if(focusGainedTime != 0) {
            //consume the click event in quoter's tick button shortly after the window got focus
            if(event.getID() == MouseEvent.MOUSE_PRESSED) {
                long now = System.currentTimeMillis();
                // The window is 100 ms inclusive. A press 80 ms after activation is consumed if it
                // hit a TickButton. A press at 150 ms clears the timestamp instead.
                if(now - focusGainedTime <= 100) {
                    if(event.getSource() instanceof TickButton) {
                        ((MouseEvent)event).consume();
                    }
                } else { //if not - reset the timestamp (otherwise, any mouse click events can be consumed)
                    focusGainedTime = 0;
                }
            } else { //if there's another non-mousepressed event, reset the focus gained time
               focusGainedTime = 0;
            }
        }

        // This part runs for every event, after the timestamp handling above.
        if(event instanceof FocusEvent) {
            FocusEvent fe = (FocusEvent)event;
            if (fe.getID() == FocusEvent.FOCUS_LOST) {
                // A null opposite component means focus left for no component in this application,
                // so the whole ancestor chain is unflagged.
                if (fe.getOppositeComponent() == null) {
                    Component focusLostComponent = fe.getComponent();
                    while(focusLostComponent != null) {
                        if (focusLostComponent instanceof IFocusContainer) {
                            ((IFocusContainer)focusLostComponent).setContainsFocus(false);
                        }
                        focusLostComponent = focusLostComponent.getParent();
                    }
                }
            } else if (event.getID() == FocusEvent.FOCUS_GAINED) {
                Component focusGainedComponent = fe.getComponent();
                Component oppositeComponent = fe.getOppositeComponent();
                // Collects the containers on the new focus path, so the walk up from the old owner
                // can stop where the two paths meet.
                List<IFocusContainer> focusedTree = new ArrayList<IFocusContainer>();
                while(focusGainedComponent != null) {
                    if (focusGainedComponent instanceof IFocusContainer) {
                        ((IFocusContainer)focusGainedComponent).setContainsFocus(true);
                        focusedTree.add((IFocusContainer)focusGainedComponent);
                    }
                    focusGainedComponent = focusGainedComponent.getParent();
                }
                while(oppositeComponent != null) {
                    if (oppositeComponent instanceof IFocusContainer) {
                        if (focusedTree.contains(oppositeComponent)) {
                            // Shared ancestors keep their flag. The return ends event handling,
                            // leaving the containers above this one as they are.
                            return;// already set as new focused
                        }
                        ((IFocusContainer)oppositeComponent).setContainsFocus(false);
                    }
                    oppositeComponent = oppositeComponent.getParent();
                }

            }
        } else
        if(event instanceof MouseEvent) {
            MouseEvent me = (MouseEvent)event;
            if(me.getID() == MouseEvent.MOUSE_PRESSED) {
                //search focus container
                Component component = me.getComponent();
                while(component != null) {
                    // Only the innermost qualifying container is focused; the return stops the
                    // upward walk.
                    if(component.isFocusable() && component instanceof IFocusContainer) {
                        component.requestFocus();
                        return;
                    }
                    component = component.getParent();
                }
            }
        }
    }

    /**
     * Returns true when activation brought focus into a different window, which arms the
     * TickButton guard. Focus arriving from outside the application returns true even for a window
     * that is not a docking frame.
     */
    private boolean checkNewWindow(FocusEvent event) {
        //only focus gained through window activation is handled
        if(event.getCause() != FocusEvent.Cause.ACTIVATION) {
            return false;
        }
        Window newFrame = getWindowAncestor(event.getComponent());
        if(event.getOppositeComponent() == null) {
            //focus came from outside the application
            if(newFrame != null && newFrame instanceof IDockingFrame) {
                DockingFramework.getInstance().getWindowOrderFacade().addToTop(newFrame);
            }
            return true;
        }

        Window oldFrame = getWindowAncestor(event.getOppositeComponent());
        if(!newFrame.equals(oldFrame) && newFrame instanceof IDockingFrame) {
            DockingFramework.getInstance().getWindowOrderFacade().addToTop(newFrame);
            return true;
        }
        return false;
    }


    /**
     * A Window is returned as is, because SwingUtilities.getWindowAncestor only looks at enclosing
     * parents.
     */
    static Window getWindowAncestor(Component c) {
        return (c instanceof Window) ?
                (Window)c :
                SwingUtilities.getWindowAncestor(c);
    }

}
