/*
 * Builds a toolbar whose whole content is an inflated custom layout. The constructors inflate that
 * layout, size it to cover the status bar plus a 48dp bar, and then look up its back icon, title,
 * subtitle and right-side views. Most setters return the toolbar so calls can be chained. Each
 * setter relies on bindViews having run, and every constructor ensures this by delegating to the
 * three-argument one.
 */
package com.galtavia.card.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.util.DensityUtils;

public class CustomToolbar extends Toolbar {

    private View contentView;
    private ImageView backIconView;
    private TextView rightTextView, titleView,rightIconView,subtitleView;

    /**
     * -1 marks the height as not yet read. The initializer runs after super() but before
     * initContentView, so the cache is empty when the constructor first asks for it.
     */
    private int statusBarHeight=-1;
    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initContentView must come first because bindViews looks its views up inside contentView.
        initContentView();
        bindViews();
    }

    private void bindViews() {
        backIconView = contentView.findViewById(R.id.toolbar_back_icon);
        rightTextView = contentView.findViewById(R.id.toolbar_right_text);
        titleView = contentView.findViewById(R.id.toolbar_title);
        subtitleView = contentView.findViewById(R.id.toolbar_subtitle);
        rightIconView = contentView.findViewById(R.id.toolbar_right_icon);
    }

    private void initContentView() {
        int statusBarHeight = getStatusBarHeight(getContext());
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.cus_toolbar_layout, null);
        // The height is the status bar height plus 48dp, so the bar sits below the status bar. For
        // example, a 63px status bar gives a height of 63px plus 48dp converted to pixels.
        LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        params.height = statusBarHeight + DensityUtils.dpToPx(getContext(), 48.0F);
        addView(contentView, params);
        // Top padding equal to the status bar height keeps the title and icons out of the area the
        // status bar covers.
        contentView.setPadding(0, statusBarHeight, 0, 0);
        // Zero insets let the inflated layout span the full width instead of starting after the
        // toolbar's default start inset.
        setContentInsetsAbsolute(0, 0);
    }
    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        // Reuses a height cached by an earlier successful lookup.
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        // Below KitKat it returns 0 without caching, so each call repeats this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        try {
            // Looks up the platform's status bar dimension by name; a result of 0 means that
            // resource was not found.
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // The assignment caches the pixel size in the field and returns it in one step.
                return statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    public CustomToolbar setBackClickListener(OnClickListener clickListener) {
        backIconView.setOnClickListener(clickListener);
        return this;
    }

    public CustomToolbar setTitleText(String title) {
        this.titleView.setText(title);
        return this;
    }
    public CustomToolbar setTitleAndBackIcon(String title,int backIcon,String subtitle) {
        this.titleView.setText(title);
        this.subtitleView.setText(subtitle);
        // A backIcon of 0 leaves the current icon and its click handler untouched.
        if(backIcon!=0){
            Drawable drawable= ContextCompat.getDrawable(getContext(), backIcon);
            drawable.setBounds(0,0, DensityUtils.dpToPx(getContext(),22.0F),DensityUtils.dpToPx(getContext(),22.0F));
            backIconView.setImageDrawable(drawable);
            // This replaces any listener from setBackClickListener, and it needs the toolbar's
            // context to be an Activity for the cast to succeed.
            backIconView.setOnClickListener(v->{
                ((Activity)getContext()).finish();
            });
        }
        return this;
    }

    public CustomToolbar setSubtitleClickListener(OnClickListener clickListener) {
        subtitleView.setOnClickListener(clickListener);
        return this;
    }

    public void setRight2Icon(int resId) {
        rightIconView.setVisibility(VISIBLE);
        Drawable drawable= ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws using the drawable's own bounds, so a 22dp square is set
        // first; the icon goes in the right-hand slot of the text view.
        drawable.setBounds(0,0, DensityUtils.dpToPx(getContext(),22.0F),DensityUtils.dpToPx(getContext(),22.0F));
        rightIconView.setCompoundDrawables(null,null,drawable,null);
    }
}
