/*
 * Builds an ACTION_VIEW intent for a local file, taking the MIME type from its extension through
 * the platform's MimeTypeMap, with a PDF fallback and a wildcard type when nothing matches; the
 * caller starts the intent.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Intents that open a downloaded file in whichever app handles its type.
 */
public final class FileOpenUtils {

    private FileOpenUtils() {
    }

    /**
     * ACTION_VIEW of the file at path with the MIME type of its extension (e.g. application/pdf
     * for ".pdf"; any type when the extension is unknown).
     */
    public static Intent getOpenFileIntent(String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        // A dot must exist and not be the last character, so "report." and "README" get no type.
        if (dot >= 0 && dot < name.length() - 1) {
            // Locale.US keeps lower-casing the same in every locale, so "REPORT.PDF" looks up
            // "pdf".
            String extension = name.substring(dot + 1).toLowerCase(Locale.US);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null && "pdf".equals(extension)) {
                type = "application/pdf";
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        return intent;
    }
}
