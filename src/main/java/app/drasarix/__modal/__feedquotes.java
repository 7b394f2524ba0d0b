/*
 * Holds one quote record: Gson fills the fields from JSON keys "quote" and "author", leaving
 * either null if absent.
 */
package app.drasarix.__modal;

import com.google.gson.annotations.SerializedName;

public class __feedquotes {

    @SerializedName("quote")
    private String quote_;
    @SerializedName("author")
    private String author_;

    public String getQuote_() {
        return quote_;
    }
    public String getAuthor_() {
        return author_;
    }

}
