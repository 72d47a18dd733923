/*
 * Keeps a bounded window of the most recent line-break lines and hands out the newest. Both
 * methods are synchronized because the list is shared between the feeding thread and readers.
 */
package com.dalralix.charts.data.datacache.intraperiod.listener;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;

import java.util.LinkedList;

/**
 * Keeps the last lines it receives, up to the given number.
 */
public class LastLineBreakLiveFeedListener implements ILineBreakLiveFeedListener {

    private final int numOfLines;
    private final LinkedList<ILineBreak> lastLines = new LinkedList<>();

    public LastLineBreakLiveFeedListener(int numOfLines) {
        this.numOfLines = numOfLines;
    }

    @Override
    public synchronized void newPriceData(ILineBreak line) {
        lastLines.addLast(line);
        // With numOfLines 3, adding a fourth line drops the first. With zero or less, each added
        // line is removed at once, so getLastData keeps returning null.
        if (lastLines.size() > numOfLines) {
            lastLines.removeFirst();
        }
    }

    public synchronized ILineBreak getLastData() {
        return lastLines.isEmpty() ? null : lastLines.getLast();
    }
}
