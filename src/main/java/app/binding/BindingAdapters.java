/*
 * Static methods the generated bindings call to push bound values into views. Most methods are
 * aliases that forward to one of a few workers. setItems hands lists to an adapter that implements
 * ItemListReceiver, message turns validation args into text for a TextInputLayout, and load feeds
 * Glide or shows the placeholder. Image sources come from imageSource, which prefers local files
 * over remote urls.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.adapters.ListenerUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.navargs.ArrayNavArgs;
import app.navargs.BaseNavArgs;

import at.dalvinix.R;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.PublicUserModel;
import at.dalvinix.model.UserModel;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.List;

/**
 * The app's own binding adapters, called by the generated bindings in app/databinding: lists go to
 * the RecyclerView's adapter, images are loaded with Glide, validation results become the error or
 * hint of a TextInputLayout.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    // Lists: the adapter set by the screen receives the bound items; null (no value yet) is skipped.

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setItems(RecyclerView view, List<?> items) {
        // A null list means no value is bound yet, and returning keeps the rows already shown.
        if (items == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // An adapter that is not an ItemListReceiver, or no adapter at all, ignores the list. The
        // raw cast passes the list on unchecked, so the bound list must hold the receiver's item
        // type.
        if (adapter instanceof ItemListReceiver) {
            ((ItemListReceiver) adapter).setItems(items);
        }
    }

    public static void bindItems(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void bindFriends(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void bindUsers(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void setRankings(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void setListItems(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void setImageList(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void setAlarms(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    // Visibility and state.

    public static void setVisible(View view, boolean visible) {
        // The view is set to GONE rather than INVISIBLE, so a hidden view takes no room in the
        // layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindFlag(View view, boolean flag) {
        setVisible(view, flag);
    }

    public static void setFabEnabled(FloatingActionButton view, boolean enabled) {
        view.setEnabled(enabled);
        // A disabled button is also dimmed to 40 percent opacity, and enabling it restores full
        // opacity.
        view.setAlpha(enabled ? 1f : 0.4f);
    }

    // Validation messages: the args carry a string resource id and its format arguments.

    public static void setError(TextInputLayout view, BaseNavArgs args) {
        view.setError(message(view, args));
    }

    public static void setInputLayoutState(TextInputLayout view, BaseNavArgs args) {
        setError(view, args);
    }

    /** An ArrayNavArgs is an error; any other args are a warning, shown as the helper text. */
    public static void setNavArgs(TextInputLayout view, BaseNavArgs args) {
        if (args instanceof ArrayNavArgs) {
            view.setHelperText(null);
            // The helper text is cleared first so only the error shows; the other branch does the
            // opposite.
            view.setError(message(view, args));
        } else {
            view.setError(null);
            view.setHelperText(message(view, args));
        }
    }

    private static CharSequence message(View view, BaseNavArgs args) {
        // Null args or a type of 0 give null, which clears the error or helper text.
        if (args == null || args.getType() == 0) {
            return null;
        }
        // The type is used as a string resource id and the values as its format arguments. For
        // example, a resource '%1$d characters' with values {17} gives '17 characters'.
        return view.getResources().getString(args.getType(), args.getValues());
    }

    /** Keeps one watcher on the field: the one bound before is removed. */
    public static void setVinWatcher(EditText view, TextWatcher watcher) {
        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the watcher stored there before.
        TextWatcher previous = ListenerUtil.trackListener(view, watcher, R.id.textWatcher);
        if (previous != null) {
            // Removing the earlier watcher keeps rebinding from stacking watchers that each react
            // to every edit.
            view.removeTextChangedListener(previous);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    /** Marks the battery alert level (millivolts) on the chart's voltage axis. */
    public static void setChartBatteryLevel(LineChart chart, Integer millivolts) {
        YAxis axis = chart.getAxisLeft();
        // Old limit lines are removed first, so a new level replaces the marked one instead of
        // adding a second line.
        axis.removeAllLimitLines();
        if (millivolts != null) {
            // For example, 3600 millivolts becomes 3.6 and is labelled '3.6 V'. Locale.ROOT keeps
            // the decimal point whatever the device language.
            float volts = millivolts / 1000f;
            axis.addLimitLine(new LimitLine(volts, String.format(java.util.Locale.ROOT, "%.1f V", volts)));
        }
        // Calling invalidate redraws the chart so the change shows at once.
        chart.invalidate();
    }

    // Images.

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setBitmap(ImageView view, Bitmap bitmap) {
        // A null bitmap keeps whatever the view showed before.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void bindBitmap(ImageView view, Bitmap bitmap) {
        setBitmap(view, bitmap);
    }

    public static void setBatteryIcon(ImageView view, Integer percent) {
        view.setImageResource(R.drawable.ic_battery);
        // The raw percent becomes the drawable level, so 75 gives level 75; null gives 0.
        view.setImageLevel(percent == null ? 0 : percent);
    }

    public static void loadImage(ImageView view, ImageModel image) {
        load(view, imageSource(image));
    }

    public static void loadImage(ImageView view, Uri uri) {
        load(view, uri);
    }

    public static void bindImage(ImageView view, ImageModel image) {
        loadImage(view, image);
    }

    public static void setImageModel(ImageView view, ImageModel image) {
        loadImage(view, image);
    }

    public static void setProfileImage(ImageView view, ImageModel image) {
        loadImage(view, image);
    }

    public static void setImageUrl(ImageView view, ImageModel image) {
        loadImage(view, image);
    }

    public static void setImageUrl(ImageView view, String url) {
        // An empty url reaches load as null, which shows the placeholder instead of starting a
        // request.
        load(view, TextUtils.isEmpty(url) ? null : url);
    }

    public static void bindImageUrl(ImageView view, String url) {
        setImageUrl(view, url);
    }

    public static void bindImageUri(ImageView view, Uri uri) {
        load(view, uri);
    }

    public static void setProfilePicture(ImageView view, PublicUserModel user) {
        load(view, user == null || TextUtils.isEmpty(user.getPicture()) ? null : user.getPicture());
    }

    public static void loadUserImage(ImageView view, PublicUserModel user) {
        setProfilePicture(view, user);
    }

    public static void bindAvatar(ImageView view, PublicUserModel user) {
        setProfilePicture(view, user);
    }

    public static void bindUserModel(ImageView view, UserModel user) {
        String local = user == null ? null : user.getLocalImageUrl();
        // Only the locally stored image counts here; with none, the placeholder shows.
        load(view, TextUtils.isEmpty(local) ? null : new File(local));
    }

    /** The medical height picker shows and parses centimetres when metric, feet and inches otherwise. */
    public static void setHeightPickerMetric(at.dalvinix.widgets.CustomHeightPicker view, boolean metric) {
        view.setMetric(metric);
    }

    /** The medical weight picker shows and parses kilograms when metric, pounds otherwise. */
    public static void setWeightPickerMetric(at.dalvinix.widgets.CustomWeightPicker view, boolean metric) {
        view.setMetric(metric);
    }

    /** A local copy of the image wins over the remote one; the small size is enough for a view. */
    private static Object imageSource(ImageModel image) {
        if (image == null) {
            return null;
        }
        // Local files are tried from the smallest size up, and each must exist on disk, because a
        // stored path alone does not prove the file is there.
        String[] candidates = {image.getLocalSmallImageUrl(), image.getLocalLargeImageUrl(),
                image.getLocalOriginalImageUrl()};
        for (String path : candidates) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                return new File(path);
            }
        }
        // Without a usable local file, the small remote url wins, then the large one. For example,
        // an image with no local files, an empty small url and a set large url loads the large
        // url.
        if (!TextUtils.isEmpty(image.getSmallImageUrl())) {
            return image.getSmallImageUrl();
        }
        return TextUtils.isEmpty(image.getLargeImageUrl()) ? null : image.getLargeImageUrl();
    }

    private static void load(ImageView view, Object source) {
        if (source == null) {
            // Clearing cancels any request still loading into this view, so a recycled view does
            // not later receive an earlier row's image.
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.placeholder_icon);
            return;
        }
        Glide.with(view).load(source).placeholder(R.drawable.placeholder_icon).into(view);
    }

    public static void setBatteryPercent(at.dalvinix.ui.view.InfoTile view, Integer percent) {
        Drawable icon = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.ic_battery);
        // getDrawable can return null, in which case the tile's icon is left as it was.
        if (icon != null) {
            icon.setLevel(percent == null ? 0 : percent);
            view.setInfoIcon(icon);
        }
    }
}
