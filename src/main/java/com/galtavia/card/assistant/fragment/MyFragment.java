/*
 * Drives the "我的" page, which shows either the signed-in user's avatar, name, balance and today's
 * earnings or a logged-out placeholder, along with a banner and a fixed list of four help links.
 * The UserInfo read from the cache in onCreate and onHiddenChanged decides which state refreshView
 * draws. loadUserInfo and loadBanner run their requests on an IO thread and deliver the results to
 * callback objects on the main thread. The view fields are filled when the view is bound in
 * onCreateView, so refreshView may run only after that. A login event from EventBus replaces
 * userInfo and triggers a reload, while logout clears both the field and the cached copy.
 */
package com.galtavia.card.assistant.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.dao.Banner;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.dao.UserProtocol;
import com.galtavia.card.assistant.bussessine.event.LoginResultEvent;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.widget.CustomToolbar;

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

public class MyFragment extends Fragment{

    /**
     * All view fields below are assigned by the view binding created in onCreateView and set back
     * to null by its unbind.
     */
    ConvenientBanner mConvenientBanner;
    CustomToolbar mToolBar;//标题
    RecyclerView mRecyclerView;//协议列表
    ImageView mHeaderImg;//头像
    TextView mLoginOut;//退出登录
    TextView mNickName;//昵称
    TextView mDesc;//今天赚取
    TextView mUserCoin;//个人金币
    TextView mUserMoney;//个人余额


    //Banner 相关
    List<Banner> banners = new ArrayList<>();//服务器返回
    /**
     * initBanner passes this list object itself to setPages, so assigning a new list to this field
     * would leave the banner holding the old one.
     */
    List<String> bannerImages = new ArrayList<>();//最终绑定imgUrl

    /**
     * Current user, or null when logged out; the click handler and both refreshView branches
     * depend on this null check.
     */
    UserInfo userInfo;


