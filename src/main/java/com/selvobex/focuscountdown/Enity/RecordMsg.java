/*
 * Mutable bundle of seven int fields, a boolean ishm and a string bacpath. With no constructor
 * declared, only the default one exists, so a fresh instance has every int at 0, ishm false and
 * bacpath null until setters run.
 */
package com.selvobex.focuscountdown.Enity;

public class RecordMsg {
    private int fontsize;
    private boolean ishm;
    private int type;
    private int fontcolor,baccolor;
    private String bacpath;
    /**
     * Setters store any int exactly as given, with no range check, so callers must keep values
     * such as alpha1 and alpha2 inside whatever range their readers expect.
     */
    private int alpha1,alpha2,style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getAlpha1() {
        return alpha1;
    }

    public void setAlpha1(int alpha1) {
        this.alpha1 = alpha1;
    }

    public int getAlpha2() {
        return alpha2;
    }

    public void setAlpha2(int alpha2) {
        this.alpha2 = alpha2;
    }

    public int getFontsize() {
        return fontsize;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public boolean isIshm() {
        return ishm;
    }

    public void setIshm(boolean ishm) {
        this.ishm = ishm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(int fontcolor) {
        this.fontcolor = fontcolor;
    }

    public int getBaccolor() {
        return baccolor;
    }

    public void setBaccolor(int baccolor) {
        this.baccolor = baccolor;
    }

    public String getBacpath() {
        return bacpath;
    }

    public void setBacpath(String bacpath) {
        this.bacpath = bacpath;
    }
}
