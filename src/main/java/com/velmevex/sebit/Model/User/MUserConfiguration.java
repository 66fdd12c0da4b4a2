/*
 * String-keyed map of configuration values with typed boolean accessors.
 */
package com.velmevex.sebit.Model.User;

import java.util.HashMap;

public class MUserConfiguration extends HashMap<String, Object> {
    /**
     * Returns false when the key is missing or holds anything but a Boolean.
     */
    public boolean getBoolean(String key) {
        boolean value = false;

        if (get(key) instanceof Boolean)
            value = (boolean) get(key);

        return value;
    }

    public void setBoolean(String key, boolean val) {
        put(key, val);
    }

}
