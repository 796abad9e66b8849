/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk), which is not served: there is no payment
 * service here, so every order comes back unpaid (status 4000, the order could not be paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order described by orderInfo and answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        // Ignores orderInfo, which the real SDK pays.
        return "resultStatus={4000};memo={no payment service};result={}";
    }
}
