package com.obraro.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's URI into a file path that the uploads can read.
 */
public class GetPathFromURI {

    /**
     * A file: URI is its own path. A content: URI is copied into the app's cache, and that copy's
     * path is returned; null when the provider cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(context.getCacheDir(), uri.getLastPathSegment() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
