/*
 * Holds one user's profile as plain fields with a getter and setter each; nothing is computed,
 * validated or kept in sync. An unset int reads as 0 and an unset object as null, so a caller
 * cannot tell an absent value from a real 0. Nested City and Setting objects and both String
 * arrays are stored and returned as the same references. Changing what a getter returns therefore
 * changes this User too.
 */
package com.valrara.banban.models;

public class User {
    private int id;                     //	int	Ta的id
    private String nickname;            //	string	昵称
    private int gender;                 //	int	性别
    private String birthday;            //	string	生日
    /**
     * The six numbered image fields and profile_image_urls below are separate stores. Setting one
     * never updates the others.
     */
    private String profile_image_url;   //	string	头像
    private String profile_image_url2;  //	string	头像
    private String profile_image_url3;  //	string	头像
    private String profile_image_url4;  //	string	头像
    private String profile_image_url5;  //	string	头像
    private String profile_image_url6;  //	string	头像
    private int step;                   //	int	当前进展
    private String educational;         //	string	学历
    private String like_school;         //	string	喜欢的学校
    private int being_liked;            //	int	我喜欢Ta的关系
    private int pic_auth;
    private String[] profile_image_urls;
    private String stud_image_url;
    private int from;
    /**
     * Stored independently of birthday. Nothing here derives one from the other, so both must be
     * set to stay consistent.
     */
    private int age;
    /**
     * Also not derived from birthday; it is whatever string was set.
     */
    private String constellation;
    /**
     * Null until setCity is called, so callers must check it before reading from it.
     */
    private City city;
    private int stud_auth;
    /**
     * The id and professionName are held separately. Setting the id does not look up or change the
     * name.
     */
    private int professional_id;
    private String professionName;
    /**
     * Kept by reference like the image array, and null until set.
     */
    private String[] tags;
    private int newUser;
    /**
     * Null until set, so getSetting() can return null.
     */
    private Setting setting;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getProfile_image_url2() {
        return profile_image_url2;
    }

    public void setProfile_image_url2(String profile_image_url2) {
        this.profile_image_url2 = profile_image_url2;
    }

    public String getProfile_image_url3() {
        return profile_image_url3;
    }

    public void setProfile_image_url3(String profile_image_url3) {
        this.profile_image_url3 = profile_image_url3;
    }

    public String getProfile_image_url4() {
        return profile_image_url4;
    }

    public void setProfile_image_url4(String profile_image_url4) {
        this.profile_image_url4 = profile_image_url4;
    }

    public String getProfile_image_url5() {
        return profile_image_url5;
    }

    public void setProfile_image_url5(String profile_image_url5) {
        this.profile_image_url5 = profile_image_url5;
    }

    public String getProfile_image_url6() {
        return profile_image_url6;
    }

    public void setProfile_image_url6(String profile_image_url6) {
        this.profile_image_url6 = profile_image_url6;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getLike_school() {
        return like_school;
    }

    public void setLike_school(String like_school) {
        this.like_school = like_school;
    }

    public int getBeing_liked() {
        return being_liked;
    }

    public void setBeing_liked(int being_liked) {
        this.being_liked = being_liked;
    }

    /**
     * Returns the stored array itself, not a copy, or null when none was set. Check it before
     * indexing.
     */
    public String[] getProfile_image_urls() {
        return profile_image_urls;
    }

    public void setProfile_image_urls(String[] profile_image_urls) {
        this.profile_image_urls = profile_image_urls;
    }

    public String getStud_image_url() {
        return stud_image_url;
    }

    public void setStud_image_url(String stud_image_url) {
        this.stud_image_url = stud_image_url;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Returns the stored text as is, with no check against birthday.
     */
    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getPic_auth() {
        return pic_auth;
    }

    public void setPic_auth(int pic_auth) {
        this.pic_auth = pic_auth;
    }

    public int getStud_auth() {
        return stud_auth;
    }

    public void setStud_auth(int stud_auth) {
        this.stud_auth = stud_auth;
    }

    public int getProfessional_id() {
        return professional_id;
    }

    public void setProfessional_id(int professional_id) {
        this.professional_id = professional_id;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public Setting getSetting() {
        return setting;
    }

    /**
     * Stores the given Setting object as is, so later changes to that object show through this
     * User.
     */
    public void setSetting(Setting setting) {
        this.setting = setting;
    }
}
