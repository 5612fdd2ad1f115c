/*
 * Decides whether the app counts as unlocked through stored review or promo codes, keeping its
 * state in the "NewsPrefs" preferences. A local review code is matched against a slice of an MD5
 * over each listed code plus fixed text, and the match selects an expiry time. applyReviewCode
 * stores the code only if that time is still ahead. verifyOnlineCode sends a code, a natively
 * generated value and the ANDROID_ID to a server, checks the XML reply through the native library
 * and stores both numbers. isReviewValid accepts either the stored native values or a stored
 * review code that has not expired.
 */
package quality.photo.eraser.apps.labs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.advasoft.touchretouch.TouchRetouchLib;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ReviewCodeManager {

    //when true, isLicensed always reports a licensed copy
    private final static boolean DEBUG_MODE = false;

    //device ids accepted by isDeviceWhitelisted
    private static final String[] DEVICE_IDS = {"c08a23085f06bb5a"};

    //review codes and the times until which they are valid
    private static String JUNE_LIMIT_MILLIS = "1308085200000";
    /**
     * Both limits are epoch-millisecond strings, parsed by getLimitDate when a code from the
     * matching array is found.
     */
    private static String JULY_LIMIT_MILLIS = "1309467600000";
    /**
     * Listed codes are never compared in plain form. getLimitDate hashes each one with fixed text
     * and compares the part of the hex from index 24 on with the user's code.
     */
    private final static String[] JUNE_CODES = {"June1", "June2", "June3", "June4", "June5", "June6", "June7", "June8",
            "June9", "June10", "June11", "June12", "June13", "June14"};
    private final static String[] JULY_CODES = {"July1", "July2", "July3", "July4", "July5", "July6", "July7", "July8",
            "July9", "July10"};

    /**
     * Returns DEBUG_MODE, which is false here, so this always reports false.
     */
    public static boolean isLicensed() {
        if (DEBUG_MODE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The stored native values are checked first. Only if CheckReviewCode rejects them does the
     * expiry of the stored review code decide; missing values default to "0" and parse to 0.
     */
    public static boolean isReviewValid(Context context) {

        long curTime = System.currentTimeMillis();

        SharedPreferences preferences = context.getSharedPreferences("NewsPrefs", 0);
        //check reviewCode if it's valid for this device JNI function
        if (!TouchRetouchLib.CheckReviewCode(Integer.parseInt(preferences.getString("pref_value1", "0")),
                Integer.parseInt(preferences.getString("pref_value2", "0")))) {
            // A missing or unmatched code gives a limit of 0, which is always before the current
            // time, so this path then returns false.
            long limitDate = getLimitDate(preferences.getString("pref_review_code", "0"));

            ImageFileUtils.logWarning("Touch and Retouch", "limitDate = " + limitDate + " curTime = " + curTime);

            // A limit equal to the current time still counts as valid here, while applyReviewCode
            // requires the limit to be strictly later.
            if (limitDate - curTime < 0) {
                ImageFileUtils.logWarning("Touch and Retouch", "limitDate-curTime < 0");
                return false;
            } else {
                ImageFileUtils.logWarning("Touch and Retouch", "limitDate-curTime > 0");
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * A reply without a result element, or with text that isn't a number, ends in a runtime
     * exception rather than a false return.
     */
    public static boolean verifyOnlineCode(CharSequence conCode, Context context) throws IOException, ParserConfigurationException, SAXException {
        int v1 = TouchRetouchLib.GenValue1();
        ImageFileUtils.logWarning("Touch and Retouch", "value2 = " + v1);
        // The code is URL-encoded as UTF-8, while the native value and ANDROID_ID are appended as
        // they are.
        String urlAddress = "http://promo.example/promo_codes.php?value1=" + URLEncoder.encode(String.valueOf(conCode), "UTF-8") + "&value2=" + v1 + "&value3=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Document document = fetchXml(urlAddress);
        NodeList nl = document.getElementsByTagName("result");
        String resultStr = nl.item(0).getFirstChild().getNodeValue();
        int res = Integer.parseInt(resultStr);
        ImageFileUtils.logWarning("Touch and Retouch", "result get from Taylor = " + res);

        // Both numbers are written only when the native comparison accepts the server's number;
        // isReviewValid and isCodeEntered read them later.
        if( TouchRetouchLib.CompareValues(res) ) {
            ImageFileUtils.logWarning("Touch and Retouch", "Review Code is correct!!!");
            //store both values in preferences
            SharedPreferences pref = context.getSharedPreferences("NewsPrefs", 0);
            SharedPreferences.Editor prefEditor = pref.edit();
            prefEditor.putString("pref_value1", (new Integer(v1)).toString());
            prefEditor.putString("pref_value2", (new Integer(res)).toString());
            // A failed commit is only logged, and the method still returns true.
            if( !prefEditor.commit() ) {
                ImageFileUtils.logWarning("Touch and Retouch", "can't commit!");
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the limit of the first listed code whose hash slice matches, checking June codes
     * before July codes, or 0 when none match.
     */
    private static long getLimitDate(String resultString) {
        // Check June code
        for (int i = 0; i < JUNE_CODES.length; i++) {
            ImageFileUtils.logWarning("Touch and Retouch",
                    md5Hex(JUNE_CODES[i] + "samplevendor" + "Touch and Retouch").substring(24));
            if (TouchRetouchLib.compare(resultString, md5Hex(JUNE_CODES[i] + "samplevendor" + "Touch and Retouch").substring(24))) {
                return Long.parseLong(JUNE_LIMIT_MILLIS);
            }
        }
        // Check July code
        for (String JULY_CODE : JULY_CODES) {
            if (TouchRetouchLib.compare(resultString, md5Hex(JULY_CODE + "samplevendor" + "Touch and Retouch").substring(24))) {
                return Long.parseLong(JULY_LIMIT_MILLIS);
            }
        }

        return 0;
    }

    /**
     * Bytes are taken in the platform default charset, and "" is returned if MD5 is unavailable.
     */
    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte [] list = md.digest();
            StringBuffer tmp = new StringBuffer();
            for (byte aList : list) {
                // Each byte becomes hex without zero padding, so 0x0a gives "a" and the result can
                // be shorter than 32 characters; the substring(24) slices used for matching depend
                // on this exact format.
                tmp.append(Integer.toHexString((int) aList & (int) 0xFF));
            }
            return tmp.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the reply into a DOM Document and closes the stream in finally, so it is closed even
     * when parsing throws.
     */
    public static Document fetchXml(String resource) throws IOException, ParserConfigurationException, SAXException {
        InputStream in = null;

        URL url = new URL(resource);
        URLConnection urlConn = url.openConnection();

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // keep the parser from resolving external entities in the server reply
        try {
            // If the parser rejects these features, the exception is swallowed and parsing goes on
            // with the parser's defaults.
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // the parser does not support these features
        }
        DocumentBuilder docBuilder = documentBuilderFactory.newDocumentBuilder();

        try {
            in = urlConn.getInputStream();

            return docBuilder.parse(in);
        } finally {
            if( in != null ) {
                in.close();
            }
        }
    }

    /**
     * Reads ANDROID_ID and hands it to isDeviceAllowed.
     */
    public static boolean isDeviceWhitelisted(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return isDeviceAllowed(deviceId);
    }

    public static boolean isCodeEntered(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("NewsPrefs", 0);
        if (preferences.getString("pref_value1", "0") == "0") {
            ImageFileUtils.logWarning("Touch and Retouch", "reviewCode == 0!");
            return false;
        } else {
            ImageFileUtils.logWarning("Touch and Retouch", "Code is already entered!");
            return true;
        }
    }

    private static boolean isDeviceAllowed(String deviceId) {
        boolean result = false;

        for (String mDEVICE_ID : DEVICE_IDS) {
            ImageFileUtils.logWarning("touchretouch1", "deviceId = " + deviceId);
            ImageFileUtils.logWarning("touchretouch1", "adevceId = " + mDEVICE_ID);
            // Both ids are trimmed before TouchRetouchLib.compare, and the first match ends the
            // loop.
            if( TouchRetouchLib.compare(deviceId.trim(), mDEVICE_ID.trim()) ) {
                ImageFileUtils.logWarning("touchretouch1", "return true");
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * The entered code is trimmed before matching and before being stored under pref_review_code,
     * so spaces around it make no difference; isReviewValid reads that stored value.
     */
    public static boolean applyReviewCode( CharSequence reviewCode, Context context ) {
        ImageFileUtils.logWarning("Touch and Retouch", "Review code = " + reviewCode.toString());
        long limitDate = getLimitDate(reviewCode.toString().trim());
        ImageFileUtils.logWarning("Touch and Retouch", "limitDate = " + limitDate);
        // A 0 from getLimitDate is always below the current time, so an unknown code returns false
        // and nothing is stored.
        if( (limitDate) > System.currentTimeMillis()) {
            ImageFileUtils.logWarning("Touch and Retouch", "Review Code is correct!!!");
            //store the review code in preferences
            SharedPreferences preferences = context.getSharedPreferences("NewsPrefs", 0);
            SharedPreferences.Editor prefEditor = preferences.edit();
            prefEditor.putString("pref_review_code", reviewCode.toString().trim());
            // The commit result is not checked, so true is returned even if the write fails.
            prefEditor.commit();

            return true;
        } else {
            // Wrong review code
            return false;
        }
    }
}
