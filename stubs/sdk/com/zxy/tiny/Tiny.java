/*
 * Stand-in for the Tiny image compression library: decodes each source file with BitmapFactory
 * (subsampled so the longer side stays within 1920 px), writes it as JPEG with Bitmap.compress to
 * the given outfile (creating its folder; without one, into the cache folder of the app given to
 * init), on a worker thread, and calls back on the main thread.
 */
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Tiny {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 76;

    private static final Tiny INSTANCE = new Tiny();

    private Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public BatchSource source(String[] sources) {
        return new BatchSource(sources);
    }

    /** Where compressed files go: one output path per source, in the same order. */
    public static class BatchFileCompressOptions {
        public String[] outfiles;
    }

    public final class BatchSource {
        private final String[] sources;

        private BatchSource(String[] sources) {
            this.sources = sources == null ? new String[0] : sources;
        }

        public BatchFileCompressor batchAsFile() {
            return new BatchFileCompressor(sources);
        }
    }

    public final class BatchFileCompressor {
        private final String[] sources;
        private BatchFileCompressOptions options = new BatchFileCompressOptions();

        private BatchFileCompressor(String[] sources) {
            this.sources = sources;
        }

        public BatchFileCompressor withOptions(BatchFileCompressOptions options) {
            this.options = options;
            return this;
        }

        /** Succeeds when every given (non-null) source was written, and there was at least one. */
        public void batchCompress(FileBatchCallback callback) {
            String[] outfiles = options.outfiles;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String[] written = new String[sources.length];
                boolean success = true;
                int count = 0;
                for (int i = 0; i < sources.length; i++) {
                    if (sources[i] == null) {
                        continue;
                    }
                    String out = outfiles != null && i < outfiles.length ? outfiles[i] : null;
                    written[i] = compress(sources[i], out);
                    success &= written[i] != null;
                    count++;
                }
                boolean ok = success && count > 0;
                if (callback != null) {
                    main.post(() -> callback.callback(ok, written));
                }
            }, "tiny-compress").start();
        }
    }

    /** Writes source as JPEG to out (or a cache file); returns the written path or null. */
    private String compress(String source, String out) {
        File in = new File(source);
        if (!in.isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, decode);
        if (bitmap == null) {
            return null;
        }
        File target;
        if (out != null) {
            target = new File(out);
        } else if (application != null) {
            target = new File(new File(application.getCacheDir(), "tiny"),
                    System.currentTimeMillis() + "_" + in.getName() + ".jpg");
        } else {
            return null;
        }
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return null;
        }
        boolean written;
        try (OutputStream stream = new FileOutputStream(target)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            written = false;
        } finally {
            bitmap.recycle();
        }
        if (!written) {
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }
}
