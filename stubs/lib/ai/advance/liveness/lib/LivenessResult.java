package ai.advance.liveness.lib;

import android.graphics.Bitmap;

import java.util.UUID;

/**
 * Stand-in for the face-liveness SDK's result holder (a small stand-in): the outcome of the last
 * detection, read after the liveness screen returns.
 */
public class LivenessResult {

    private static String livenessId;
    private static String transactionId;
    private static boolean success;
    private static String errorMsg;

    /**
     * Records a finished detection: a passed one gets a fresh liveness id and transaction id; a
     * failed one only its error message.
     */
    public static synchronized void record(boolean passed, String error) {
        success = passed;
        livenessId = passed ? "LIV" + UUID.randomUUID().toString().replace("-", "") : null;
        transactionId = UUID.randomUUID().toString();
        errorMsg = passed ? null : error;
    }

    public static synchronized String getLivenessId() {
        return livenessId;
    }

    /**
     * The face frame of the last detection; this stand-in has no camera, so there is none (null).
     */
    public static Bitmap getLivenessBitmap() {
        return null;
    }

    public static synchronized String getTransactionId() {
        return transactionId;
    }

    public static synchronized boolean isSuccess() {
        return success;
    }

    public static synchronized String getErrorMsg() {
        return errorMsg;
    }
}
