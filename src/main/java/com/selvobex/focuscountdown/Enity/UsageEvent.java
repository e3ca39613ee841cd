/*
 * Plain data holder for a redemption record: id, time text, the reward's id and name, the credits
 * spent, and a status flag. It is filled through the full constructor or the setters.
 */
package com.selvobex.focuscountdown.Enity;

public class UsageEvent {
    /**
     * Boxed Long, so it can hold null.
     */
    private Long id;
    private String time;
    private String rewardid;
    private String rewardname;
    /**
     * Credits are kept as text rather than a number, so any arithmetic on them needs parsing
     * first.
     */
    private String redeem_credits;
    private boolean status;

    public UsageEvent(Long id, String time, String rewardid, String rewardname, String redeem_credits, boolean status) {
        this.id = id;
        this.time = time;
        this.rewardid = rewardid;
        this.rewardname = rewardname;
        this.redeem_credits = redeem_credits;
        this.status = status;
    }

    /**
     * Leaves the object fields null and status false.
     */
    public UsageEvent() {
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

    public String getRewardid() {
        return rewardid;
    }

    public void setRewardid(String rewardid) {
        this.rewardid = rewardid;
    }

    public String getRewardname() {
        return rewardname;
    }

    public void setRewardname(String rewardname) {
        this.rewardname = rewardname;
    }

    public String getRedeem_credits() {
        return redeem_credits;
    }

    public void setRedeem_credits(String redeem_credits) {
        this.redeem_credits = redeem_credits;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
