/*
 * Shows the earning screen: a looping banner, the user's avatar and coin totals or a login prompt,
 * and a list mixing description rows with task rows. currentUser holds the user, read from
 * CacheUtil in onCreate and onHiddenChanged and replaced by LoginResultEvent; null means logged
 * out, and task lists are then requested with an empty userId. Each request builds a signed body,
 * runs on the io scheduler and delivers to its callback on the main thread. Banners load once in
 * onCreate, while the user view and task list refresh on view creation, on being shown again and
 * on login or RefreshUserInfo events.
 */
package com.galtavia.card.assistant.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.TaskNavigator;
import com.galtavia.card.assistant.bussessine.dao.Banner;
import com.galtavia.card.assistant.bussessine.dao.Task;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.event.LoginResultEvent;
import com.galtavia.card.assistant.bussessine.event.RefreshUserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.CacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZQFragment extends Fragment {

    /**
     * The view fields down to mCoinTitle are set by ButterKnife.bind in onCreateView and are null
     * before it.
     */
    ImageView mHeadImg;

    TextView mDayCoin;

    TextView mTotalCoin;

    TextView mRmbValue;

    ConvenientBanner convenientBanner;

    RecyclerView mRecyclerView;

    TextView mNotLoginTitle;

    TextView mNotLoginDesc;

    TextView mCoinTitle;

    TaskAdapter adapter;

    /**
     * Entries are plain task rows or Task.TaskDesc description rows; the adapter reads this list
     * directly on each call.
     */
    List<Task.TaskItem> taskItems = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    /**
     * The list initBanner hands to the banner view as its page data.
     */
    List<String> bannerImageUrls = new ArrayList<>();

    /**
     * Description row holder; bindDesc looks up its two text views on every bind instead of
     * keeping them.
     */
    private class DescViewHolder extends RecyclerView.ViewHolder{

        public DescViewHolder(View itemView) {
            super(itemView);
        }

        public void bindDesc(Task.TaskDesc desc) {
            TextView titleView = itemView.findViewById(R.id.title);
            TextView descView = itemView.findViewById(R.id.desc);
            descView.setText(desc.describe);
            titleView.setText(desc.taskName);
        }
    }

    /**
     * Task row holder; ButterKnife.bind finds ZQFragment$TaskViewHolder_ViewBinding by this
     * class's name and fills the four text fields.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView mTaskName;
        TextView mTaskDesc;
        TextView mCoinValue;
        TextView mTaskAction;

        /**
         * The item last bound, so a click acts on the row currently shown.
         */
        private Task.TaskItem taskItem;

        public TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * item.no picks the action label: "60", "130", "30", "100" share one; "10", "80" another;
         * "40", "110" another; "50", "120" another; any other value, null included, gets the same
         * label as "10".
         */
        public void bind(Task.TaskItem item) {
            mTaskName.setText(item.name);
            mTaskDesc.setText(item.describe);
            mCoinValue.setText(item.rewardCoin + "金币");
            if (TextUtils.equals(item.no, "60") || TextUtils.equals(item.no, "130")
                    || TextUtils.equals(item.no, "30") || TextUtils.equals(item.no, "100")) {
                mTaskAction.setText("去观看");
            } else if (TextUtils.equals(item.no, "10") || TextUtils.equals(item.no, "80")) {
                mTaskAction.setText("去阅读");
            } else if (TextUtils.equals(item.no, "40") || TextUtils.equals(item.no, "110")) {
                mTaskAction.setText("玩游戏");
            } else if (TextUtils.equals(item.no, "50") || TextUtils.equals(item.no, "120")) {
                mTaskAction.setText("去浏览");
            } else {
                mTaskAction.setText("去阅读");
            }

            // Checked after the label switch so finishStatus "1" overrides it; for example no "40"
            // with finishStatus "1" ends with the finished text.
            if (TextUtils.equals(item.finishStatus, "1")) {
                mTaskAction.setText("已完成");
            }

            taskItem  = item;
        }

        /**
         * Without a user any task click opens the login route; with one it starts the task through
         * TaskNavigator with the user's id.
         */
        public void onClickedView(View v) {
            if (currentUser == null) {
                ARouter.getInstance().build("/login/LoginAction").navigation();
            }
            else{
                // Only a null finishDuration defaults to 20; "45" gives 45, while an empty or
                // non-numeric string makes Integer.valueOf throw.
                int readDuration = Integer.valueOf(taskItem.finishDuration == null ? "20" :
                        taskItem.finishDuration);
                TaskNavigator.navigateToTask(taskItem.no, taskItem.url, taskItem.rewardCoin, readDuration,
                        taskItem.finishClickNo, taskItem.currentClickNo, currentUser.id);
            }

        }
    }

    /**
     * The logged-in user, or null when logged out; the avatar, coin views, task clicks and task
     * requests branch on it.
     */
    UserInfo currentUser;

    /**
     * Configures the banner with bannerImageUrls as pages, the unselected and selected indicator
     * drawables in that order, centered indicators, looping and a click listener tied to this
     * fragment. Needs convenientBanner bound first.
     */
    final void initBanner() {
        convenientBanner.setPageIndicator(new int[]{R.drawable.indicate_unselected,
                R.drawable.indicate_selected})
                .setPages(new BannerViewHolderFactory(this), bannerImageUrls)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true)
                .setOnItemClickListener(new ZQBannerClickListener(this));
    }

    class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private TaskAdapter() {}

        @Override
        public int getItemCount() {
            return taskItems.size();
        }

        // 1: description row, 2: task row
        @Override
        public int getItemViewType(int position) {
            // A Task.TaskDesc entry yields type 1 and anything else type 2; the create and bind
            // methods below rely on this pairing.
            if (taskItems.get(position) instanceof Task.TaskDesc) {
                return 1;
            }
            else{
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only type 1 creates a DescViewHolder, so the holder class matches the entry and the
            // cast to Task.TaskDesc holds.
            if (holder instanceof TaskViewHolder) {
                ((TaskViewHolder) holder).bind(taskItems.get(position));
            }
            else {
                ((DescViewHolder) holder).bindDesc((Task.TaskDesc) taskItems.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 inflates the description layout; every other type becomes a task row.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_desc_zq, parent, false);
                return new DescViewHolder(view);
            }
            else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_taskview, parent, false);
                return new TaskViewHolder(view);
            }
        }
    }

    /**
     * userId is empty for a logged-out user; TaskListCallback receives the result on the main
     * thread, where it may touch views.
     */
    final void loadTaskList(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService()
                .getTaskList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskListCallback(this, getContext()));
    }

    /**
     * Requests banners of type "ZQ"; it is called only from onCreate, so banners load once per
     * fragment instance rather than on each show.
     */
    private void loadBanners() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "ZQ");

        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService()
                .getBannerInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerListCallback(this, getContext(), false));
    }

    /**
     * Requires currentUser to be non-null, since it sends currentUser.id.
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", currentUser.id);
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService()
                .queryUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZQUserInfoCallback(this, getContext()));
    }

  /**
   * Logged in, it draws the avatar or the default head image when headImgurl is empty, fills the
   * coin texts and hides the login prompts; logged out, it shows the default avatar and prompts
   * and hides the coin views. Both branches set every visibility so a switch either way leaves
   * nothing stale.
   */
  protected void refreshUserView() {
        RequestOptions options = null;
        if (currentUser != null) {

            if (!TextUtils.isEmpty(currentUser.headImgurl)) {
                // Circle crop with disk and memory caching off, so a new picture at the same URL
                // is fetched again instead of coming from cache.
                options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(this)
                        .load(currentUser.headImgurl)
                        .apply(options)
                        .into(mHeadImg);

            }
            else {
                options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(this)
                        .load(ContextCompat.getDrawable(getContext(), R.drawable.ic_head_img))
                        .apply(options)
                        .into(mHeadImg);
            }

            // 1000 coins are shown as one yuan
            String totalCoinValue = TextUtils.isEmpty(currentUser.coin) ? "0" : currentUser.coin;
            // Example: coin "2500" shows 2.5元. A null or empty coin counts as zero, but a
            // non-numeric string makes Float.valueOf throw.
            float rmbVal = Float.valueOf(totalCoinValue) / 1000;
            // Float concatenation keeps a decimal: coin "1000" shows 1.0元 and "0" shows 0.0元.
            mRmbValue.setText(rmbVal + "元");

            mTotalCoin.setText(TextUtils.isEmpty(currentUser.coin) ? "0" : currentUser.coin);
            // A null or empty todayCoin shows the zero text; otherwise the value is inserted as
            // given.
            mDayCoin.setText(TextUtils.isEmpty(currentUser.todayCoin) ?
                    "今天赚取0金币" : "今天赚取" + currentUser.todayCoin + "金币");
            mNotLoginDesc.setVisibility(View.GONE);
            mNotLoginTitle.setVisibility(View.GONE);
            mDayCoin.setVisibility(View.VISIBLE);
            mTotalCoin.setVisibility(View.VISIBLE);
            mRmbValue.setVisibility(View.VISIBLE);
            mCoinTitle.setVisibility(View.VISIBLE);
        }
        else {
            options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this)
                    .load(ContextCompat.getDrawable(getContext(), R.drawable.ic_head_img))
                    .apply(options)
                    .into(mHeadImg);
            mNotLoginDesc.setVisibility(View.VISIBLE);
            mNotLoginTitle.setVisibility(View.VISIBLE);
            mDayCoin.setVisibility(View.GONE);
            mTotalCoin.setVisibility(View.GONE);
            mRmbValue.setVisibility(View.GONE);
            mCoinTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when logged out, opening the login route; with a user it does nothing.
     */
    public void onViewClick(View view) {
        if (currentUser == null) {
            ARouter.getInstance().build("/login/LoginAction").navigation();
        }
    }

    /**
     * Runs on the main thread because it updates views; a null userInfo leaves the fragment logged
     * out and loads tasks with an empty id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginResultEvent event) {
        currentUser = event.userInfo;
        refreshUserView();
        loadTaskList(currentUser == null ? "" : currentUser.id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view exists so onViewCreated can draw the right state at once.
        currentUser = CacheUtil.get(ApiConstants.userInfoKey);
        loadBanners();
        // Must stay paired with the unregister in onDestroy, as EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zq, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when becoming shown and user-visible, rereading the cache so a login or logout
        // stored since the last show is picked up.
        if (!hidden && getUserVisibleHint()) {
            currentUser = CacheUtil.get(ApiConstants.userInfoKey);
            if (currentUser == null) {
                refreshUserView();
                // currentUser is null in this branch, so the task list is requested with an empty
                // id.
                loadTaskList(currentUser == null ? "" : currentUser.id);
            }
            else{
                // With a cached user, fresh info is requested from the server while the task list
                // loads with the cached id.
                loadUserInfo();
                loadTaskList(currentUser == null ? "" : currentUser.id);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one given to onPageStart in onResume so the analytics calls
        // pair up.
        MobclickAgent.onPageEnd("赚钱");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("赚钱");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRecyclerView is non-null here because onCreateView bound it; rows are laid out
        // vertically with dividers.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        refreshUserView();
        loadTaskList(currentUser == null ? "" : currentUser.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfo event) {
        // Like loadUserInfo, needs currentUser non-null; it reloads the user and the task list for
        // the current id.
        loadUserInfo();
        loadTaskList(currentUser == null ? "" : currentUser.id);
    }
}
