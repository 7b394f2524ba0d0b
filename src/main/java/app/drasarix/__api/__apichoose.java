/*
 * Builds the Retrofit client that the screens use for server requests, with Gson turning the JSON
 * replies into objects.
 */
package app.drasarix.__api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the app's server. Its address is the system property quotes.server, and the stub
 * server on this machine when that is not set.
 */
public class __apichoose {
    /**
     * Each call builds a new client and reads the property again. The address must end in a slash
     * or Retrofit rejects it.
     */
    public static Retrofit getApiClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("quotes.server", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
