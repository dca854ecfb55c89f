/*
 * Robolectric tests of the splash, banner, interstitial, rewarded video and native ad adapters,
 * each driven through its with, into, listener and requestAdshow chain. Each test records listener
 * callbacks as strings in an Events log and compares the sequence with the expected order. It
 * idles or steps the main looper so posted load and show work has run before each assertion. JUnit
 * makes a new instance per test, so every test gets its own started activity and empty container.
 */
package ad.anythink.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.hekz.magnifyhelper.ad.core.AdsClient;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseRewardRequester;
import com.hekz.magnifyhelper.ad.core.callbacks.AdInfo;
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdLoadCallback;
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdShowCallback;
import com.hekz.magnifyhelper.ad.topon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    // What the framework reported to one requester's load and show listeners, tagged with the requester's name
    static class Events implements OnAdLoadCallback, OnAdShowCallback {
        /**
         * The log can be shared so that several Events with different name prefixes interleave
         * their entries in one list, as the native tests do.
         */
        final List<String> log;
        final String name;

        Events(List<String> log, String name) {
            this.log = log;
            this.name = name;
        }

        /**
         * Uses its own log and an empty prefix, so entries are bare names such as loaded.
         */
        Events() {
            this(new ArrayList<>(), "");
        }

        public void onAdLoaded() { log.add(name + "loaded"); }
        public void onAdLoadFailed() { log.add(name + "loadFailed"); }
        public void onAdShowed(AdInfo adInfo) { log.add(name + "showed"); }
        public void onAdShowFailed() { log.add(name + "showFailed"); }
        public void onAdClicked(AdInfo adInfo) { log.add(name + "clicked"); }
        public void onAdClosed(AdInfo adInfo) { log.add(name + "closed"); }
        public void onAdReward(AdInfo adInfo) { log.add(name + "reward"); }
    }

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * Runs every task queued on the paused main looper, so posted adapter work takes effect before
     * the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Full-screen formats are looked for as the newest child of the activity's content frame;
     * ViewGroup.getChildAt returns null when the frame is empty.
     */
    private View lastShown() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The splash may be shown only while the activity is resumed, and it must report closed once
     * no matter how many pause and resume pairs follow.
     */
    @Test
    public void splashShowsInContainerWaitsForResumeAndDeliversPausedCloseOnce() {
        activity.setContentView(container);
        SplashAdBuilder builder = new SplashAdBuilder(activity, "splash");
        Events events = new Events();
        builder.with(activity).size(1080, 1920).into(container).adLoadListener(events).adShowListener(events).requestAdshow();
        // Pausing before the load completes holds the show back, so after idle only loaded is
        // logged and the container stays empty until onResume.
        builder.onPause(activity);
        idle();
        assertEquals(Arrays.asList("loaded"), events.log);
        builder.onResume(activity);
        assertEquals(1, container.getChildCount());
        // A click made while paused logs showed and clicked but not closed.
        builder.onPause(activity);
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), events.log);
        // Two resumes after that pause must yield exactly one closed, and the splash view must be
        // gone from the container.
        builder.onResume(activity);
        builder.onPause(activity);
        builder.onResume(activity);
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events.log);
        assertEquals(0, container.getChildCount());
    }

    /**
     * Here AdsClient's splash builder has no placement id, so init still counts as done but the
     * request reports only loadFailed.
     */
    @Test
    public void launchSplashRequestFailsWithoutPlacementId() {
        AdsClient.init(activity);
        Events events = new Events();
        AdsClient.getSplashAd().with(activity).size(1080, 1920).into(container).adLoadListener(events).adShowListener(events).requestAdshow();
        idle();
        assertTrue(AdsClient.hasInit());
        assertEquals(Arrays.asList("loadFailed"), events.log);
    }

    @Test
    public void bannerGoesIntoContainerAndReportsToRequester() {
        BannerAdapter adapter = new BannerAdapter(activity, "banner");
        Events events = new Events();
        // The cast exposes bannerView, which the assertions below compare with the container's
        // child.
        BannerRequester requester = (BannerRequester) adapter.with(activity).into(container).adLoadListener(events).adShowListener(events);
        // A second chain on the same adapter writes 2-prefixed entries into the same log. The
        // exact list at the end proves that events go to the requester that asked and not to the
        // adapter's latest listener.
        adapter.with(activity).adLoadListener(new Events(events.log, "2"));
        requester.requestAdshow();
        idle();
        assertEquals(requester.bannerView, container.getChildAt(0));
        requester.bannerView.getChildAt(0).performClick();
        // The close is driven by calling the adapter's BannerListener for this requester directly
        // with an empty ATAdInfo.
        adapter.new BannerListener(requester).onBannerClose(new ATAdInfo());
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events.log);
    }

    /**
     * Interstitials are shown one at a time: a request made while one is on screen reports
     * nothing, not even loaded, until that one closes.
     */
    @Test
    public void interstitialShowsOnLiveActivityThenNextOnCloseAndNotOnFinishingOne() {
        InterstitialAdapter adapter = new InterstitialAdapter(activity, "interstitial");
        Events first = new Events();
        Events second = new Events();
        adapter.with(activity).adLoadListener(first).adShowListener(first).requestAdshow();
        idle();
        View shown = lastShown();
        adapter.with(activity).adLoadListener(second).adShowListener(second).requestAdshow();
        idle();
        assertEquals(Arrays.asList(), second.log);
        // Clicking the shown view closes the first ad, so first logs clicked then closed, and the
        // queued second request then loads and shows.
        shown.performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), first.log);
        assertEquals(Arrays.asList("loaded", "showed"), second.log);

        // On a finishing activity the load succeeds but nothing is shown, and the ad stays ready.
        Activity finishing = Robolectric.setupActivity(Activity.class);
        finishing.finish();
        InterstitialAdapter refused = new InterstitialAdapter(finishing, "interstitial");
        Events third = new Events();
        refused.with(finishing).adLoadListener(third).adShowListener(third).requestAdshow();
        idle();
        assertEquals(Arrays.asList("loaded"), third.log);
        assertTrue(refused.isReady());
    }

    /**
     * The again-reward callback adds one reward. The click on the shown view then gives clicked, a
     * second reward and closed, so each reward is reported but closed only once.
     */
    @Test
    public void rewardVideoReportsEachRewardThenOneClose() {
        RewardVideoBuilder builder = new RewardVideoBuilder(activity, "reward");
        Events events = new Events();
        BaseRewardRequester requester = (BaseRewardRequester) builder.with(activity).adLoadListener(events).adShowListener(events);
        requester.requestAdshow();
        idle();
        builder.new RewardListener(requester).onAgainReward(new ATAdInfo());
        lastShown().performClick();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "clicked", "reward", "closed"), events.log);
    }

    /**
     * Two native requests into two containers must be shown in request order, each in the default
     * self-render layout.
     */
    @Test
    public void nativeServesQueueInOrderInDefaultSelfRenderLayout() {
        TopOnNativeAdapter adapter = new TopOnNativeAdapter(activity, "native");
        List<String> log = new ArrayList<>();
        FrameLayout second = new FrameLayout(activity);
        adapter.with(activity).into(container).adLoadListener(new Events(log, "1")).adShowListener(new Events(log, "1")).requestAdshow();
        adapter.with(activity).into(second).adLoadListener(new Events(log, "2")).adShowListener(new Events(log, "2")).requestAdshow();
        idle();
        assertTrue(log.indexOf("1showed") < log.indexOf("2showed"));
        assertEquals(1, second.getChildCount());
        // The container's child wraps the self-render layout, which is its first child.
        View layout = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        // The default layout hides its call-to-action view.
        assertEquals(View.GONE, layout.findViewById(R.id.native_ad_cta).getVisibility());
        ((ViewGroup) layout.findViewById(R.id.native_ad_media)).getChildAt(0).performClick();
        layout.findViewById(R.id.native_ad_close).performClick();
        // Only the last two entries are checked, because the load and show entries of both
        // requesters may interleave.
        assertEquals(Arrays.asList("1clicked", "1closed"), log.subList(log.size() - 2, log.size()));
        assertEquals(0, container.getChildCount());
    }

    /**
     * An empty placement id makes every native load fail. With a count of 3, the first two looper
     * tasks leave the log empty and the third reports loadFailed once.
     */
    @Test
    public void nativeLoadFailureRetriesWhileCountLastsThenFails() {
        TopOnNativeAdapter adapter = new TopOnNativeAdapter(activity, "");
        Events events = new Events();
        NativeRequester requester = (NativeRequester) adapter.with(activity).adLoadListener(events);
        // Drains what the chain posted, so the runOneTask steps below count only work started by
        // preload.
        idle();
        requester.preload(3);
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList(), events.log);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList("loadFailed"), events.log);
    }
}
