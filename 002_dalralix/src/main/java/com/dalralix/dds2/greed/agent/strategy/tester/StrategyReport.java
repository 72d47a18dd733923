/*
 * Builds an HTML report page from an ITesterReport in one pass through a PrintWriter. createReport
 * writes the summary table, then one row per order, then the optional event log. The private
 * helpers format or escape each value before it goes into the markup. The localization lookup is
 * made only when the event log is asked for.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.ICurrency;
import com.dalralix.api.IOrder;
import com.dalralix.api.Instrument;
import com.dalralix.api.util.DateUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Writes the report of a test as an HTML page: the summary, the orders and, on request, the event
 * log.
 */
public final class StrategyReport {

    private StrategyReport() {
    }

    public static void createReport(File file, ITesterReport report, ICurrency accountCurrency, boolean addEventLog) throws IOException {
        // A null currency leaves amounts bare; a currency code such as "USD" gives "1000.00 USD".
        String currency = accountCurrency == null ? "" : " " + accountCurrency.getCurrencyCode();
        // Opening creates or truncates the file and throws an IOException when it cannot be
        // opened; try-with-resources closes it even if a report getter throws.
        try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
            out.println("<html><head><meta charset=\"UTF-8\"><title>" + escape(report.getStrategyName()) + "</title></head><body>");
            out.println("<h2>" + escape(report.getStrategyName()) + "</h2>");
            out.println("<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">");
            row(out, "Instruments", join(report));
            row(out, "From", DateUtils.formatToSeconds(report.getFrom()));
            row(out, "To", DateUtils.formatToSeconds(report.getTo()));
            row(out, "Initial deposit", amount(report.getInitialDeposit()) + currency);
            row(out, "Finish balance", amount(report.getFinishBalance()) + currency);
            row(out, "Finish equity", amount(report.getFinishEquity()) + currency);
            // Profit is balance minus deposit, not equity: a deposit of 10000 and a balance of
            // 10250.5 give "250.50".
            row(out, "Profit/Loss", amount(report.getFinishBalance() - report.getInitialDeposit()) + currency);
            row(out, "Commission", amount(report.getCommission()) + currency);
            row(out, "Orders", String.valueOf(report.getOrders().size()));
            out.println("</table>");
            out.println("<h3>Orders</h3><table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">");
            out.println("<tr><th>Label</th><th>Instrument</th><th>Direction</th><th>Amount</th><th>Open price</th><th>Fill time</th>"
                    + "<th>Close time</th><th>State</th><th>Commission</th></tr>");
            // Rows follow the list's order. Only the label is escaped; the other cells are printed
            // through their toString or number form.
            for (IOrder order : report.getOrders()) {
                out.println("<tr><td>" + escape(order.getLabel()) + "</td><td>" + order.getInstrument() + "</td><td>" + order.getOrderCommand()
                        + "</td><td>" + order.getRequestedAmount() + "</td><td>" + order.getOpenPrice() + "</td><td>" + time(order.getFillTime())
                        + "</td><td>" + time(order.getCloseTime()) + "</td><td>" + order.getState() + "</td><td>" + amount(order.getCommission())
                        + "</td></tr>");
            }
            out.println("</table>");
            if (addEventLog) {
                // The section title comes from the localization bundle, so it is escaped like any
                // other outside text.
                out.println("<h3>" + escape(LocalizationManager.getText("button.event.log")) + "</h3><pre>");
                for (String event : report.getEventLog()) {
                    out.println(escape(event));
                }
                out.println("</pre>");
            }
            out.println("</body></html>");
        }
    }

    /**
     * Only the value is escaped, because every caller passes a fixed literal as the name.
     */
    private static void row(PrintWriter out, String name, String value) {
        out.println("<tr><td>" + name + "</td><td>" + escape(value) + "</td></tr>");
    }

    private static String join(ITesterReport report) {
        StringBuilder result = new StringBuilder();
        for (Instrument instrument : report.getInstruments()) {
            // The separator goes before every instrument but the first, so two instruments give
            // "A, B". Their order is the set's iteration order.
            result.append(result.length() == 0 ? "" : ", ").append(instrument);
        }
        return result.toString();
    }

    private static String time(long time) {
        // Zero or a negative time gives an empty cell, e.g. the close time of an order still open.
        return time <= 0 ? "" : DateUtils.formatToSeconds(time);
    }

    private static String amount(double value) {
        // Locale.US keeps a dot as the decimal mark whatever the default locale is, e.g. 1234.567
        // becomes "1234.57".
        return String.format(Locale.US, "%.2f", value);
    }

    private static String escape(String text) {
        // The ampersand is replaced first, so the entities added by the later replacements are not
        // escaped a second time. Null becomes an empty string.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
