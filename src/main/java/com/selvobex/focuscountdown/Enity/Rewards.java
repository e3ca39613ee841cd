/*
 * Mutable record of a Long id and ten string fields: time, type, rewardname, credits, ustime,
 * status, counts and three spare slots Data01 to Data03. It is created either empty or with all
 * eleven values at once, then read and changed through getters and setters; no method validates,
 * parses or relates the values.
 */
package com.selvobex.focuscountdown.Enity;

public class Rewards {
    private Long id;
    private String time;
    private String type;
    private String rewardname;
    /**
     * Kept as a String like counts, so nothing here parses or checks its text.
     */
    private String credits;
    private String ustime;
    private String status;
    private String counts;
    /**
     * These capitalised field names differ from the lowercase parameters only in case, which Java
     * treats as distinct names, so the constructor and setters can assign them without this.
     */
    private String Data01;
    private String Data02;
    private String Data03;

    public Rewards(Long id, String time, String type, String rewardname, String credits, String ustime, String status, String counts, String data01, String data02, String data03) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.rewardname = rewardname;
        this.credits = credits;
        this.ustime = ustime;
        this.status = status;
        this.counts = counts;
        Data01 = data01;
        Data02 = data02;
        Data03 = data03;
    }

    /**
     * Empty instance: every field, including id, stays null until set.
     */
    public Rewards() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRewardname() {
        return rewardname;
    }

    public void setRewardname(String rewardname) {
        this.rewardname = rewardname;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getUstime() {
        return ustime;
    }

    public void setUstime(String ustime) {
        this.ustime = ustime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getData01() {
        return Data01;
    }

    public void setData01(String data01) {
        Data01 = data01;
    }

    public String getData02() {
        return Data02;
    }

    public void setData02(String data02) {
        Data02 = data02;
    }

    public String getData03() {
        return Data03;
    }

    public void setData03(String data03) {
        Data03 = data03;
    }
}
