/*
 * Shows each DBSocialMediaModel's name in a platform one-line list row, with the shared font. The
 * text colour is picked from the NIGHTMODE flag on every bind. Its ViewHolder is also used by
 * other adapters.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Models.DBSocialMediaModel;
import com.eldemex.socialmedia.R;

import java.util.ArrayList;

import app.utils.AppSettings;

/**
 * Lists the stored sites by name, in the colours of the night mode setting.
 */
public class SocialMediaAdapter extends RecyclerView.Adapter<SocialMediaAdapter.ViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes appear only after the adapter is
     * notified.
     */
    public final ArrayList<DBSocialMediaModel> list;

    public SocialMediaAdapter(Context context, ArrayList<DBSocialMediaModel> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        /** A one-line text row for parent. */
        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            text = itemView.findViewById(android.R.id.text1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(list.get(position).name);
        holder.text.setTypeface(SplashActivity.ralewayFont);
        // AppSettings must have been constructed before this, since getBoolean reads its static
        // preferences.
        holder.text.setTextColor(context.getResources().getColor(AppSettings.getBoolean("NIGHTMODE") ? R.color.darktext : R.color.lighttext));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
