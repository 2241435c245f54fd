/*
 * Starts the app as a person would, with Robolectric as the device: the web services' stand-in
 * (WebServices) on a free port of 127.0.0.1, the app's base address settings pointed at it,
 * MainActivity launched, then each tab tapped in turn and the text of the views that it shows
 * printed once the answers are in. Run: mvn -q test -Dtest=AppRun
 */
package com.sylelio.hctq.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylelio.hctq.MainActivity;
import com.sylelio.hctq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /** Points the app's base address settings at services. */
    public static void pointAppAt(WebServices services) {
        System.setProperty("hctq.weather.url", services.url());
        System.setProperty("hctq.calendar.url", services.url());
    }

    /** Runs the main looper, where the answers' callbacks land, until done holds (10 s at most). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void run() throws Exception {
        WebServices services = new WebServices();
        pointAppAt(services);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView city = activity.findViewById(R.id.info_city);
        RecyclerView future = activity.findViewById(R.id.future_list);
        settle(() -> city.length() > 0 && future.getChildCount() > 0);
        print(activity, R.id.home);
        activity.findViewById(R.id.calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView date = activity.findViewById(R.id.data_date);
        settle(() -> date.length() > 0);
        print(activity, R.id.calendar);
        activity.findViewById(R.id.my).performClick();
        settle(() -> true);
        print(activity, R.id.my);
        services.stop();
    }

    private static void print(MainActivity activity, int tab) {
        BottomNavigationView tabBar = activity.findViewById(R.id.tab_bar);
        System.out.println("== " + tabBar.getMenu().findItem(tab).getTitle());
        print(activity.findViewById(R.id.frame_container));
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
