package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

/**
 * 用户信息 ("user/info", "user/baseInfo"). Flags are "y"/"n" strings; level is "0" to "3".
 */
public class UserInfoBean implements Serializable {

    public String user_id;          //用户id
    public String username;
    public String account_name;     //登录账号，空串表示未注册
    public String account_slat;
    public String nickname;
    public String img;              //头像
    public String sex;              //0 不公开 1 男 2 女
    public String desc;
    public String phone;
    public String level;            //VIP 等级
    public String is_vip;
    public String is_up;            //是否UP主
    public String vip_buy_tips;
    public String group_end_time;
    public String balance;          //金币余额
    public String gift_point;
    public String parent_name;      //绑定的上级
    public Integer total_order;

    /**
     * True only for is_up "y".
     */
    public boolean isAnchorUser() {
        return "y".equals(is_up);
    }
}
