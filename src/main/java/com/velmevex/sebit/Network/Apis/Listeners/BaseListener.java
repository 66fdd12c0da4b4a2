/*
 * Failure side of the listener contracts; interfaces that extend it inherit onFail, which gets
 * only an HTTPStatusCode and no message.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;

public interface BaseListener {
    public void onFail(HTTPStatusCode statusCode);
}
