package com.dalralix.charts.data.datacache;

import com.dalralix.api.IReportPosition;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;

import java.util.List;

/**
 * Takes the positions of a report as they are loaded and gives them back as report positions.
 */
public interface IReportPositionsListener {

    void onPositionData(PositionData positionData);

    List<IReportPosition> getReportPositions();
}
