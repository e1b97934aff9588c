package com.yalantis.ucrop.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's file helper (not served): copies a file.
 */
public class FileUtils {
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equals(pathTo)) {
            return;
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(pathFrom); OutputStream out = new FileOutputStream(pathTo)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
