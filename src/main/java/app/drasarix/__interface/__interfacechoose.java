/*
 * Retrofit endpoint that GETs topicload.php and parses the reply as a list of topic records.
 */
package app.drasarix.__interface;

import app.drasarix.__modal.__feedchoose;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface __interfacechoose {
    @GET("topicload.php")
    Call<List<__feedchoose>> getfeedTopics();
}
