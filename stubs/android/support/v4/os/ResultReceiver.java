// Stand-in for the support library's ResultReceiver: onReceiveResult does nothing here; a
// receiver overrides it.
package android.support.v4.os;

import android.os.Bundle;

public class ResultReceiver {
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }
}
