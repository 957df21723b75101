/*
 * Runs the withdrawal screen. It shows the coin balance and its yuan value, and offers six fixed
 * amounts in a three-column grid; the chosen coin amount is sent to the server. Before sending,
 * onViewClicked requires a WeChat openId and then a phone, and shows a bind dialog for whichever
 * is missing. The activity registers with EventBus in onCreate and unregisters in onDestroy. While
 * registered, WXLoginEvent triggers the WeChat binding call and BindingPhoneEvent triggers a
 * user-info query. RefreshUserInfo is posted on back or on a toolbar click. userInfo is injected
 * at the start of initView, which must stay ahead of refreshCoinDisplay.
 */
package com.galtavia.card.assistant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bussessine.AlertDialog;
import com.galtavia.card.assistant.bussessine.ConfirmDialog;
import com.galtavia.card.assistant.bussessine.dao.MoneyRule;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.event.BindingPhoneEvent;
import com.galtavia.card.assistant.bussessine.event.RefreshUserInfo;
import com.galtavia.card.assistant.bussessine.event.WXLoginEvent;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.GridSpacingDecoration;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/getMoney")
public class GetMoneyActivity extends BaseActivity {

    /**
     * These view fields are assigned by GetMoneyActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    RecyclerView mRecyclerView;

    TextView mCoinValue;

    TextView mCoinValueRmb;

    TextView mNeedValue;

    CustomToolbar mToolbar;

    /**
     * Injected from the "userInfo" extra; every request built here reads its id, phone, openId or
     * wxOpenId.
     */
    @Autowired
    UserInfo userInfo;

    private GetMoneyAdapter adapter;
    /**
     * The adapter holds this same list, so flipping isSelect here changes what bindRule draws on
     * the next notify.
     */
    private List<MoneyRule> moneyRules;
    /**
     * Null until the first tap. Until then requestWithdraw sends 1000 coins, the amount of tier 0.
     */
    private MoneyRule selectedRule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come first, because refreshCoinDisplay at the end of this method dereferences
        // userInfo.
        ARouter.getInstance().inject(this);
        mToolbar.setTitleAndBackIcon("提现", R.drawable.ic_back, null);
        moneyRules = buildMoneyOptions();
        adapter = new GetMoneyAdapter(moneyRules);
        // Keeps exactly one option selected and copies it into selectedRule and the
        // required-points label. notifyDataSetChanged redraws every row because both the old and
        // the new selection change.
        adapter.setOnItemSelectedListener(index -> {
            for (int i = 0; i < moneyRules.size(); i++) {
                if (index != i) {
                    moneyRules.get(i).isSelect = false;
                } else {
                    moneyRules.get(i).isSelect = true;
                    selectedRule = moneyRules.get(i);
                    mNeedValue.setText("所需积分: " + selectedRule.coinValue);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // A click on the toolbar view posts RefreshUserInfo so subscribers can reload the user,
        // then closes this screen.
        mToolbar.setOnClickListener(view -> {
            EventBus.getDefault().post(new RefreshUserInfo());
            finish();
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(15));
        // Three columns lay the six tiers out as two rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        refreshCoinDisplay();
    }

    /**
     * Six fixed tiers. Each coinValue is rmbTitle × 1000, matching the rate in refreshCoinDisplay:
     * "5" yuan needs "5000". Index 0 starts marked selected, but selectedRule stays null until a
     * tap.
     */
    private List<MoneyRule> buildMoneyOptions() {
        List<MoneyRule> allMoneyRules = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MoneyRule rule = new MoneyRule();
            if (i == 0) {
                rule.isSelect = true;
                rule.rmbTitle = "1";
                rule.coinValue = "1000";
            }
            if (i == 1) {
                rule.rmbTitle = "2";
                rule.coinValue = "2000";
            }
            if (i == 2) {
                rule.rmbTitle = "5";
                rule.coinValue = "5000";
            }
            if (i == 3) {
                rule.rmbTitle = "10";
                rule.coinValue = "10000";
            }
            if (i == 4) {
                rule.rmbTitle = "20";
                rule.coinValue = "20000";
            }
            if (i == 5) {
                rule.rmbTitle = "50";
                rule.coinValue = "50000";
            }
            allMoneyRules.add(rule);
        }
        return allMoneyRules;
    }

    /**
     * Shows the balance in coins and in yuan. A null or empty coin counts as "0" for the yuan figure,
     * and a non-numeric string makes Float.valueOf throw NumberFormatException. For example, "2500"
     * gives 2.5元.
     */
    final void refreshCoinDisplay() {
        String coin = TextUtils.isEmpty(userInfo.coin) ? "0" : userInfo.coin;
        // 1000 coins are worth one yuan
        float rmb = Float.valueOf(coin) / 1000;
        // The coin label shows the raw string. A null or empty coin therefore leaves it blank,
        // while the yuan label reads "0.0元".
        mCoinValue.setText(userInfo.coin);
        mCoinValueRmb.setText(rmb + "元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While registered, the two @Subscribe methods receive their events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same RefreshUserInfo as the toolbar click, then defers to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new RefreshUserInfo());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached from the view binding's click listeners. Any id other than withdraw opens the
     * history screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.withdraw) {
            // The WeChat check runs first. The phone check runs only when an openId exists, and
            // the request goes out only when both are present.
            if (TextUtils.isEmpty(userInfo.wxOpenId)) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.confirmText = "暂不绑定";
                dialog.message = "您的账号需要绑定微信号才能进行提现~";
                dialog.cancelText = "立即绑定";
                dialog.setListener(new BindWeChatAuthListener(this, dialog));
                dialog.show();
                return;
            }
            if (TextUtils.isEmpty(userInfo.phone)) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.confirmText = "暂不绑定";
                dialog.message = "您的账号需要绑定手机号才能进行提现~";
                dialog.cancelText = "立即绑定";
                dialog.setListener(new BindPhoneNavigationListener(this, dialog));
                dialog.show();
            } else {
                requestWithdraw();
            }
        } else {
            // Uses the same "userInfo" key that GetMoneyHistory's injector reads.
            ARouter.getInstance()
                    .build("/get/moneyHistory")
                    .withSerializable("userInfo", userInfo)
                    .navigation();
        }
    }

    /**
     * Signs the parameters, sends the withdrawal on the io scheduler, and hands the reply to
     * WithdrawCallback on the main thread along with a new AlertDialog.
     */
    private void requestWithdraw() {
        AlertDialog dialog = new AlertDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userInfo.id);
        // The fallback of 1000 equals tier 0, which starts marked selected without ever setting
        // selectedRule.
        params.put("coin", selectedRule == null ? "1000" : selectedRule.coinValue);
        params.put("wxOpenId", userInfo.wxOpenId);
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService()
                .getMoney(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawCallback(this, this, dialog));
    }

