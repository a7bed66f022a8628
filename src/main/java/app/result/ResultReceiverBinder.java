/*
 * Local Binder end of the IResultReceiver interface. Incoming transactions are decoded in
 * dispatchTransact and handed to send, which calls the wrapped ResultReceiver's onReceiveResult on
 * the calling thread.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverBinder extends Binder implements ResultReceiverApi {
  public static final int NO_FLAGS = 0;
  public final ResultReceiver receiver;

  public ResultReceiverBinder(ResultReceiver receiver) {
    this.receiver = receiver;

    // Registering under this descriptor lets queryLocalInterface return this object to
    // same-process callers instead of a proxy.
    this.attachInterface(this, "android.support.v4.os.IResultReceiver");
  }


  @Override
  public final void send(int resultCode, Bundle resultData) {
    this.receiver.onReceiveResult(resultCode, resultData);
  }


  @Override
  public final IBinder asBinder() {
    return this;
  }

  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case IBinder.FIRST_CALL_TRANSACTION: {
        data.enforceInterface("android.support.v4.os.IResultReceiver");
        int resultCode = data.readInt();
        Bundle resultData;
        // The int before the Bundle is a presence marker: 0 means no Bundle was written, so null
        // is delivered, and any other value means a parcelled Bundle follows.
        if (data.readInt() != 0) {
          resultData = Bundle.CREATOR.createFromParcel(data);
        } else {
          resultData = null;
        }

        this.send(resultCode, resultData);
        return true;
      }
      default: {
        // INTERFACE_TRANSACTION: answer with the interface descriptor
        if (code == IBinder.INTERFACE_TRANSACTION) {
          reply.writeString("android.support.v4.os.IResultReceiver");
          return true;
        } else {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return dispatchTransact(code, data, reply, flags);
  }
}
