/*
 * Bundles four int values and two float values, all passed through its only constructor, with a
 * getter and setter for each and a toString that prints all six.
 */
package com.rj.haichen.bean;

public class ShowPhotoBean {

    /**
     * firstPosi and secondPosi are private, but XInt, YInt, targetWidth and targetHeight below
     * have no access modifier. Any class in this package can read or change those four directly
     * without going through the setters.
     */
    private int firstPosi;
    private int secondPosi;

    int XInt;
    int YInt;
    float targetWidth;
    float targetHeight;

    /**
     * This is the only constructor, so every instance must supply all six values; there is no way
     * to create one with defaults.
     */
    public ShowPhotoBean(int firstPosi, int secondPosi, int XInt, int YInt, float targetWidth, float targetHeight) {
        this.firstPosi = firstPosi;
        this.secondPosi = secondPosi;
        this.XInt = XInt;
        this.YInt = YInt;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public int getFirstPosi() {
        return firstPosi;
    }

    public void setFirstPosi(int firstPosi) {
        this.firstPosi = firstPosi;
    }

    public int getSecondPosi() {
        return secondPosi;
    }

    public void setSecondPosi(int secondPosi) {
        this.secondPosi = secondPosi;
    }

    public int getXInt() {
        return XInt;
    }

    public void setXInt(int XInt) {
        this.XInt = XInt;
    }

    public int getYInt() {
        return YInt;
    }

    public void setYInt(int YInt) {
        this.YInt = YInt;
    }

    public float getTargetWidth() {
        return targetWidth;
    }

    public void setTargetWidth(float targetWidth) {
        this.targetWidth = targetWidth;
    }

    public float getTargetHeight() {
        return targetHeight;
    }

    public void setTargetHeight(float targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public String toString() {
        return "ShowPhotoBean{" +
                "firstPosi=" + firstPosi +
                ", secondPosi=" + secondPosi +
                ", XInt=" + XInt +
                ", YInt=" + YInt +
                ", targetWidth=" + targetWidth +
                ", targetHeight=" + targetHeight +
                '}';
    }
}
