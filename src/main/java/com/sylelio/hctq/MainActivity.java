/*
 * Hosts three tab pages in one container and switches between them by hiding every page already
 * created, then showing or first adding the chosen one, all in a single fragment transaction. The
 * three fragment fields are the shared state: onCreate fills them from the fragment manager by
 * tag, and selectedFragment adds a page only while its field is still null. The bottom bar's
 * listener maps each menu id to an index from 0 to 2 for selectedFragment.
 */
package com.sylelio.hctq;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.sylelio.hctq.fragment.CalendarFragment;
import com.sylelio.hctq.fragment.HomeFragment;
import com.sylelio.hctq.fragment.MyFragment;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigation;

    /**
     * A field stays null until its page is first shown; once set, the page is already in the
     * container, so it is only shown again and never added twice.
     */
    private HomeFragment home;
    private CalendarFragment calendar;
    private MyFragment my;


    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        bottomNavigation = findViewById(R.id.tab_bar);

        // After a rotation or process restore the fragment manager has re-added the fragments,
        // with their hidden state, and the bar its selected item: pick them up by tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        home = (HomeFragment) fragmentManager.findFragmentByTag("home");
        calendar = (CalendarFragment) fragmentManager.findFragmentByTag("calendar");
        my = (MyFragment) fragmentManager.findFragmentByTag("my");
        //页面启动时，显示第一个Fragment
        if (savedInstanceState == null) {
            // This runs only on a fresh start, so a restore keeps the visibility the manager
            // brought back instead of jumping to the first page.
            selectedFragment(0);
        }

        // 监听事件
        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {

            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.home) {
                    selectedFragment(0);
                } else if (item.getItemId() == R.id.calendar) {
                    selectedFragment(1);
                } else if (item.getItemId() == R.id.my) {
                    selectedFragment(2);
                }
                // Returning true lets the bar mark the tapped item as selected, even for an id
                // that matched none of the branches.
                return true;
            }
        });

    }


    /**
     * 需要对Fragment进行管理
     * <p>
     * 注意，这里用的增加和隐藏的方式进行操作
     */
    private void selectedFragment(int i) {
        // 1、获取Fragment支持的管理器
        // 2、开启操作
        // 3、隐藏所有的Fragment
        // 4、显示点击的
        // 5、提交修改
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Hiding comes first so only the chosen page is visible after commit; for example, from
        // page 0 to page 1 on the first visit, home is hidden and calendar is added.
        hideFragment(fragmentTransaction);
        if (i == 0) {
            if (home == null) {
                home = new HomeFragment();
                // The tag must match the lookup in onCreate, or a restored page would not be found
                // and a second copy would be added.
                fragmentTransaction.add(R.id.frame_container, home, "home");
            } else {
                fragmentTransaction.show(home);
            }
        } else if (i == 1) {
            if (calendar == null) {
                calendar = new CalendarFragment();
                fragmentTransaction.add(R.id.frame_container, calendar, "calendar");
            } else {
                fragmentTransaction.show(calendar);
            }
        } else {
            if (my == null) {
                my = new MyFragment();
                fragmentTransaction.add(R.id.frame_container, my, "my");
            } else {
                fragmentTransaction.show(my);
            }
        }
        fragmentTransaction.commit();

    }


    /**
     * Fragments never created are skipped, since there is nothing in the container to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (home != null) {
            transaction.hide(home);
        }
        if (calendar != null) {
            transaction.hide(calendar);
        }
        if (my != null) {
            transaction.hide(my);
        }
    }
}
