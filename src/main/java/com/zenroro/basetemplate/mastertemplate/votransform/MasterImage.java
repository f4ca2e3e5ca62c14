package com.zenroro.basetemplate.mastertemplate.votransform;

/**
 * An image sized for its place in the grid: the full path, the pixel height and width, and the
 * placeholder colour shown while it loads.
 */
public class MasterImage extends BaseMasterItemTransform {
    private String path;
    private int height;
    private int imageWidth;
    private int placeHolder;

    public MasterImage() {
        super(null, null, null);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }
}
