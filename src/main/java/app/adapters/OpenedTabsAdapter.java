/*
 * Binds each tab URL string into a one-line row borrowed from SocialMediaAdapter's ViewHolder. The
 * text colour follows the NIGHTMODE setting at bind time, and row taps go to the listener the
 * caller sets.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldemex.socialmedia.R;

import java.util.ArrayList;

import app.utils.AppSettings;

/**
 * Lists the opened tabs' URLs; a tap goes to clickListener with the tab's position.
 */
public class OpenedTabsAdapter extends RecyclerView.Adapter<SocialMediaAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    public final ArrayList<String> tabs;
    /**
     * Must be set before the first tap, because the row listener calls it without a check.
     */
    public OnItemClickListener clickListener;

    public OpenedTabsAdapter(Context context, ArrayList<String> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public SocialMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SocialMediaAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final SocialMediaAdapter.ViewHolder holder, int position) {
        holder.text.setText(tabs.get(position));
        holder.text.setTextColor(context.getResources().getColor(AppSettings.getBoolean("NIGHTMODE") ? R.color.darktext : R.color.lighttext));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so a row that has moved
                // since binding reports its current index.
                clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