    /**
     * Selection state lives in each MoneyRule, not in the adapter, so redrawing after a change
     * only needs notifyDataSetChanged.
     */
    public static class GetMoneyAdapter extends RecyclerView.Adapter<GetMoneyViewHolder> {
        private List<MoneyRule> rules;
        private OnItemSelectedListener itemSelectedListener;

        public interface OnItemSelectedListener {
            void onItemSelected(int position);
        }

        public GetMoneyAdapter(List<MoneyRule> rules) {
            this.rules = rules;
        }

        @Override
        public GetMoneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_get_money, parent, false);
            // The listener is read when each holder is created, so it must be set before rows are
            // built. initView sets it before setAdapter.
            return new GetMoneyViewHolder(view, itemSelectedListener);
        }

        @Override
        public void onBindViewHolder(GetMoneyViewHolder holder, int position) {
            holder.bindRule(rules.get(position));
        }

        public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
            this.itemSelectedListener = itemSelectedListener;
        }

        @Override
        public int getItemCount() {
            return rules.size();
        }
    }

    public static class GetMoneyViewHolder extends RecyclerView.ViewHolder {
        TextView mRmb;
        TextView mCoinValue;
        View mContent;

        public GetMoneyViewHolder(View itemView, GetMoneyAdapter.OnItemSelectedListener itemSelectedListener) {
            super(itemView);
            // Fills mRmb, mCoinValue and mContent through
            // GetMoneyActivity$GetMoneyViewHolder_ViewBinding before bindRule uses them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new MoneyItemClickListener(this, itemSelectedListener));
        }

        public void bindRule(MoneyRule rule) {
            mRmb.setText(rule.rmbTitle);
            mCoinValue.setText(rule.coinValue + "金币");
            // Both branches are needed because recycled holders keep the selected state of the row
            // they showed before.
            if (rule.isSelect) {
                mContent.setSelected(true);
            } else {
                mContent.setSelected(false);
            }
        }
    }

    /**
     * Handles the WeChat authorization result. It sends the auth code together with the stored
     * openId and phone to ApiConstants.bindUrl, and BindWeChatCallback receives the reply on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthCallback(WXLoginEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("openId", userInfo.openId);
        params.put("loginType", "2");
        params.put("phone", userInfo.phone);
        params.put("code", event.authCode);
        params.put("name", userInfo.openId);
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService()
                .userBinding(ApiConstants.bindUrl, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindWeChatCallback(this, this));
    }

    /**
     * After a phone binding, refetches the user by id; UserInfoCallback receives the result on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryUserInfo(BindingPhoneEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userInfo.id);
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService()
                .queryUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoCallback(this, this));
    }
}
