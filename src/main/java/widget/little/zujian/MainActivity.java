/*
 * Main screen with three bottom tabs over a pager that cannot be swiped, plus banner ads. init
 * builds the tabs first and then the pager with its fragments. It links the two so that tab i
 * selects fragment i, and finally sets up the banner unless ads are turned off. Tab order in
 * initTabSegment and fragment order in initViewPager must stay in step. If a tab or page is added
 * to one, it has to be added at the same position in the other.
 */
package widget.little.zujian;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import widget.little.zujian.ad.AdActivity;
import widget.little.zujian.ad.AdConfig;
import widget.little.zujian.ad.AdPermissionHelper;
import widget.little.zujian.ad.BannerAdManager;
import widget.little.zujian.base.BaseFragment;
import widget.little.zujian.fragment.HomeFrament;
import widget.little.zujian.fragment.SettingFragment;
import widget.little.zujian.fragment.Tab2Frament;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    private ArrayList<BaseFragment> fragments;
    private Map<String, String> permissionsMap = new HashMap<>();
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Applies a fade transition when this activity opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are built before the pager is linked; see initViewPager.
        initTabSegment();
        initViewPager();
        initBanner();
    }

    /**
     * The fragment instances are created once here and held by the adapter, so each position
     * always returns the same fragment.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only by tapping a tab.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs already added in initTabSegment instead of taking titles
        // from the adapter, which has none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabSegment() {
        // One builder is reused for all three tabs. Settings made once before the first build,
        // such as typeface and text size, carry over to every tab. Only the drawables and text are
        // reset before each build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // The same 10sp size is used for the normal and the selected state, so the label does not
        // change size when its tab is selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("工具");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("个人中心");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Redraws the segment once all three tabs have been added.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // When ads are closed, no ad permission is requested and no banner container is filled.
        if (AdConfig.adClosed) {
            return;
        }
        AdPermissionHelper.getAdManager().requestPermissionIfNecessary(this);
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        bannerManager.attach(this);
        bannerManager.setEnabled(false);
        // Two banner containers are passed: the bound bannerView and a second one looked up by id.
        this.showBanners(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Serves the list given to it by position, and its count is the list size. It shares the list
     * built in initViewPager rather than holding its own.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
