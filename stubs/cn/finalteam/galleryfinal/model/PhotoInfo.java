/*
 * Stand-in for GalleryFinal's PhotoInfo (cn.finalteam.galleryfinal, not served on Maven Central):
 * one picked or taken photo, given by the path of its image file.
 */
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
