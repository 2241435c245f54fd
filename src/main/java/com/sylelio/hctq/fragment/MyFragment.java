/*
 * Inflates the "my" tab's layout and wires its two entries so that a tap on each starts its own
 * activity, the user agreement or the privacy policy. The fragment keeps no state and passes no
 * extras in either Intent.
 */
package com.sylelio.hctq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sylelio.hctq.R;
import com.sylelio.hctq.ui.PrivacyLogActivity;
import com.sylelio.hctq.ui.UserLogActivity;

public class MyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        // 用户协议
        view.findViewById(R.id.login_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserLogActivity.class));
            }
        });
        // 隐私政策
        view.findViewById(R.id.login_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivacyLogActivity.class));
            }
        });

        return view;
    }
}
