/*
 * Binds each app's appName into a SocialMediaAdapter.ViewHolder, and pages() wraps the same list
 * in a PagerAdapter that builds its pages through the same two methods. The list is held by
 * reference, not copied, so both adapters read the same entries.
 */
package com.eldemex.socialmedia.market;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.eldemex.socialmedia.Models.InterAdsModel;

import java.util.ArrayList;

import app.adapters.SocialMediaAdapter;

/**
 * The market's apps by name, both as the list's rows and as the pager's pages.
 */
public class MarketAppsAdapter extends RecyclerView.Adapter<SocialMediaAdapter.ViewHolder> {
    public final ArrayList<InterAdsModel> apps;

    public MarketAppsAdapter(ArrayList<InterAdsModel> apps) {
        this.apps = apps;
    }

    @Override
    public SocialMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SocialMediaAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SocialMediaAdapter.ViewHolder holder, int position) {
        holder.text.setText(apps.get(position).appName);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Each call returns a new PagerAdapter, and its getCount reads the list's size at the moment
     * it is asked.
     */
    public PagerAdapter pages() {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return apps.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A plain identity check is enough, because instantiateItem returns the page's
                // view itself as its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // viewType 0 is passed because this adapter has a single row type; the row's view
                // is added to the pager and also returned as the page key.
                SocialMediaAdapter.ViewHolder holder = onCreateViewHolder(container, 0);
                onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is that same view, so it can be removed from the container directly.
                container.removeView((View) object);
            }
        };
    }
}
