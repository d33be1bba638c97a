/*
 * Holds one int, which both adapters use as a drawable resource id.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.model;

public class Arraylist {
    int image;

    public Arraylist(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
