/*
 * Drives MainActivity under Robolectric against the local HTTP server from WebServices, checking
 * each bottom tab in turn. It covers the tab titles and lazy page creation, the home page's
 * weather and forecast, the calendar page for today and for picked dates, and the "my" page's
 * links. One server serves the whole class, started before all tests and stopped after them. Each
 * test repoints the app's base URL system properties at it and launches a fresh activity. Answers
 * come back asynchronously, so assertions wait through settle, which sleeps and advances the main
 * looper until a condition holds.
 */
package com.sylelio.hctq;

import static com.sylelio.hctq.stubs.AppRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylelio.hctq.fragment.CalendarFragment;
import com.sylelio.hctq.fragment.HomeFragment;
import com.sylelio.hctq.stubs.AppRun;
import com.sylelio.hctq.stubs.WebServices;
import com.sylelio.hctq.ui.PrivacyLogActivity;
import com.sylelio.hctq.ui.UserLogActivity;
import com.sylelio.hctq.utils.Common;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

/** Each tab's job through MainActivity, against the web services' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static WebServices services;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startServices() throws Exception {
        services = new WebServices();
    }

    @AfterClass
    public static void stopServices() {
        services.stop();
    }

    @Before
    public void launch() {
        // Resetting both properties here undoes the "/none" overrides that two tests set, so a
        // failing-request setup never leaks into a later test.
        AppRun.pointAppAt(services);
        // setup() carries the activity through create, start and resume, so the home page's
        // requests begin here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Waits long enough for the stand-in's answers to arrive and be handled. */
    private static void waitForAnswers() throws InterruptedException {
        // Used where the check is that something stays unchanged, so there is no condition to wait
        // on. A fixed 1.5 s deadline gives any answer, or error, time to arrive and be handled
        // first.
        long end = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > end);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the fragment transaction and other work the click posted before the test
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(ImageView view) {
        // Reads back the drawable resource the ImageView was set from, so icons compare as
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithThreeTabsAndTheHomePage() {
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.tab_bar)).getMenu();
        assertEquals(3, menu.size());
        assertEquals("首页", menu.findItem(R.id.home).getTitle());
        assertEquals("日历", menu.findItem(R.id.calendar).getTitle());
        assertEquals("我的", menu.findItem(R.id.my).getTitle());
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Only the home page exists at launch; other pages are added on their first tap.
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof HomeFragment && pages.get(0).isVisible());
    }

    @Test
    public void pagesAreAddedOnceThenHiddenAndShown() {
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        tap(R.id.calendar);
        tap(R.id.home);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        // Same instance: returning to home shows the existing fragment rather than adding a new
        // one.
        assertSame(home, pages.get(0));
        assertTrue(home.isVisible());
        assertTrue(pages.get(1) instanceof CalendarFragment && pages.get(1).isHidden());

        tap(R.id.calendar);
        // Recreation restores both fragments from saved state, with calendar still shown and home
        // hidden.
        activity = controller.recreate().get();
        pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0).isHidden() && pages.get(1).isVisible());
        tap(R.id.home);
        // Switching still works on the restored instances held in pages.
        assertTrue(pages.get(0).isVisible() && pages.get(1).isHidden());
    }

    @Test
    public void homeShowsTodaysWeatherAndKeepsItsDefaultsOnAnErrorPage() throws Exception {
        // Waits until the air text is filled, a sign that the day answer has been shown.
        settle(() -> text(R.id.info_item_air).length() > 0);
        LocalDate today = LocalDate.now();
        assertEquals("杭州", text(R.id.info_city));
        // The weekday name comes from Common.getWeekName with the ISO number, 1 Monday to 7
        // Sunday.
        assertEquals(today + "(" + Common.getWeekName(today.getDayOfWeek().getValue()) + ")", text(R.id.info_date));
        assertEquals("多云", text(R.id.info_weather));
        assertEquals("12°C", text(R.id.info_temp));
        assertEquals("东北风(2级)", text(R.id.info_item_wind));
        assertEquals("65%", text(R.id.info_item_humidity));
        // Worked case: air value 42 falls in the 0 to 50 band, so it shows as 优 followed by the
        // number in parentheses.
        assertEquals("优(42)", text(R.id.info_item_air));
        assertEquals(R.drawable.duoyun, icon(activity.findViewById(R.id.info_weather_img)));

        // The "/none" prefix makes every weather path miss the server's contexts, so the JDK
        // server answers 404. The freshly launched activity must keep its empty default city and
        // never get a forecast adapter.
        System.setProperty("hctq.weather.url", services.url() + "/none");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForAnswers();
        assertEquals("", text(R.id.info_city));
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.future_list)).getAdapter());
    }

    @Test
    public void homeListsTheWeeksForecast() throws Exception {
        RecyclerView list = activity.findViewById(R.id.future_list);
        // At least two rows must be laid out, since the loop below reads the first two.
        settle(() -> list.getChildCount() > 1);
        // One row per day entry in the server's weather data.
        assertEquals(7, list.getAdapter().getItemCount());
        // Dates step one day per row from today, as the server's week answer does.
        String[] rows = {LocalDate.now() + " 多云 14°C ~ 6°C 东北风 2级", LocalDate.now().plusDays(1) + " 晴 15°C ~ 4°C 北风 3级"};
        int[] icons = {R.drawable.duoyun, R.drawable.qing};
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder texts = new StringBuilder();
            for (int v = 0; v < row.getChildCount(); v++) {
                if (row.getChildAt(v) instanceof TextView) {
                    // Joins the row's TextViews with single spaces in child order, so the expected
                    // strings follow the layout's order.
                    texts.append(texts.length() > 0 ? " " : "").append(((TextView) row.getChildAt(v)).getText());
                }
            }
            assertEquals(rows[i], texts.toString());
            assertEquals(icons[i], icon(row.findViewById(R.id.future_item_img)));
        }
    }

    @Test
    public void calendarShowsToday() throws Exception {
        tap(R.id.calendar);
        settle(() -> text(R.id.data_date).length() > 0);
        LocalDate today = LocalDate.now();
        assertEquals("日期: " + today + "(" + Common.getWeekName(today.getDayOfWeek().getValue()) + ")", text(R.id.data_date));
        // Expects a stem-branch year, a month, a two-character day, then the solar term in
        // parentheses. "后" is added on days that do not contain the term's own crossing.
        assertTrue(text(R.id.data_lunarCalendar).matches("农历: [甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年.+月.{2}\\(.{2}后?\\)"));
        assertTrue(text(R.id.data_suit).startsWith("宜: "));
    }

    @Test
    public void pickedDateLoadsThatDayAndAnAnswerWithNoDataOrAnErrorPageKeepsIt() throws Exception {
        tap(R.id.calendar);
        CalendarView view = activity.findViewById(R.id.calendar_view);
        // CalendarView offers no getter for its listener, so the one the fragment registered is
        // read from the view's internal delegate and called directly to act as a pick.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        // Months are zero-based as in CalendarView: index 2 is shown as 03.
        listener.onSelectedDayChange(view, 2027, 2, 5);
        settle(() -> text(R.id.data_date).contains("2027-03-05"));
        assertEquals("日期: 2027-03-05(星期五)", text(R.id.data_date));
        String lunar = text(R.id.data_lunarCalendar);
        assertTrue(lunar, lunar.startsWith("农历: 丁未年正月") && lunar.endsWith("(雨水后)"));
        assertEquals("宜: 祭祀 开光 出行 动土", text(R.id.data_suit));

        // Month index 1 with day 30 names no real day. The server's strict parse answers code 0
        // with no data, and the shown day must stay as it was.
        listener.onSelectedDayChange(view, 2027, 1, 30);
        waitForAnswers();
        assertEquals("日期: 2027-03-05(星期五)", text(R.id.data_date));
        assertEquals(lunar, text(R.id.data_lunarCalendar));

        // As on the home page, the "/none" prefix gets a 404, and the page must keep the last good
        // day.
        System.setProperty("hctq.calendar.url", services.url() + "/none");
        listener.onSelectedDayChange(view, 2027, 2, 6);
        waitForAnswers();
        assertEquals("日期: 2027-03-05(星期五)", text(R.id.data_date));
    }

    @Test
    public void myEntriesOpenTheAgreementScreens() {
        tap(R.id.my);
        tap(R.id.login_user);
        // getNextStartedActivity hands back intents in start order, so each tap's intent is
        // checked right after that tap.
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLogActivity.class.getName(), user.getComponent().getClassName());
        tap(R.id.login_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyLogActivity.class.getName(), privacy.getComponent().getClassName());

        assertEquals("用户协议", title(UserLogActivity.class));
        assertEquals("隐私政策", title(PrivacyLogActivity.class));
    }

    private static String title(Class<? extends AppCompatActivity> screen) {
        // Builds each screen on its own and takes the first child of its content view as the title
        // text.
        ViewGroup content = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
