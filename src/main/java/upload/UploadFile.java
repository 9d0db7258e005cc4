package upload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file of an upload, as the upload status broadcasts carry it: its path on the device.
 */
public class UploadFile implements Parcelable {

    public static final Creator<UploadFile> CREATOR = new Creator<UploadFile>() {
        @Override
        public UploadFile createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel writes them; a field added to one must
            // be added to the other at the same position.
            return new UploadFile(in.readString());
        }

        @Override
        public UploadFile[] newArray(int size) {
            return new UploadFile[size];
        }
    };

    private final String path;

    public UploadFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
    }
}
