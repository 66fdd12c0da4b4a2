/*
 * Reads an XML login reply with a pull parser, taking the code, sid, txid and failCount element
 * texts into a new result. getOperationMessage then maps the numeric code to one of four string
 * resources. Parse errors, including a code or failCount that is not a number, are printed and
 * give null.
 */
package com.velmevex.sebit.Model.Login;

import com.velmevex.sebit.R;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MLoginUserResult {

    public String txid;
    public String sid;

    /**
     * Never set by parse, so a parsed result keeps false.
     */
    public boolean success;

    /**
     * Holds a string resource id from the two-argument constructor. getOperationMessage does not
     * read it.
     */
    public int operationMessage;
    public int operationCode;
    public int failCount;

    public String codeDescription;

    public MLoginUserResult() {
        this.success = false;
    }
    public MLoginUserResult(boolean success, int operationMessage) {
        this.success = success;

        this.operationMessage = operationMessage;
    }

    /**
     * Example: code 301 gives please_check_your_credential, 308 gives login_maintance_error and
     * 309 gives login_user_blocked. Any other code, including 0 when no code element was found,
     * gives login_other_error.
     */
    public int getOperationMessage() {
        if (operationCode == 301) {
            return R.string.please_check_your_credential;
        }
        else if (operationCode == 308) {
            return R.string.login_maintance_error;
        }
        else if (operationCode == 309) {
            return R.string.login_user_blocked;
        }
        else{
            return R.string.login_other_error;
        }
    }

    public static MLoginUserResult parse(String xmlData) {
        try {
            MLoginUserResult user =  new MLoginUserResult();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(xmlData));
            int eventType = xpp.getEventType();

            String xmlTag = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;


                    case XmlPullParser.START_TAG:
                        // Remembers the innermost open element so the next TEXT event is credited
                        // to it.
                        xmlTag = xpp.getName();
                        break;
                    case XmlPullParser.TEXT:
                        // TEXT events outside any element, such as whitespace between tags, arrive
                        // with xmlTag null and are skipped.
                        String textValue = xpp.getText();
                        if (xmlTag == null) {
                            break;
                        }
                        else if (xmlTag.equals("code")) {
                            // Integer.parseInt throws on empty or non-numeric text, which sends
                            // control to the catch block and makes parse return null.
                            user.operationCode = Integer.parseInt(textValue);
                        }
                        else if (xmlTag.equals("sid")) {
                            user.sid = textValue;
                        }
                        else if (xmlTag.equals("txid")) {
                            user.txid = textValue;
                        }
                        else if (xmlTag.equals("failCount")) {
                            user.failCount = Integer.parseInt(textValue);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Clearing the tag on every end tag stops text after a closing tag from
                        // being credited to that element.
                        xmlTag = null;
                        break;
                }
                eventType = xpp.next();
            }
            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
