/*
 * Shows a list of blog posts in a RecyclerView, or a single empty-state row when the list has no
 * entries. setItems replaces the list and triggers a full rebind. getItemCount and getItemViewType
 * both depend only on whether the list is empty, and onCreateViewHolder picks the holder class
 * from that view type. Each post row binds its BlogModel through data binding and, when tapped,
 * passes the post's link string to the callback given to the constructor.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.model.BlogModel;
import at.dalvinix.model.NewsModel;

import app.databinding.ViewBlogListItemBinding;

import app.binding.ItemListReceiver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver<List<? extends NewsModel>> {
    /**
     * Current posts. Each element must be a BlogModel, because both binding and click handling
     * cast to that type.
     */
    @NotNull
    private List<? extends NewsModel> items;
    /**
     * Receives the link of a tapped post and is exposed through getOnClick.
     */
    @NotNull
    private final Function1<String, Unit> onItemClick;
    /**
     * View type for post rows; its value of 1 keeps it distinct from emptyViewType.
     */
    private final int itemViewType;
    /**
     * Never assigned, so it stays 0, and onCreateViewHolder compares against it to choose the
     * empty holder.
     */
    private int emptyViewType;

    public BlogAdapter(@NotNull Function1<? super String, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The cast only narrows the static wildcard type; the same function object is kept.
        this.onItemClick = (Function1<String, Unit>) onClick;
        this.itemViewType = 1;
        // Starts from an empty list, so the empty row is shown until setItems is called.
        this.items = CollectionsKt.emptyList();
    }


    @Override
    public void setItems(@NotNull List<? extends NewsModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is stored by reference. notifyDataSetChanged then makes the RecyclerView rebind
        // every visible row, which also replaces their click listeners.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the empty-state row; otherwise there is one row per
        // post, so 5 posts give 5 rows.
        return this.items.isEmpty() ? 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: with posts every row is a post row, and with none the single row is
        // the empty row.
        return this.items.isEmpty() ? this.emptyViewType : this.itemViewType ;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The size check skips binding when the position is outside the list. The empty holder
        // fails the instanceof test, so it gets neither data nor a listener.
        if (holder instanceof BlogAdapter.BlogViewHolder && this.items.size() > position) {
            ((BlogAdapter.BlogViewHolder)holder).bind((BlogModel) this.items.get(position));
            // The listener reads items at tap time, using the position captured when the row was
            // bound.
            holder.itemView.setOnClickListener((view) -> {
                getOnClick().invoke(((BlogModel) items.get(position)).getLink());
            });
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A viewType equal to emptyViewType (0) yields the empty holder. Any other value yields a
        // post holder, and each holder inflates its own layout.
        return (RecyclerView.ViewHolder)(viewType == this.emptyViewType ? (RecyclerView.ViewHolder)(new BlogAdapter.BlogEmptyViewHolder(parent, (View)null, 2, (DefaultConstructorMarker)null)) : (RecyclerView.ViewHolder)(new BlogAdapter.BlogViewHolder(parent, (ViewBlogListItemBinding)null, 2, (DefaultConstructorMarker)null)));
    }

    @NotNull
    public final Function1<String, Unit> getOnClick() {
        return this.onItemClick;
    }

    /**
     * Holder for the empty-state row; it carries no data and needs no binding.
     */
    public static final class BlogEmptyViewHolder extends RecyclerView.ViewHolder {

        public BlogEmptyViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
        }

        // Default-argument constructor: inflates the layout when bit 2 of the mask is set.
        public BlogEmptyViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_empty_item, parent, false)
                    : view);
        }
    }

    /**
     * Holder for a post row; it keeps the binding so bind can push a new BlogModel into the same
     * recycled layout.
     */
    public static final class BlogViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ViewBlogListItemBinding binding;

        public final void bind(@NotNull BlogModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Assigning the model lets the layout's binding expressions read this post's fields.
            this.binding.setBlog(item);
        }

        public BlogViewHolder(@NotNull ViewGroup parent, @NotNull ViewBlogListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Default-argument constructor: inflates the binding when bit 2 of the mask is set.
        public BlogViewHolder(ViewGroup parent, ViewBlogListItemBinding binding, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? (ViewBlogListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_blog_list_item, parent, false)
                    : binding);
        }
    }
}
