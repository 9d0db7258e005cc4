/*
 * Defines a one-method Binder interface that delivers an int result code and an optional Bundle,
 * together with its Stub and Proxy. asInterface returns the object itself when the binder is local
 * to this process. Otherwise it wraps the binder in a Proxy, which marshals each call as a one-way
 * transaction. On the receiving side, onTransact unpacks the same layout and calls onResult. The
 * descriptor string ties these together and must match on both ends.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class Stub extends Binder implements IResultReceiver {

        private static class Proxy implements IResultReceiver {

            /**
             * Read through Stub.getDefaultImpl and used only when transact returns false.
             */
            public static IResultReceiver sDefaultImpl;

            private IBinder mRemote;

             Proxy(IBinder remote) {
                mRemote = remote;
            }

            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        // A 1 or 0 flag comes before the optional Bundle so the reader knows
                        // whether a Bundle follows. onTransact reads the same flag.
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 equals FIRST_CALL_TRANSACTION, which is the code onTransact matches.
                    // FLAG_ONEWAY means there is no reply, so null is passed and the caller does
                    // not wait.
                    boolean _status = mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);

                    if(!_status&&Stub.getDefaultImpl()!=null){
                         Stub.getDefaultImpl().onResult(resultCode,resultData);
                         return;
                    }
                }finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return mRemote;
            }
        }

        public Stub(){
            // Registers this object under the descriptor so that queryLocalInterface finds it
            // within the same process.
            attachInterface(this,"android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public static IResultReceiver asInterface(IBinder obj) {
            if(obj==null){
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A caller in the same process gets the stub itself, and calls skip parceling.
            if(iin!=null&&iin instanceof IResultReceiver){
                return (IResultReceiver) iin;
            }
            return new Stub.Proxy(obj);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor. Any code other than this one and the
            // single call goes to Binder's default handling.
            if(code==INTERFACE_TRANSACTION){
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }else{
                 if(code==FIRST_CALL_TRANSACTION){
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int _arg0 = data.readInt();
                    // The flag written by the proxy decides whether a Bundle is read. A value of 0
                    // gives null.
                    Bundle _arg1 = data.readInt()!=0?Bundle.CREATOR.createFromParcel(data):null;
                    onResult(_arg0,_arg1);
                    return true;
                 }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
