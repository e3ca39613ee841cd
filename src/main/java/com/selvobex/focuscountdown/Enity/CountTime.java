/*
 * Plain data holder for a countdown event: an id, creation and update time strings, an event name,
 * an event time number, a status flag and two spare string fields. It is filled either through the
 * full constructor or through the setters.
 */
package com.selvobex.focuscountdown.Enity;

public class CountTime {
    /**
     * Boxed Long, so it can hold null.
     */
    private Long id;
    private String createtime;
    private String newtime;
    private String eventname;
    /**
     * Boxed as well; getEventtime returns it unchanged, so unboxing a null value would throw.
     */
    private Long eventtime;
    /**
     * Primitive flag read through getStatus, not an is-prefixed getter.
     */
    private boolean status;
    private String data01;
    private String data02;

    public CountTime(Long id, String createtime, String newtime, String eventname, Long eventtime, boolean status, String data01, String data02) {
        this.id = id;
        this.createtime = createtime;
        this.newtime = newtime;
        this.eventname = eventname;
        this.eventtime = eventtime;
        this.status = status;
        this.data01 = data01;
        this.data02 = data02;
    }

    /**
     * Leaves every object field null and status false, for callers to fill through the setters.
     */
    public CountTime() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNewtime() {
        return newtime;
    }

    public void setNewtime(String newtime) {
        this.newtime = newtime;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public Long getEventtime() {
        return eventtime;
    }

    public void setEventtime(Long eventtime) {
        this.eventtime = eventtime;
    }

    public boolean getStatus() {
        return status;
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
}
