/*
 * Restricts a NewsFilter to a single news source. getNewsSources ignores any source selection held
 * by the superclass, and the copy constructor leaves copying to the superclass.
 */
package com.dalralix.dds2.greed.gui.component.webinar;

import com.dalralix.api.INewsFilter;
import com.dalralix.api.NewsFilter;

import java.util.Collections;
import java.util.Set;

public class WebinarNewsFilter extends NewsFilter {

    private static final long serialVersionUID = 1205152750493423618L;


    public WebinarNewsFilter() {
        super();
    }


    public WebinarNewsFilter(WebinarNewsFilter newsFilter) {
        super(newsFilter);
    }


    @Override
    public Set<INewsFilter.NewsSource> getNewsSources() {
        // Collections.singleton gives an immutable one-element set, so callers cannot add sources
        // to the returned result.
        Set<INewsFilter.NewsSource> result = Collections.singleton(INewsFilter.NewsSource.DALRALIX_WEBINAR);
        return result;
    }

}
