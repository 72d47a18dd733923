package com.dalralix.charts.mappers;

import com.dalralix.api.Period;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;

/**
 * Time and value mapping of one chart panel, as drawings, alerts and mouse events use it.
 */
public interface IMapper extends ITimeToXMapper, IValueToYMapper {

    Period getPeriod();
}
