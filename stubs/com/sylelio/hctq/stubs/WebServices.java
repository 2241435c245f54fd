/*
 * Stand-in for the two outside web services that the app calls, which no machine here reaches:
 * the weather service (GET /free/day and /free/week) and the calendar service
 * (GET /api/holiday/single/{yyyyMMdd}). One HTTP server on the JDK's com.sun.net.httpserver, on a
 * free port of 127.0.0.1, answering in the JSON forms that the app's entity classes read. The
 * weather comes only from its data file; the calendar is computed for the asked date (ICU4J's
 * ChineseCalendar for the lunar date, the sun's longitude for the solar term), with the day's
 * suit from its data file. The appid/appsecret parameters are not checked.
 */
package com.sylelio.hctq.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Date;

public class WebServices {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥", WEEK = "一二三四五六日";
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAYS = {"初", "十", "廿", "三"}, NUMBERS = "十 一 二 三 四 五 六 七 八 九".split(" ");
    /** The 24 solar terms from 春分, where the sun's longitude is 0°, in steps of 15°. */
    private static final String[] TERMS = ("春分 清明 谷雨 立夏 小满 芒种 夏至 小暑 大暑 立秋 处暑 白露 秋分 寒露 霜降 立冬 小雪 大雪 "
            + "冬至 小寒 大寒 立春 雨水 惊蛰").split(" ");
    private static final ZoneOffset CHINA = ZoneOffset.ofHours(8);

    private final HttpServer server;
    private final JsonObject weather, suits;

    /** Serves the weather of weatherFile ({city, days: [...]}) and the suits of suitFile ({yyyy-MM-dd: suit}). */
    public WebServices(String weatherFile, String suitFile) throws IOException {
        weather = read(weatherFile);
        suits = read(suitFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/free/day", exchange -> send(exchange, day()));
        server.createContext("/free/week", exchange -> send(exchange, week()));
        server.createContext("/api/holiday/single/", exchange ->
                send(exchange, holiday(exchange.getRequestURI().getPath().substring("/api/holiday/single/".length()))));
        server.start();
    }

    public WebServices() throws IOException {
        this("stubs/weather.json", "stubs/suit.json");
    }

    /** Scheme, host and port of this server, for the app's base address settings. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject read(String file) throws IOException {
        return new Gson().fromJson(Files.readString(Paths.get(file)), JsonObject.class);
    }

    private static void send(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.get(key));
        }
    }

    private JsonObject day() {
        LocalDate today = LocalDate.now();
        JsonObject answer = new JsonObject();
        answer.add("city", weather.get("city"));
        answer.addProperty("date", today.toString());
        answer.addProperty("week", "星期" + WEEK.charAt(today.getDayOfWeek().getValue() - 1));
        copy(weather.getAsJsonArray("days").get(0).getAsJsonObject(), answer,
                "wea", "wea_img", "tem", "win", "win_speed", "humidity", "air");
        return answer;
    }

    private JsonObject week() {
        JsonArray data = new JsonArray();
        LocalDate date = LocalDate.now();
        for (JsonElement day : weather.getAsJsonArray("days")) {
            JsonObject item = new JsonObject();
            item.addProperty("date", date.toString());
            copy(day.getAsJsonObject(), item, "wea", "wea_img", "tem_day", "tem_night", "win", "win_speed");
            data.add(item);
            date = date.plusDays(1);
        }
        JsonObject answer = new JsonObject();
        answer.add("city", weather.get("city"));
        answer.add("data", data);
        return answer;
    }

    private JsonObject holiday(String path) {
        JsonObject answer = new JsonObject();
        LocalDate date;
        try {
            date = LocalDate.parse(path, DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
        } catch (DateTimeParseException e) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "日期格式不正确: " + path);
            return answer;
        }
        Instant start = date.atStartOfDay(CHINA).toInstant();
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.getTimeZone("GMT+08:00"));
        lunar.setTime(Date.from(start));
        int year = lunar.get(ChineseCalendar.YEAR) - 1, day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        JsonObject data = new JsonObject();
        data.addProperty("date", date.toString());
        data.addProperty("weekDay", date.getDayOfWeek().getValue());
        data.addProperty("yearTips", "" + STEMS.charAt(year % 10) + BRANCHES.charAt(year % 12));
        data.addProperty("lunarCalendar", (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + MONTHS[lunar.get(ChineseCalendar.MONTH)]
                + (day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : DAYS[day / 10] + NUMBERS[day % 10]));
        // The latest term whose longitude the sun has reached by the end of the day; on its own day
        // the sun crosses it between the day's start and end.
        int before = (int) (sunLongitude(start) / 15), after = (int) (sunLongitude(start.plusSeconds(86400)) / 15);
        data.addProperty("solarTerms", TERMS[after] + (before == after ? "后" : ""));
        JsonElement suit = suits.get(date.toString());
        data.addProperty("suit", suit == null ? "" : suit.getAsString());
        answer.addProperty("code", 1);
        answer.add("data", data);
        return answer;
    }

    /** The sun's apparent longitude in degrees, 0 to 360, by the low-precision formulae of the almanac. */
    static double sunLongitude(Instant instant) {
        double t = (instant.toEpochMilli() / 86400000.0 + 2440587.5 - 2451545.0) / 36525;
        double mean = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double anomaly = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double centre = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(anomaly)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * anomaly) + 0.000289 * Math.sin(3 * anomaly);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double longitude = (mean + centre - 0.00569 - 0.00478 * Math.sin(omega)) % 360;
        return longitude < 0 ? longitude + 360 : longitude;
    }
}
