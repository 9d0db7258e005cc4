package app.util2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Swipes between pages as a stack: the page leaving to the left slides away as usual, the page
 * coming from the right grows out of the back and fades in.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1f || position > 1f) {
            // Off screen.
            page.setAlpha(0f);
        } else if (position <= 0f) {
            // The current page, or the one leaving to the left.
            page.setAlpha(1f);
            // Resets what the else branch set, in case the page was scaled while it came in from
            // the right.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page coming in from the right: held in place, faded and scaled with the swipe.
            page.setAlpha(1f - position);
            // Cancels the pager's own slide so the page stays in place. For example, at position
            // 0.5 on a 1080 px page the shift is -540 px.
            page.setTranslationX(page.getWidth() * -position);
            // Runs from 0.75 at position 1 up to 1 at position 0. For example, position 0.5 gives
            // 0.75 + 0.25 * 0.5 = 0.875.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
