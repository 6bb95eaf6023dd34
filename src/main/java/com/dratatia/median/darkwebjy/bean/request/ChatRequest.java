package com.dratatia.median.darkwebjy.bean.request;

/**
 * Body of "user/sendMessage". type is "text" or "image" (or a FAQ key); ext holds "width*height"
 * for images; trade_id is set only for chats opened from a trade.
 */
public class ChatRequest {

    public String content;
    public String type;
    public String to_user_id;
    public String ext;
    public String trade_id;
}
