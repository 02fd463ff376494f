/*
 * Handles taps on rows of the activity's links list. It records a one-based selected position,
 * collapses the links panel if it is open, and then either opens ListDetilasActivity with the
 * tapped item's app id or, when offline, schedules WebNoNetDialogRunnable. All the state it reads
 * and writes lives on the WebViewActivity it was built with.
 */
package com.eldemex.socialmedia.Activities;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.nointernet.WebNoNetDialogRunnable;
import app.utils.RecyclerItemClickListener;

import com.bumptech.glide.Glide;
import com.eldemex.socialmedia.R;

public class RecyclerClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final WebViewActivity owner;

    public RecyclerClickListener(WebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, final int pos) {
        // pos is zero-based and the stored value is one-based, so tapping the first row stores 1.
        owner.selectedPosition = pos + 1;
        Log.e("pos", owner.selectedPosition + "___" + pos);
        if (owner.moreLinksIcon.getTag().toString().equalsIgnoreCase(owner.openedTag)) {
            Glide.with(owner).load(R.drawable.closedarr).into(owner.moreLinksIcon);
            owner.moreLinksIcon.setTag(owner.closedTag);
            owner.moreLinksLayout.setVisibility(View.GONE);
            owner.slideDown(owner.moreLinksLayout);
        }
        if (owner.networkChecker.isConnected()) {
            Intent intent = new Intent(owner, ListDetilasActivity.class);
            // items is indexed with the adapter position, so its order must match the rows the
            // adapter shows.
            intent.putExtra("id", owner.items.get(pos).getAppid());
            owner.startActivity(intent);
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new WebNoNetDialogRunnable(this, pos), 10);
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {

    }
}
