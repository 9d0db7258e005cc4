/*
 * Abstract binding for fragment_premium_features that exposes the included toolbar binding, one
 * text view and two PremiumMenuItem rows to callers. Instances come from inflate, which uses the
 * default binding component and delegates to inflateWithComponent. That method inflates
 * R.layout.fragment_premium_features through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;
import at.dalvinix.ui.view.PremiumMenuItem;

public abstract class FragmentPremiumFeaturesBinding extends ViewDataBinding {
    public final LayoutToolbarBinding headerView;
    public final AppCompatTextView titleText;
    public final PremiumMenuItem gesturesItem;
    public final PremiumMenuItem premiumItem;

    protected FragmentPremiumFeaturesBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding headerView,
            AppCompatTextView titleText, AppCompatImageView adblockLogo, AppCompatTextView adblockText,
            ConstraintLayout contentContainer, PremiumMenuItem directionsItem, PremiumMenuItem fitnessItem,
            PremiumMenuItem gesturesItem, PremiumMenuItem premiumItem, View premiumContainer,
            PremiumMenuItem trackingItem, PremiumMenuItem advancedItem)
    {
        // Subclasses must pass views in this exact parameter order, because the fields are
        // assigned by position, not by type.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.gesturesItem = gesturesItem;
        this.premiumItem = premiumItem;
    }

    public static FragmentPremiumFeaturesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPremiumFeaturesBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; the cast relies on the
        // layout's binding class extending this one.
        return (FragmentPremiumFeaturesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_premium_features, root, attachToRoot, component);
    }
}
