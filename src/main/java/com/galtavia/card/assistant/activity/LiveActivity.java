/*
 * Hosts a video channel screen. onCreate places a new ChannelFragment in the content container.
 * onPause and onResume report to the Umeng MobclickAgent, so the screen's visible periods are
 * recorded in pairs.
 */
package com.galtavia.card.assistant.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.yilan.sdk.ui.category.ChannelFragment;
import com.yilan.sdk.ui.feed.FeedFragment;
import com.galtavia.card.assistant.R;

@Route(path = "/live/htui")
public class LiveActivity extends AppCompatActivity {
    private FeedFragment feedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        // The tap scrolls the feed to the top only when feedFragment is non-null; otherwise it
        // does nothing.
        findViewById(R.id.tvBack).setOnClickListener(view -> {
            if (feedFragment != null) {
                feedFragment.scrollToTop();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();

        ChannelFragment channelFragment = new ChannelFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the content container before adding the channel
        // fragment.
        transaction.replace(R.id.content, channelFragment);
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
