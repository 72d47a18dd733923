/*
 * Makes Jackson write and read each ProtocolMessage subtype's name in an "@t" property.
 */
package com.dalralix.dds4.transport.common.protocol.jackson.codec;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@t")
public interface ProtocolMessageMixIn {
}
