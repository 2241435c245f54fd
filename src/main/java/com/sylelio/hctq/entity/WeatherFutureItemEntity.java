/*
 * One forecast day as Gson reads it from an element of the week answer's data array. Fields stay
 * strings, the day and night temperatures included, and their names must match the JSON keys
 * because Gson binds by field name.
 */
package com.sylelio.hctq.entity;

/**
 * One day of the /free/week answer, filled by Gson from its JSON keys.
 */
public class WeatherFutureItemEntity {
    private String date;
    private String wea;
    private String wea_img;
    private String tem_day;
    private String tem_night;
    private String win;
    private String win_speed;

    public String getDate() {
        return date;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getTem_day() {
        return tem_day;
    }

    public String getTem_night() {
        return tem_night;
    }

    public String getWin() {
        return win;
    }

    public String getWin_speed() {
        return win_speed;
    }
}
