package com.dratatia.median.darkwebjy.bean;

/**
 * Login/account-recovery result. The token is sent back in the "token" request header.
 */
public class TokenBean {

    public String token;
}
