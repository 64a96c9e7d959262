/*
 * Configuration filled by Gson. Its menuOptions list stays empty when the JSON has none, as with
 * {"conf":{}}.
 */
package com.solranex.model.conf;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration as the API's conf gives it.
 */
public class Config {
    private List<Menu> menuOptions = new ArrayList<>();

    public List<Menu> getMenuOptions() {
        return menuOptions;
    }
}
