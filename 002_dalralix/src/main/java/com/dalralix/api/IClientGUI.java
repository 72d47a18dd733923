package com.dalralix.api;

/**
 * The user interface parts a client program may show for a chart.
 */
public interface IClientGUI {
}
