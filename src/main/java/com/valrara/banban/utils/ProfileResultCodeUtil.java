/*
 * Distinct int codes, one per profile field, so a receiver can branch on which field a result
 * concerns; the seven values must stay unique.
 */
package com.valrara.banban.utils;

public class ProfileResultCodeUtil {

    public static final int NICK_RESULT_CODE = 1;
    public static final int CURRENT_STATUS_RESULT_CODE = 2;
    public static final int SCHOOL_RESULT_CODE = 3;
    public static final int ADDRESS_COUNTRY_RESULT_CODE = 4;
    public static final int ADDRESS_CITY_RESULT_CODE = 5;
    public static final int LABELS_RESULT_CODE = 6;
    public static final int CERTIFY_SPECIALITY_RESULT_CODE = 7;

}
