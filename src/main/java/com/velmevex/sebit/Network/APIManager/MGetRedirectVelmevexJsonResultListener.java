/*
 * Callback for a request result that can also carry an optional link id and redirect URL.
 */
package com.velmevex.sebit.Network.APIManager;

import javax.annotation.Nullable;

public interface MGetRedirectVelmevexJsonResultListener {
    void onGetResponse(boolean success, String responseString, int responseCodeValue, @Nullable String linkId, @Nullable String redirectUrl);
}
