/*
 * Robolectric tests for smaller parts: a container whose collapse animates on the main looper, a
 * journal disk cache trimmed and rebuilt by SyncCallable, tab strip taps, a header refresher, a
 * load-more retry listener, a center-align transform, a 3x3 matrix inverse and a parcel round trip
 * of a photo bean. Each test builds its own objects from the application context; the
 * TemporaryFolder rule gives the cache test a fresh directory that is removed afterwards.
 * Looper-driven tests step the paused main looper by hand to observe states midway.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestPartsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void collapseAnimatesHeightThenNotifiesHostAndFinishes() {
        // The container is laid out 100x300 around a 100x200 child, and collapse animates the
        // child's layout height down to 0 on the main looper.
        CollapsibleContainer container = new CollapsibleContainer(context);
        View content = new View(context);
        container.addView(content, new ViewGroup.LayoutParams(100, 200));
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 100, 300);
        int[] ends = {0};
        // Counts how often the container tells its host that collapsing ended.
        container.host = () -> ends[0]++;
        container.collapse();
        // Three single looper tasks move the animation only partway: the height is strictly
        // between 0 and 200 and the host has not been told yet.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int mid = content.getLayoutParams().height;
        assertTrue(mid > 0 && mid < 200);
        assertEquals(0, ends[0]);
        // Idling runs the rest; the end leaves height 0, exactly one host call and the child GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getLayoutParams().height);
        assertEquals(1, ends[0]);
        assertEquals(View.GONE, content.getVisibility());
    }

    @Test
    public void syncCallableTrimsRebuildsAndLeavesClosedCache() throws Exception {
        File dir = tmp.getRoot();
        // The limit is 10, so three 4-byte entries, 12 in total, exceed it.
        JournalDiskCache cache = new JournalDiskCache(dir, 10);
        cache.put("a", new byte[4]);
        cache.put("b", new byte[4]);
        cache.put("c", new byte[4]);
        // Reading a marks it recently used, leaving b as the oldest entry and the one trimmed,
        // which brings the size to 8.
        cache.get("a");
        // Rewriting c REBUILD_THRESHOLD times piles up redundant journal operations, so the
        // callable must rebuild the journal as well as trim.
        for (int i = 0; i < JournalDiskCache.REBUILD_THRESHOLD; i++) {
            cache.put("c", new byte[4]);
        }
        // One call trims, rewrites the journal down to two lines and resets the redundant count;
        // it returns null.
        assertNull(new SyncCallable(cache).call());
        assertFalse(new File(dir, "b").exists());
        assertTrue(new File(dir, "a").exists() && new File(dir, "c").exists());
        assertEquals(8, cache.size);
        assertEquals(0, cache.redundantOpCount);
        assertEquals(2, Files.readAllLines(new File(dir, "journal").toPath()).size());

        // Adding d brings the size to 12 again, but after close the callable leaves the cache
        // alone: nothing is trimmed and a stays.
        cache.put("d", new byte[4]);
        cache.close();
        new SyncCallable(cache).call();
        assertEquals(12, cache.size);
        assertTrue(new File(dir, "a").exists());
    }

    @Test
    public void tabTapSwitchesPagerOrReportsReselect() {
        // Three pages give three tabs; reselected starts at -1 so even a report for position 0
        // would show.
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
        });
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(context);
        strip.setViewPager(pager);
        int[] reselected = {-1};
        strip.tabReselectedListener = position -> reselected[0] = position;
        ViewGroup tabs = PagerSlidingTabStrip.getTabsContainer(strip);
        // Tapping tab 2 moves the pager there and marks only that tab selected; since the page
        // changed, no reselect is reported.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertEquals(-1, reselected[0]);
        // Tapping the current tab again keeps the page and reports a reselect with its position.
        tabs.getChildAt(2).performClick();
        assertEquals(2, reselected[0]);
    }

    @Test
    public void headerRefresherStartsScaleAnimation() {
        MaterialHeader header = new MaterialHeader(context);
        // Running the refresher starts the header's scale animation, read back through the static
        // accessor.
        new MaterialHeaderRefresher(header).run();
        assertSame(MaterialHeader.getScaleAnimation(header), header.getAnimation());
    }

    @Test
    public void retryTapLoadsMoreWhenFailedOrEndTapsEnabled() {
        BaseQuickAdapter<String> adapter = new BaseQuickAdapter<String>(0, new ArrayList<>()) {
            @Override public void convert(ViewHolder holder, String item) { }
        };
        int[] requests = {0};
        adapter.requestLoadMoreListener = () -> requests[0]++;
        RetryClickListener retry = new RetryClickListener(adapter);
        // Status 3 is failed; a tap then asks for more once and moves the status to loading.
        adapter.loadMoreView.loadMoreStatus = 3;
        retry.onClick(null);
        assertEquals(1, requests[0]);
        assertEquals(BaseQuickAdapter.LoadMoreView.STATUS_LOADING, adapter.loadMoreView.loadMoreStatus);
        // In status 4, ended, a tap asks for nothing until enableLoadMoreEndClick is set.
        adapter.loadMoreView.loadMoreStatus = 4;
        retry.onClick(null);
        assertEquals(1, requests[0]);
        adapter.enableLoadMoreEndClick = true;
        retry.onClick(null);
        assertEquals(2, requests[0]);
    }

    @Test
    public void centerAlignMatrixInvertAndPhotoBeanParcel() {
        Matrix matrix = new Matrix();
        // The 41x20 content centered in the 100x60 rect starting at x 10 gives x = 10 + (100 - 41)
        // / 2 = 39.5, expected as 40, and y = (60 - 20) / 2 = 20.
        CenterAlignStrategy.INSTANCE.applyTransform(matrix, new Rect(10, 0, 110, 60), 41, 20, 0, 0, 0, 0);
        float[] v = new float[9];
        matrix.getValues(v);
        assertEquals(40f, v[Matrix.MTRANS_X], 0);
        assertEquals(20f, v[Matrix.MTRANS_Y], 0);

        // Scale 2 and 4 with translation 10 and 8 inverts to scale 0.5 and 0.25 with translation
        // -10 / 2 = -5 and -8 / 4 = -2.
        float[] inv = new Matrix3x3(new float[] {2, 0, 10, 0, 4, 8, 0, 0, 1}).invert().values;
        assertArrayEquals(new float[] {0.5f, 0, -5, 0, 0.25f, -2, 0, 0, 1}, inv, 0);

        // By the final assertion the constructor takes title, key, size, width, height, timestamp,
        // endTime and tag in that order.
        FieNeoPhotoBean bean = new FieNeoPhotoBean("t", "k", 5L, 6, 7, 8L, 9L, "g");
        bean.selected = true;
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // The parcel is rewound to 0 before reading, or createFromParcel would start past the
        // written data.
        parcel.setDataPosition(0);
        FieNeoPhotoBean copy = FieNeoPhotoBean.CREATOR.createFromParcel(parcel);
        // selected survives the round trip as true, while visible, never set, comes back false.
        assertEquals("t k g 5 6 7 8 9 true false", copy.title + " " + copy.key + " " + copy.tag + " " + copy.size + " "
                + copy.width + " " + copy.height + " " + copy.timestamp + " " + copy.endTime + " " + copy.selected + " " + copy.visible);
    }
}
