/*
 * Mutable holder for three strings t1, t2 and t3, a Long id, a boolean is, an Object img1 and a
 * string ustime. Callers pick one of eight constructors that each fill a different subset, then
 * read or change any field through its getter and setter. Fields a constructor skips keep Java
 * defaults: null for the references and false for is.
 */
package com.selvobex.focuscountdown.Enity;

public class Chu_Recyle02 {
    private String t1,t2;
    private Long id;
    private boolean is;
    /**
     * Declared as Object, so any value can be stored; a caller reading it back through getImg1
     * must cast it to whatever type it put in.
     */
    private Object img1;
    private String t3;
    private String ustime;

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public String getUstime() {
        return ustime;
    }

    public void setUstime(String ustime) {
        this.ustime = ustime;
    }

    /**
     * Only constructor that sets is; id, img1 and ustime stay null here.
     */
    public Chu_Recyle02(String t1, String t2, String t3,  boolean is) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.is = is;
    }

    public Chu_Recyle02(String t1, String t2, String t3, String ustime, Long id) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.ustime = ustime;
        this.id = id;
    }

    public Chu_Recyle02(String t1, String t2, String t3, String ustime, Object img1, Long id) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.ustime = ustime;
        this.img1 = img1;
        this.id = id;
    }

    public Chu_Recyle02(String t1, String t2, String t3, Long id) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.id = id;
    }

    public Chu_Recyle02(String t1, String t2, String t3) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public Chu_Recyle02(String t1, String t2) {
        this.t1 = t1;
        this.t2 = t2;
    }

    /**
     * The static type of the third argument picks between this overload and the Long one below: a
     * Long argument selects the Long overload as the more specific match.
     */
    public Chu_Recyle02(String t1, String t2, Object img1) {
        this.t1 = t1;
        this.t2 = t2;
        this.img1 = img1;
    }

    public Chu_Recyle02(String t1, String t2, Long id) {
        this.t1 = t1;
        this.t2 = t2;
        this.id = id;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public Object getImg1() {
        return img1;
    }

    public void setImg1(Object img1) {
        this.img1 = img1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
