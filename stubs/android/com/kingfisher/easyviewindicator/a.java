/*
 * Stand-in for EasyViewIndicator's page snapper (no registry here serves the library): new a(n).a(list)
 * makes a horizontal list settle on a page of n items after each scroll.
 */
package com.kingfisher.easyviewindicator;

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
                    int page = (first + pageSize / 2) / pageSize;
                    if (first != RecyclerView.NO_POSITION && first != page * pageSize) {
                        list.smoothScrollToPosition(page * pageSize);
                    }
                }
            }
        });
    }
}
