/*
 * Lists one user's withdrawals of one type: initViews reads the user id and type from the
 * arguments, attaches the adapter and posts a signed getMoneyHistory request. The answer, handled
 * on the main thread, replaces the shared items list and refreshes the adapter, which reads items
 * and type when binding rows. The type also picks which timestamp each row shows.
 */
package com.galtavia.card.assistant.bussessine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseFragment;
import com.galtavia.card.assistant.bussessine.dao.GetMoneyHistory;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录的一页: HISTORY_USER_ID 的用户, HISTORY_TYPE 类型 (0 提现中, 1 已提现) 的提现, 每条显示金币和时间
 */
public class MoneyHistoryFragment extends BaseFragment {

    /**
     * Shared by the request callback, which fills it, and the adapter, which reads it; both run on
     * the main thread.
     */
    private final List<GetMoneyHistory.Item> items = new ArrayList<>();
    private final HistoryAdapter adapter = new HistoryAdapter();
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_history;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Arguments must be set before the view is created; a missing HISTORY_TYPE reads as 0,
        // which means in-progress withdrawals.
        String userId = getArguments().getString("HISTORY_USER_ID");
        type = getArguments().getInt("HISTORY_TYPE");
        RecyclerView recyclerView = rootView.findViewById(R.id.history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Loads once per view creation; nothing else in this class reloads the list.
        loadHistory(userId);
    }

    private void loadHistory(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", String.valueOf(type));
        ApiClient.getInstance().getService()
                .getMoneyHistory(SignedRequestBuilder.buildBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<NetResponse<GetMoneyHistory>>(getContext(), false) {
                    @Override
                    public void onSuccess(NetResponse<GetMoneyHistory> response) {
                        // Clearing before addAll makes a reload replace the list rather than
                        // append to it; a null list would throw in addAll.
                        items.clear();
                        items.addAll(response.data.list);
                        // A whole-list refresh, so any change in row count is handled.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // getContext() returns null if the fragment is detached by the time the
                        // failure arrives.
                        ToastUtil.showLong(getContext(), e.getLocalizedMessage());
                    }
                });
    }

    /**
     * The adapter is an inner class, not a static one, so it reads the fragment's items and type
     * directly.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_money_history, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            GetMoneyHistory.Item item = items.get(position);
            // A coin of 100 shows as 100金币.
            holder.coin.setText(item.coin + "金币");
            // 已提现显示到账时间, 提现中显示申请时间
            holder.time.setText(type == 1 ? item.payTime : item.createTime);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Finds the coin and time views once per holder so binding only sets text.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView coin;
        final TextView time;

        HistoryViewHolder(View itemView) {
            super(itemView);
            coin = itemView.findViewById(R.id.history_coin);
            time = itemView.findViewById(R.id.history_time);
        }
    }
}
