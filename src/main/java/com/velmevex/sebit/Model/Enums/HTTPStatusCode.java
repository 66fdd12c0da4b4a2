package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum HTTPStatusCode {

    //Application specific codes
    @SerializedName("7501")
    NO_STUDENT_FOUND(7501),

    /**
     * In toString() both ongoing-exam constants return the same message.
     */
    @SerializedName("2010")
    ONGOING_EXAM_MOBILE(2010),

    @SerializedName("2011")
    ONGOING_EXAM_WEB(2011),

    /**
     * 5100 and 5101 have no case in toString(), so their text is the generic message.
     */
    @SerializedName("5100")
    sameQRCode(5100),

    @SerializedName("5101")
    incorrectQRCodes(5101),

    @SerializedName("2000")
    RATING_BADGES_NOT_EARNED(2000),

    /**
     * getByValue never returns this constant, because 2001 resolves to INVALID_DATA_FORMAT.
     */
    @SerializedName("2001")
    RATING_SHOW(2001),

    @SerializedName("2002")
    RATING_DONT_SHOW(2002),

    /**
     * Only 1017 and 1019 have their own text in toString(); the other exam codes show the generic
     * message.
     */
    @SerializedName("1001")
    exam1001(1001),

    @SerializedName("1002")
    exam1002(1002),

    @SerializedName("1003")
    exam1003(1003),

    @SerializedName("1004")
    exam1004(1004),

    @SerializedName("1005")
    exam1005(1005),

    @SerializedName("1006")
    exam1006(1006),

    @SerializedName("1007")
    exam1007(1007),

    @SerializedName("1008")
    exam1008(1008),

    @SerializedName("1010")
    exam1010(1010),

    @SerializedName("1014")
    exam1014(1014),

    @SerializedName("1017")
    exam1017(1017),

    @SerializedName("1019")
    exam1019(1019),

    /**
     * 911 to 913 lie outside the HTTP status ranges. Only 912 gets an operationMessage from the
     * constructor.
     */
    @SerializedName("911")
    parseError(911),

    @SerializedName("912")
    noInternetError(912),

    @SerializedName("913")
    noItemFound(913),

    /**
     * The server has received the request headers and the client should proceed to send the request body (in the case of a request for which a body needs to be sent; for example, a POST request). Sending a large request body to a server after a request has been rejected for inappropriate headers would be inefficient. To have a server check the request's headers, a client must send Expect: 100-continue as a header in its initial request and receive a 100 Continue status code in response before sending the body. If the client receives an error code such as 403 (Forbidden) or 405 (Method Not Allowed) then it shouldn't send the request's body. The response 417 Expectation Failed indicates that the request should be repeated without the Expect header as it indicates that the server doesn't support expectations (this is the case, for example, of HTTP/1.0 servers).
     */
    @SerializedName("100")
    s_continue(100),

    /**
     * The requester has asked the server to switch protocols and the server has agreed to do so.
     */
    @SerializedName("101")
    switchingProtocols(101),

    /**
     * A WebDAV request may contain many sub-requests involving file operations, requiring a long time to complete the request. This code indicates that the server has received and is processing the request, but no response is available yet. This prevents the client from timing out and assuming the request was lost.
     */
    @SerializedName("102")
    processing(102),

    //Success Codes

    /**
     * Standard response for successful HTTP requests. The actual response will depend on the request method used. In a GET request, the response will contain an entity corresponding to the requested resource. In a POST request, the response will contain an entity describing or containing the result of the action.
     */
    @SerializedName("200")
    ok(200),

    /**
     * The request has been fulfilled, resulting in the creation of a new resource.
     */
    @SerializedName("201")
    created(201),

    /**
     * The request has been accepted for processing, but the processing has not been completed. The request might or might not eventually be acted upon, and may be disallowed when processing occurs.
     */
    @SerializedName("202")
    accepted(202),

    /**
     * The server is a transforming proxy (e.g. a Web accelerator) that received a 200 OK from its origin, but is returning a modified version of the origin's response.
     */
    @SerializedName("203")
    nonAuthoritativeInformation(203),

    /**
     * The server successfully processed the request and is not returning any content.
     */
    @SerializedName("204")
    noContent(204),

    /**
     * The server successfully processed the request, but is not returning any content. Unlike a 204 response, this response requires that the requester reset the document view.
     */
    @SerializedName("205")
    resetContent(205),

    /**
     * The server is delivering only part of the resource (byte serving) due to a range header sent by the client. The range header is used by HTTP clients to enable resuming of interrupted downloads, or split a download into multiple simultaneous streams.
     */
    @SerializedName("206")
    partialContent(206),

    /**
     * The message body that follows is by default an XML message and can contain a number of separate response codes, depending on how many sub-requests were made.
     */
    @SerializedName("207")
    multiStatus(207),

    /**
     * The members of a DAV binding have already been enumerated in a preceding part of the (multistatus) response, and are not being included again.
     */
    @SerializedName("208")
    alreadyReported(208),

    /**
     * The server has fulfilled a request for the resource, and the response is a representation of the result of one or more instance-manipulations applied to the current instance.
     */
    @SerializedName("226")
    IMUsed(226),

    //Redirections

    /**
     * Indicates multiple options for the resource from which the client may choose (via agent-driven content negotiation). For example, this code could be used to present multiple video format options, to list files with different filename extensions, or to suggest word-sense disambiguation.
     */
    @SerializedName("300")
    multipleChoices(300),

    /**
     * This and all future requests should be directed to the given URI.
     */
    @SerializedName("301")
    movedPermanently(301),

    /**
     * This is an example of industry practice contradicting the standard. The HTTP/1.0 specification (RFC 1945) required the client to perform a temporary redirect (the original describing phrase was "Moved Temporarily"), but popular browsers implemented 302 with the functionality of a 303 See Other. Therefore, HTTP/1.1 added status codes 303 and 307 to disambiguate between the two behaviours.
     */
    @SerializedName("302")
    found(302),

    /**
     * The response to the request can be found under another URI using a GET method. When received in response to a POST (or PUT/DELETE), the client should presume that the server has received the data and should issue a redirect with a separate GET message.
     */
    @SerializedName("303")
    seeOther(303),

    /**
     * Indicates that the resource has not been modified since the version specified by the request headers If-Modified-Since or If-None-Match.
     */
    @SerializedName("304")
    notModified(304),

    /**
     * The requested resource is available only through a proxy, the address for which is provided in the response. For security reasons, many HTTP clients (such as Mozilla Firefox and Internet Explorer) do not obey this status code.
     */
    @SerializedName("305")
    useProxy(305),

    /**
     * No longer used. Originally meant "Subsequent requests should use the specified proxy."
     */
    @SerializedName("306")
    switchProxy(306),

    /**
     * In this occasion, the request should be repeated with another URI, but future requests can still use the original URI. In contrast to 303, the request method should not be changed when reissuing the original request. For instance, a POST request must be repeated using another POST request.
     */
    @SerializedName("307")
    temporaryRedirect(307),

    /**
     * The request and all future requests should be repeated using another URI. 307 and 308 parallel the behaviours of 302 and 301, but do not allow the HTTP method to change. So, for example, submitting a form to a permanently redirected resource may continue smoothly.
     */
    @SerializedName("308")
    permenantRedirect(308),

    //Client error

    /**
     * The server cannot or will not process the request due to an apparent client error (e.g., malformed request syntax, size too large, invalid request message framing, or deceptive request routing).
     */
    @SerializedName("400")
    badRequest(400),

    /**
     * The request has not been applied because it lacks valid authentication credentials for the target resource. This status is sent with an WWW-Authenticate or Proxy-Authenticate header (response) containing at least one challenge, that is, details of what credentials to include in a new request.
     */
    @SerializedName("401")
    unauthorized(401),

    /**
     * The original intention was that this code might be used as part of some form of digital cash or micropayment scheme, as proposed, for example, by GNU Taler, but that has not yet happened, and this code is not commonly used. Google Developers API uses this status if a particular developer has exceeded the daily limit on requests. Sipgate uses this code if an account does not have sufficient funds to start a call. Shopify uses this code when the store has not paid their fees and is temporarily disabled. Stripe uses this code for failed payments where parameters were correct, for example blocked fraudulent payments.
     */
    @SerializedName("402")
    paymentRequired(402),

    /**
     * The request was a valid request, but the server is refusing to respond to it. Unlike a 401 Unauthorized response, authenticating will make no difference.
     */
    @SerializedName("403")
    forbidden(403),

    /**
     * The requested resource could not be found but may be available again in the future. Subsequent requests by the client are permissible.
     */
    @SerializedName("404")
    notFound(404),

    /**
     * A request method is not supported for the requested resource; for example, a GET request on a form that requires data to be presented via POST, or a PUT request on a read-only resource.
     */
    @SerializedName("405")
    methodNotAllowed(405),

    /**
     * The requested resource is capable of generating only content not acceptable according to the Accept headers sent in the request.
     */
    @SerializedName("406")
    notAcceptable(406),

    /**
     * The client must first authenticate itself with the proxy.
     */
    @SerializedName("407")
    proxyAuthenticationRequired(407),

    /**
     * The server timed out waiting for the request.
     */
    @SerializedName("408")
    requestTimeout(408),

    /**
     * Indicates that the request could not be processed because of conflict in the current state of the resource, such as an edit conflict between multiple simultaneous updates.
     */
    @SerializedName("409")
    conflict(409),

    /**
     * Indicates that the resource requested is no longer available and will not be available again.
     */
    @SerializedName("410")
    gone(410),

    /**
     * The request did not specify the length of its content, which is required by the requested resource.
     */
    @SerializedName("411")
    lengthRequired(411),

    /**
     * The server does not meet one of the preconditions that the requester put on the request.
     */
    @SerializedName("412")
    preconditionFailed(412),

    /**
     * The request Entity is larger than limits defined by server; the server might close the connection or return an Retry-After header.
     */
    @SerializedName("413")
    payloadTooLarge(413),

    /**
     * The URI requested by the client is longer than the server is willing to interpret.
     */
    @SerializedName("414")
    URITooLong(414),

    /**
     * The media format of the requested data is not supported by the server, so the server is rejecting the request.
     */
    @SerializedName("415")
    unsupportedMediaType(415),

    /**
     * The range specified by the Range header field in the request can't be fulfilled; it's possible that the range is outside the size of the target resource's data.
     */
    @SerializedName("416")
    rangeNotSatisfiable(416),

    /**
     * This response code means the expectation indicated by the Expect request header field can't be met by the server.
     */
    @SerializedName("417")
    expectationFailed(417),

    /**
     * Any attempt to brew coffee with a teapot should result in the error code "418 I'm a teapot". The resulting entity body MAY be short and stout.
     */
    @SerializedName("418")
    teapot(418),

    /**
     * A Request directed towards a client that is not configured to be able to produce a response. This can be the case when a request is incorrectly directed to 'http' instead of 'https' or vice versa.
     */
    @SerializedName("421")
    misdirectedRequest(421),

    /**
     * The request was well-formed but was unable to be followed due to semantic errors.
     */
    @SerializedName("422")
    unprocessableEntity(422),

    /**
     * The resource that is being accessed is locked.
     */
    @SerializedName("423")
    locked(423),

    /**
     * The request failed because it depended on another request and that request failed (e.g., a PROPPATCH).
     */
    @SerializedName("424")
    failedDependency(424),

    /**
     * The client should switch to a different protocol such as TLS/1.0.
     */
    @SerializedName("426")
    upgradeRequired(426),

    /**
     * The origin server requires the request to be conditional. To prevent the 'lost update' problem, this request must be conditional: typically, an If-Match header must be provided.
     */
    @SerializedName("428")
    preconditionRequired(428),

    /**
     * The user has sent too many requests in a given amount of time.
     */
    @SerializedName("429")
    tooManyRequests(429),

    /**
     * The server is unwilling to process the request because its header fields are too large.
     */
    @SerializedName("431")
    requestHeaderFieldsTooLarge(431),

    /**
     * Used in Nginx logs to indicate that the server has returned no information to the client and closed the connection.
     */
    @SerializedName("444")
    noResponse(444),

    /**
     * A Server operator has received a legal demand to deny access to a resource or to a set of resources that includes the requested resource.
     */
    @SerializedName("451")
    unavailableForLegalReasons(451),

    /**
     * Nonstandard code used by Nginx when the client certificate fails verification.
     */
    @SerializedName("495")
    SSLCertificateError(495),
    /**
     * Nonstandard code used by Nginx when a required client certificate was not presented.
     */
    @SerializedName("496")
    SSLCertificateRequired(496),
    /**
     * Nonstandard code used by Nginx when a plain HTTP request arrives on an HTTPS port.
     */
    @SerializedName("497")
    HTTPRequestSentToHTTPSPort(497),
    /**
     * Nonstandard code used by Nginx when the client closed the connection before the server
     * answered.
     */
    @SerializedName("499")
    clientClosedRequest(499),

    //Server error

    /**
     * A generic error message, given when an unexpected condition was encountered and no more specific message is suitable.
     */
    @SerializedName("500")
    internalServerError(500),

    /**
     * The server either does not recognize the request method, or it lacks the ability to fulfil the request. Usually this implies future availability (e.g., a new feature of a web-service API).
     */
    @SerializedName("501")
    notImplemented(501),

    /**
     * The server was acting as a gateway or proxy and received an invalid response from the upstream server.
     */
    @SerializedName("502")
    badGateway(502),

    /**
     * The server is currently unavailable (because it is overloaded or down for maintenance). Generally, this is a temporary state.
     */
    @SerializedName("503")
    serviceUnavailable(503),

    /**
     * The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.
     */
    @SerializedName("504")
    gatewayTimeout(504),

    /**
     * The server does not support the HTTP protocol version used in the request.
     */
    @SerializedName("505")
    HTTPVersionNotSupported(505),

    /**
     * Transparent content negotiation for the request results in a circular reference.
     */
    @SerializedName("506")
    variantAlsoNegotiates(506),

    /**
     * The server is unable to store the representation needed to complete the request.
     */
    @SerializedName("507")
    insufficientStorage(507),

    /**
     * The server detected an infinite loop while processing the request (sent instead of 208 Already Reported).
     */
    @SerializedName("508")
    loopDetected(508),

    /**
     * Further extensions to the request are required for the server to fulfil it.
     */
    @SerializedName("510")
    notExtended(510),

    // Custom Error Codes

    //General Operation Errors
    @SerializedName("5000")
    AN_ERROR_OCCURREND_WHILE_ADDING_GSM(5000),

    /**
     * The custom codes 5000 to 5002, 2001, 2003 and 3001 to 3003 are all listed in getByValue.
     * toString() has no case for them, so they show the generic message.
     */
    @SerializedName("5001")
    WRONG_PASSWORD(5001),

    @SerializedName("5002")
    CODE_TOO_MANY_USER_LOGIN_FAIL(5002),

    @SerializedName("2001")
    INVALID_DATA_FORMAT(2001),

    @SerializedName("2003")
    ALREADY_EXIST_GSM(2003),

    @SerializedName("3001")
    ERROR_CODE_SENDING(3001),

    @SerializedName("3002")
    VERIFICATION_CODE_EXPIRED(3002),

    @SerializedName("3003")
    VERIFICATION_CODE_IS_INCORRECT(3003),

    /**
     * The client needs to authenticate to gain network access.
     */
    @SerializedName("511")
    networkAuthenticationRequired(511);

    private final int type;

    /**
     * Public, mutable and held on a shared constant, so any write is seen everywhere the constant
     * is used for the rest of the process. The constructor sets it only for the constant built
     * with 912; every other constant starts with null.
     */
    public String operationMessage;

    /**
     * The check compares the raw int because an enum constructor may not refer to the enum's own
     * constants.
     */
    HTTPStatusCode(int type) {
        this.type = type;

        // 912 is the value of noInternetError
        if (type == 912) {
            operationMessage = "Lütfen internet bağlantınızı lütfen kontrol ediniz!";
        }
    }

    /**
     * Returns the stored number, e.g. 404 for notFound and 7501 for NO_STUDENT_FOUND.
     */
    public int getValue() { return type; }

    /**
     * Only 200 counts as ok. 201, 204 and every other success code return false.
     */
    public boolean isOk() { return this == ok; }

    /**
     * Returns a user-facing message, not the constant name; use name() for the identifier. ok and
     * every constant without a case fall to the generic message.
     */
    @Override
    public String toString() {
        switch (this) {

            case parseError:
               return "Bağlantı sırasında bir hata meydene geldi. Lütfen internet bağlantısını kontrol ediniz.";

            case noInternetError:
                return "İnternet bağlantınızı kontrol ediniz.";

            case exam1019:
                return "Sınav daha önce başlatıldı. Tarayıcıdan devam et!";

            case exam1017:
                return "Sınav daha önce bitirildi.";

            case ONGOING_EXAM_WEB:
                return "Bu test şu an tarayıcıdan çözülüyor. Tarayıcıdan devam et!";

            case ONGOING_EXAM_MOBILE:
                return "Bu test şu an tarayıcıdan çözülüyor. Tarayıcıdan devam et!";

            default:
                return "Bir hata meydana geldi. Lütfen tekrar deneyiniz.";
        }
    }

    /**
     * Reverse lookup from an int. A value without a case, whether unknown or a constant left out
     * of this switch, ends at the fallback below.
     */
    public static HTTPStatusCode getByValue(int value) {

        switch (value) {

            case 100:
                return s_continue;

            case 101:
                return HTTPStatusCode.switchingProtocols;

            case 102:
                return HTTPStatusCode.processing;

            case 200:
                return HTTPStatusCode.ok;

            case 201:
                return HTTPStatusCode.created;

            case 202:
                return HTTPStatusCode.accepted;

            case 203:
                return HTTPStatusCode.nonAuthoritativeInformation;

            case 204:
                return HTTPStatusCode.noContent;

            case 205:
                return HTTPStatusCode.resetContent;

            case 206:
                return HTTPStatusCode.partialContent;

            case 207:
                return HTTPStatusCode.multiStatus;

            case 208:
                return HTTPStatusCode.alreadyReported;

            case 226:
                return HTTPStatusCode.IMUsed;

            case 300:
                return HTTPStatusCode.multipleChoices;

            case 301:
                return HTTPStatusCode.movedPermanently;

            case 302:
                return HTTPStatusCode.found;

            case 303:
                return HTTPStatusCode.seeOther;

            case 304:
                return HTTPStatusCode.notModified;

            case 305:
                return HTTPStatusCode.useProxy;

            case 306:
                return HTTPStatusCode.switchProxy;

            case 307:
                return HTTPStatusCode.temporaryRedirect;

            case 308:
                return HTTPStatusCode.permenantRedirect;

            case 400:
                return HTTPStatusCode.badRequest;

            case 401:
                return HTTPStatusCode.unauthorized;

            case 402:
                return HTTPStatusCode.paymentRequired;

            case 403:
                return HTTPStatusCode.forbidden;

            case 404:
                return HTTPStatusCode.notFound;

            case 405:
                return HTTPStatusCode.methodNotAllowed;

            case 406:
                return HTTPStatusCode.notAcceptable;

            case 407:
                return HTTPStatusCode.proxyAuthenticationRequired;

            case 408:
                return HTTPStatusCode.requestTimeout;

            case 409:
                return HTTPStatusCode.conflict;

            case 410:
                return HTTPStatusCode.gone;

            case 411:
                return HTTPStatusCode.lengthRequired;

            case 412:
                return HTTPStatusCode.preconditionFailed;

            case 413:
                return HTTPStatusCode.payloadTooLarge;

            case 414:
                return HTTPStatusCode.URITooLong;

            case 415:
                return HTTPStatusCode.unsupportedMediaType;

            case 416:
                return HTTPStatusCode.rangeNotSatisfiable;

            case 417:
                return HTTPStatusCode.expectationFailed;

            case 418:
                return HTTPStatusCode.teapot;

            case 421:
                return HTTPStatusCode.misdirectedRequest;

            case 422:
                return HTTPStatusCode.unprocessableEntity;

            case 423:
                return HTTPStatusCode.locked;

            case 424:
                return HTTPStatusCode.failedDependency;

            case 426:
                return HTTPStatusCode.upgradeRequired;

            case 428:
                return HTTPStatusCode.preconditionRequired;

            case 429:
                return HTTPStatusCode.tooManyRequests;

            case 431:
                return HTTPStatusCode.requestHeaderFieldsTooLarge;

            case 444:
                return HTTPStatusCode.noResponse;

            case 451:
                return HTTPStatusCode.unavailableForLegalReasons;

            case 495:
                return HTTPStatusCode.SSLCertificateError;

            case 496:
                return HTTPStatusCode.SSLCertificateRequired;

            case 497:
                return HTTPStatusCode.HTTPRequestSentToHTTPSPort;

            case 499:
                return HTTPStatusCode.clientClosedRequest;

            case 500:
                return HTTPStatusCode.internalServerError;

            case 501:
                return HTTPStatusCode.notImplemented;

            case 502:
                return HTTPStatusCode.badGateway;

            case 503:
                return HTTPStatusCode.serviceUnavailable;

            case 504:
                return HTTPStatusCode.gatewayTimeout;

            case 505:
                return HTTPStatusCode.HTTPVersionNotSupported;

            case 506:
                return HTTPStatusCode.variantAlsoNegotiates;

            case 507:
                return HTTPStatusCode.insufficientStorage;

            case 508:
                return HTTPStatusCode.loopDetected;

            case 510:
                return HTTPStatusCode.notExtended;

            case 511:
                return HTTPStatusCode.networkAuthenticationRequired;

                //CUSTOM ERROR CODES
            case 5000:
                return HTTPStatusCode.AN_ERROR_OCCURREND_WHILE_ADDING_GSM;

            case 5001:
                return HTTPStatusCode.WRONG_PASSWORD;

            case 5002:
                return HTTPStatusCode.CODE_TOO_MANY_USER_LOGIN_FAIL;

            // 2001 resolves here and never to RATING_SHOW.
            case 2001:
                return HTTPStatusCode.INVALID_DATA_FORMAT;

            case 2003:
                return HTTPStatusCode.ALREADY_EXIST_GSM;

            case 3001:
                return HTTPStatusCode.ERROR_CODE_SENDING;

            case 3002:
                return HTTPStatusCode.VERIFICATION_CODE_EXPIRED;

            case 3003:
                return HTTPStatusCode.VERIFICATION_CODE_IS_INCORRECT;

            case 7501:
                return HTTPStatusCode.NO_STUDENT_FOUND;
        }

        // A value without a case is the constant that holds it, e.g. 912 noInternetError; a code no
        // constant holds, e.g. 999, is an error, never ok.
        for (HTTPStatusCode code : values()) {
            if (code.type == value)
                return code;
        }
        return internalServerError;
    }
}
