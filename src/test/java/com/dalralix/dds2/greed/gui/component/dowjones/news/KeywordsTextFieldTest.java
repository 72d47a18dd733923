package com.dalralix.dds2.greed.gui.component.dowjones.news;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.NewsFilter;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class KeywordsTextFieldTest {

    @Test
    public void theWordsTypedBecomeTheFiltersKeywordsAndTheListenerIsTold() {
        NewsFilter filter = new NewsFilter();
        final int[] told = {0};
        KeywordsTextField<NewsFilter> field = new KeywordsTextField<NewsFilter>(filter, f -> told[0]++);
        field.setText("gold, oil  gold");
        assertEquals(new LinkedHashSet<String>(Arrays.asList("gold", "oil")), filter.getKeywords());
        assertEquals(0, KeywordsTextField.toKeywords(" , ").size());
        assertEquals(true, told[0] > 0);
    }
}
