/*
 * Gives every item the same inset on all four sides, whatever its position.
 */
package com.galtavia.card.assistant.bussessine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格条目之间留出 spacing 像素的间距 (每边各一半)
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer half: spacing 10 gives 5 per side, so neighbours sit 10 apart, while spacing 5
        // gives 2 per side, so 4 apart.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
