/*
 * Full-screen dialog that pages through a list of images passed in its arguments and opens on a
 * chosen index. onCreateView reads the image list and start index, attaches the inner adapter to
 * the ViewPager and jumps to the start page without animation. The adapter builds one preview view
 * per page and loads its picture with Glide. It uses the local original path when that is set and
 * the large image URL otherwise. The page-change listener forwards each selected page to the
 * fragment's onPageSelected, which looks up that page's model.
 */
package app.alert;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.dalvinix.R;
import at.dalvinix.model.ImageModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ImageSliderFragment extends DialogFragment {
    private ImagePagerAdapter pagerAdapter;
    private ViewPager viewPager;

    /**
     * Shared with the inner adapter, whose getCount and instantiateItem read it, so it has to be
     * set before setAdapter runs.
     */
    private ArrayList<ImageModel> imageModels;
    private int currentPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_slider, container,
                false);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        // The fragment must be created with an arguments Bundle holding an ArrayList under
        // "images"; without a Bundle, getArguments returns null and this line throws.
        imageModels = (ArrayList<ImageModel>)getArguments().getSerializable("images");
        // A missing "position" entry reads as 0, the first image.
        currentPosition  = getArguments().getInt("position");

        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        showPosition(currentPosition);

        return rootView;
    }

    private void onPageSelected(int position)
    {
        final ImageModel currentImage = imageModels.get(position);
    }

    private void showPosition(int position)
    {
        viewPager.setCurrentItem(position, false);
        onPageSelected(currentPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set here because setStyle only takes effect before the dialog itself is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }


    public class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return imageModels.size();
        }

        @Override
        public boolean isViewFromObject (View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.image_fullscreen_preview,
                    container, false);

            ImageView imgDisplay = (ImageView) viewLayout
                    .findViewById(R.id.image_preview);

            final ImageModel currentImage = imageModels.get(position);
            String imagePath = currentImage.getLocalOriginalImageUrl();

            // Falls back on null or empty, so an image with no local copy loads from its large
            // image URL.
            if(imagePath == null || imagePath.isEmpty())
                imagePath = currentImage.getLargeImageUrl();

            // thumbnail(0.5f) shows a half-size version while the full image loads, and
            // DiskCacheStrategy.ALL caches both the source and the resized result.
            Glide.with(getActivity())
                    .load(imagePath)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgDisplay);

            // PagerAdapter needs the page added to the container here; destroyItem removes the
            // same view object.
            container.addView(viewLayout);

            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset,
                      int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {

            ImageSliderFragment.this.onPageSelected(position);
        }
    };
}
