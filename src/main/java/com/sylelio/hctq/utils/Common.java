/*
 * Stateless static lookups that turn raw API values into display values: a weather icon key into a
 * drawable resource id, an air quality string into a Chinese grade label, and a weekday number
 * into its Chinese name. The adapter and both fragments call these during UI-thread binding.
 */
package com.sylelio.hctq.utils;

import com.sylelio.hctq.R;

public class Common {

    public static int getImgOfWeather(String weatherImg) {
        int image = 0;
        // A null key, as in an answer with no icon, gets the fallback drawable below.
        switch (weatherImg == null ? "" : weatherImg) {
            case "qing":
                image = R.drawable.qing;
                break;
            case "yun":
                image = R.drawable.duoyun;
                break;
            case "yin":
                image = R.drawable.yin;
                break;
            case "xue":
                image = R.drawable.xue;
                break;
            case "yu":
                image = R.drawable.yu;
                break;
            case "shachen":
                image = R.drawable.shachen;
                break;
            case "bingbao":
                image = R.drawable.bingbao;
                break;
            case "wu":
                image = R.drawable.wu;
                break;
            case "lei":
                image = R.drawable.lei;
                break;
            // Any unmatched key, including the empty string, gets the same drawable as "qing".
            default:
                image = R.drawable.qing;
                break;
        }
        return image;
    }

    public static String getAirOfString(String air) {
        // A null, empty or non-integer value is treated as failure.
        if (air == null || air.isEmpty()) return "获取失败";

        int aqi;
        try {
            // "80" parses to 80; "80.5" or " 80" throws and is reported as failure.
            aqi = Integer.parseInt(air);
        } catch (NumberFormatException e) {
            return "获取失败";
        }

        // Bounds are inclusive: 50 gives 优, 51 gives 良, 300 gives 重度污染, and 301 gives 严重污染; a
        // negative number parses and also gives 优.
        if (aqi <= 50) return "优";
        else if (aqi <= 100) return "良";
        else if (aqi <= 150) return "轻度污染";
        else if (aqi <= 200) return "中度污染";
        else if (aqi <= 300) return "重度污染";
        else return "严重污染";
    }

    /**
     * Maps 1 to Monday through 7 to Sunday; any other number, including 0, returns null.
     */
    public static String getWeekName(int num) {
        String weekDay = null;
        switch (num) {
            case 1:
                weekDay = "星期一";
                break;
            case 2:
                weekDay = "星期二";
                break;
            case 3:
                weekDay = "星期三";
                break;
            case 4:
                weekDay = "星期四";
                break;
            case 5:
                weekDay = "星期五";
                break;
            case 6:
                weekDay = "星期六";
                break;
            case 7:
                weekDay = "星期日";
                break;
        }
        return weekDay;
    }
}
