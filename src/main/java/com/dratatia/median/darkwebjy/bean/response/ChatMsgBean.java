package com.dratatia.median.darkwebjy.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of chat messages ("user/chatMessages") with the FAQ list of that chat.
 */
public class ChatMsgBean {

    public String system_head_img;
    public List<MessageBean> message;
    public List<FaqBean.FaqItem> faq;

    /**
     * A chat message. is_my is "y" for the user's own messages; type is "text" or "image", and an
     * image message holds the image url in content.
     */
    public static class MessageBean implements MultiItemEntity {
        public String id;
        public String user_id;
        public String head_img;
        public String nickname;
        public String is_my;
        public String type;
        public String content;
        public String time_label;
        /**
         * Set only on local FAQ entries.
         */
        public FaqBean faqBean;

        public boolean isImage() {
            return "image".equals(type);
        }

        /**
         * 1 own message, 2 other side, 3 FAQ entry.
         */
        @Override
        public int getItemType() {
            if (faqBean != null) return 3;
            return "y".equals(is_my) ? 1 : 2;
        }
    }
}
