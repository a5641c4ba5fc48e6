package com.alvaza.base.gallery;

import java.util.Map;

public interface IImageList {

    /**
     * Bucket id to bucket name, in the list's order.
     */
    Map<String, String> getBucketIds();

    int getCount();

    IImage getImageAt(int index);

    void close();
}
