/*
 * Picture captcha response holding a token and the image content.
 */
package com.dratatia.median.darkwebjy.bean.response;

import android.text.TextUtils;

/**
 * 图片验证码请求实体
 */
public class PicVefBean {

    public String token;
    public String codeContent;

    /**
     * Cuts at the first comma to drop a header; with no comma indexOf gives -1, so substring(0)
     * returns the whole text. Null or empty content gives "".
     */
    public String getBase64WithoutHead(){
        if (!TextUtils.isEmpty(codeContent)) {
            //去除掉头部
            int index = codeContent.indexOf(',');
            return  codeContent.substring(index + 1);
        }else return "";
    }

}
