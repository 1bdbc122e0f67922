/*
 * Shows the given banners in a ViewPager built in code, one ImageView per page, each loaded with
 * Glide. onCreateView sets up the pager and posts the first delayed tick on handler. The ticks
 * themselves run in UiActionRunnable, which gets the fragment; binding, currentPage and handler
 * are all public. onDestroyView clears every pending tick, so none runs after the view is gone.
 */
package banner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.caltanor.core.orders.model.Banner;

import java.util.List;

import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;

/** The market's banners, one page each, moving on every 5 seconds. */
public final class BannerCarouselFragment extends Fragment {
    private final List<Banner> banners;
    public Binding binding;
    public int currentPage;
    /** Posts the carousel's ticks; its pending ticks are dropped when the view is destroyed. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The carousel's pager. */
    public static final class Binding {
        public final ViewPager bannerPager;

        Binding(ViewPager bannerPager) {
            this.bannerPager = bannerPager;
        }
    }

    public BannerCarouselFragment(List<Banner> banners) {
        this.banners = banners;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(requireContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the match test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pagerView, int position) {
                ImageView image = new ImageView(pagerView.getContext());
                // Glide.with(image) ties the load to the view, and no_photo shows until the image
                // arrives.
                Glide.with(image).load(banners.get(position).getImageUrl()).placeholder(R.drawable.no_photo).into(image);
                pagerView.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup pagerView, int position, Object object) {
                // Removing the view lets the pager drop pages that are far from the current one.
                pagerView.removeView((View) object);
            }
        });
        binding = new Binding(pager);
        // The first tick comes 5000 ms after the view is made.
        handler.postDelayed(new UiActionRunnable(this), 5000);
        return pager;
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
