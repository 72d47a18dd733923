/*
 * Writes a workspace file in Java preferences XML to the workspaces folder under the user's home
 * before logging in, so the client starts from that layout. The layout holds one tick chart with
 * id 13 in undocked TOP frame 14, plus one strategy entry. After login the test checks that the
 * strategies panel holds one strategy and that the only chart panel id is still 13.
 */
package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.docking.framework.dockable.IDockable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A start whose workspace holds an undocked chart frame (chart 13 in frame 14, as a first session
 * saves them: the left column takes 10 to 12) and a strategy of the Strategies list: the strategy's
 * new id, taken as the layout comes back, is not the chart's. Needs a display.
 */
public class UndockedChartIdRestoreTest {

    /**
     * The charts node keys the chart's settings by id 13 and frameSettings keys frame 14. Frame
     * 14's TopContainer docks a single widget whose entries give its class, id 13 and uuid. The
     * same uuid string is used in the docking list, as the widget node's name and in its uuid
     * entry. The jforex node lists strategy 1.
     */
    private static final String WORKSPACE = """
        <?xml version="1.0" encoding="UTF-8" standalone="no"?>
        <!DOCTYPE preferences SYSTEM "http://java.sun.com/dtd/preferences.dtd">
        <preferences EXTERNAL_XML_VERSION="1.0"><root type="user"><map/>
        <node name="client"><map><entry key="workspaceFileVersion" value="0.7"/></map>
          <node name="charts"><map/><node name="13"><map>
            <entry key="dataType" value="TICKS"/><entry key="instrumentCount" value="1"/>
            <entry key="instrumentName0" value="EUR/USD"/><entry key="offerSideName" value="BID"/>
            <entry key="period" value="TICK"/></map></node></node>
          <node name="frameSettings"><map/><node name="14"><map>
            <entry key="containerType" value="TOP"/><entry key="prevTreeContainerType" value="TOP"/>
            <entry key="prevTreeGroup" value="ClientForm"/></map>
            <node name="TopContainer"><map/>
              <node name="docking"><map><entry key="dockables" value="c51ce410-c124-310e-8db5-e4b97fc2af39"/>
                <entry key="position" value="CENTER"/><entry key="selected" value="0"/>
                <entry key="type" value="leaf"/></map></node>
              <node name="widgets"><map/><node name="c51ce410-c124-310e-8db5-e4b97fc2af39"><map/>
                <node name="Entry_0"><map><entry key="Key" value="c51ce410-c124-310e-8db5-e4b97fc2af39.class"/>
                  <entry key="Value" value="ChartWidget.ID"/></map></node>
                <node name="Entry_1"><map><entry key="Key" value="id"/><entry key="Value" value="13"/></map></node>
                <node name="Entry_2"><map><entry key="Key" value="uuid"/>
                  <entry key="Value" value="c51ce410-c124-310e-8db5-e4b97fc2af39"/></map></node>
              </node></node></node></node></node></node>
        <node name="jforex"><map/><node name="strategies"><map/><node name="1"><map>
          <entry key="name" value="QuietWatch"/><entry key="sourceFile" value="QuietWatch.java"/></map></node></node></node>
        </root></preferences>
        """;

    @Test
    public void theUndockedChartComesBackUnderItsOwnId() throws Exception {
        StandInLogin standIn = StandInLogin.start();
        try {
            // createDirectories also succeeds if the folder already exists, and writeString
            // overwrites any earlier workspace.xml; both run before logIn so the login starts from
            // this file.
            Path workspaces = Files.createDirectories(Path.of(System.getProperty("user.home"), "Dalralix", "workspaces"));
            Files.writeString(workspaces.resolve("workspace.xml"), WORKSPACE);
            ClientForm clientForm = standIn.logIn();

            // One strategy, the single entry in the file, so the strategy was restored and given
            // an id while the layout came back.
            assertEquals(1, ((JForexClientFormLayoutManager) clientForm.getLayoutManager()).getStrategiesPanel().getStrategies().size());
            List<Integer> chartIds = new ArrayList<>();
            for (IDockable dockable : GreedContext.getFramesController().getAllDockables()) {
                if (dockable.getContent() instanceof ChartWidget) {
                    chartIds.add(((ChartWidget) dockable.getContent()).getPanelId());
                }
            }
            // Exactly one chart and it keeps id 13, so the strategy's new id did not collide with
            // it.
            assertEquals(List.of(13), chartIds);
        } finally {
            standIn.stop();
        }
    }
}
