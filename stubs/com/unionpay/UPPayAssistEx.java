/* Stand-in for the UnionPay payment SDK, not served; payments are not made: every order stays unpaid. */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    /**
     * Would open the UnionPay payment screen for transaction number {@code tn}. Nothing is
     * opened and no result is delivered, which is what a user closing the screen leaves behind:
     * the order stays unpaid.
     */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.i("UPPayAssistEx", "UnionPay is not available in this build; order " + tn + " stays unpaid");
    }
}
