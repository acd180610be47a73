/*
 * Holds the base URL put in front of every client path, and the result codes that tasks put in
 * Message.what.
 */
package com.easemob.easeui.banban;

/**
 * app的配置常量
 */
public class Configuration {
    public static final String API_BASE_URL = "http://api1.app.example:8080/";

    /**
     * 请求结果（请求是否成功）
     */
    public final static int FAILURE = 0;
    public final static int SUCCESS = 1;
}
