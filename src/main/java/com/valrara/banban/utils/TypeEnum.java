/*
 * Three values that callers switch on to tell kinds of item apart.
 */
package com.valrara.banban.utils;

/**
 * 区分问问类型，文章分享和其他
 */
public enum TypeEnum {
    ARTICLE,
    SERVER,
    OTHER
}
