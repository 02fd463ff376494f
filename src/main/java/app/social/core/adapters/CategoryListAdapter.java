/*
 * Extends SocialMediaAdapter with a tap handler per row. Each bind installs a DetailClickListener
 * that holds the bound position. When online it sends the row's appid to TestAdActivity; when
 * offline it schedules the row's no-connection dialog.
 */
package app.social.core.adapters;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.eldemex.socialmedia.Models.DBSocialMediaModel;

import java.util.ArrayList;

import app.adapters.SocialMediaAdapter;
import app.nointernet.DetailNoNetDialogRunnable;

/**
 * The home list: the stored sites, each row opening its site.
 */
public class CategoryListAdapter extends SocialMediaAdapter {
    public final MainActivity activity;

    public CategoryListAdapter(MainActivity activity, ArrayList<DBSocialMediaModel> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new listener on each bind replaces the old one, so a recycled row always carries its
        // latest position.
        holder.itemView.setOnClickListener(new DetailClickListener(this, position));
    }

    /**
     * A tap on a home row: online, the common ad rules run with where = the row's id, after which
     * MainActivity opens the row; offline, the no-connection dialog for that row.
     */
    public static class DetailClickListener implements View.OnClickListener {
        public final CategoryListAdapter adapter;
        public final int position;

        public DetailClickListener(CategoryListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.activity.connectionDetector.isConnected()) {
                Intent intent = new Intent(adapter.activity, TestAdActivity.class);
                // The row's appid travels as the where extra, and TestAdActivity's result comes
                // back to MainActivity under DETAIL_AD_REQUEST.
                intent.putExtra("where", adapter.list.get(position).getAppid());
                adapter.activity.startActivityForResult(intent, MainActivity.DETAIL_AD_REQUEST);
            } else {
                // Offline, the dialog runnable gets this listener and the position, and runs 10 ms
                // later through the main thread's handler.
                new Handler().postDelayed(new DetailNoNetDialogRunnable(this, position), 10);
            }
        }
    }
}
