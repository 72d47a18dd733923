/*
 * Helpers for windows, screens and date spinners in Swing. getGraphicsConfigurationForComponent
 * picks the monitor under most of a window, and calculateCenterPosition uses it to centre a window
 * and keep it inside that monitor. The spinner helpers format the spinner's value to an attributed
 * character iterator and read the date field attribute and its run at the caret.
 */
package com.dalralix.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.InternationalFormatter;

public class GuiUtils {

    public static Window getWindowAncestor(Component component) {
        // A component that is itself a Window is returned as is, because
        // SwingUtilities.getWindowAncestor looks only at the component's parents.
        return component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
    }

    public static Window getWindowForComponent(Component component) {
        return component == null ? null : getWindowAncestor(component);
    }

    /**
     * The configuration of the screen that holds the larger part of the window.
     */
    public static GraphicsConfiguration getGraphicsConfigurationForComponent(Window window) {
        Rectangle bounds = window.getBounds();
        GraphicsConfiguration best = window.getGraphicsConfiguration();
        // Starting below zero lets the first screen win even with no overlap, so a window lying
        // off every screen gets the first device's configuration. Because the comparison is
        // strict, a tie goes to the earlier device. Example: 300x200 of the window on screen A and
        // 100x200 on screen B gives 60000 against 20000, so A is chosen.
        long bestArea = -1;
        for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            GraphicsConfiguration configuration = device.getDefaultConfiguration();
            Rectangle intersection = configuration.getBounds().intersection(bounds);
            // The area is computed as a long so that width times height cannot overflow an int.
            long area = intersection.isEmpty() ? 0 : (long) intersection.width * intersection.height;
            if (area > bestArea) {
                bestArea = area;
                best = configuration;
            }
        }
        return best;
    }

    /**
     * Where a window of the given bounds is centred over the component, or over the screen when
     * there is none, kept inside that screen.
     */
    public static Point calculateCenterPosition(Component relativeTo, Rectangle windowBounds) {
        Rectangle target;
        Rectangle screen;
        // getLocationOnScreen throws when the component is not showing, so a hidden component is
        // treated like having no component.
        if (relativeTo != null && relativeTo.isShowing()) {
            target = new Rectangle(relativeTo.getLocationOnScreen(), relativeTo.getSize());
            Window window = getWindowAncestor(relativeTo);
            screen = (window != null ? getGraphicsConfigurationForComponent(window) : relativeTo.getGraphicsConfiguration()).getBounds();
        } else {
            screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getBounds();
            target = screen;
        }
        int x = target.x + (target.width - windowBounds.width) / 2;
        int y = target.y + (target.height - windowBounds.height) / 2;
        // The centred point is clamped to the screen. Example: on a 1920-wide screen at x 0, a
        // centred x of 1700 for an 800-wide window becomes min(1700, 1120) = 1120. Math.max is
        // applied last, so a window wider than the screen is placed at the screen's left edge.
        x = Math.max(screen.x, Math.min(x, screen.x + screen.width - windowBounds.width));
        y = Math.max(screen.y, Math.min(y, screen.y + screen.height - windowBounds.height));
        return new Point(x, y);
    }

    public static void setAllSizes(JComponent component, Dimension size) {
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
        component.setSize(size);
    }

    /**
     * The size of the whole virtual screen.
     */
    public static Dimension getMaximumDimension() {
        // The empty start rectangle sits at 0,0, and union keeps that point inside the result.
        // Example: screens at 0,0 1920x1080 and 1920,0 1280x1024 give 3200x1080.
        Rectangle all = new Rectangle();
        for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            all = all.union(device.getDefaultConfiguration().getBounds());
        }
        return all.getSize();
    }

    /**
     * Lays out a component that is not showing, with all its children.
     */
    public static void layoutComponent(Component component) {
        // The parent is laid out before its children, because its layout sets the children's
        // sizes. The tree lock is taken again at each level, which Java monitors allow.
        synchronized (component.getTreeLock()) {
            component.doLayout();
            if (component instanceof java.awt.Container) {
                for (Component child : ((java.awt.Container) component).getComponents()) {
                    layoutComponent(child);
                }
            }
        }
    }

    public static void closeAllPopups() {
        // Clearing the default manager's selected path closes open menus and their popups.
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }

    /**
     * The Calendar field of the date under the spinner's caret, or -1 when the caret is on none.
     */
    public static int getCalendarField(JSpinner spinner) {
        DateFormat.Field field = getDateFieldAtCaret(spinner);
        return field == null ? -1 : field.getCalendarField();
    }

    /**
     * Selects the date field under the spinner's caret, or all of its text when it shows no date.
     */
    public static void select(JSpinner spinner) {
        JFormattedTextField textField = getTextField(spinner);
        AttributedCharacterIterator iterator = getIterator(textField);
        if (iterator == null) {
            textField.selectAll();
            return;
        }
        // A caret after the last character is moved onto that character, so the field it ends is
        // still selected. Math.max keeps the index at 0 when the text is empty.
        int caret = Math.min(textField.getCaretPosition(), Math.max(0, iterator.getEndIndex() - 1));
        iterator.setIndex(caret);
        // The run at the index covers the neighbouring characters with the same attributes, so the
        // whole date field is selected and not just one digit.
        textField.select(iterator.getRunStart(), iterator.getRunLimit());
    }

    private static DateFormat.Field getDateFieldAtCaret(JSpinner spinner) {
        JFormattedTextField textField = getTextField(spinner);
        AttributedCharacterIterator iterator = getIterator(textField);
        // With empty text there is no character to read, so no field is reported.
        if (iterator == null || iterator.getEndIndex() == 0) {
            return null;
        }
        int caret = Math.min(textField.getCaretPosition(), iterator.getEndIndex() - 1);
        iterator.setIndex(caret);
        // The first DateFormat.Field attribute at the caret is returned. Characters that belong to
        // no field, such as separators, have none, which gives null and so -1 in getCalendarField.
        for (AttributedCharacterIterator.Attribute attribute : iterator.getAttributes().keySet()) {
            if (attribute instanceof DateFormat.Field) {
                return (DateFormat.Field) attribute;
            }
        }
        return null;
    }

    private static JFormattedTextField getTextField(JSpinner spinner) {
        // The editor may be the formatted text field itself or a DefaultEditor that holds one. Any
        // other editor gives null.
        if (spinner.getEditor() instanceof JFormattedTextField) {
            return (JFormattedTextField) spinner.getEditor();
        }
        return spinner.getEditor() instanceof JSpinner.DefaultEditor ? ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField() : null;
    }

    private static AttributedCharacterIterator getIterator(JFormattedTextField textField) {
        // The iterator is built from the field's committed value, not from its current text, and
        // only when an InternationalFormatter with a DateFormat formats a non-null value.
        if (textField == null || !(textField.getFormatter() instanceof InternationalFormatter) || textField.getValue() == null) {
            return null;
        }
        Format format = ((InternationalFormatter) textField.getFormatter()).getFormat();
        if (!(format instanceof DateFormat)) {
            return null;
        }
        return format.formatToCharacterIterator(textField.getValue());
    }
}
