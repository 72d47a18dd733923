package com.dalralix.api.impl.connect;

/**
 * The runner of one strategy or plugin task. The instrument manager keeps the instruments each task
 * requires under its task manager.
 */
public class JForexTaskManager {

    /**
     * Where a task runs. No task of this version asks for it.
     */
    public enum Environment {
    }
}
