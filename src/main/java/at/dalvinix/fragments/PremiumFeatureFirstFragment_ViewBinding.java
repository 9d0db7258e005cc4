/*
 * Binds the six feature rows of the premium page. Each row sends its clicks to onFeatureClick with
 * the row itself as the argument. The row with id layoutFeatureSix is also stored in the
 * layoutAutoCalreTor field. The order of registration here does not matter, because onFeatureClick
 * works out the page from the row's index in its parent.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumFeatureFirstFragment_ViewBinding implements Unbinder {
    public PremiumFeatureFirstFragment_ViewBinding(final PremiumFeatureFirstFragment target, View source) {
        View view;
        // One lookup serves both the field and the listener, and the description names both
        // bindings so an error shows which of them failed.
        view = Utils.findRequiredView(source, R.id.layoutFeatureSix, "field 'layoutAutoCalreTor' and method 'onFeatureClick'");
        // castView throws if this view is not a RelativeLayout.
        target.layoutAutoCalreTor = Utils.castView(view, R.id.layoutFeatureSix, "field 'layoutAutoCalreTor'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v, the clicked row, lets the handler compute the row's position.
                target.onFeatureClick(v);
            }
        });

        // The other five rows only get the listener; no fields are kept for them.
        view = Utils.findRequiredView(source, R.id.layoutFeatureOne, "method 'onFeatureClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeatureClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutFeatureTwo, "method 'onFeatureClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeatureClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutFeatureThree, "method 'onFeatureClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeatureClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutFeatureFour, "method 'onFeatureClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeatureClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutFeatureFive, "method 'onFeatureClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeatureClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
