/*
 * Builds the intents that let a user pick gallery images or take a camera photo, then turns the
 * activity result into scaled, upright bitmaps. Callers create a capture file with createImageFile
 * and pass it to createPickerIntent. They later hand the same file to getImagesFromResult or
 * getImageFromResult, so a camera result can be recognised and read from it. Each chosen URI is
 * decoded at the coarsest sample factor that reaches the pixel threshold, rotated by EXIF or
 * MediaStore orientation, and rejected if too small; camera shots are also saved to shared
 * pictures.
 */
package app.util2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import at.dalvinix.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImagePicker {

	private static final Logger log = LoggerFactory.getLogger(ImagePicker.class);

	/**
	 * Pixel-count threshold of 1920 × 1000 = 1,920,000: loadScaledBitmap stops refining once a
	 * decode reaches it, and getImagesFromResult rejects any image still below it.
	 */
	static int MAX_IMAGE_PIXEL_NUMBER_1920x1000 = 1920000;

	/**
	 * Appends one copy of action, pinned to each package that can handle it, to allIntents in
	 * place and returns that same list.
	 */
	private static List<Intent> addResolvingIntents(Context context, List<Intent> allIntents, Intent action) {
		List<Intent> newList = allIntents;
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(action, 0);
		for (ResolveInfo resolveInfo : resolveInfos) {
			String packageName = resolveInfo.activityInfo.packageName;
			Intent intent = new Intent(action);
			intent.setPackage(packageName);
			allIntents.add(intent);
			log.debug("Intent: " + action.getAction() + " package: " + packageName);
		}

		return newList;
	}

	public static File createImageFile(Context context) throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// Empties the app-specific pictures directory before each new capture file; createTempFile
		// then adds a unique suffix after the timestamp prefix.
		FileUtils.cleanDirectory(storageDir);
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);

		String path = image.getAbsolutePath();
		return image;
	}

	/**
	 * Decodes uri at 1/inSampleSize resolution through the content resolver, so file and content
	 * URIs both work; returns null if the URI cannot be opened or does not decode.
	 */
	private static Bitmap decodeSampledBitmap(Context context, Uri uri, int inSampleSize) {
		Bitmap result = null;
		AssetFileDescriptor fileDescriptor = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;

		try {
			fileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fileDescriptor == null) {
			return null;
		}
		try {
			result = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
		} finally {
			try {
				fileDescriptor.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (result == null) {
			log.error("Error on decodeFileDescriptor! Could not decode " + uri);
			return null;
		}
		log.debug(options.inSampleSize + " sample method bitmap ... " + result.getWidth() + " " + result.getHeight());

		return result;
	}

	/**
	 * Returns null when no camera app resolves or file is null; otherwise the camera writes its
	 * photo to file through a FileProvider URI, whose authority must match the provider declared
	 * for the app.
	 */
	public static Intent createCaptureIntent(Context context, File file) {
		Intent captureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (captureImage.resolveActivity(context.getPackageManager()) == null) {
			return null;
		}

		if (file != null) {
			captureImage.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "at.dalvinix.provider",
					file));
			captureImage.putExtra("return-data", true);
			return captureImage;
		} else {
			return null;
		}
	}

	/**
	 * Collects one explicit intent per app that can pick images and, if capture is possible, per
	 * camera app. The last becomes the chooser's main target and the rest become extra choices:
	 * with two gallery apps and one camera app, the camera intent is the target. Returns null when
	 * nothing resolves.
	 */
	public static Intent createPickerIntent(Context context, File file, Boolean multipleImages) {
		List<Intent> chooserIntents = new ArrayList<>();
		Intent captureImage = createCaptureIntent(context, file);

		Intent pickImageIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleImages);
		}
		chooserIntents = ImagePicker.addResolvingIntents(context, chooserIntents, pickImageIntent);
		if (captureImage != null) {
			chooserIntents = ImagePicker.addResolvingIntents(context, chooserIntents, captureImage);
		}

		Intent chooserIntent = null;
		if (chooserIntents.size() > 0) {
			chooserIntent = Intent.createChooser(chooserIntents.remove(chooserIntents.size() - 1), "");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toArray(new Parcelable[] {}));
		}

		return chooserIntent;
	}

	/**
	 * Tries sample factors 5, 3, 2, 1 and stops at the first decode whose pixel count reaches the
	 * threshold, or after factor 1. A decode of 800 × 600 = 480,000 pixels tries the next factor;
	 * 2000 × 1500 = 3,000,000 ends the loop. A failed decode returns null at once.
	 */
	private static Bitmap loadScaledBitmap(Context context, Uri uri) {
		Bitmap bitmap = null;
		int[] sampleMethods = new int[] { 5, 3, 2, 1 };
		int i = 0;
		do {
			bitmap = decodeSampledBitmap(context, uri, sampleMethods[i]);
			if (bitmap == null) {
				break;
			}

			log.debug("resizer: new bitmap width = " + bitmap.getWidth());
			i++;

		} while (i < 4 && bitmap.getWidth() * bitmap.getHeight() < MAX_IMAGE_PIXEL_NUMBER_1920x1000);

		return bitmap;
	}

	/**
	 * Returns an empty list for a non-OK result and null, after a toast, as soon as any image is
	 * below the threshold. On an exception it returns the bitmaps gathered so far; a URI that
	 * fails to decode throws at the size check and ends there.
	 */
	public static List<Bitmap> getImagesFromResult(Context context, int resultCode, Intent data, File imageToUploadUri) {
		log.debug("getImageFromResult, resultCode: " + resultCode);
		List<Bitmap> bitmapList = new ArrayList<>();
		if (resultCode == Activity.RESULT_OK) {
			try {
				// Camera results are read from the capture file, since isCameraResult also accepts
				// a null or empty data intent.
				boolean isCamera = isCameraResult(data, imageToUploadUri);
				List<Uri> resultUriList;
				if (isCamera) {
					resultUriList = Collections.singletonList(Uri.fromFile(imageToUploadUri));
				} else {
					// Multiple selections arrive as ClipData, a single pick as the data URI.
					if (data.getClipData() == null) {
						resultUriList = Collections.singletonList(data.getData());
					} else {
						resultUriList = new ArrayList<>();
						int pictureCount = data.getClipData().getItemCount();
						for (int i = 0; i < pictureCount; i++) {
							resultUriList.add(data.getClipData().getItemAt(i).getUri());
						}
					}
				}

				for (Uri pickedImage : resultUriList) {
					int rotation;

					Bitmap bitmap = loadScaledBitmap(context, pickedImage);
					// Orientation comes from the source URI because the decoded bitmap carries
					// none.
					rotation = getImageRotation(context, pickedImage, isCamera);
					bitmap = rotateBitmap(bitmap, rotation);

					if (bitmap.getWidth() * bitmap.getHeight() < MAX_IMAGE_PIXEL_NUMBER_1920x1000) {
						log.debug("Image is to small!");
						Toast.makeText(context, context.getString(R.string.alert_invalidimagesize_message), Toast.LENGTH_LONG).show();
						return null;
					}

					// Only camera shots are also saved to the shared pictures collection, after
					// scaling and rotation.
					if (isCamera) {
						saveBitmap(context, bitmap);
					}

					bitmapList.add(bitmap);
				}

			} catch (Exception e) {
				log.error("Error on getImageFromResult! Can't get image to use it.", e);
			}
		}

		return bitmapList;
	}

	/**
	 * Returns the App Images folder at the root of external storage, creating it if missing;
	 * saveBitmap uses it below API 29.
	 */
	private static File getAppImageDirectory(Context context) {
		File dir = new File(Environment.getExternalStorageDirectory(), "App Images");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	private static int getImageRotation(Context context, Uri imageFile, boolean fromCamera) {
		int rotation;

		if (fromCamera) {
			rotation = getExifRotation(imageFile);
		} else {
			rotation = getMediaStoreRotation(context, imageFile);
		}
		log.debug("Image rotation: " + rotation);

		return rotation;
	}

	/**
	 * Reads the orientation tag from the URI's file path, so it needs a file URI such as the
	 * camera result; other orientation values and any read error give 0.
	 */
	private static int getExifRotation(Uri imageFile) {
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(imageFile.getPath());
			int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (exifOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/**
	 * Reads the MediaStore orientation column for uri; a null or empty cursor, or any exception,
	 * leaves the result 0.
	 */
	public static int getMediaStoreRotation(Context context, Uri uri) {
		String[] proj = { MediaStore.Images.ImageColumns.ORIENTATION };
		Cursor cursor = null;
		int orientation = 0;
		try {
			cursor = context.getContentResolver().query(uri, proj, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				orientation = cursor.getInt(cursor.getColumnIndex(proj[0]));
			}
		} catch (Exception e) {
			// orientation stays 0 if it can't be read
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return orientation;
	}

	/**
	 * Returns the first image of the result, or null when it was rejected as too small, empty or
	 * not OK.
	 */
	public static Bitmap getImageFromResult(Context context, int resultCode, Intent data, File imageToUploadUri) {
		List<Bitmap> imagesFromResult = getImagesFromResult(context, resultCode, data, imageToUploadUri);

		if (imagesFromResult != null && !imagesFromResult.isEmpty())
			return imagesFromResult.get(0);
		else
			return null;
	}

	/**
	 * Treats the result as a camera shot when data is null, carries neither a data URI nor
	 * ClipData, or has a data URI whose string contains the capture file's path.
	 */
	private static boolean isCameraResult(Intent data, File imageToUpload) {
		if (data == null) {
			return true;
		}

		if (data.getData() == null && data.getClipData() == null) {
			return true;
		}

		if (data.getData() != null && data.getData().toString().contains(imageToUpload.toString())) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the same bitmap when rotation is 0, null for a null bitmap, and otherwise a new
	 * filtered bitmap rotated by rotation degrees.
	 */
	private static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
		Matrix matrix;
		Bitmap rotatedBitmap = bitmap;

		if (bitmap == null) {
			log.debug("Can't rotate bitmap. It's null");
			return null;
		}

		if (rotation != 0) {
			matrix = new Matrix();
			matrix.postRotate(rotation);
			rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}

		return rotatedBitmap;
	}

	/**
	 * Writes bitmap as a quality-100 JPEG named from the current time. From API 29 it goes through
	 * a MediaStore entry under Pictures/App Images; earlier it is written straight into
	 * getAppImageDirectory. Failures are logged, not thrown.
	 */
	private static void saveBitmap(Context context, Bitmap bitmap) {
		OutputStream out = null;
		String fileName = "IMG-" + DateUtils2.formatCurrentDate("yyyyMMddhhmmss") + "-BS.jpg";

		try {
			out = null;
			File file;
			if (Build.VERSION.SDK_INT >= 29) {
				ContentResolver resolver = context.getContentResolver();
				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "App Images");
				Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				// A failed MediaStore insert throws here and is logged by the catch below.
				Objects.requireNonNull(imageUri);

				out = resolver.openOutputStream(imageUri);

			} else {
				File imageDir = getAppImageDirectory(context);
				file = new File(imageDir, fileName);
				out = new FileOutputStream(file);
			}

			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

		} catch (Exception e) {
			log.error("Error on saving image! " + e.getMessage(), e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					log.error("Error on close FileOutputStream!", e);
				}
			}
		}
	}

}
