/*
 * Stores photos as JPEG files in an "images" folder under the app's private files directory and
 * keeps ImageModel records for them in ImageRepository. createImageFromBitmap writes the file
 * first. It then fills in the capture time and a position, read from the file's EXIF GPS tags or,
 * failing that, from the running TourRecordService's last location. saveImage merges a record into
 * any stored one with the same id before saving it with its reference, and downloadLargeImage runs
 * Glide download, local re-encode and save on a background executor. Deletion depends on whether
 * the record has a non-empty remote id.
 */
package app.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.ObjectReferenceModel;
import at.dalvinix.services.TourRecordService;

import app.model.ImageRepository;
import app.net.AsyncTaskExecutor;
import com.bumptech.glide.Glide;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageManager {
    private final Context context;
    private final ImageRepository repository;
    private static final Logger log = LoggerFactory.getLogger(ImageManager.class);

    @Inject
    public ImageManager(Context context, ImageRepository repository){
        this.context = context;
        this.repository = repository;
    }

    /**
     * Returns filesDir/images and creates it on first use, so the FileOutputStream in
     * saveBitmapToFile has a parent directory to write into.
     */
    private File getImagesDirectory() {
        File mediaStorageDir = new File(context.getFilesDir(), "images");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        return mediaStorageDir;
    }

    /**
     * New records start in RecordSyncState.isNew. createImageFromBitmap builds on this.
     */
    public ImageModel createImageModel(){
        ImageModel image = new ImageModel();
        image.setSyncState(RecordSyncState.isNew);

        return image;
    }

    /**
     * Create and save images on device storage in app directory
     */
    public ImageModel createImageFromBitmap(Bitmap bitmap) {

        //Create and save image on internal device storage
        String imageUrl = saveBitmapToFile(bitmap);

        ImageModel image = createImageModel();
        // The record points at the file just written. The capture time is the moment of saving in
        // epoch milliseconds, not any time stored in the file.
        image.setLocalOriginalImageUrl(imageUrl);
        image.setCapturedAt(System.currentTimeMillis());

        try {
            ExifInterface exif = new ExifInterface(imageUrl);
            float[] latLong = new float[2];
            // getLatLong fills latLong as latitude then longitude, and returns false when the file
            // has no GPS tags.
            boolean hasLatLong = exif.getLatLong(latLong);

            if (hasLatLong) {
                image.setLatitude((double)latLong[0]);
                image.setLongitude((double)latLong[1]);
            }else{
                //Position fallback: use the last location of the running tour record service, if any
                TourRecordService service = TourRecordService.Companion.getInstance();

                // If neither EXIF nor a tour service location is available, latitude and longitude
                // are left unset.
                if(service != null){
                    Location lastLocation = service.getLastLocation();
                    if(lastLocation != null) {
                        image.setLatitude(lastLocation.getLatitude());
                        image.setLongitude(lastLocation.getLongitude());
                    }
                }
            }

        } catch (IOException e) {
            log.error("Error on get exif meta data from image!", e);
        }

        return image;
    }

    public void deleteImage(ImageModel img){
        // A non-null, non-empty remote id means the server holds a copy, so the record is only
        // marked and the sync removes it later. Otherwise it exists only on the device and is
        // deleted at once.
        if(img.getRemoteId() != null && !img.getRemoteId().equals("")){
            //Delete on next sync
            log.debug("Image is already synced! Mark as deleted and delete it on next sync.");
            repository.markDeleted(img);
        }else{
            //Delete image directly
            log.debug("Image isn't synced yet! Delete it directly on device.");
            repository.deleteImage(img);
        }
    }

    /**
     * The returned Task always completes with null, including after a failed download or decode.
     * Only a successful run changes the image, pointing it at a new local file and saving it.
     */
    public Task<Void> downloadLargeImage(final ImageModel image){
        return Tasks.call(new AsyncTaskExecutor(), new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    // get() blocks this worker thread until Glide has fetched the large image URL
                    // into a local File.
                    File bitmap = (File)Glide.with(ImageManager.this.context).download(image.getLargeImageUrl()).submit().get();
                    if (bitmap != null) {
                        Bitmap bm = BitmapFactory.decodeFile(bitmap.getPath());
                        // Decoding failure ends the task early, leaving the image and repository
                        // unchanged.
                        if (bm == null) {
                            ImageManager.log.error("No bitmap returned from imageservice!");
                            return null;
                        }

                        // The download is decoded and re-encoded as a new UUID-named JPEG rather
                        // than copied as-is. The local URL then points at that new file.
                        String path = ImageManager.this.saveBitmapToFile(bm);
                        image.setLocalOriginalImageUrl(path);

                        ImageManager.this.saveImage(image);
                        return null;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    public ImageModel findImage(ObjectReferenceModel ref){
        return repository.findByReference(ref);
    }

    /**
     * Load image from device storage
     */
    public Bitmap loadBitmap(String currentPhotoPath) {
        Bitmap result = null;

        if(currentPhotoPath == null){
            return result;
        }

        try {
            File file = new File(currentPhotoPath);
            if (file.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                opts.inPreferredConfig = Bitmap.Config.RGB_565;

                result = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

                if(result != null)
                    log.debug("Size: "+ result.getWidth() + " x " + result.getHeight());
            }

            return result;
        } catch (Exception ex) {
            log.error("Error on get image as bitmap!", ex);
        }

        return result;
    }

    /**
     * Save the image; an already stored image gets the fields of the given one.
     */
    public ImageModel saveImage(ImageModel image){
        //Imagemanager saves and overwrites the capture, position and local url fields
        ImageModel storedImage = repository.findById(image.getId());

        if(storedImage != null){
            //Image is already saved so update fields for a save it again
            storedImage.setCapturedAt(image.getCapturedAt());
            storedImage.setLatitude(image.getLatitude());
            storedImage.setLongitude(image.getLongitude());
            storedImage.setLocalOriginalImageUrl(image.getLocalOriginalImageUrl());
            storedImage.setLocalLargeImageUrl(image.getLocalLargeImageUrl());
            storedImage.setLocalSmallImageUrl(image.getLocalSmallImageUrl());

            image = storedImage;
        }

        return repository.saveWithReference(image);
    }

    /**
     * Null entries are skipped, so the result can be shorter than the input. Order is kept, and
     * each element is whatever saveImage returned.
     */
    public List<ImageModel> saveImages(List<ImageModel> imgs){
        List<ImageModel> results = new ArrayList<ImageModel>();

        for(ImageModel image : imgs){
            if(image != null){
                ImageModel storedImage = saveImage(image);
                results.add(storedImage);
            }
        }

        return results;
    }

    /**
     * Save original size image in app device folder
     * Return path of saved file
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        String fileNamePrefix = UUID.randomUUID().toString();
        File mFolder = getImagesDirectory();
        File file = new File(mFolder, fileNamePrefix + ".jpg");
        FileOutputStream fOut = null;

        try {
            fOut = new FileOutputStream(file);
            // JPEG quality 85 on the 0 to 100 scale, applied to every saved image including
            // re-encoded downloads.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
        } catch (Exception e) {
            log.error("Error on saving image! "+e.getMessage(), e);
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                log.error("Error on close FileOutputStream!", e);
            }
        }
        return file.getAbsolutePath();
    }
}
