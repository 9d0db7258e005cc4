/*
 * Declares the three info tiles, the footer text and the MapViewModel2 variable of a running-tour
 * card. The subclass supplies the views and implements setViewModel to rebind them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MapViewModel2;

import at.dalvinix.ui.view.InfoTile;

public abstract class LayoutRunningTourInfoCardBinding extends ViewDataBinding {
    @NonNull
    public final InfoTile firstInfoTile;
    @NonNull
    public final InfoTile secondInfoTile;
    @NonNull
    public final InfoTile thirdInfoTile;
    @NonNull
    public final AppCompatTextView footerText;

    protected MapViewModel2 mViewModel;

    /**
     * layoutInfo is accepted but not stored; only the three tiles and the footer text become
     * fields.
     */
    protected LayoutRunningTourInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat layoutInfo
        , InfoTile firstInfoTile
        , InfoTile secondInfoTile
        , InfoTile thirdInfoTile
        , AppCompatTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInfoTile = firstInfoTile;
        this.secondInfoTile = secondInfoTile;
        this.thirdInfoTile = thirdInfoTile;
        this.footerText = footerText;
    }
    public abstract void setViewModel(@Nullable MapViewModel2 viewModel);

}
