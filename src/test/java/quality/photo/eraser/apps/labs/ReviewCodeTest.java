package quality.photo.eraser.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewCodeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The code a reviewer types for a named code. */
    private static String code(String name) {
        return ReviewCodeManager.md5Hex(name + "samplevendor" + "Touch and Retouch").substring(24);
    }

    @Test
    public void pastAndUnknownCodesAreRefused() {
        for (int i = 1; i <= 14; i++) {
            assertFalse(ReviewCodeManager.applyReviewCode(code("June" + i), app));
        }
        for (int i = 1; i <= 10; i++) {
            assertFalse(ReviewCodeManager.applyReviewCode(code("July" + i), app));
        }
        assertFalse(ReviewCodeManager.applyReviewCode("abcdefgh", app));
        assertFalse(ReviewCodeManager.isReviewValid(app));
        app.getSharedPreferences("NewsPrefs", 0).edit().putString("pref_review_code", code("July10")).commit();
        assertFalse(ReviewCodeManager.isReviewValid(app));
    }

    @Test
    public void theOnlineAnswerIsRefused() throws Exception {
        final List<URI> asked = new ArrayList<URI>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI());
            byte[] answer = "<result>7</result>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The request for the named host goes through a proxy: this machine's server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            assertFalse(ReviewCodeManager.verifyOnlineCode("JUNE 1", app));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
        assertEquals("promo.example", asked.get(0).getHost());
        assertEquals("/promo_codes.php", asked.get(0).getPath());
        assertTrue(asked.get(0).getRawQuery().startsWith("value1=JUNE+1&value2="));
        assertFalse(app.getSharedPreferences("NewsPrefs", 0).contains("pref_value2"));
    }
}
