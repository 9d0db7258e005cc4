/*
 * Declares the view fields and the RankingData variable for a ranking list row. The
 * layout-specific subclass supplies the views and implements setViewModel to rebind them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RankingViewModel;

public abstract class LayoutRankingItemBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    protected RankingViewModel.RankingData mViewModel;

    /**
     * Of the sixteen views passed in, only these are kept as fields: the third image view, the
     * linear layout, and the first, third, fourth and fifth text views. The rest are accepted and
     * dropped.
     */
    protected LayoutRankingItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.avatarImage = appCompatImageView3;
        this.container = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView3;
        this.valueText = textView4;
        this.statusText = textView5;
    }

    /**
     * Although declared after the constructor, this field is assigned there. A final field only
     * needs one assignment in every constructor.
     */
    public final TextView statusText;

    public abstract void setViewModel(RankingViewModel.RankingData rankingData);
}
