package com.dratatia.median.darkwebjy.bean.response;

/**
 * AI 玩法配置. Counts and prices are numeric strings.
 */
public class AIPostConfigsBean {

    public String ai_tips;
    public String ai_change_price;              //AI换脸 每张价格
    public String ai_change_min_face_num;
    public String ai_change_min_num;
    public String ai_change_video_price;        //视频换脸价格
    public String ai_change_video_min_face_num;
    public String ai_huihua_price;              //AI绘画 每套价格
    public String ai_huihua_max_num;
    public String ai_quyi_price;                //AI去衣 每张价格
    public String ai_quyi_max_num;

    /**
     * A video face-change template: its name.
     */
    public static class AiChangeVideoTemplateBean {
        public String name;
    }
}
