package com.eldemex.socialmedia.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.eldemex.socialmedia.Models.InterAdsModel;

import java.util.ArrayList;

/**
 * The market's apps by name, both as the list's rows and as the pager's pages.
 */
public class MarketAppsAdapter extends RecyclerView.Adapter<MarketAppsAdapter.ViewHolder> {
    public final ArrayList<InterAdsModel> apps;

    public MarketAppsAdapter(ArrayList<InterAdsModel> apps) {
        this.apps = apps;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(apps.get(position).appName);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public PagerAdapter pages() {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return apps.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ViewHolder holder = onCreateViewHolder(container, 0);
                onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }
}
