/*
 * Wires the views of the crash sensor start screen into fields of a StartCrashSensorFragment and
 * sends taps on seven views to its handler methods. All the work happens in the constructor, which
 * must run after the fragment's layout exists. Each lookup uses Butter Knife's required-view
 * helpers, which fail when an id is missing or the view has the wrong type. Every click goes
 * through a DebouncingOnClickListener, which drops rapid repeat taps before calling the fragment.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartCrashSensorFragment_ViewBinding implements Unbinder {

	/**
	 * The target is captured by every listener created below, so its handler methods stay
	 * reachable for as long as those views keep their listeners.
	 */
	public StartCrashSensorFragment_ViewBinding(final StartCrashSensorFragment target, View view) {
		// Looked up once as a plain View so the same instance can be cast into the field and also
		// given the click listener; the description string only appears in the failure message.
		View btnStartTourView = Utils.findRequiredView(view, R.id.btnStartTour, "field 'btnStartTour' and method 'onStartTourClick'");
		target.btnStartTour = Utils.castView(btnStartTourView, R.id.btnStartTour, "field 'btnStartTour'", Button.class);
		btnStartTourView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onStartTourClick();
			}
		});

		// The views from here to tvRequestCountBadge, apart from the two hint cards, are plain
		// field bindings with no handler, each looked up and cast in a single call.
		target.lblGreeting = Utils.findRequiredViewAsType(view, R.id.lblGreeting, "field 'lblGreeting'", TextView.class);

		target.lblStats = Utils.findRequiredViewAsType(view, R.id.lblStats, "field 'lblStats'", TextView.class);

		target.layoutStats = Utils.findRequiredViewAsType(view, R.id.layout_stats, "field 'layoutStats'", RelativeLayout.class);

		target.lblStatsPlaceholder = Utils.findRequiredViewAsType(view, R.id.lblStatsPlaceholder, "field 'lblStatsPlaceholder'", LinearLayout.class);

		target.lblBikeSelectionPlaceholder = Utils.findRequiredViewAsType(view, R.id.lblBikeSelectionPlaceholder, "field 'lblBikeSelectionPlaceholder'", LinearLayout.class);

		target.lblBikeSelection = Utils.findRequiredViewAsType(view, R.id.lblBikeSelection, "field 'lblBikeSelection'", TextView.class);

		// The field ivHeart is filled from the view with id imgCardViewIcon1; the field name and
		// the id differ, so a search for one will not find the other.
		target.ivHeart = Utils.findRequiredViewAsType(view, R.id.imgCardViewIcon1, "field 'ivHeart'", ImageView.class);

		target.lblMessage = Utils.findRequiredViewAsType(view, R.id.lblMessage, "field 'lblMessage'", TextView.class);

		// Same pattern as the start button: one lookup feeds both the CardView field and the click
		// listener.
		View layoutPremiumBuyHintView = Utils.findRequiredView(view, R.id.layoutPremiumBuyHint, "field 'layoutPremiumBuyHint' and method 'onPremiumBuyHintClick'");
		target.layoutPremiumBuyHint = Utils.castView(layoutPremiumBuyHintView, R.id.layoutPremiumBuyHint, "field 'layoutPremiumBuyHint'", CardView.class);
		layoutPremiumBuyHintView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onPremiumBuyHintClick();
			}
		});

		target.lblPremiumBuyHintDetail = Utils.findRequiredViewAsType(view, R.id.lblPremiumBuyHintDetail, "field 'lblPremiumBuyHintDetail'", TextView.class);

		View layoutBatteryOptimizationHintView = Utils.findRequiredView(view, R.id.layoutBatteryOptimizationHint, "field 'layoutBatteryOptimizationHint' and method 'onBatteryOptimizationHintClick'");
		target.layoutBatteryOptimizationHint = Utils.castView(layoutBatteryOptimizationHintView, R.id.layoutBatteryOptimizationHint, "field 'layoutBatteryOptimizationHint'", CardView.class);
		layoutBatteryOptimizationHintView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onBatteryOptimizationHintClick();
			}
		});

		target.tvRequestCountBadge = Utils.findRequiredViewAsType(view, R.id.tvRequestCountBadge, "field 'tvRequestCountBadge'", AppCompatTextView.class);

		// This view and the next two get only a click handler and no field, so no reference to
		// them is kept on the fragment.
		Utils.findRequiredView(view, R.id.layout_bikeSelection, "method 'onBikeSelectionClick'")
			.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onBikeSelectionClick();
			}
		});

		Utils.findRequiredView(view, R.id.layout_ranking, "method 'onRankingClick'")
			.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onRankingClick();
			}
		});

		Utils.findRequiredView(view, R.id.layoutMessage, "method 'onGreetingMessageClick'")
			.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onGreetingMessageClick();
			}
		});
	}

}
