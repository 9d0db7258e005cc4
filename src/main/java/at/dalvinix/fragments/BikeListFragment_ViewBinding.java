/*
 * Wires BikeListFragment's add button and login hint card: each view is found by id, cast into its
 * field, and given a click listener that calls the fragment's handler.
 */
package at.dalvinix.fragments;

import android.view.View;

import androidx.cardview.widget.CardView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BikeListFragment_ViewBinding implements Unbinder {
    public BikeListFragment_ViewBinding(BikeListFragment target, View source) {
        View view;
        // findRequiredView throws when the id is missing, so the layout must contain both views.
        view = Utils.findRequiredView(source, R.id.btnAddBike, "field 'btnAddBike' and method 'onAddBikeClick'");
        target.btnAddBike = Utils.castView(view, R.id.btnAddBike, "field 'btnAddBike'", FloatingActionButton.class);
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick
        // double tap normally calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBikeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardBikeLoginHint, "field 'cardBikeLoginHint' and method 'onLoginHintClick'");
        target.cardBikeLoginHint = Utils.castView(view, R.id.cardBikeLoginHint, "field 'cardBikeLoginHint'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginHintClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
