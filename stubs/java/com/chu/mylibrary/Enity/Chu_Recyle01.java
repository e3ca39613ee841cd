// Stand-in for the outside library's list row entity (icon, right icon, two texts); replaces com.chu.mylibrary.Enity.Chu_Recyle01.
package com.chu.mylibrary.Enity;

public class Chu_Recyle01 {
    private Integer img1;
    private int img2;
    private String t1, t2;

    public Chu_Recyle01(int img1, int img2, String t1, String t2) {
        this.img1 = img1;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(int img1, String t1, String t2) {
        this(img1, 0, t1, t2);
    }

    public Integer getImg1() {
        return img1;
    }

    public int getImg2() {
        return img2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
