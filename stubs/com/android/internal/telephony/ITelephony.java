package com.android.internal.telephony;

import android.os.IBinder;

/**
 * Stand-in for the hidden telephony service interface (com.android.internal.telephony.ITelephony):
 * only what the call-state receiver calls. There is no hidden telephony service to reach here, so
 * endCall ends nothing and says so by returning false.
 */
public interface ITelephony {

    boolean endCall();

    abstract class Stub {
        public static ITelephony asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new ITelephony() {
                @Override
                public boolean endCall() {
                    return false;
                }
            };
        }
    }
}
