package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlatformInitUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformInitUtils.class);

    private PlatformInitUtils() {
    }

    /**
     * Gives an order group leaving the platform its external id (the label the server and the
     * strategies know it by): the opening order's when it has one, else a new label; orders
     * without one get the group's.
     */
    public static void setExtSysIdForOrderGroup(OrderGroupMessage orderGroup) {
        String label = orderGroup.getExternalSysId();
        if (label == null && orderGroup.getOrders() != null) {
            for (OrderMessageExt order : orderGroup.getOrders()) {
                if (order.getExternalSysId() != null) {
                    label = order.getExternalSysId();
                    break;
                }
            }
        }
        if (label == null) {
            label = StratUtils.generateLabel();
        }
        orderGroup.setExternalSysId(label);
        if (orderGroup.getOrders() != null) {
            for (OrderMessageExt order : orderGroup.getOrders()) {
                if (order.getExternalSysId() == null) {
                    order.setExternalSysId(label);
                }
            }
        }
    }

    /**
     * Ends the platform and starts it again with the same command line; the process ends with the
     * given status.
     */
    public static void restartPlatform(int exitStatus) {
        ProcessHandle.Info info = ProcessHandle.current().info();
        if (info.command().isPresent()) {
            List<String> command = new ArrayList<>();
            command.add(info.command().get());
            info.arguments().ifPresent(arguments -> command.addAll(Arrays.asList(arguments)));
            try {
                new ProcessBuilder(command).inheritIO().start();
            } catch (IOException e) {
                LOGGER.error("Cannot start the platform again: " + e.getMessage(), e);
            }
        }
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(PlatformInitUtils.class);
        if (transportClient != null && !transportClient.isTerminated()) {
            transportClient.terminate();
        }
        new PlatformTerminator().start();
        System.exit(exitStatus);
    }
}
