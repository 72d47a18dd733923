package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.login.controller.PlatformExecuteCommandBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The command that the start hands the login dialog, with which the advanced settings restart the
 * client on another maximum heap.
 */
public class GreedLauncherRestartTest {

    @Test
    public void restartRunsTheClientWithTheChosenHeap() throws Exception {
        // what the advanced settings' OK runs for 1024 MB
        PlatformExecuteCommandBean command = GreedLauncher.restartCommand();
        command.addArgument("-J", "-Xmx1024m");
        List<String> restart = Arrays.asList(command.getStartPlatformCommand());
        int main = restart.indexOf(GreedLauncher.class.getName());

        // the client so started runs itself in a JVM with that option
        List<String> client = new ArrayList<>(Arrays.asList(GreedLauncher.restartCommand(
                restart.subList(main + 1, restart.size()).toArray(new String[0])).getStartPlatformCommand()));
        assertEquals(GreedLauncher.class.getName(), client.remove(client.size() - 1));
        client.addAll(Arrays.asList("-XshowSettings:vm", "-version"));
        Process jvm = new ProcessBuilder(client).redirectErrorStream(true).start();
        String settings = new String(jvm.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(settings, 0, jvm.waitFor());
        assertTrue(settings, settings.contains("Max. Heap Size: 1.00G"));
    }
}
