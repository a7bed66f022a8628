/*
 * Builds a transaction parcel by hand and sends it through ResultReceiverBinder's transact to
 * check that the result code and the Bundle reach the wrapped receiver's onReceiveResult.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverBinderTest {
    private int receivedCode;
    private Bundle receivedData;

    @Test
    public void transactionOneReachesTheReceiver() throws RemoteException {
        ResultReceiverBinder binder = new ResultReceiverBinder(new ResultReceiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                receivedCode = resultCode;
                receivedData = resultData;
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("name", "value");
        Parcel data = Parcel.obtain();
        // Parcel layout: interface token, result code 7, then 1 to mark that a Bundle follows,
        // then the Bundle itself.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Rewinds the parcel so the binder reads it from the interface token onward.
        data.setDataPosition(0);

        // Transaction code 1 with no reply parcel must be handled, returning true, and pass code 7
        // and the Bundle on to the receiver.
        assertTrue(binder.transact(1, data, null, 0));
        assertEquals(7, receivedCode);
        assertEquals("value", receivedData.getString("name"));
    }
}
