/*
 * Binds PurchaseActivity's view fields to layout views by id and routes taps on the three buy rows
 * to its onClick through DebouncingOnClickListener. A missing id or a wrong view type makes the
 * Utils lookups throw with a message that names the field. unbind does nothing, so fields and
 * listeners stay in place afterwards.
 */
package at.dalvinix.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Class file for binding views to the activity by ButterKnife
 */
public class PurchaseActivity_ViewBinding implements Unbinder {

    /**
     * All fields are assigned inside the constructor, so they are set as soon as binding returns.
     * source is the root of the inflated layout.
     */
    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {

        target.layoutBuySubscription = Utils.findRequiredViewAsType(source, R.id.layoutBuySubscription, "field 'layoutBuySubscription'", LinearLayout.class);
        target.tvPurchaseDescription = Utils.findRequiredViewAsType(source, R.id.tvPurchaseDescription, "field 'tvPurchaseDescription'", TextView.class);
        target.lblValidUntil = Utils.findRequiredViewAsType(source, R.id.lblValidUntil, "field 'lblValidUntil'", TextView.class);
        target.tvPurchaseInfo = Utils.findRequiredViewAsType(source, R.id.tvPurchaseInfo, "field 'tvPurchaseInfo'", TextView.class);
        target.layoutPurchaseInfo = Utils.findRequiredViewAsType(source, R.id.layoutPurchaseInfo, "field 'layoutPurchaseInfo'", RelativeLayout.class);


        // Reused for each buy row, which needs the raw view for its listener as well as the typed
        // field.
        View view;

        // The error message names both the field and onClick, since this id feeds both; each row
        // is found once, cast into its field and then given its listener.
        view = Utils.findRequiredView(source, R.id.buyWeekly, "field 'buyWeekly' and method 'onClick'");
        target.buyWeekly = Utils.castView(view, R.id.buyWeekly, "field 'buyWeekly'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.buyMonthly, "field 'buyMonthly' and method 'onClick'");
        target.buyMonthly = Utils.castView(view, R.id.buyMonthly, "field 'buyMonthly'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.buyYearly, "field 'buyYearly' and method 'onClick'");
        target.buyYearly = Utils.castView(view, R.id.buyYearly, "field 'buyYearly'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.btnBuyWeekly = Utils.findRequiredViewAsType(source, R.id.btnBuyWeekly, "field 'btnBuyWeekly'", TextView.class);
        target.btnBuyMonthly = Utils.findRequiredViewAsType(source, R.id.btnBuyMonthly, "field 'btnBuyMonthly'", TextView.class);
        target.btnBuyYearly = Utils.findRequiredViewAsType(source, R.id.btnBuyYearly, "field 'btnBuyYearly'", TextView.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field name differs from its layout id, container.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
        target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);


    }

    /**
     * Empty body: field references and click listeners are not cleared.
     */
    @Override
    public void unbind() {

    }
}
