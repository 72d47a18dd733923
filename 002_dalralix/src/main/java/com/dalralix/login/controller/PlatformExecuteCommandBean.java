package com.dalralix.login.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * How to start the platform again: its executable and the arguments to pass.
 */
public class PlatformExecuteCommandBean {

    private final String executableFile;
    private final List<String> arguments = new ArrayList<String>();

    public PlatformExecuteCommandBean(String executableFile) {
        this.executableFile = executableFile;
    }

    public String getExecutableFile() {
        return executableFile;
    }

    /**
     * The parts make one argument: addArgument("-J", "-Xmx512m") passes -J-Xmx512m.
     */
    public void addArgument(String... parts) {
        arguments.add(String.join("", parts));
    }

    public String[] getStartPlatformCommand() {
        List<String> command = new ArrayList<String>();
        command.add(executableFile);
        command.addAll(arguments);
        return command.toArray(new String[0]);
    }
}
