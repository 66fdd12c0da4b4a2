/*
 * Parses a JSON redirect reply into link, player URL, sid, name and operation fields. Any parse
 * exception is swallowed and turns into a null result.
 */
package com.velmevex.sebit.Model.Login;

import com.velmevex.sebit.Utils.GsonManager;

public class MRedirectRaunResult {
    public String linkUrl;
    public String playerUrl;
    public String sid;
    public String linkName;

    public int operationCode;
    public String operationMessage;

    public static MRedirectRaunResult parse(String data) {
        try {
            return GsonManager.parse(data, MRedirectRaunResult.class);
        } catch (Exception e) {

        }
        return null;
    }
}
