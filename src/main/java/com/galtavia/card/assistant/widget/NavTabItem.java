/*
 * Draws one bottom navigation tab from the item_nav_tab layout with an icon and a title.
 * setMenuInfo sets the title text and the tab position. setChecked then uses that position to load
 * either the selected or the unselected icon through GlideApp and to switch the title color.
 * Clicks go to the inflated layout rather than to the item itself.
 */
package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galtavia.card.assistant.R;

import com.galtavia.card.assistant.bean.MenuInfo;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的自定义Item
 */


public class NavTabItem extends BaseTabItem {
    /**
     * The two arrays are indexed by tab position, so a position must be 0, 1 or 2. Any other value
     * makes setChecked throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] SELECTED_ICONS = {R.drawable.ic_bottom_default0, R.drawable.ic_bottom_default1, R.drawable.ic_bottom_default2};
    public static final int[] UNSELECTED_ICONS = {R.drawable.ic_bottom_default_unselect0, R.drawable.ic_bottom_default_unselect1, R.drawable.ic_bottom_default_unselect2};
    private final TextView titleView;
    private ImageView iconView;
    /**
     * Field initializers run after super(), so getContext() already returns the constructor's
     * context here.
     */
    private int unselectedColor = ContextCompat.getColor(getContext(), R.color.tab_text_normal);
    private int selectedColor = ContextCompat.getColor(getContext(), R.color.tab_text_selected);

    private String menuImage,selectedMenuImage;
    private int position;

    public NavTabItem(Context context) {
        this(context, null);
    }

    public NavTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's root as a child of this item, which
        // setOnClickListener later finds at index 0.
        LayoutInflater.from(context).inflate(R.layout.item_nav_tab, this, true);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
    }
    public void setMenuInfo(MenuInfo menuInfo,int position){
        this.menuImage=menuInfo.menuImage;
        this.selectedMenuImage=menuInfo.menuSelectImage;
        // The position chooses the icon pair in setChecked. If setMenuInfo is never called, it
        // stays 0 and the first pair is used.
        this.position=position;
        titleView.setText(menuInfo.menuName);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // The same drawable is used as the placeholder, so it shows at once while Glide loads
            // the request. For example, a checked tab at position 1 shows ic_bottom_default1 in
            // the selected color.
            GlideApp.with(this)
                    .loadResourceId(SELECTED_ICONS[position])
                    .placeholder(SELECTED_ICONS[position])
            .into(iconView);
            titleView.setTextColor(selectedColor);
        } else {
            GlideApp.with(this)
                    .loadResourceId(UNSELECTED_ICONS[position])
                    .placeholder(UNSELECTED_ICONS[position])
            .into(iconView);
            titleView.setTextColor(unselectedColor);
        }
    }

    @Override
    public void setMessageNumber(int number) {

    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // A listener set here goes to the inflated root child. If the item has no children yet,
        // the listener is dropped.
        View first=getChildAt(0);
        if(first!=null){
            first.setOnClickListener(l);
        }
    }
}
