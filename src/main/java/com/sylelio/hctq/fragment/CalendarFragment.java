/*
 * Shows details for one calendar day: today's date is requested when the view is created, and each
 * day picked in the CalendarView starts another request. initData builds a GET request with the
 * date as eight digits in the path and enqueues it on the fragment's OkHttp client. The callback
 * reads the body on the worker thread, then posts Gson parsing and the text updates in
 * initCalendarData to the UI thread. Requests are not cancelled or ordered, so after quick picks
 * the answer that is posted last is the one shown. Failed calls do nothing, so the earlier text
 * remains.
 */
package com.sylelio.hctq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sylelio.hctq.R;
import com.sylelio.hctq.entity.CalendarEntity;
import com.sylelio.hctq.utils.Common;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CalendarFragment extends Fragment {

    /**
     * Assigned in onCreateView and written later from posted UI-thread runnables, so they must be
     * set before any request is made.
     */
    TextView dataDate, dataLunarCalendar, dataSuit;
    CalendarView calendar;
    OkHttpClient httpClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        // One client per created view, shared by the first request and every later date pick.
        httpClient = new OkHttpClient();

        dataDate = view.findViewById(R.id.data_date);
        dataLunarCalendar = view.findViewById(R.id.data_lunarCalendar);
        dataSuit = view.findViewById(R.id.data_suit);
        calendar = view.findViewById(R.id.calendar_view);

        Date date = new Date();
        // The yyyyMMdd pattern yields the same eight-digit form that the date listener builds by
        // hand, so both paths hit the same URL shape.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String todayDate = dateFormat.format(date);
        this.initData(todayDate);

        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based
                month += 1;

                String selectedYear = String.valueOf(year);
                // Pads to two digits so the joined string has eight: a zero-based month of 2
                // becomes 3 and then "03", day 7 becomes "07", and day 15 stays "15".
                String selectedMonth = (month >= 10) ? String.valueOf(month) : "0" + month;
                String selectedDay = (dayOfMonth >= 10) ? String.valueOf(dayOfMonth) : "0" + dayOfMonth;

                initData(selectedYear + selectedMonth + selectedDay);
            }
        });

        return view;
    }

    private void initData(String date){
        // The base URL can be replaced with the hctq.calendar.url system property; the date sits
        // in the path and the query fixes the remaining parameters.
        Request request = new Request.Builder()
                .url(System.getProperty("hctq.calendar.url", "https://www.mxnzp.com") + "/api/holiday/single/" + date + "?ignoreHoliday=false&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET")
                .get()
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Runs on an OkHttp worker thread. getActivity() is null once the fragment is
                // detached, and then the response is dropped, as it is for an error status. The
                // body is read here, off the UI thread.
                if (response.isSuccessful() && response.body() != null && getActivity() != null) {
                    String result = response.body().string();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Gson returns null for an empty body, which initCalendarData checks
                            // before touching any view.
                            CalendarEntity entity = new Gson().fromJson(result, CalendarEntity.class);
                            initCalendarData(entity);
                        }
                    });
                }
                // Closes the response on every path, including error statuses and detached
                // fragments whose body was never read.
                response.close();
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }
        });
    }

    private void initCalendarData(CalendarEntity entity) {
        // With an empty body or no data object, the previous text stays.
        if (entity != null && entity.getData() != null) {
            // getWeekName maps 1 to 7; any other weekday value gives null, which string
            // concatenation prints as the text null.
            dataDate.setText("日期: " + entity.getData().getDate() + "(" + Common.getWeekName(entity.getData().getWeekDay()) + ")");
            dataLunarCalendar.setText("农历: " + entity.getData().getYearTips() + "年" + entity.getData().getLunarCalendar() + "(" + entity.getData().getSolarTerms() + ")");
            dataSuit.setText("宜: " + entity.getData().getSuit());
        }
    }
}
