package com.bririro.onechat.utils;

import java.io.File;

/**
 * Removes downloaded files from storage.
 */
public class AttachmentStore {

    /**
     * Deletes the file at path; a missing file counts as deleted.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
