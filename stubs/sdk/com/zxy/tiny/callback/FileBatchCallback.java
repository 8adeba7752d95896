/*
 * Stand-in for Tiny's FileBatchCallback: the answer of a batch compression to files, on the main
 * thread; outfile holds the written path per source (null where a source was null or failed).
 */
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
