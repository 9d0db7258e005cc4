/*
 * Lists share targets, given as ResolveInfo entries, as RecyclerView rows that show each target's
 * icon and label loaded through the PackageManager. Each holder listens for clicks on its whole
 * row and passes the ResolveInfo it last bound to the ShareTargetListener, if one is set. The
 * adapter only reads the list it was given.
 */
package app.friends;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import java.util.List;

public class ShareIntentAdapter extends RecyclerView.Adapter<ShareIntentAdapter.ShareViewHolder> {
    private List<ResolveInfo> resolveInfos;
    private PackageManager packageManager;
    private ShareTargetListener listener;

    public ShareIntentAdapter(List<ResolveInfo> resolveInfos, ShareTargetListener listener, PackageManager packageManager) {
        this.resolveInfos = resolveInfos;
        this.listener = listener;
        this.packageManager = packageManager;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder shareViewHolder, int i) {
        // Binding stores the entry on the holder, so a click reports whichever entry the reused
        // holder shows now.
        shareViewHolder.bind(this.resolveInfos.get(i));
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.share_intent_row, viewGroup, false);
        return new ShareViewHolder(v);
    }

    /**
     * Replaces the listener given to the constructor; setting null turns clicks into no-ops.
     */
    public void setListener(ShareTargetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return resolveInfos.size();
    }

    public interface ShareTargetListener {
        void onTargetSelected(ResolveInfo info);
    }

    /**
     * Non-static, so it reads the adapter's package manager and its current listener; a listener
     * swapped after binding still receives later clicks.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView labelView;
        public ResolveInfo resolveInfo;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
            iconView = (ImageView)itemView.findViewById(R.id.icon);
            labelView = (TextView)itemView.findViewById(R.id.label);
        }

        public void bind(ResolveInfo info) {
            this.resolveInfo = info;
            // Icon and label are loaded on the calling thread each time a row is bound.
            this.iconView.setImageDrawable(info.loadIcon(ShareIntentAdapter.this.packageManager));
            this.labelView.setText(info.loadLabel(ShareIntentAdapter.this.packageManager));
        }

        @Override
        public void onClick(View v) {
            if(ShareIntentAdapter.this.listener != null) {
                ShareIntentAdapter.this.listener.onTargetSelected(this.resolveInfo);
            }
        }
    }
}
