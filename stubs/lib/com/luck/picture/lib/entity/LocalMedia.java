/*
 * Holds a picture path and a compressed path; the cut and Android Q paths are fixed at null.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** Stand-in for PictureSelector 2's picked-media record: the picture's paths. */
public class LocalMedia implements Serializable {

    private final String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** No cropping is offered. */
    public String getCutPath() {
        return null;
    }

    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return null;
    }
}
