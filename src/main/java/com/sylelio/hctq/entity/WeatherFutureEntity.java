package com.sylelio.hctq.entity;

import java.util.List;

/**
 * 未来天气: the /free/week answer, filled by Gson from its JSON keys.
 */
public class WeatherFutureEntity {
    public List<WeatherFutureItemEntity> data;
}
