/*
 * Acts both as the action bound to a spinner's step key or button and as the mouse listener on an
 * arrow button. A left press on an enabled spinner starts a timer that steps the remembered
 * spinner after 400 ms and then every 60 ms. Release stops the timer and forgets the spinner.
 * Leaving the button pauses it, and coming back with button 1 still down resumes it. Each step
 * either moves the date field at the caret of a CommonSpinner with a date model, or sets the
 * model's next or previous value.
 */
package com.dalralix.ui.components.spinner;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Steps a spinner up or down: on an arrow button's click or the arrow key, and again and again
 * while the button is held. A date spinner steps the date field under its caret.
 */
public class CommonArrowButtonHandler extends AbstractAction implements MouseListener {

    private static final long serialVersionUID = 1L;

    private static final int FIRST_REPEAT_DELAY = 400;
    private static final int REPEAT_DELAY = 60;

    private final boolean isNext;
    private final Timer autoRepeatTimer;
    /**
     * The spinner being auto-repeated: set on press, cleared on release, and kept while the
     * pointer is outside the button.
     */
    private JSpinner repeatedSpinner;

    public CommonArrowButtonHandler(String name, boolean isNext) {
        super(name);
        this.isNext = isNext;
        autoRepeatTimer = new Timer(REPEAT_DELAY, e -> step(repeatedSpinner, false));
        autoRepeatTimer.setInitialDelay(FIRST_REPEAT_DELAY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JSpinner spinner = toSpinner(e.getSource());
        if (spinner != null && spinner.isEnabled()) {
            // Whether Shift was held during the action is passed on; steps from the repeat timer
            // always pass false.
            step(spinner, (e.getModifiers() & ActionEvent.SHIFT_MASK) != 0);
        }
    }

    private void step(JSpinner spinner, boolean shiftPressed) {
        if (spinner == null) {
            return;
        }
        if (spinner instanceof CommonSpinner && spinner.getModel() instanceof SpinnerDateModel) {
            ((CommonSpinner) spinner).selectAndSetCalendarField(isNext, shiftPressed);
            return;
        }
        Object value = isNext ? spinner.getNextValue() : spinner.getPreviousValue();
        // A null next or previous value means the model's bound is reached, so the value stays as
        // it is.
        if (value != null) {
            spinner.setValue(value);
        }
    }

    private static JSpinner toSpinner(Object source) {
        if (source instanceof JSpinner) {
            return (JSpinner) source;
        }
        // Finds the spinner that contains the source, such as an arrow button inside it.
        return source instanceof Component ? (JSpinner) SwingUtilities.getAncestorOfClass(JSpinner.class, (Component) source) : null;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        JSpinner spinner = toSpinner(e.getSource());
        if (SwingUtilities.isLeftMouseButton(e) && spinner != null && spinner.isEnabled()) {
            repeatedSpinner = spinner;
            autoRepeatTimer.start();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        autoRepeatTimer.stop();
        repeatedSpinner = null;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        autoRepeatTimer.stop();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        if (repeatedSpinner != null && (e.getModifiersEx() & InputEvent.BUTTON1_DOWN_MASK) != 0) {
            autoRepeatTimer.start();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }
}
