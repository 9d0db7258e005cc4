/*
 * Base binding for the profile screen. It keeps the views that the binding pass writes to as
 * public final fields, along with a protected view model that the subclass reads while binding and
 * on clicks. The constructor receives every view of the layout in a fixed order and stores
 * thirteen of them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each binding pass and each click. It may be null: clicks then do
     * nothing, and bound values fall back to null, false or zero.
     */
    protected ProfileViewModel viewModel;
    /**
     * Its visibility comes from the negated picture flag, so it is shown exactly when the profile
     * picture is hidden.
     */
    public final AppCompatImageView backImage;
    public final AppCompatImageView shareImage;
    public final RelativeLayout loadingContainer;
    public final LinearLayout startButtonLayout;
    public final LinearLayout pauseButtonLayout;
    public final LinearLayout stopButtonLayout;
    public final LinearLayout editButtonLayout;
    /**
     * Receives the friend request count as text, and its visibility follows whether that count is
     * above zero.
     */
    public final AppCompatTextView titleLabel;
    public final TextView distanceLabel;
    public final TextView durationLabel;
    public final TextView pauseLabel;
    public final TextView startedAtLabel;
    public final TextView statusLabel;

    /**
     * The argument order must match the casts in the subclass constructor, because each position
     * is filled from a fixed slot of the mapped bindings array.
     */
    protected ActivityProfileBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backImage, FloatingActionButton commentFab, AppCompatImageView closeEditImage, AppCompatImageView editImage, AppCompatImageView sendImage, AppCompatImageView optionsImage, AppCompatImageView shareImage, LinearLayout inputLayout, RelativeLayout loadingContainer, LinearLayout plusLayout, LayoutRootBinding rootBinding, LinearLayout sliderLayout, LayoutRootBinding rootBinding2, LinearLayout startButtonLayout, LinearLayout pauseButtonLayout, LinearLayout stopButtonLayout, LinearLayout editButtonLayout, LinearLayout timelineContainer, LayoutRootBinding rootBinding3, Toolbar toolbar, TextView contentText, AppCompatTextView titleLabel, TextView distanceLabel, TextView durationLabel, TextView pauseLabel, TextView startedAtLabel, TextView statusLabel) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.loadingContainer = loadingContainer;
        this.startButtonLayout = startButtonLayout;
        this.pauseButtonLayout = pauseButtonLayout;
        this.stopButtonLayout = stopButtonLayout;
        this.editButtonLayout = editButtonLayout;
        this.titleLabel = titleLabel;
        this.distanceLabel = distanceLabel;
        this.durationLabel = durationLabel;
        this.pauseLabel = pauseLabel;
        this.startedAtLabel = startedAtLabel;
        this.statusLabel = statusLabel;
    }
}
