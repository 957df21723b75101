// Stand-in for the unserved Yilan video feed SDK (not the real one), written for this app's callers.
package com.yilan.sdk.ui.category;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the unserved Yilan video feed SDK (not the real one): shows only a text saying that
 * the video feed is not available here.
 */
public class ChannelFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("视频内容在此不可用");
        return text;
    }
}
