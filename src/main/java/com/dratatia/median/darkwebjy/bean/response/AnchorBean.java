/*
 * Serializable streamer record holding a user id, avatar and nickname as plain strings.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

/**
 * 主播bean
 */
public class AnchorBean implements Serializable {
    public String user_id;
    public String avatar;
    public String nickname;
}
