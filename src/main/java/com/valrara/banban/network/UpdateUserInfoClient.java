/*
 * Posts a partial profile update. The access token always goes first, and each optional field is
 * added only when provided, to the form and to the signed values in the same step. The signature
 * covers whatever values were added, in the order the code adds them. Only after that are app_id
 * and sign appended.
 */
package com.valrara.banban.network;

import com.valrara.banban.models.City;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class UpdateUserInfoClient extends BaseClient {

    public String getUpdateUserInfoResult(String nickname, City city, String like_school,ArrayList<String> tagList, String birthday, int gender) throws IOException{
        String url = "user/update_user_info";
        FormBody.Builder builder = new FormBody.Builder();
        List<String> params = new ArrayList<>();
        builder.add("access_token",getAccess_token());
        params.add(getAccess_token());
        if(nickname != null) {
            builder.add("nickname",nickname);
            params.add(nickname);
        }
        if(city != null) {
            // A city adds three fields at once, in this order: country name, city name and city
            // id.
            builder.add("country",city.getCountryname());
            builder.add("city",city.getCityname());
            builder.add("cityid",String.valueOf(city.getCityid()));
            params.add(city.getCountryname());
            params.add(city.getCityname());
            params.add(String.valueOf(city.getCityid()));
        }

        if(like_school != null) {
            builder.add("like_school",like_school);
            params.add(like_school);
        }

        if(tagList != null) {
            StringBuilder myTags = new StringBuilder();
            // count tracks the tags written so far, so a comma goes between tags but not after the
            // last. The list [a, b, c] becomes a,b,c, and an empty list sends an empty my_tags.
            int count = 0;
            for(String tag:tagList) {
                myTags.append(tag);
                count ++;
                if(count < tagList.size()) {
                    myTags.append(",");
                }
            }
            builder.add("my_tags",myTags.toString());
            params.add(myTags.toString());
        }

        if(birthday != null) {
            builder.add("birthday",birthday);
            params.add(birthday);
        }

        // A gender of 0 is left out of both the form and the signed values.
        if(gender != 0) {
            builder.add("gender",String.valueOf(gender));
            params.add(String.valueOf(gender));
        }

        String sign = getSign(params);
        builder.add("app_id","android");
        builder.add("sign",sign);
        RequestBody requestBody = builder.build();
        return post(url, requestBody);
    }
}
