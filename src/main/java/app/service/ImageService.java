package app.service;

import android.content.Context;

import app.model.ImageRepository;

/**
 * The image service under the name most of its callers use; its work is ImageManager's.
 */
public class ImageService extends ImageManager {

    public ImageService(Context context, ImageRepository repository) {
        // Adds nothing; both names behave the same.
        super(context, repository);
    }
}
