package com.dalralix.dds3.transport.msg.dfs;

/**
 * A message that is one of a numbered series; messageOrder is its place in the series.
 */
public interface IOrderedMessage {

    Integer getMessageOrder();
}
