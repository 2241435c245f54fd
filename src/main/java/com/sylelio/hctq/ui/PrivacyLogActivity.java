/*
 * Displays the activity_privacy_log layout; onCreate sets it as the content view after superclass
 * setup, and there is no state or input handling.
 */
package com.sylelio.hctq.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylelio.hctq.R;

/**
 * 隐私政策界面
 */
public class PrivacyLogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_log);
    }
}
