/*
 * A Parcelable holder for a result callback that can be passed to another process. Writing it to a
 * parcel creates a LocalReceiverStub on first use and writes that stub's binder. Reading it back
 * gives an instance with no handler, whose receiver is either a proxy or the local stub. send
 * delivers locally when localOnly is set, posting to the handler if there is one. Otherwise it
 * forwards through the receiver. Results arriving at the stub reach onReceiveResult, which
 * subclasses override.
 */
package receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ResultReceiver implements Parcelable {

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    final boolean localOnly;
    final Handler handler;
    IResultReceiver receiver;

    ResultReceiver(Parcel in) {
        this.localOnly = false;
        this.handler = null;
        this.receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * When localOnly is set, the result never leaves this object. Otherwise a null receiver drops
     * the result, and a RemoteException from the far side is swallowed.
     */
    public void send(int resultCode, Bundle resultData) {
        if (this.localOnly) {
            if (this.handler != null) {
                this.handler.post(new ReceiveResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }
        if (this.receiver != null) {
            try {
                this.receiver.onResult(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The lock ensures concurrent writes create at most one stub, so every parcel written from
        // this instance carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiverStub();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Receives results sent through the written binder. When a handler is set, delivery moves to
     * that handler's thread. Without one, delivery runs on whatever thread calls onResult.
     */
    class LocalReceiverStub extends IResultReceiver.Stub {
        LocalReceiverStub() {
        }

        public void onResult(int resultCode, Bundle resultData) {
            if (ResultReceiver.this.handler != null) {
                ResultReceiver.this.handler.post(ResultReceiver.this.new ReceiveResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * Carries one result code and Bundle to the handler's thread, then calls onReceiveResult
     * there.
     */
    class ReceiveResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ReceiveResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }
}
