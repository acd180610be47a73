package com.valrara.banban.network;

import java.io.IOException;

public class AddressClient extends BaseClient {

    public String getAddressJson() throws IOException {
        final String schoolsUrl = "resource/v2/countrys";
        return get(schoolsUrl);
    }
}
