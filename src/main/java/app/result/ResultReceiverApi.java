package app.result;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The binder interface of a result receiver: one call that hands over a result code and data.
 */
public interface ResultReceiverApi extends IInterface {
    void send(int resultCode, Bundle resultData);
}
