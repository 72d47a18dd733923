/*
 * Checks the HTML text of a webinar notification: the title in bold with HTML escaping, then a
 * line with prefix, time and suffix. When the details carry no title or time, the message header
 * is used instead.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds3.transport.msg.news.NewsStoryDetails;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;

import java.util.Date;

import org.junit.Test;

public class WebinarNotificationDialogManagerTest {

    @Test
    public void showsTheWebinarsTitleAndItsTimeBetweenPrefixAndSuffix() {
        NewsStoryMessage message = new NewsStoryMessage();
        message.setHeader("header");
        NewsStoryDetails details = new NewsStoryDetails();
        details.setTitle("Rates & FX");
        details.setTimePrefix("Starts");
        details.setTimeSuffix("GMT");
        details.setEventTime(0L);
        message.setDetails(details);

        // Formats epoch zero with PLATFORM_DATE_FORMAT, so the expected string follows whatever
        // zone and pattern that format carries.
        String time = GreedContext.PLATFORM_DATE_FORMAT.format(new Date(0L));
        assertEquals("<html><b>Rates &amp; FX</b><br>Starts " + time + " GMT</html>", WebinarNotificationDialogManager.getText(message));

        details.setTitle(null);
        details.setEventTime(null);
        // With a null title and a null event time, the header becomes the bold text and the whole
        // time line is dropped, prefix and suffix included.
        assertEquals("<html><b>header</b></html>", WebinarNotificationDialogManager.getText(message));
    }
}
