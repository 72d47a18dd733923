package com.dalralix.ui.components.optionpane;

/**
 * A message window that can hold several messages ("tickets") of one kind: it shows the newest,
 * and closing that one shows the one before, until none is left.
 */
public interface IOptionWindow {

    void addTicketData(String ticketData);

    void closeTicket();

    int getTicketsCount();

    String getLastTicketData();

    OptionDialogBuilder getBuilder();
}
