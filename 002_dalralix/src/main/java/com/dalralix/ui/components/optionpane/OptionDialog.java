/*
 * Implements an option dialog that keeps a stack of ticket strings. Each constructor seeds the
 * stack with one ticket. `addTicketData` pushes a ticket and asks the builder to update the
 * dialog. `closeTicket` pops the newest ticket and then either disposes the dialog, once none
 * remain, or asks the builder to update it again. Positioning packs the dialog first and then
 * centres it on a given component through `GuiUtils`.
 */
package com.dalralix.ui.components.optionpane;

import com.dalralix.ui.components.dialog.DarkenedDialog;
import com.dalralix.util.GuiUtils;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.LinkedList;

public class OptionDialog extends DarkenedDialog implements IOptionWindow {

    private static final long serialVersionUID = 8617255021847939657L;

    private final OptionDialogBuilder builder;
    /**
     * Used as a stack: `add` appends to the tail, and `removeLast`/`getLast` work on the tail. A
     * new dialog therefore starts with a count of 1, and null ticket strings are stored like any
     * other.
     */
    private final LinkedList<String> ticketDataList = new LinkedList<String>();

    public OptionDialog(final Frame owner, final boolean modal, final OptionDialogBuilder builder, final String ticketData) {
        super(owner, modal);
        this.builder = builder;
        ticketDataList.add(ticketData);
    }

    public OptionDialog(final Window owner, final boolean modal, final OptionDialogBuilder builder, final String ticketData) {
        super(owner, modal);
        this.builder = builder;
        ticketDataList.add(ticketData);
    }

    public OptionDialog(final Window owner, final OptionDialogBuilder builder, final String ticketData, final String key, final Object ...params) {
        super(owner, key, params);
        this.builder = builder;
        ticketDataList.add(ticketData);
    }

    @Override
    public void addTicketData(final String ticketData) {
        ticketDataList.add(ticketData);
        // The builder is called after the push, so it sees the new count and last ticket.
        builder.update(this);
    }

    @Override
    public void closeTicket() {

        // The guard avoids `removeLast` on an empty list, which throws `NoSuchElementException`.
        if (!ticketDataList.isEmpty()) {
            ticketDataList.removeLast();
        }
        
        // With two tickets, one remains and the builder updates the dialog. With one ticket, the
        // list empties and the dialog is disposed.
        if (ticketDataList.isEmpty()) {
            this.dispose();
        } else {
            builder.update(this);
        }

    }

    @Override
    public int getTicketsCount() {
        return ticketDataList.size();
    }

    @Override
    public String getLastTicketData() {
        // Returns null when there are no tickets.
        String ticketData = null;

        if (!ticketDataList.isEmpty()) {
            ticketData = ticketDataList.getLast();
        }

        return ticketData;
    }

    @Override
    public OptionDialogBuilder getBuilder() {
        return builder;
    }

    @Override
    public void setLocationRelativeTo(Component relativeTo) {
        // Without `pack`, bounds can still be zero-sized before the dialog is shown, and the
        // centre position would be computed for an empty rectangle.
        pack(); //to calculate dialog size
        Rectangle windowBounds = getBounds();
        Point adjustedLocation = GuiUtils.calculateCenterPosition(relativeTo, windowBounds);
        setLocation(adjustedLocation);
    }
}
