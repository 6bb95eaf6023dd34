package com.dratatia.median.darkwebjy.bean;

/**
 * Result of posting a comment or reply. Callers only pass it on to a LiveData.
 */
public class PostCommentReplyBean {
}
