/*
 * Stand-in for EasyViewIndicator's page snapper (no registry here serves the library): new a(n).a(list)
 * makes a horizontal list settle after each scroll on the nearest start of a page of n items at its
 * left edge, or on its end where the last page can't reach that edge.
 */
package com.kingfisher.easyviewindicator;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class a {
    private final int pageSize;

    public a(int pageSize) {
        this.pageSize = pageSize;
    }

    public void a(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
                    int first = manager.findFirstVisibleItemPosition();
                    if (first == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int rows = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
                    View view = manager.findViewByPosition(first);
                    int column = manager.getDecoratedMeasuredWidth(view);
                    int x = first / rows * column - (manager.getDecoratedLeft(view) - list.getPaddingLeft());
                    int end = (manager.getItemCount() + rows - 1) / rows * column
                            - (list.getWidth() - list.getPaddingLeft() - list.getPaddingRight());
                    int page = pageSize / rows * column;
                    int start = x / page * page;
                    int next = Math.max(start, Math.min(start + page, end));
                    int target = x - start <= next - x ? start : next;
                    if (target != x) {
                        list.smoothScrollBy(target - x, 0);
                    }
                }
            }
        });
    }
}
