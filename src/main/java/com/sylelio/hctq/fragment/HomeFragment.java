/*
 * Shows current weather plus a horizontal list of forecast days. onCreateView finds the views and
 * then starts two independent async requests on one OkHttp client, one for today and one for the
 * week. Each callback reads the body on a worker thread and posts Gson parsing and view updates to
 * the UI thread. The answers may arrive in either order, since each one writes only its own views.
 * Failed calls are ignored, so the layout defaults stay in place.
 */
package com.sylelio.hctq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sylelio.hctq.R;
import com.sylelio.hctq.adapter.FutureItemAdapter;
import com.sylelio.hctq.entity.WeatherEntity;
import com.sylelio.hctq.entity.WeatherFutureEntity;
import com.sylelio.hctq.utils.Common;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends Fragment {
    private TextView infoCity, infoDate, infoWeather, infoTemp, infoItemWind, infoItemHumidity, infoItemAir;
    private ImageView infoWeatherImg;
    /**
     * Set once in onCreateView; the adapter field is replaced on each week response.
     */
    RecyclerView recyclerView;
    OkHttpClient httpClient;
    RelativeLayout bannerLayout;
    FutureItemAdapter futureItemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ImageView adItemImg1 = view.findViewById(R.id.ad_item_img1);
        ImageView adItemImg2 = view.findViewById(R.id.ad_item_img2);
        ImageView adItemImg3 = view.findViewById(R.id.ad_item_img3);
        ImageView adItemImg4 = view.findViewById(R.id.ad_item_img4);
        // Must be created before initWeather and initFuture, which call newCall on it.
        httpClient = new OkHttpClient();
        infoCity = view.findViewById(R.id.info_city);
        infoDate = view.findViewById(R.id.info_date);
        infoWeather = view.findViewById(R.id.info_weather);
        infoTemp = view.findViewById(R.id.info_temp);
        infoItemWind = view.findViewById(R.id.info_item_wind);
        infoItemHumidity = view.findViewById(R.id.info_item_humidity);
        infoItemAir = view.findViewById(R.id.info_item_air);
        infoWeatherImg = view.findViewById(R.id.info_weather_img);
        recyclerView = view.findViewById(R.id.future_list);
        bannerLayout = view.findViewById(R.id.banner_layout);


        // Called after every view lookup, so the fields the callbacks write are already set when
        // any answer is posted.
        initWeather();
        initFuture();

        return view;
    }

    private void initWeather() {
        // The base URL comes from the hctq.weather.url system property with a fallback, shared
        // with initFuture; this request uses the day path.
        Request request = new Request.Builder()
                .url(System.getProperty("hctq.weather.url", "https://v1.yiketianqi.com") + "/free/day?appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET&unescape=1&cityid=")
                .get()
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The callback runs on a worker thread. It is skipped for an error status, and
                // when the fragment is detached, because getActivity() is then null.
                if (response.isSuccessful() && response.body() != null && getActivity() != null) {
                    String result = response.body().string();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WeatherEntity entity = new Gson().fromJson(result, WeatherEntity.class);
                            initWeatherData(entity);
                        }
                    });
                }
                // Closes the response whether or not the body was read, such as for an error
                // status or a detached fragment.
                response.close();
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }
        });
    }

    /**
     * Every field comes from a single day response. An empty body keeps the layout defaults.
     */
    private void initWeatherData(WeatherEntity entity) {
        if (entity == null) return;
        infoCity.setText(entity.getCity());
        // A date and a week name are shown as the date followed by the week name in parentheses.
        infoDate.setText(entity.getDate() + "(" + entity.getWeek() + ")");
        infoWeatherImg.setImageResource(Common.getImgOfWeather(entity.getWea_img()));
        infoWeather.setText(entity.getWea());
        // A temperature of 25 shows as "25°C".
        infoTemp.setText(entity.getTem() + "°C");
        // The wind description comes first, with the speed in parentheses after it.
        infoItemWind.setText(entity.getWin() + "(" + entity.getWin_speed() + ")");
        // The humidity string is shown as received, with no unit added.
        infoItemHumidity.setText(entity.getHumidity());
        // A missing or non-integer air value shows as 获取失败.
        infoItemAir.setText(Common.getAirOfString(entity.getAir()) + "(" + entity.getAir() + ")");
    }

    private void initFuture() {
        // Same base URL and client as initWeather, but with the week path; its result fills the
        // forecast list rather than the header views.
        Request request = new Request.Builder()
                .url(System.getProperty("hctq.weather.url", "https://v1.yiketianqi.com") + "/free/week?unescape=1&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET&unescape=1&cityid=")
                .get()
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Skipped for an error status, a missing body, or a detached fragment, in the same
                // way as the day request.
                if (response.isSuccessful() && response.body() != null && getActivity() != null) {
                    String result = response.body().string();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WeatherFutureEntity entity = new Gson().fromJson(result, WeatherFutureEntity.class);
                            initFutureData(entity);
                        }
                    });
                }
                response.close();
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }
        });
    }

    /**
     * Each response builds a new adapter. A null data list gives an empty row set, not a crash;
     * an empty body keeps the rows.
     */
    private void initFutureData(WeatherFutureEntity entity) {
        if (entity == null) return;
        // The adapter keeps a reference to the entity's list, and setting a new adapter drops the
        // previous rows.
        futureItemAdapter = new FutureItemAdapter(getContext(), entity.data);
        recyclerView.setAdapter(futureItemAdapter);
        // A horizontal manager lays the forecast rows out side by side; it is set again on each
        // response.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
    }
}
