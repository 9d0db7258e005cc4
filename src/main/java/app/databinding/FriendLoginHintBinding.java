/*
 * Binds a friend-login hint layout by looking up two image views and two text views under a root
 * view. The bind method performs the lookups in a fixed order and stops at the first view not
 * found, reporting that view's resource name in a NullPointerException.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.dalvinix.R;


public final class FriendLoginHintBinding {
    private FriendLoginHintBinding(RelativeLayout rootLayout, ImageView bikeHintImage, ImageView bikeHintImage1, RelativeLayout hintLayout, TextView detailText, TextView titleText) {}
    
    public static FriendLoginHintBinding bind(View rootView) {
        // The ID is updated before each lookup, so a null result leaves it naming the absent view.
        // For example, if the first image is found but the second is not, the message names
        // imgBikeLoginHint1.
        int missingId = R.id.imgBikeLoginHint;
        ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.imgBikeLoginHint);
        if (imageView1 != null) {
            missingId = R.id.imgBikeLoginHint1;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.imgBikeLoginHint1);
            if (imageView2 != null) {
                // The root is cast and passed for both layout parameters, so a root that is not a
                // RelativeLayout throws ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout)rootView;
                missingId = R.id.lblFriendLoginHintDetail;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.lblFriendLoginHintDetail);
                if (textView1 != null) {
                    missingId = R.id.lblFriendLoginHintTitle;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.lblFriendLoginHintTitle);
                    if (textView2 != null)
                        return new FriendLoginHintBinding(relativeLayout, imageView1, imageView2, relativeLayout, textView1, textView2); 
                } 
            } 
        } 
        // The integer ID is turned into its resource name for the error message.
        String str = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
