/*
 * Stands in for the app's own backend server (http://api.example:8080/ and, for the chat profile,
 * http://api1.app.example:8080/), which can't be had: its state, kept in memory and seeded from seed.json, and the
 * answer of every endpoint the app calls, computed from that state, as well as the article and service pages the app's
 * WebViews load (http://m.portal.example/app/article_view/ID, http://m.shop.example/app/serve_view/ID), as plain HTML
 * made from that state. BackendServer serves it over HTTP.
 */
package com.valrara.banban.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Backend {
    static final String BASE = "http://api.example:8080/";
    private static final String HX_PREFIX = "ejiaren_user_";
    private static final int NO_DISTANCE_LIMIT = 1300;
    private static final int ARTICLE_PAGE = 10;
    private static final int UNI_PAGE = 10;
    private static final int MEET_BATCH = 20;
    private static final Set<String> UNSIGNED = new LinkedHashSet<>(Arrays.asList(
            "resource/android_ver_check", "resource/schools", "resource/tags", "resource/v2/countrys",
            "resource/airports", "resource/professional", "resource/article_type", "resource/sever_type",
            "user/save_user_talking_log"));
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** An answer in the error shape the clients test for: {"state": …, "desc": …}. */
    static class Api extends RuntimeException {
        final int code;
        final String state;
        final String desc;

        Api(int code, String state, String desc) {
            super(state + " " + desc);
            this.code = code;
            this.state = state;
            this.desc = desc;
        }
    }

    // The shapes of seed.json.
    static class Seed {
        JsonObject version;
        Map<String, Double> payRates;
        List<Country> countries;
        List<Airport> airports;
        List<School> schools;
        List<String> tags;
        List<Speciality> specialities;
        List<User> users;
        List<int[]> likes, unlikes, blacklist;
        List<Type> articleTypes, serviceTypes;
        List<Article> articles;
        List<Service> services;
        List<UniGroup> uniGroups;
    }

    static class Country { int id; String name; List<City> citys; }
    static class City { int cityid; String cityname; }
    static class Airport { int id; String airport, supplier, desc, pic; Map<String, Double> carPrices; double nightFee; }
    static class School { int id; String name, eng_name, tag; int airportid; }
    static class Speciality { int id; String name, pinyin; }
    static class Type { int id; String value; }
    static class Setting { int condition_gender; boolean condition_school; int condition_distance; }
    static class Article { int id, typeid, good; String title, desc, pic1; boolean carousel; }
    static class Service {
        int id, categoryid, class_id, status, destinationid;
        String title, supplement_title, desc, thumb_pic, attime;
        double price;
        boolean carousel;
    }
    static class UniGroup { String title, school; int[] services; }
    static class User {
        int id, gender, cityid, step, stud_auth, professional_id, from, newUser;
        String name, password, nickname, birthday, like_school, stud_image;
        String[] tags, images;
        Setting setting;
        Double lat, lng;
        long lastSeenMinutes, lastSeen;
    }
    static class Order {
        int id, userId, serveType, num, people, carsize, status;
        String sn, serveName, img, createtime, attime, hbh, contactName, contactPhone, contactEmail, notice;
        String airport, destination, supplier;
        double price;
    }

    private final Seed s;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Set<String> likes = new LinkedHashSet<>();      // "a>b": a likes b, oldest first
    private final Set<String> unlikes = new LinkedHashSet<>();
    private final Set<String> blacks = new LinkedHashSet<>();
    private final Map<Integer, Set<Integer>> articleLikes = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> favourites = new LinkedHashMap<>();  // newest first
    private final List<Order> orders = new ArrayList<>();
    private final List<String[]> reports = new ArrayList<>();
    private final List<String[]> talkLog = new ArrayList<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();

    static Backend load(Gson gson) {
        try (Reader reader = new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"),
                StandardCharsets.UTF_8)) {
            return new Backend(gson.fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    void offerVersion(int verCode) {
        s.version.addProperty("ver_code", verCode);
    }

    private Backend(Seed seed) {
        s = seed;
        long now = System.currentTimeMillis();
        for (User u : s.users) {
            u.images = Arrays.copyOf(u.images == null ? new String[0] : u.images, 6);
            u.tags = u.tags == null ? new String[0] : u.tags;
            u.lastSeen = now - u.lastSeenMinutes * 60000L;
            users.put(u.id, u);
        }
        for (int[] pair : s.likes) likes.add(pair[0] + ">" + pair[1]);
        for (int[] pair : s.unlikes) unlikes.add(pair[0] + ">" + pair[1]);
        for (int[] pair : s.blacklist) blacks.add(pair[0] + ">" + pair[1]);
    }

    /** Answers one request (path without the leading slash, query and form parameters together). */
    Object answer(String path, Map<String, String> p) {
        checkSign(path, p);
        if (path.startsWith("user/view/")) return personalInfo(me(p), number(path.substring(10)));
        if (path.startsWith("serve/show/")) return serviceDetail(service(number(path.substring(11))));
        if (path.startsWith("serve/order_view/")) return orderDetail(order(me(p), number(path.substring(17))));
        if (path.startsWith("user/user_profile_image/")) return hxUser(path.substring(24));
        switch (path) {
            case "user/login": return login(p);
            case "user/loginFromThirdPlatform": return thirdPlatformLogin(p);
            case "user/change_password": return changePassword(me(p), p);
            case "resource/android_ver_check": return s.version;
            case "resource/schools": return schools(null);
            case "resource/schools_by_airport": return schools(integer(p, "airportid"));
            case "resource/tags": return s.tags;
            case "resource/v2/countrys": return map("ver", "1", "res", countries());
            case "resource/airports": return airports();
            case "resource/professional": return s.specialities;
            case "resource/article_type": return s.articleTypes;
            case "resource/sever_type": return s.serviceTypes;
            case "user/like": return like(me(p), user(integer(p, "id")));
            case "user/unlike": return unlike(me(p), user(integer(p, "id")));
            case "user/my_friends": return friends(me(p), true);
            case "user/being_like_users": return friends(me(p), false);
            case "user/search_meeter_new": return searchMeeters(me(p));
            case "user/rank": return rank(me(p));
            case "user/update_user_location": return updateLocation(me(p), p);
            case "user/update_user_info": return updateUserInfo(me(p), p);
            case "user/upload_profile_image_base64_orgin": return uploadProfileImage(me(p), p);
            case "user/update_user_setting": return updateSetting(me(p), p);
            case "user/black_user": return black(me(p), user(integer(p, "id")), true);
            case "user/unblack_user": return black(me(p), user(integer(p, "id")), false);
            case "user/check_user_black":
                return map("result", blacks.contains(me(p).id + ">" + user(integer(p, "id")).id));
            case "user/report_user": return report(user(integer(p, "id")), p);
            case "user/submit_stud_auth": return submitStudAuth(me(p), p);
            case "user/save_user_talking_log": return saveTalkingLog(me(p), p);
            case "finder/v2/search_article": return articles(integer(p, "step"), integer(p, "index"));
            case "finder/article_info": return articleStatus(me(p), article(integer(p, "id")));
            case "finder/like_article": return likeArticle(me(p), article(integer(p, "id")));
            case "finder/article_favorite": return favourite(me(p), article(integer(p, "id")), true);
            case "finder/article_remove_favorite": return favourite(me(p), article(integer(p, "id")), false);
            case "user/list_favorite_by_article": return favouriteList(me(p), p);
            case "serve/v2/search_serve": return services(integer(p, "categoryid"));
            case "serve/get_mg_serve_info": return privateServiceOf(service(integer(p, "id")));
            case "serve/search_mg_service":
                return quote(integer(p, "airportid"), integer(p, "destination"), integer(p, "people"),
                        integer(p, "carSize"), text(p, "attime"));
            case "serve/done_order_by_mg": return orderPrivateService(me(p), p);
            case "serve/done_order_by_activity": return orderService(me(p), p);
            case "serve/my_order_list": return orderList(me(p), p);
            case "serve/my_uni_list": return myUniServices(me(p), integer(p, "index"));
            default: throw new Api(404, "0404", "接口不存在");
        }
    }

    /** The image stored under img/NAME: an uploaded one, or a plain placeholder for the seed's PNG names. */
    byte[] image(String name) {
        byte[] bytes = images.get(name);
        if (bytes == null && name.endsWith(".png")) bytes = placeholderPng(name.hashCode() & 0xffffff);
        return bytes;
    }

    /** The page of an article (app/article_view/ID) or a service (app/serve_view/ID): title, picture, description. */
    String page(String path) {
        String title, desc, pic;
        if (path.startsWith("app/article_view/")) {
            Article a = article(number(path.substring(17)));
            title = a.title;
            desc = a.desc;
            pic = a.pic1;
        } else if (path.startsWith("app/serve_view/")) {
            Service sv = service(number(path.substring(15)));
            title = sv.title;
            desc = sv.desc;
            pic = sv.thumb_pic;
        } else {
            throw new Api(404, "0404", "页面不存在");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><img src=\"" + url(pic) + "\"><p>" + desc + "</p></body></html>";
    }

    // ---- sign and token ----

    /** The sign BaseClient.getSign makes: the sent values + "android" + the salt, sorted, joined, SHA-1 as lower hex. */
    private void checkSign(String path, Map<String, String> p) {
        if (UNSIGNED.contains(path) || path.startsWith("serve/show/") || path.startsWith("user/user_profile_image/")) {
            return;
        }
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey();
            // the profile image upload sends its token without signing it
            boolean unsignedToken = key.equals("access_token") && path.equals("user/upload_profile_image_base64_orgin");
            if (!key.equals("app_id") && !key.equals("sign") && !unsignedToken) values.add(e.getValue());
        }
        values.add("android");
        values.add("YOUR_SIGN_SALT");
        Collections.sort(values);
        String expected;
        try {
            expected = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1")
                    .digest(String.join("", values).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        if (!"android".equals(p.get("app_id")) || !expected.equals(p.get("sign"))) {
            throw new Api(400, "0100", "签名错误");
        }
    }

    private User me(Map<String, String> p) {
        Integer id = tokens.get(p.get("access_token"));
        if (id == null) throw new Api(401, "0199", "用户登录失败");
        User me = users.get(id);
        me.lastSeen = System.currentTimeMillis();
        return me;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    // ---- accounts ----

    private Object login(Map<String, String> p) {
        String name = text(p, "name");
        String password = text(p, "password");
        for (User u : users.values()) {
            if (name.equals(u.name) && u.password != null && u.password.equals(password)) {
                return map("token", issueToken(u), "user", user(u));
            }
        }
        throw new Api(400, "0101", "用户名或密码错误");
    }

    private Object thirdPlatformLogin(Map<String, String> p) {
        String name = text(p, "name");
        User found = null;
        for (User u : users.values()) if (name.equals(u.name)) found = u;
        if (found == null) {
            found = new User();
            found.id = Collections.max(users.keySet()) + 1;
            found.name = name;
            found.nickname = given(p.get("nickname")) ? p.get("nickname") : name;
            String gender = String.valueOf(p.get("gender"));
            found.gender = gender.equals("1") || gender.equals("男") ? 1 : gender.equals("2") || gender.equals("女") ? 2 : 0;
            found.images = new String[6];
            if (given(p.get("avar"))) found.images[0] = p.get("avar");
            found.tags = new String[0];
            found.from = integer(p, "from");
            found.newUser = 1;
            found.setting = new Setting();
            found.setting.condition_distance = NO_DISTANCE_LIMIT;
            found.lastSeen = System.currentTimeMillis();
            users.put(found.id, found);
        }
        return map("token", issueToken(found), "user", user(found));
    }

    private Object changePassword(User me, Map<String, String> p) {
        if (me.password == null || !me.password.equals(text(p, "old_password"))) {
            throw new Api(400, "0104", "原密码错误");
        }
        String newPassword = text(p, "new_password");
        if (newPassword.length() < 6) throw new Api(400, "0102", "新密码至少6位");
        me.password = newPassword;
        tokens.values().removeIf(id -> id == me.id);
        return map("token", issueToken(me));
    }

    // ---- users ----

    private Map<String, Object> user(User u) {
        Map<String, Object> m = map("id", u.id, "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String url = url(u.images[i]);
            m.put(i == 0 ? "profile_image_url" : "profile_image_url" + (i + 1), url == null ? "" : url);
            if (url != null && !url.isEmpty()) urls.add(url);
        }
        m.put("step", u.step);
        m.put("like_school", u.like_school);
        m.put("being_liked", likers(u).size());
        m.put("profile_image_urls", urls);
        m.put("stud_image_url", url(u.stud_image));
        m.put("from", u.from);
        m.put("age", age(u.birthday));
        m.put("constellation", constellation(u.birthday));
        m.put("city", city(u.cityid));
        m.put("stud_auth", u.stud_auth);
        m.put("professional_id", u.professional_id);
        for (Speciality sp : s.specialities) if (sp.id == u.professional_id) m.put("professionName", sp.name);
        m.put("tags", u.tags);
        m.put("newUser", u.newUser);
        m.put("setting", u.setting);
        return m;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Api(404, "0404", "用户不存在");
        return u;
    }

    private Object personalInfo(User viewer, int id) {
        User u = user(id);
        List<String> common = new ArrayList<>();
        if (u != viewer) {
            for (String tag : u.tags) if (Arrays.asList(viewer.tags).contains(tag)) common.add(tag);
        }
        return map("user", user(u), "can_like", u != viewer && !likes.contains(viewer.id + ">" + u.id),
                "lastTime", ago(u.lastSeen), "common_interests", common);
    }

    private Object like(User me, User other) {
        if (other == me) throw new Api(400, "0102", "不能喜欢自己");
        unlikes.remove(me.id + ">" + other.id);
        likes.add(me.id + ">" + other.id);
        if (likes.contains(other.id + ">" + me.id)) return map("result", true, "t", user(other));
        return map("result", false);
    }

    private Object unlike(User me, User other) {
        likes.remove(me.id + ">" + other.id);
        unlikes.add(me.id + ">" + other.id);
        return map("result", true);
    }

    private List<User> likers(User u) {
        List<User> out = new ArrayList<>();
        for (String like : likes) {
            String[] pair = like.split(">");
            if (Integer.parseInt(pair[1]) == u.id) out.add(0, users.get(Integer.parseInt(pair[0])));
        }
        return out;
    }

    /** Matches (both like each other) or everyone who likes me, newest first. */
    private Object friends(User me, boolean matchedOnly) {
        List<Object> out = new ArrayList<>();
        for (User u : likers(me)) {
            if (!matchedOnly || likes.contains(me.id + ">" + u.id)) {
                out.add(map("id", u.id, "profile_image_url", url(firstImage(u)), "nickname", u.nickname,
                        "city", city(u.cityid), "age", age(u.birthday)));
            }
        }
        return out;
    }

    private Object searchMeeters(User me) {
        List<User> found = new ArrayList<>();
        Map<User, Double> distances = new LinkedHashMap<>();
        for (User u : users.values()) {
            String pair = me.id + ">" + u.id;
            String back = u.id + ">" + me.id;
            if (u == me || likes.contains(pair) || unlikes.contains(pair) || blacks.contains(pair) || blacks.contains(back)) {
                continue;
            }
            if (me.setting.condition_gender != 0 && u.gender != me.setting.condition_gender) continue;
            if (me.setting.condition_school && (me.like_school == null || !me.like_school.equals(u.like_school))) continue;
            Double km = distance(me, u);
            if (me.setting.condition_distance < NO_DISTANCE_LIMIT
                    && (km == null || km > Math.max(1, me.setting.condition_distance))) {
                continue;
            }
            distances.put(u, km);
            found.add(u);
        }
        found.sort((a, b) -> Double.compare(distances.get(a) == null ? Double.MAX_VALUE : distances.get(a),
                distances.get(b) == null ? Double.MAX_VALUE : distances.get(b)));
        List<Object> out = new ArrayList<>();
        for (User u : found.subList(0, Math.min(MEET_BATCH, found.size()))) {
            Double km = distances.get(u);
            out.add(map("id", u.id, "profile_image_url", url(firstImage(u)), "nickname", u.nickname,
                    "dist", km == null ? "" : String.format("%.1fkm", km), "like_school", u.like_school));
        }
        return out;
    }

    private Object rank(User me) {
        List<User> ranked = new ArrayList<>(users.values());
        Map<User, Integer> scores = new LinkedHashMap<>();
        for (User u : ranked) scores.put(u, likers(u).size());
        ranked.sort((a, b) -> scores.get(a).equals(scores.get(b)) ? Integer.compare(a.id, b.id)
                : Integer.compare(scores.get(b), scores.get(a)));
        List<Object> top = new ArrayList<>();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            User u = ranked.get(i);
            top.add(map("userid", u.id, "profile_img", url(firstImage(u)), "rank", i + 1, "nickname", u.nickname,
                    "score", scores.get(u)));
        }
        int myRank = ranked.indexOf(me) + 1;
        String word = scores.get(me) == 0 ? "还没有人喜欢你，完善资料可以提高人气哦"
                : "你收到了" + scores.get(me) + "个喜欢，人气排名第" + myRank + "位";
        return map("rank", top, "myrank", myRank, "word", word);
    }

    private Object updateLocation(User me, Map<String, String> p) {
        try {
            me.lat = Double.valueOf(text(p, "latitude"));
            me.lng = Double.valueOf(text(p, "longitude"));
        } catch (NumberFormatException e) {
            throw new Api(400, "0102", "参数错误: latitude/longitude");
        }
        return map("result", true);
    }

    private Object updateUserInfo(User me, Map<String, String> p) {
        if (p.containsKey("nickname")) me.nickname = p.get("nickname");
        if (p.containsKey("cityid")) {
            int cityId = integer(p, "cityid");
            if (city(cityId).get("cityid").equals(0)) throw new Api(400, "0102", "城市不存在");
            me.cityid = cityId;
        }
        if (p.containsKey("like_school")) me.like_school = p.get("like_school");
        if (p.containsKey("my_tags")) {
            List<String> tags = new ArrayList<>();
            for (String tag : p.get("my_tags").split(",")) if (!tag.isEmpty()) tags.add(tag);
            me.tags = tags.toArray(new String[0]);
        }
        if (p.containsKey("birthday")) me.birthday = p.get("birthday");
        if (p.containsKey("gender")) me.gender = integer(p, "gender");
        me.newUser = 0;
        return user(me);
    }

    /** index 0 and 1 are the head image, 2 to 6 the other slots; an empty pic clears the slot. */
    private Object uploadProfileImage(User me, Map<String, String> p) {
        int index = integer(p, "index");
        if (index < 0 || index > 6) throw new Api(400, "0102", "参数错误: index");
        int slot = Math.max(0, index - 1);
        String pic = text(p, "pic");
        me.images[slot] = pic.isEmpty() ? null : storeImage("u" + me.id + "_" + (slot + 1), pic);
        return user(me);
    }

    private Object updateSetting(User me, Map<String, String> p) {
        int gender = integer(p, "setting_gender");
        int distance = integer(p, "setting_distance");
        if (gender < 0 || gender > 2 || distance < 0 || distance > NO_DISTANCE_LIMIT) {
            throw new Api(400, "0102", "参数错误: setting");
        }
        me.setting.condition_gender = gender;
        me.setting.condition_school = integer(p, "setting_school") == 1;
        me.setting.condition_distance = distance;
        return map("result", true);
    }

    private Object black(User me, User other, boolean add) {
        if (add) blacks.add(me.id + ">" + other.id);
        else blacks.remove(me.id + ">" + other.id);
        return map("result", true);
    }

    private Object report(User reported, Map<String, String> p) {
        reports.add(new String[]{String.valueOf(reported.id), text(p, "reason")});
        return map("result", true);
    }

    /** A student card and speciality go in for review: stud_auth -1 (pending) until someone reviews it. */
    private Object submitStudAuth(User me, Map<String, String> p) {
        int professionalId = integer(p, "professional_id");
        boolean known = false;
        for (Speciality sp : s.specialities) known |= sp.id == professionalId;
        if (!known) throw new Api(400, "0102", "专业不存在");
        me.stud_image = storeImage("card" + me.id, text(p, "pic"));
        me.professional_id = professionalId;
        me.stud_auth = -1;
        return user(me);
    }

    private Object saveTalkingLog(User me, Map<String, String> p) {
        talkLog.add(new String[]{String.valueOf(me.id), text(p, "targetuser"), text(p, "content")});
        return map("result", true);
    }

    private Object hxUser(String hxId) {
        if (!hxId.startsWith(HX_PREFIX)) throw new Api(404, "0404", "用户不存在");
        User u = user(number(hxId.substring(HX_PREFIX.length())));
        return map("id", u.id, "nickname", u.nickname);
    }

    // ---- places and lists ----

    private Object schools(Integer airportId) {
        List<Object> out = new ArrayList<>();
        for (School sc : s.schools) {
            if (airportId == null || sc.airportid == airportId) {
                out.add(map("id", sc.id, "name", sc.name, "eng_name", sc.eng_name, "tag", sc.tag));
            }
        }
        return out;
    }

    private Object countries() {
        List<Object> out = new ArrayList<>();
        for (Country c : s.countries) {
            List<Object> cities = new ArrayList<>();
            for (City city : c.citys) cities.add(city(city.cityid));
            out.add(map("id", c.id, "name", c.name, "citys", cities));
        }
        return out;
    }

    /** A country without cities stands as its own city, under its own id (as the app's country screen sends it). */
    private Map<String, Object> city(int cityId) {
        for (Country c : s.countries) {
            if (c.citys.isEmpty() && c.id == cityId) {
                return map("countryid", c.id, "countryname", c.name, "cityid", c.id, "cityname", c.name);
            }
            for (City city : c.citys) {
                if (city.cityid == cityId) {
                    return map("countryid", c.id, "countryname", c.name, "cityid", city.cityid, "cityname", city.cityname);
                }
            }
        }
        return map("countryid", 0, "countryname", "", "cityid", 0, "cityname", "");
    }

    private Object airports() {
        List<Object> out = new ArrayList<>();
        for (Airport a : s.airports) out.add(map("id", a.id, "airport", a.airport));
        return out;
    }

    // ---- articles ----

    private Article article(int id) {
        for (Article a : s.articles) if (a.id == id) return a;
        throw new Api(404, "0404", "文章不存在");
    }

    private Object articles(int typeId, int index) {
        List<Object> top = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (Article a : s.articles) {
            if (a.typeid != typeId) continue;
            if (a.carousel) top.add(map("id", String.valueOf(a.id), "img", url(a.pic1), "title", a.title));
            list.add(map("id", a.id, "pic1", url(a.pic1), "title", a.title, "desc", a.desc, "good", good(a)));
        }
        return map("top", top, "list", map("list", page(list, index, ARTICLE_PAGE)));
    }

    private int good(Article a) {
        Set<Integer> likers = articleLikes.get(a.id);
        return a.good + (likers == null ? 0 : likers.size());
    }

    private Object articleStatus(User me, Article a) {
        return map("isliked", articleLikes.getOrDefault(a.id, Collections.emptySet()).contains(me.id),
                "isfavorite", favouritesOf(me).contains(a.id));
    }

    /** A user likes an article once: a second like changes nothing and answers result false. */
    private Object likeArticle(User me, Article a) {
        return map("result", articleLikes.computeIfAbsent(a.id, k -> new LinkedHashSet<>()).add(me.id));
    }

    private Object favourite(User me, Article a, boolean add) {
        List<Integer> list = favouritesOf(me);
        list.remove((Integer) a.id);
        if (add) list.add(0, a.id);
        return map("result", true);
    }

    private List<Integer> favouritesOf(User me) {
        return favourites.computeIfAbsent(me.id, k -> new ArrayList<>());
    }

    private Object favouriteList(User me, Map<String, String> p) {
        List<Object> all = new ArrayList<>();
        for (int id : favouritesOf(me)) {
            Article a = article(id);
            all.add(map("id", a.id, "pic", url(a.pic1), "title", a.title, "desc", a.desc));
        }
        int size = integer(p, "size");
        return map("totalpage", pages(all.size(), size), "list", page(all, integer(p, "index"), size));
    }

    // ---- services and orders ----

    private Service service(int id) {
        for (Service sv : s.services) if (sv.id == id) return sv;
        throw new Api(404, "0404", "服务不存在");
    }

    private Map<String, Object> services(Service sv) {
        return map("id", sv.id, "class_id", sv.class_id, "thumb_pic", url(sv.thumb_pic), "title", sv.title,
                "desc", sv.desc, "price", sv.price);
    }

    private Object services(int categoryId) {
        List<Object> top = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (Service sv : s.services) {
            if (sv.categoryid != categoryId) continue;
            if (sv.carousel) top.add(map("id", String.valueOf(sv.id), "img", url(sv.thumb_pic), "title", sv.title));
            list.add(services(sv));
        }
        return map("top", top, "list", list);
    }

    private Object serviceDetail(Service sv) {
        return map("id", sv.id, "class_id", sv.class_id, "status", sv.status, "thumb_pic", url(sv.thumb_pic),
                "title", sv.title, "supplement_title", sv.supplement_title, "price", sv.price);
    }

    private Object myUniServices(User me, int index) {
        List<Object> groups = new ArrayList<>();
        for (UniGroup g : s.uniGroups) {
            if (g.school != null && !g.school.equals(me.like_school)) continue;
            List<Object> list = new ArrayList<>();
            for (int id : g.services) list.add(services(service(id)));
            groups.add(map("title", g.title, "list", list));
        }
        return page(groups, index, UNI_PAGE);
    }

    private School school(int id) {
        for (School sc : s.schools) if (sc.id == id) return sc;
        throw new Api(404, "0404", "学校不存在");
    }

    private Airport airport(int id) {
        for (Airport a : s.airports) if (a.id == id) return a;
        throw new Api(404, "0404", "机场不存在");
    }

    /** A private car runs from the airport that serves a school to that school; its id is the school's. */
    private Map<String, Object> privateService(School destination) {
        Airport a = airport(destination.airportid);
        return map("id", destination.id, "airportid", a.id, "destinationid", destination.id,
                "airportName", a.airport, "destinationName", destination.name, "supplier", a.supplier, "desc", a.desc);
    }

    private Object privateServiceOf(Service sv) {
        if (sv.class_id != 2) throw new Api(404, "0404", "不是专车服务");
        return privateService(school(sv.destinationid));
    }

    /** The quote: the car's price at that airport, plus the night fee for arrivals before 8:00 or from 22:00. */
    private Map<String, Object> quote(int airportId, int schoolId, int people, int carSize, String atTime) {
        School destination = school(schoolId);
        Airport a = airport(airportId);
        if (destination.airportid != a.id) throw new Api(400, "0108", "该机场不提供到这所学校的接机");
        Double carPrice = a.carPrices.get(String.valueOf(carSize));
        if (carPrice == null || people < 1 || people > carSize) throw new Api(400, "0102", "人数或车型不符");
        Matcher m = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}\\s+(\\d{1,2}):\\d{2}").matcher(atTime);
        if (!m.find()) throw new Api(400, "0102", "到达时间格式不对");
        int hour = Integer.parseInt(m.group(1));
        boolean night = hour < 8 || hour >= 22;
        return map("mgService", privateService(destination), "price", carPrice + (night ? a.nightFee : 0),
                "addworktime", night, "attime", atTime, "people", people, "carSize", carSize);
    }

    private Object orderPrivateService(User me, Map<String, String> p) {
        School destination = school(integer(p, "id"));
        Map<String, Object> quote = quote(destination.airportid, destination.id, integer(p, "people"),
                integer(p, "carSize"), text(p, "attime"));
        Airport a = airport(destination.airportid);
        Order o = newOrder(me, (Double) quote.get("price"), p);
        o.serveType = 1;
        o.serveName = a.airport + " → " + destination.name + " 专车接机";
        o.img = a.pic;
        o.num = 1;
        o.people = integer(p, "people");
        o.carsize = integer(p, "carSize");
        o.attime = text(p, "attime");
        o.hbh = text(p, "hbh");
        o.airport = a.airport;
        o.destination = destination.name;
        o.supplier = a.supplier;
        return orderMaster(o);
    }

    private Object orderService(User me, Map<String, String> p) {
        Service sv = service(integer(p, "id"));
        if (sv.class_id == 2 || sv.status != 0) throw new Api(400, "0107", "服务不可预订");
        int num = integer(p, "num");
        if (num < 1) throw new Api(400, "0102", "参数错误: num");
        Order o = newOrder(me, sv.price * num, p);
        o.serveName = sv.title;
        o.img = sv.thumb_pic;
        o.num = num;
        o.attime = sv.attime;
        o.notice = text(p, "notice");
        return orderMaster(o);
    }

    /** An order at the price worked out here (the client's own price must agree); a free order needs no payment. */
    private Order newOrder(User me, double price, Map<String, String> p) {
        double sent;
        try {
            sent = Double.parseDouble(text(p, "price"));
        } catch (NumberFormatException e) {
            sent = -1;
        }
        if (Math.abs(sent - price) > 0.01) throw new Api(400, "0105", "订单价格不符");
        Order o = new Order();
        o.id = orders.size() + 1;
        o.userId = me.id;
        o.price = price;
        o.status = price == 0 ? 1 : 0;
        LocalDateTime now = LocalDateTime.now();
        o.sn = "BB" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", o.id);
        o.createtime = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        o.contactName = text(p, "contact_name");
        o.contactPhone = text(p, "contact_phone");
        o.contactEmail = text(p, "contact_email");
        orders.add(o);
        return o;
    }

    private double payPrice(double price, String way) {
        return Math.round(price * s.payRates.get(way) * 100) / 100.0;
    }

    private Object orderMaster(Order o) {
        return map("id", o.id, "sn", o.sn, "serveName", o.serveName, "img", url(o.img), "order_status", o.status,
                "price", o.price, "zfb_price", payPrice(o.price, "zfb"), "wx_price", payPrice(o.price, "wx"),
                "paypal_price", payPrice(o.price, "paypal"), "orgin_price", o.price);
    }

    private Order order(User me, int id) {
        for (Order o : orders) if (o.id == id && o.userId == me.id) return o;
        throw new Api(404, "0404", "订单不存在");
    }

    private Object orderDetail(Order o) {
        Map<String, Object> memo = map("contact_name", o.contactName, "contact_phone", o.contactPhone,
                "contact_email", o.contactEmail);
        Map<String, Object> m = map("sn", o.sn, "serveType", o.serveType);
        if (o.serveType == 1) {
            m.put("contact_user_name", o.contactName);
            m.put("contact_user_phone", o.contactPhone);
            memo.putAll(map("airport", o.airport, "destination", o.destination, "people", o.people,
                    "carsize", o.carsize, "supplier", o.supplier));
        } else {
            memo.putAll(map("notice", o.notice, "serve_pic", url(o.img)));
        }
        m.putAll(map("memo", memo, "num", o.num, "serverName", o.serveName, "price", o.price, "pay_code", 0,
                "createtime", o.createtime, "attime", o.attime, "order_status", o.status, "hbh", o.hbh,
                "zfb_price", payPrice(o.price, "zfb"), "wx_price", payPrice(o.price, "wx"),
                "paypal_price", payPrice(o.price, "paypal")));
        return m;
    }

    /** status -1 lists every order; newest first. */
    private Object orderList(User me, Map<String, String> p) {
        int status = integer(p, "status");
        List<Object> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == me.id && (status == -1 || o.status == status)) all.add(orderMaster(o));
        }
        int size = integer(p, "size");
        return map("totalpage", pages(all.size(), size), "list", page(all, integer(p, "index"), size));
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String text(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null) throw new Api(400, "0102", "缺少参数: " + name);
        return value;
    }

    private static int integer(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(text(p, name).trim());
        } catch (NumberFormatException e) {
            throw new Api(400, "0102", "参数错误: " + name);
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Api(404, "0404", "不存在");
        }
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    /** Pages are numbered from 1. */
    private static List<Object> page(List<Object> all, int index, int size) {
        int from = (Math.max(index, 1) - 1) * Math.max(size, 1);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + Math.max(size, 1), all.size())));
    }

    private static int pages(int count, int size) {
        return (count + Math.max(size, 1) - 1) / Math.max(size, 1);
    }

    private static String url(String image) {
        return image == null || image.isEmpty() || image.startsWith("http") ? image : BASE + image;
    }

    private static String firstImage(User u) {
        for (String image : u.images) if (image != null && !image.isEmpty()) return image;
        return "";
    }

    private String storeImage(String prefix, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw new Api(400, "0102", "图片无法读取");
        String name = prefix + "_" + (images.size() + 1) + (bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        images.put(name, bytes);
        return "img/" + name;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int age(String birthday) {
        LocalDate born = date(birthday);
        return born == null ? 0 : Period.between(born, LocalDate.now()).getYears();
    }

    private static String constellation(String birthday) {
        LocalDate born = date(birthday);
        if (born == null) return "";
        int month = born.getMonthValue();
        return SIGNS[born.getDayOfMonth() < SIGN_STARTS[month - 1] ? month - 1 : month];
    }

    private static String ago(long time) {
        long minutes = Math.max(0, (System.currentTimeMillis() - time) / 60000);
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return minutes / (24 * 60) + "天前";
    }

    /** Great-circle distance in km, or null when either side has not given a location. */
    private static Double distance(User a, User b) {
        if (a.lat == null || a.lng == null || b.lat == null || b.lng == null) return null;
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] placeholderPng(int rgb) {
        try {
            int size = 64;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    deflater.write(0);
                    for (int x = 0; x < size; x++) {
                        deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
