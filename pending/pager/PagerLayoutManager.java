/*
 * Linear layout manager bound to one ViewPager2, which it reads in each override. The offscreen
 * page limit and page size fill the extra-space array, and the pager's orientation decides whether
 * a child's index is reported as its accessibility row or its column. Requests to bring a child
 * rectangle on screen are refused.
 */
package pager;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import usecase.SaveUserAnswersUseCase;

import recycler.Recycler;
import recycler.State;

import accessibility.NodeInfo;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager2, Context context) {
        super(context);
        this.pager = viewPager2;
    }

    @Override
    public final void R0(State state, int[] extraSpace) {
        ViewPager2 viewPager2 = this.pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // A limit of -1 falls back to the superclass. Any other limit puts page size times limit
        // into both array entries: 1080 px pages with a limit of 2 give 2160 in each.
        if (offscreenPageLimit == -1) {
            super.R0(state, extraSpace);
        } else {
            int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
            extraSpace[0] = pageSize;
            extraSpace[1] = pageSize;
        }
    }

    @Override
    public final boolean v0(Recycler recycler, State state, int i, Bundle bundle) {
        this.pager.O0.getClass();
        return super.v0(recycler, state, i, bundle);
    }

    @Override
    public final void g0(Recycler recycler, State state, NodeInfo nodeInfo) {
        super.g0(recycler, state, nodeInfo);
        this.pager.O0.getClass();
    }

    @Override
    public final void i0(Recycler recycler, State state, View view, NodeInfo nodeInfo) {
        int rowIndex;
        int columnIndex;
        ViewPager2 viewPager2 = (ViewPager2) this.pager.O0.v;
        // Orientation 1 (vertical) puts the index from b_2.R(view) in the row and leaves the
        // column 0, and orientation 0 (horizontal) does the reverse. An index of 3 in a horizontal
        // pager gives row 0, column 3, each paired with 1.
        if (viewPager2.getOrientation() == 1) {
            viewPager2.B0.getClass();
            rowIndex = androidx.recyclerview.widget.b_2.R(view);
        } else {
            rowIndex = 0;
        }
        if (viewPager2.getOrientation() == 0) {
            viewPager2.B0.getClass();
            columnIndex = androidx.recyclerview.widget.b_2.R(view);
        } else {
            columnIndex = 0;
        }
        nodeInfo.setCollectionItemInfo(SaveUserAnswersUseCase.collectionItemInfo(false, rowIndex, 1, columnIndex, 1));
    }

    @Override
    public final boolean B0(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Always returns false, whatever the rectangle and both flags are.
        return false;
    }
}
