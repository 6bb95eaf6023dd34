package com.dratatia.median.darkwebjy.bean.response;

/**
 * 消息列表项.
 */
public class MsgListBean implements java.io.Serializable {

    public String headico;
    public String title;
    public String content;
    public String time_label;

    /**
     * Notice chats are read-only. System chats have negative ids; "-1" (customer service) and
     * "-5" (payment service) take input, the other system ids are notices.
     */
    public static boolean isNotice(String chatId) {
        return chatId != null && chatId.startsWith("-") && !"-1".equals(chatId) && !"-5".equals(chatId);
    }
}
