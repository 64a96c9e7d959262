/*
 * One entry of Config's menuOptions, filled by Gson. Both fields stay null when the JSON leaves
 * them out.
 */
package com.solranex.model.conf;

/**
 * A configured menu entry: the module type it stands for and the label shown for it.
 */
public class Menu {
    private String type;
    private String label;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
