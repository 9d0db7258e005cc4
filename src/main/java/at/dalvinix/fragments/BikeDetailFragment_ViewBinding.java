/*
 * Finds toolbar and toolbar_title in the inflated view and assigns them to BikeDetailFragment's
 * fields, throwing if an id is missing or has the wrong type; unbind clears nothing.
 */
package at.dalvinix.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BikeDetailFragment_ViewBinding implements Unbinder {
    public BikeDetailFragment_ViewBinding(BikeDetailFragment target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
