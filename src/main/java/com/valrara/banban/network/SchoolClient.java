/*
 * Fetches school lists in one of two ways: the whole list with an unsigned GET, or the schools for
 * one airport. In the second case the airport id is both the airportid query value and the only
 * signed value.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SchoolClient extends BaseClient {
    public String getSchoolJson() throws IOException {
        String url = "resource/schools";
        return get(url);
    }

    public String getSchoolJsonByAirportId(int id) throws IOException {
        String url = "resource/schools_by_airport";
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(id));
        url = url   + "?airportid=" + id + returnSignString(params);
        return get(url);
    }
}
