/*
 * Holds the calendar service's answer for one day. Gson fills the nested Data from the "data" key,
 * and callers read the date, the ISO weekday (1 Monday to 7 Sunday, as the server writes it), the
 * year's stem-branch, the lunar date, the solar term and the suit through getters only.
 */
package com.sylelio.hctq.entity;

/**
 * 万年历: the /api/holiday/single/{yyyyMMdd} answer, filled by Gson from its JSON keys.
 */
public class CalendarEntity {
    private Data data;

    /**
     * Null when the answer has no "data" key, as when the server cannot parse the asked date and
     * answers only a code and message.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String date;
        private int weekDay;
        private String yearTips;
        private String lunarCalendar;
        private String solarTerms;
        private String suit;

        public String getDate() {
            return date;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public String getYearTips() {
            return yearTips;
        }

        public String getLunarCalendar() {
            return lunarCalendar;
        }

        public String getSolarTerms() {
            return solarTerms;
        }

        public String getSuit() {
            return suit;
        }
    }
}
