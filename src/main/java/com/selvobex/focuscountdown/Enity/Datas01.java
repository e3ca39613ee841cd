/*
 * Mutable record of an id, two time strings, a numeric totaltime, a string r_totaltime, a status
 * flag and four free string slots data01 to data04. It is built either all at once through the
 * ten-argument constructor or empty and then filled through setters; nothing here checks or links
 * the fields.
 */
package com.selvobex.focuscountdown.Enity;

public class Datas01 {
    private Long id;
    private String t_time;
    /**
     * Primitive long, unlike the boxed id, so it can never be null and starts at 0 in an empty
     * instance.
     */
    private long totaltime;
    private String r_time;
    private String r_totaltime;
    private boolean status;
    private String data01;
    private String data02;
    private String data03;
    private String data04;

    /**
     * Arguments are stored in the order declared with no checks, so swapping two adjacent String
     * arguments still compiles but puts the values in the wrong fields.
     */
    public Datas01(Long id, String t_time, long totaltime, String r_time, String r_totaltime, boolean status, String data01, String data02, String data03, String data04) {
        this.id = id;
        this.t_time = t_time;
        this.totaltime = totaltime;
        this.r_time = r_time;
        this.r_totaltime = r_totaltime;
        this.status = status;
        this.data01 = data01;
        this.data02 = data02;
        this.data03 = data03;
        this.data04 = data04;
    }

    /**
     * Empty instance: id and all strings null, totaltime 0, status false.
     */
    public Datas01() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getT_time() {
        return t_time;
    }

    public void setT_time(String t_time) {
        this.t_time = t_time;
    }

    public long getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(long totaltime) {
        this.totaltime = totaltime;
    }

    public String getR_time() {
        return r_time;
    }

    public void setR_time(String r_time) {
        this.r_time = r_time;
    }

    public String getR_totaltime() {
        return r_totaltime;
    }

    public void setR_totaltime(String r_totaltime) {
        this.r_totaltime = r_totaltime;
    }

    public boolean getStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getData01() {
        return data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }

    public String getData02() {
        return data02;
    }

    public void setData02(String data02) {
        this.data02 = data02;
    }

    public String getData03() {
        return data03;
    }

    public void setData03(String data03) {
        this.data03 = data03;
    }

    public String getData04() {
        return data04;
    }

    public void setData04(String data04) {
        this.data04 = data04;
    }
}
