/*
 * Serializable creator profile whose yes/no fields arrive as strings and are turned into booleans
 * by two helpers.
 */
package com.dratatia.median.darkwebjy.bean.response;

import android.text.TextUtils;

import java.io.Serializable;

public class CreatorBean implements Serializable {

    public boolean isAll = false;
    public String user_id;      //自己的id
    public String creator_id;
    public String avatar;       //头像
    public String nickname;     //昵称
    public String fans;         //粉丝数
    public String resource_num; //资源数量
    public String is_buy;      // 购买VIP  y or n
    public String is_follow;   // 是否关注


    /**
     * Returns true only when is_buy is exactly "y"; null, "Y" or any other value gives false.
     */
    public Boolean hadBuy() {                     // 已购买VIP
        return TextUtils.equals("y", is_buy);
    }

    /**
     * Follows the same rule as hadBuy, applied to is_follow.
     */
    public Boolean hadFollow() {                  // 已经关注
        return TextUtils.equals("y", is_follow);
    }

}
