/*
 * Describes one node of a user tree: its user id, name, status, parent user id, level and leg, all
 * stored as strings. A node refers to its parent only through parentuserid, so building the tree
 * means matching each node's parentuserid to another node's userid. The class itself holds no
 * child list or links. Every field has a getter and a setter.
 */
package com.obraro.model;

public class TreeViewNode{
    private String userid;
    private String username;
    private String status;
    private String parentuserid;
    private String userlevel;
    private String leg;

    public TreeViewNode(String userid, String username, String status, String parentuserid, String userlevel, String leg) {
        this.userid = userid;
        this.username = username;
        this.status = status;
        this.parentuserid = parentuserid;
        this.userlevel = userlevel;
        this.leg = leg;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentuserid() {
        return parentuserid;
    }

    /**
     * Changing parentuserid moves the node only for code that rebuilds the tree from these values;
     * no other node is updated.
     */
    public void setParentuserid(String parentuserid) {
        this.parentuserid = parentuserid;
    }

    public String getUserlevel() {
        return userlevel;
    }

    /**
     * userlevel is text, so ordering nodes by level numerically requires parsing it first.
     */
    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getLeg() {
        return leg;
    }

    public void setLeg(String leg) {
        this.leg = leg;
    }
}
