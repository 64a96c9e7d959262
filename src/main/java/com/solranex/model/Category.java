/*
 * Holds one category that Gson parses from the categories response. Fields are matched by name and
 * stay null when the JSON leaves them out.
 */
package com.solranex.model;

/**
 * A directory category as the API's categories list gives it.
 */
public class Category {
    private String title;
    private String friendlyUrl;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getFriendlyUrl() {
        return friendlyUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
