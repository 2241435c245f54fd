/*
 * Checks Common's three lookups with plain JUnit: air-quality numbers to band names, weather keys
 * to drawable ids, and ISO weekday numbers to Chinese names. Each table pairs inputs with expected
 * outputs by index, and the input is passed as the assertion message, so a failure names its case.
 */
package com.sylelio.hctq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylelio.hctq.R;

import org.junit.Test;

public class CommonTest {

    @Test
    public void airBandsIncludeTheirUpperBoundsAndNoNumberFails() {
        // Values sit on both sides of each boundary, so each band includes its upper bound: 50 is
        // 优, 51 is 良, and 301 is 严重污染.
        String[] values = {"0", "50", "51", "100", "101", "150", "151", "200", "201", "300", "301"};
        String[] names = {"优", "优", "良", "良", "轻度污染", "轻度污染", "中度污染", "中度污染", "重度污染", "重度污染", "严重污染"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], names[i], Common.getAirOfString(values[i]));
        }
        // Empty, null and non-numeric input all give the failure text rather than throwing.
        assertEquals("获取失败", Common.getAirOfString(""));
        assertEquals("获取失败", Common.getAirOfString(null));
        assertEquals("获取失败", Common.getAirOfString("-"));
    }

    @Test
    public void weatherKeysNameTheirIconsAndOthersOrNoneGetQing() {
        String[] keys = {"qing", "yun", "yin", "xue", "yu", "shachen", "bingbao", "wu", "lei", "other"};
        int[] icons = {R.drawable.qing, R.drawable.duoyun, R.drawable.yin, R.drawable.xue, R.drawable.yu,
                R.drawable.shachen, R.drawable.bingbao, R.drawable.wu, R.drawable.lei, R.drawable.qing};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], icons[i], Common.getImgOfWeather(keys[i]));
        }
        // A null key falls back to the same icon as an unknown key.
        assertEquals(R.drawable.qing, Common.getImgOfWeather(null));
    }

    @Test
    public void weekNamesRunMondayToSundayAndNullOutside() {
        // The index is the argument: 1 is Monday through 7 Sunday, while 0 and 8 fall outside and
        // give null.
        String[] names = {null, "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日", null};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Common.getWeekName(i));
        }
    }
}
