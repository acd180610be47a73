/*
 * Builds requests to look up, search and order private services, and returns each response body as
 * a String from the inherited get or post. Each method collects the request values in a params
 * list and passes it to getSign or returnSignString. The list holds only values, in the order they
 * are added, so that order is all that ties the signature to the fields. Search and order send
 * form bodies with app_id fixed to android. Lookup by id sends a query string instead.
 */
package com.valrara.banban.network;

import com.valrara.banban.models.PrivateServiceConditions;
import com.valrara.banban.models.PrivateServiceDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PrivateServiceClient extends BaseClient {
    public String getPrivateServicesJson(int id) throws IOException {
        String url = "serve/get_mg_serve_info";
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(id));
        // The id is used twice: as the id query value, and inside params as the input to
        // returnSignString, whose text is appended directly after it. For id 7 the URL begins
        // serve/get_mg_serve_info?id=7.
        url = url + "?id=" + id + returnSignString(params);
        return get(url);
    }

    public String searchPrivateServiceJson(PrivateServiceConditions conditions) throws IOException {
        String url = "serve/search_mg_service";
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(conditions.getAirportId()));
        params.add(String.valueOf(conditions.getDestination()));
        params.add(String.valueOf(conditions.getPeople()));
        params.add(String.valueOf(conditions.getCarSize()));
        // getAtTime is added as it is, while the other four values go through String.valueOf. The
        // form sends the same five values, in this order, as airportid, destination, people,
        // carSize and attime.
        params.add(conditions.getAtTime());
        String sign = getSign(params);
        RequestBody body = new FormBody.Builder()
                .add("airportid", String.valueOf(conditions.getAirportId()))
                .add("destination", String.valueOf(conditions.getDestination()))
                .add("people", String.valueOf(conditions.getPeople()))
                .add("carSize", String.valueOf(conditions.getCarSize()))
                .add("attime", conditions.getAtTime())
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url, body);
    }

    public String order(PrivateServiceDetail privateServiceDetail) throws IOException {
        String url = "serve/done_order_by_mg";
        List<String> params = new ArrayList<>();
        // The access token comes first among the ten signed values. The form repeats all ten in
        // the same order, under names such as id, hbh and contact_email.
        params.add(getAccess_token());
        params.add(String.valueOf(privateServiceDetail.getMgService().getId()));
        params.add(String.valueOf(privateServiceDetail.getPeople()));
        params.add(String.valueOf(privateServiceDetail.getCarSize()));
        params.add(privateServiceDetail.getAttime());
        params.add(String.valueOf(privateServiceDetail.getPrice()));
        params.add(privateServiceDetail.getContact_name());
        params.add(privateServiceDetail.getContact_phone());
        params.add(privateServiceDetail.getContact_email());
        params.add(privateServiceDetail.getHbh());
        String sign = getSign(params);
        RequestBody body = new FormBody.Builder()
                .add("access_token", getAccess_token())
                .add("id", String.valueOf(privateServiceDetail.getMgService().getId()))
                .add("people", String.valueOf(privateServiceDetail.getPeople()))
                .add("carSize", String.valueOf(privateServiceDetail.getCarSize()))
                .add("attime", privateServiceDetail.getAttime())
                .add("price", String.valueOf(privateServiceDetail.getPrice()))
                .add("contact_name", privateServiceDetail.getContact_name())
                .add("contact_phone", privateServiceDetail.getContact_phone())
                .add("contact_email", privateServiceDetail.getContact_email())
                .add("hbh", privateServiceDetail.getHbh())
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url,body);
    }
}
