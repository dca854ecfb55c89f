/*
 * Robolectric tests of the IronSource environment helpers. Entries placed in r.data are read back
 * by the events, init, auction and token data readers, and each reader's JSON is checked for which
 * keys it keeps and how it handles the md metadata. A further test checks which thread each
 * posting helper runs its work on. r.data is static, so it is cleared after every test.
 */
package com.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.environment.auction.AuctionDataReader;
import com.ironsource.environment.events.EventsDataReader;
import com.ironsource.environment.init.InitDataReader;
import com.ironsource.environment.thread.BackgroundExecutor;
import com.ironsource.environment.thread.ThreadHelper;
import com.ironsource.environment.token.TokenDataReader;
import com.ironsource.mediationsdk.r;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IronSourceReadersTest {
    @After
    public void clear() {
        // Entries put into r.data would otherwise leak into the next test.
        r.data.clear();
    }

    @Test
    public void readersBuildTheirKeysAndReplaceMetadata() throws Exception {
        // coppa is stored as a boolean; the auction and token readers are expected to hand it back
        // as the string true.
        JSONObject md = new JSONObject().put("coppa", true);
        r.data.put("asid", "set-id");
        r.data.put("lat", 1);
        r.data.put("md", md);
        // The events reader keeps only asid, leaving out lat and md.
        assertEquals("{\"asid\":\"set-id\"}", new EventsDataReader().getEventsData().toString());
        JSONObject init = new InitDataReader().getInitData();
        // The init reader yields two entries, one of them lat.
        assertEquals(2, init.length());
        assertEquals(1, init.getInt("lat"));
        JSONObject auction = new AuctionDataReader().getAuctionData();
        assertEquals("true", auction.getJSONObject("md").get("coppa"));
        assertEquals("set-id", auction.getString("asid"));
        JSONObject token = new TokenDataReader().getTokenData();
        // The token data carries its own md object, not the one stored, with coppa turned into a
        // string.
        assertNotSame(md, token.getJSONObject("md"));
        assertEquals("true", token.getJSONObject("md").get("coppa"));
    }

    @Test
    public void noMetadataLeavesMdOut() {
        r.data.put("asid", "set-id");
        // When md was never set, neither reader adds an md key, not even an empty one.
        assertFalse(new AuctionDataReader().getAuctionData().has("md"));
        assertFalse(new TokenDataReader().getTokenData().has("md"));
    }

    @Test
    public void postedWorkRunsOnMainAndBackgroundThreads() throws Exception {
        CountDownLatch background = new CountDownLatch(2);
        // Counts down only when run off the main looper, so the latch reaching zero shows that
        // both background posts ran on other threads.
        Runnable offMain = () -> {
            if (Looper.myLooper() != Looper.getMainLooper()) background.countDown();
        };
        ThreadHelper.INSTANCE.postOnBackground(offMain);
        BackgroundExecutor.INSTANCE.postImmediate(offMain);
        assertTrue(background.await(5, TimeUnit.SECONDS));
        StringBuilder onMain = new StringBuilder();
        ThreadHelper.INSTANCE.postOnMain(() -> onMain.append("helper;"));
        BackgroundExecutor.INSTANCE.post(() -> onMain.append("executor"));
        // Main-thread posts do not run inline. They wait in the paused main looper until idle,
        // then run in posting order.
        assertEquals("", onMain.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("helper;executor", onMain.toString());
    }
}
