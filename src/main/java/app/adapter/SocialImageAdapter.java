/*
 * Shows picked image URIs followed by one trailing add row in a RecyclerView. getItemCount always
 * reserves one extra position past the last URI, getItemViewType marks that position as the add
 * type, and onCreateViewHolder builds the add holder or an image holder to match. Tapping an image
 * passes its Uri to onImageClick, while tapping the add row runs onAddClick. setItems replaces the
 * URI list and rebinds everything.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import app.databinding.ViewSocialImageListItemBinding;

import app.binding.ItemListReceiver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SocialImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver<List<? extends Uri>> {
    /**
     * Image URIs in display order; position i shows uris.get(i).
     */
    @NotNull
    private List<? extends Uri> uris;
    /**
     * Called with the Uri of a tapped image.
     */
    @NotNull
    private final Function1<Uri, Unit> onImageClick;
    /**
     * Called when the add row is tapped.
     */
    @NotNull
    private final Function0<Unit> onAddClick;
    /**
     * Never assigned, so it is 0. It marks the add row's type, distinct from imageViewType's 1.
     */
    private int addViewType;
    private int imageViewType;

    public SocialImageAdapter(@NotNull Function1<? super Uri, Unit> onImageClick, @NotNull Function0<Unit> onAddClick) {
        super();
        Intrinsics.checkNotNullParameter(onImageClick, "onImageClick");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        this.onImageClick = (Function1<Uri, Unit>) onImageClick;
        this.onAddClick = onAddClick;
        this.imageViewType = 1;
        // Starts from an empty list, so only the add row is shown at first.
        this.uris = CollectionsKt.emptyList();
    }


    @Override
    public void setItems(@NotNull List<? extends Uri> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is stored as given; notifyDataSetChanged rebinds every row, including the add
        // row, which moves to the new end.
        this.uris = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one more than the URI count, for the add row: 2 URIs give 3 rows, and an empty
        // list gives just the add row.
        return this.uris.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row is the position one past the last URI. With 2 URIs, positions 0 and 1 are
        // images and position 2 is the add row.
        return position == this.uris.size() ? this.addViewType : this.imageViewType;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // No bounds check is made here. Image holders are only created for view types at positions
        // below uris.size(), where this lookup is valid.
        if (holder instanceof SocialImageAdapter.ImageViewHolder) {
            ((SocialImageAdapter.ImageViewHolder)holder).bind((Uri) this.uris.get(position));
            holder.itemView.setOnClickListener((view) -> {
                // The Uri is read at tap time from the current list, using the position captured
                // when the row was bound.
                getOnImageClick().invoke(uris.get(position));
            });
        }

        // The add row has no data to bind; it only gets the add listener, which is reattached on
        // each bind.
        if (holder instanceof SocialImageAdapter.SocialEmptyViewHolder) {
            holder.itemView.setOnClickListener((view) -> {
                getOnAddClick().invoke();
            });
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 builds the add holder from its own layout, and any other type builds an image
        // holder.
        return (RecyclerView.ViewHolder)(viewType == this.addViewType ? (RecyclerView.ViewHolder)(new SocialImageAdapter.SocialEmptyViewHolder(parent, (View)null, 2, (DefaultConstructorMarker)null)) : (RecyclerView.ViewHolder)(new SocialImageAdapter.ImageViewHolder(parent, (ViewSocialImageListItemBinding)null, 2, (DefaultConstructorMarker)null)));
    }

    @NotNull
    public final Function0<Unit> getOnAddClick() {
        return this.onAddClick;
    }

    @NotNull
    public final Function1<Uri, Unit> getOnImageClick() {
        return this.onImageClick;
    }

    /**
     * Holder for the trailing add row, shown after the images, or on its own when there are none.
     */
    public static final class SocialEmptyViewHolder extends RecyclerView.ViewHolder {

        public SocialEmptyViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
        }

        // Default-argument constructor: inflates the layout when bit 2 of the mask is set.
        public SocialEmptyViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.view_social_image_list_empty_item, parent, false)
                    : view);
        }
    }

    /**
     * Holder for one image row; it keeps its binding so the row can be rebound when recycled.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ViewSocialImageListItemBinding binding;

        public final void bind(@NotNull Uri item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Hands the Uri to the layout through its binding variable.
            this.binding.setImageUri(item);
        }

        public ImageViewHolder(@NotNull ViewGroup parent, @NotNull ViewSocialImageListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Default-argument constructor: inflates the binding when bit 2 of the mask is set.
        public ImageViewHolder(ViewGroup parent, ViewSocialImageListItemBinding binding, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? (ViewSocialImageListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_social_image_list_item, parent, false)
                    : binding);
        }
    }
}
