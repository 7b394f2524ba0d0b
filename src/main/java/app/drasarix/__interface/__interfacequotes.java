/*
 * Retrofit endpoint that GETs topicloadinfo.php with id_ as query parameter, for example id_ 5
 * gives topicloadinfo.php?id_=5.
 */
package app.drasarix.__interface;

import app.drasarix.__modal.__feedquotes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface __interfacequotes {
    @GET("topicloadinfo.php")
    Call<List<__feedquotes>> getfeedQuotes(@Query("id_") String id_);
}
