/*
 * Stores the signed-in account in the private "account" preferences file and reads it back through
 * static getters. saveAccount writes the token, the profile fields through updateUserInfo and the
 * three condition_* keys, all in one editor. updateAccount rewrites only the profile fields, and
 * each update* setter changes a single key. Every getter supplies a default when its key is
 * absent, so after removeAccount clears all fifteen keys, reads return those defaults rather than
 * stale values. All writes use apply(), so the in-memory values change at once and the disk write
 * happens later.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.User;

public class AccountUtil {

    /**
     * Resolved once when the class loads, so MyApplication.getContext() must already return a
     * context before any member here is first touched; every method shares this one instance.
     */
    private static SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("account", Context.MODE_PRIVATE);

    /**
     * Precondition: user, user.getSetting() and user.getCity() must be non-null. Otherwise a
     * NullPointerException is thrown before apply() runs, and none of the buffered edits are
     * stored.
     */
    public static void saveAccount(String token, User user) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);

        updateUserInfo(editor, user);

        editor.putInt("condition_gender", user.getSetting().getCondition_gender());
        editor.putBoolean("condition_school", user.getSetting().isCondition_school());
        editor.putInt("condition_distance", user.getSetting().getCondition_distance());

        // A single apply() commits the token, profile and conditions together, so readers never
        // see this call's new token paired with an older profile.
        editor.apply();
    }

    /**
     * Leaves the token and the condition_* keys untouched; only the eleven profile keys are
     * replaced.
     */
    public static void updateAccount(User user) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        updateUserInfo(editor, user);
        editor.apply();
    }

    /**
     * Only buffers edits in the caller's editor and never applies them, so the caller decides when
     * these keys commit alongside its own. saveAccount and updateAccount both go through here, so
     * they always store the same key set.
     */
    private static void updateUserInfo(SharedPreferences.Editor editor, User user) {
        editor.putInt("id", user.getId());
        editor.putString("headUrl", user.getProfile_image_url());
        editor.putString("nickName", user.getNickname());
        editor.putInt("gender", user.getGender());
        editor.putString("country", user.getCity().getCountryname());
        editor.putString("city", user.getCity().getCityname());
        editor.putInt("stud_auth", user.getStud_auth());
        editor.putString("stud_image_url", user.getStud_image_url());
        editor.putInt("professional_id", user.getProfessional_id());
        editor.putString("professionName", user.getProfessionName());
        editor.putInt("from", user.getFrom());
    }

    public static String getToken() {
        // Returns an empty string, not null, when no account has been saved.
        return sharedPreferences.getString("token", "");
    }

    public static void updateToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public static int getId() {
        // -1 means no account is stored, for example right after removeAccount.
        return sharedPreferences.getInt("id", -1);
    }

    public static String getHeadUrl() {
        return sharedPreferences.getString("headUrl", "");
    }

    public static String getNickName() {
        return sharedPreferences.getString("nickName", "");
    }

    public static int getGender() {
        // Defaults to 1, not 0, when no gender has been stored.
        return sharedPreferences.getInt("gender", 1);
    }

    public static String getCountry() {
        return sharedPreferences.getString("country", "");
    }

    public static String getCity() {
        return sharedPreferences.getString("city", "");
    }

    public static int getStudAuth() {
        return sharedPreferences.getInt("stud_auth", 0);
    }

    public static String getStudAuthImage() {
        return sharedPreferences.getString("stud_image_url", "");
    }

    public static int getProfessionalId() {
        return sharedPreferences.getInt("professional_id", 0);
    }

    public static String getProfessionName() {
        return sharedPreferences.getString("professionName", "");
    }

    public static int getFrom() {
        return sharedPreferences.getInt("from", 0);
    }


    public static void updateStudAuth(int stud_auth) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("stud_auth", stud_auth);
        editor.apply();
    }

    public static void updateStudAuthImage(String stud_image_url) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("stud_image_url", stud_image_url);
        editor.apply();
    }

    public static int getConditionGender() {
        return sharedPreferences.getInt("condition_gender", 0);
    }

    public static void updateConditionGender(int gender) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("condition_gender", gender);
        editor.apply();
    }

    public static boolean getConditionSchool() {
        return sharedPreferences.getBoolean("condition_school", false);
    }

    public static void updateConditionSchool(boolean school) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("condition_school", school);
        editor.apply();
    }

    public static int getConditionDistance() {
        // Falls back to 1300 until saveAccount or updateConditionDistance has stored a value.
        return sharedPreferences.getInt("condition_distance", 1300);
    }

    public static void updateConditionDistance(int distance) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("condition_distance", distance);
        editor.apply();
    }

    /**
     * Removes exactly the keys that saveAccount writes, so each getter afterwards returns its
     * default, e.g. getId() gives -1 and getConditionDistance() gives 1300.
     */
    public static void removeAccount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("token");
        editor.remove("id");
        editor.remove("headUrl");
        editor.remove("nickName");
        editor.remove("gender");
        editor.remove("country");
        editor.remove("city");
        editor.remove("stud_auth");
        editor.remove("stud_image_url");
        editor.remove("professional_id");
        editor.remove("professionName");
        editor.remove("from");
        editor.remove("condition_gender");
        editor.remove("condition_school");
        editor.remove("condition_distance");
        editor.apply();
    }
}
