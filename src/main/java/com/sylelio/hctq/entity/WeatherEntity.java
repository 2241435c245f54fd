/*
 * One day's current weather as Gson reads it from the day answer. Every field stays a string,
 * numbers included. The field names, underscores too, must match the JSON keys, since Gson binds
 * by field name with no annotations, so renaming one leaves it null.
 */
package com.sylelio.hctq.entity;

/**
 * 当天天气: the /free/day answer, filled by Gson from its JSON keys.
 */
public class WeatherEntity {
    private String city;
    private String date;
    private String week;
    private String wea;
    private String wea_img;
    private String tem;
    private String win;
    private String win_speed;
    private String humidity;
    private String air;

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getTem() {
        return tem;
    }

    public String getWin() {
        return win;
    }

    public String getWin_speed() {
        return win_speed;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAir() {
        return air;
    }
}
