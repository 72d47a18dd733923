package com.dalralix.api.impl.connect;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds4.transport.msg.types.GeoRegion;
import com.dalralix.dds4.transport.msg.types.MarketSector;
import com.dalralix.dds4.transport.msg.types.StockIndex;

import java.util.Set;

/**
 * A news story of the server (or of the news history) as the news panels show it: its text is the
 * content, null while only the header is known. The tags of the story are not kept: strategies get
 * the server's message itself.
 */
public class PlatformNewsMessageImpl implements INewsMessage {

    private final String text;
    private final String header;
    private final String newsId;
    private final long publishTime;
    private final boolean hot;

    public PlatformNewsMessageImpl(String text, String header, String newsId, long publishTime, boolean endOfStory,
            boolean hot, Set<String> currencies, Set<GeoRegion> geoRegions, Set<MarketSector> marketSectors,
            Set<StockIndex> stockIndicies, NewsSource newsSource) {
        this.text = text;
        this.header = header;
        this.newsId = newsId;
        this.publishTime = publishTime;
        this.hot = hot;
    }

    @Override
    public String getId() {
        return newsId;
    }

    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public long getPublishDate() {
        return publishTime;
    }

    public boolean isHot() {
        return hot;
    }
}