     /**
      * Sets up the banner with the two indicator dots centred and looping, with pages built by
      * BannerViewHolderCreator from bannerImages and item clicks sent to BannerClickListener.
      */
     final void initBanner(){
         mConvenientBanner.setPageIndicator(new int[]{R.drawable.yellow_dot, R.drawable.orange_dot}).setPages(new BannerViewHolderCreator(this), bannerImages)
                 .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true).setOnItemClickListener(new BannerClickListener(this));
    }

    public void onViewClicked(View view) {
        // With no user, every click, logout included, only opens the login route and returns, so
        // the branches below always see a non-null userInfo.
        if (userInfo == null) {
            ARouter.getInstance().build("/login/LoginAction").navigation();
            return;
        }
        if(view.getId()== R.id.get_money){
            // The whole UserInfo object goes to the withdraw page as a Serializable extra.
            ARouter.getInstance().build("/my/getMoney").withSerializable("userInfo",userInfo).navigation();
        }

        if(view.getId() == R.id.tv_logout){
            // Logout drops both the in-memory user and the cached copy, so later reads in onCreate
            // or onHiddenChanged also find none, and then it redraws the logged-out state.
            userInfo=null;
            CacheUtil.remove(ApiConstants.userInfoKey);
            refreshView();
        }
    }

    /**
     * 请求服务器获取banner
     */
    private void loadBanner() {
        Map<String,String> params = new HashMap<>();
        // The type code is the only parameter sent, and SignedRequestBuilder turns the map into
        // the request body.
        params.put("type","WD");
        // The request runs on an IO thread and is observed on the main thread, so BannerCallback
        // can update views directly.
        ApiClient.getInstance().getService().getBannerInfo(SignedRequestBuilder.buildBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerCallback(this,this.getContext(), false));
    }

    private void loadUserInfo(){
        Map<String,String> params = new HashMap<>();
        // Precondition: userInfo must be non-null because its id is read here, and callers in this
        // class check or set it first.
        params.put("id",userInfo.id);
        RequestBody body = SignedRequestBuilder.buildBody(params);
        // UserInfoCallback receives the server's response on the main thread.
        ApiClient.getInstance().getService().queryUserInfo(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoCallback(this,this.getContext()));
    }



    /**
     * 刷新页面
     */
    protected void refreshView() {
        CharSequence userMoneyText,userCoinText;
        if(userInfo!=null){
            RequestOptions options;
            RequestBuilder<Drawable> builder = null;
            // The avatar comes from the user's URL if there is one, otherwise from the bundled
            // default drawable. Both paths use the same circle crop with disk and memory caching
            // turned off, so the image is loaded again on each refresh.
            if (!TextUtils.isEmpty(userInfo.headImgurl)) {
                 options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                         .skipMemoryCache(true);
                builder = Glide.with(this).load(userInfo.headImgurl);
            } else {
                 options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                         .skipMemoryCache(true);
                Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.defult_head);
                builder = Glide.with(this)
                        .load(drawable);
            }
            builder.apply(options)
                    .into(mHeaderImg);

             // The phone number is shown when no nickname is set.
             String nick = TextUtils.isEmpty(userInfo.nickName) ? userInfo.phone : userInfo.nickName;
            mNickName.setText(nick);

            // coin is kept in thousandths of a yuan. Example: "2500" shows "2.5元", and a null or
            // empty coin shows "0.0元".
            float money = Float.valueOf(TextUtils.isEmpty(userInfo.coin)?"0":userInfo.coin)/1000;//余额人民币
            userMoneyText = money+"元";
            mUserMoney.setText(userMoneyText);
            // The coin view shows the raw count, for example "2500金币", while the balance above
            // divides the same value by 1000.
            userCoinText = (TextUtils.isEmpty(userInfo.coin)?"0":userInfo.coin)+"金币";

            //显示退出登录
            mLoginOut.setVisibility(View.VISIBLE);

            // todayCoin uses the same thousandths scale, so "1500" becomes "1.5".
            String todayCoin = String.valueOf(Float.valueOf(TextUtils.isEmpty(userInfo.todayCoin)?"0":userInfo.todayCoin)/1000);//今天赚取(元)
            SpannableString sb = new SpannableString("今天已经赚取"+todayCoin+"元, 明天继续!");
            int length = todayCoin.length();
            // Offset 6 is the length of the prefix "今天已经赚取", so the red span covers exactly the
            // amount. With todayCoin "1.5" (length 3), characters 6 to 8 turn red. Changing the
            // prefix text means changing this offset.
            sb.setSpan(new ForegroundColorSpan(Color.RED), 6, 6+length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDesc.setText(sb);

        } else {
            // In the logged-out state the page shows the default avatar, hides logout, and shows
            // prompt texts and zero balances.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this).load(ContextCompat.getDrawable(this.getContext(), R.drawable.defult_head))
                    .apply(options)
                    .into(mHeaderImg);
            mLoginOut.setVisibility(View.GONE);
            mNickName.setText("立即登录");
            mDesc.setText("快点击登录开始赚钱吧");
            userMoneyText = "0元";
            mUserMoney.setText(userMoneyText);
            userCoinText = "0金币";
        }
        // Both branches set userCoinText, so the coin view is written once here.
        mUserCoin.setText(userCoinText);

        //我的 底部协议列表

        List<UserProtocol> protocols = new ArrayList<>();
        // These are three parallel arrays read by the same index. The loop takes four entries from
        // each, so all three must keep at least four items in matching order.
        int[] protocolsImg = {R.drawable.opinion, R.drawable.protocol, R.drawable.connect,R.drawable.business};
        String[] protocolsDesc = {"意见反馈", "用户协议", "联系客服","商务合作"};
        String[] protocolsUrl = {"http://h5.service.example/app/feedback.html","http://h5.service.example/app/agreement.html",
                                 "http://h5.service.example/app/contactus.html","http://h5.service.example/app/cooperation.html"};
        for (int i = 0; i < 4; i++) {
            UserProtocol protocol = new UserProtocol();
            protocol.leftImg=protocolsImg[i];
            protocol.desc=protocolsDesc[i];
            protocol.jumpUrl=protocolsUrl[i];
            protocols.add(protocol);
        }

        // A new adapter and layout manager are installed on every refresh, so the fixed list is
        // rebuilt each time.
        ProtocolAdapter adapter = new ProtocolAdapter(this.getContext(), protocols);
        // A row click opens the in-app web page route, passing the row's URL and using its label
        // as the title.
        adapter.setItemListener((url, name) -> ARouter.getInstance().build("/static/webPage").withString("loadUrl",url).withString("title",name).navigation());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));


    }

    /**
     * Delivered on the main thread. The event's user replaces the current one, and loadUserInfo
     * then fetches that user's latest data.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void loginCallback(LoginResultEvent event) {
        userInfo=event.userInfo;
        loadUserInfo(); //登录返回更新用户数据
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with the unregister in onDestroy, so login events arrive for the fragment's
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
//        得到本地存储userinfo
        userInfo= CacheUtil.get(ApiConstants.userInfoKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding fills the m* view fields and attaches their click listeners, and refreshView
        // must not run before this.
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
       // Each time the fragment is shown again, the cache is re-read. With no user the placeholder
       // is drawn directly, otherwise fresh data is requested.
       if(!hidden){
           userInfo= CacheUtil.get(ApiConstants.userInfoKey);
            if(userInfo==null){
                refreshView();
            } else {
                loadUserInfo();
            }
       }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The onPageEnd here and the onPageStart in onResume must use the same page name so that
        // Umeng pairs them.
        MobclickAgent.onPageEnd("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a cached user, fresh data is requested first, while refreshView below draws the
        // cached state straight away so the page shows values while the request runs.
        if (userInfo!=null){
            loadUserInfo();
        }
        //刷新页面
        refreshView();
        //toolbar居中标题
        mToolBar.setTitleText("我的");
        // The banner is requested again every time the view is created.
        loadBanner();
    }


    /**
     * The item listener should be set before rows are bound, because onBindViewHolder passes
     * whatever listener is held at that moment, including null.
     */
    public static class ProtocolAdapter extends RecyclerView.Adapter<ProtocolViewHolder> {

        private Context context;

        private ItemClickListener listener;


        public void setItemListener( ItemClickListener listener) {
            this.listener = listener;
        }

        private List<UserProtocol> protocols;

        public ProtocolAdapter(Context context, List<UserProtocol> protocols) {
            this.context = context;
            this.protocols = protocols;
        }

        @Override
        public void onBindViewHolder(ProtocolViewHolder holder, int position) {
            holder.bind(protocols.get(position));
            // A new click listener is installed on each bind, so a recycled row acts on the
            // protocol it currently shows.
            holder.setItemListener(listener);
        }

        @Override
        public int getItemCount() {
            return this.protocols.size();
        }

        @Override
        public ProtocolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the adapter's context, not the parent's.
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.protocol_item, parent, false);
            return new ProtocolViewHolder(itemView);
        }

        public interface ItemClickListener{
            void onItemClick(String url,String title);
        }
    }

    public static class ProtocolViewHolder extends RecyclerView.ViewHolder {
        UserProtocol protocol;

        public ProtocolViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * leftImg is a drawable resource id, and it is set as the icon view's background.
         */
        public void bind(UserProtocol protocol) {
            this.protocol = protocol;
            itemView.findViewById(R.id.iv_task_trade)
                    .setBackground(ContextCompat.getDrawable(itemView.getContext(), protocol.leftImg));
            ((TextView) itemView.findViewById(R.id.desc)).setText(protocol.desc);
        }

        public void setItemListener(ProtocolAdapter.ItemClickListener listener) {
            // This replaces any earlier listener on the row. ProtocolClickListener receives this
            // holder, whose protocol field bind has just updated, along with the adapter's
            // listener.
            itemView.setOnClickListener(
                    new ProtocolClickListener(this, listener )
            );
        }
    }


}
