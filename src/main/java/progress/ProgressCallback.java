package progress;

/**
 * Upload progress of one file part of a request. Called on the thread that writes the request
 * body, not on the main thread.
 */
public interface ProgressCallback {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
