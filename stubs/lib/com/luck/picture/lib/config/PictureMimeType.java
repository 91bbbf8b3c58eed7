package com.luck.picture.lib.config;

/** Stand-in for PictureSelector 2's media types: only pictures are taken. */
public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
