package com.dalralix.api.system;

/**
 * Hears strategy starts and stops and the client's connection changes.
 */
public interface ISystemListener {

    void onStart(long processId);

    void onStop(long processId);

    void onConnect();

    void onDisconnect();
}
