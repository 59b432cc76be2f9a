package com.telrivia.AndroidUpgrade.Utility;

/**
 * One image of the exit screen's grid, as stored under the database path DB_Uploaded_Images.
 */
public class ImageUploadInfo {
    private String imageName;
    private String imageURL;

    public ImageUploadInfo() {
        // Empty constructor, needed to map a database record onto this class.
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageURL() {
        return imageURL;
    }
}
