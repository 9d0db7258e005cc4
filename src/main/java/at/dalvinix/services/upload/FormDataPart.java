/*
 * A name and value pair for one multipart form field, which can travel in a Parcel and render
 * itself as the header and body bytes of a part.
 */
package at.dalvinix.services.upload;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

class FormDataPart implements Parcelable {

    public static final Creator<FormDataPart> CREATOR = new Creator<FormDataPart>() {

        @Override
        public FormDataPart createFromParcel(Parcel in) {
            return new FormDataPart(in);
        }

        @Override
        public FormDataPart[] newArray(int size) {
            return new FormDataPart[size];
        }
    };

    private final String name;
    private final String value;

    /**
     * Builds only the Content-Disposition header, a blank line and the raw value, encoded as
     * UTF-8; boundaries and a trailing CRLF are left to the caller. Example: name id and value 7
     * give Content-Disposition: form-data; name="id", then CRLF CRLF, then 7. The name is inserted
     * without escaping.
     */
    public byte[] toFormDataBytes() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=\"");
        sb.append(this.name);
        sb.append("\"\r\n\r\n");
        sb.append(this.value);
        return sb.toString().getBytes("UTF-8");
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof FormDataPart) && this.name.equals(((FormDataPart) other).name) && this.value.equals(((FormDataPart) other).value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
    }

    /**
     * The only constructor reads name and then value, the same order in which writeToParcel writes
     * them, so CREATOR is the sole way to create instances.
     */
    private FormDataPart(Parcel in) {
        name = in.readString();
        value = in.readString();
    }
}
