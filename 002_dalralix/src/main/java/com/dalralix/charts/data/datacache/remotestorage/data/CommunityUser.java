package com.dalralix.charts.data.datacache.remotestorage.data;

/**
 * A user of the community the remote files are shared with.
 */
public class CommunityUser {

    private final String name;

    public CommunityUser(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
