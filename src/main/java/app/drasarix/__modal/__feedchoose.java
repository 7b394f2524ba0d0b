/*
 * Holds one JSON record: Gson fills the private fields from keys "topic" and "id", and nothing
 * else sets them.
 */
package app.drasarix.__modal;

import com.google.gson.annotations.SerializedName;

public class __feedchoose {

    @SerializedName("topic")
    private String topic_;

    public String getTopic_() {
        return topic_;
    }

    public String getId_() {
        return id_;
    }

    @SerializedName("id")
    private String id_;
}
