// Stand-in for the outside library's list row entity (text, icon, id); replaces com.chu.mylibrary.Enity.Recyle01.
package com.chu.mylibrary.Enity;

public class Recyle01 {
    private String t1;
    private int img;
    private Long id;

    public Recyle01(String t1, int img, Long id) {
        this.t1 = t1;
        this.img = img;
        this.id = id;
    }

    public String getT1() {
        return t1;
    }

    public int getImg() {
        return img;
    }

    public Long getId() {
        return id;
    }
}
