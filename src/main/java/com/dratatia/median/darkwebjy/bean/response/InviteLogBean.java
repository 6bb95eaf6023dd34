/*
 * Invite log entry naming the invited user and when they joined.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class InviteLogBean {

    public String user_id;
    public String username;
    public String nickname;
    public String created_at;
}
