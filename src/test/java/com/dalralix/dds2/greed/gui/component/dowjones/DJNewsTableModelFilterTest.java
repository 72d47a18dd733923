/*
 * Checks that the filtering news model keeps one row per news id, hides rows whose header and
 * content both lack the pattern, and removes rows by id. The news helper builds INewsMessage
 * values from fixed fields, so assertSame can tell rows apart by identity.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsColumn;

import org.junit.Test;

public class DJNewsTableModelFilterTest {

    private static INewsMessage news(final String id, final String header, final String content, final long time) {
        return new INewsMessage() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getHeader() {
                return header;
            }

            @Override
            public String getContent() {
                return content;
            }

            @Override
            public long getPublishDate() {
                return time;
            }
        };
    }

    @Test
    public void holdsOneRowPerNewsAndShowsOnlyThoseThatMatchThePattern() {
        DJNewsTableModelFilter<NewsColumn, INewsMessage> model =
                new DJNewsTableModelFilter<NewsColumn, INewsMessage>(NewsColumn.class, INewsMessage.class);
        model.insert(news("1", "ECB holds rates", null, 1000L));
        model.insert(news("2", "Gold rallies", null, 2000L));
        INewsMessage withContent = news("1", "ECB holds rates", "The euro rises", 1000L);
        // This has the same id 1 as the first insert. The row count stays at 2 and row 0 becomes
        // this new object, so inserting a known id replaces the held message.
        model.insert(withContent);

        assertEquals(2, model.getRowCount());
        assertSame(withContent, model.get(0));

        // the pattern is looked for in header and content, ignoring case
        model.setPattern("EURO");
        // Ignoring case, EURO occurs only in the content of id 1 and in neither header, so one row
        // remains.
        assertEquals(1, model.getRowCount());
        assertSame(withContent, model.get(0));
        // A single space matches both rows, since both headers contain a space, so the count
        // returns to 2.
        model.setPattern(" ");
        assertEquals(2, model.getRowCount());

        // Removing id 1 also takes away the replaced message, leaving only id 2.
        model.remove("1");
        assertEquals(1, model.getRowCount());
        assertEquals("2", model.get(0).getId());
    }
}
