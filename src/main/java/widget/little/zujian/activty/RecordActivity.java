/*
 * Lists stored test records newest first in a RecyclerView and shows an empty-state image when
 * there are none. A banner is shown through the inherited ad support.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;
import widget.little.zujian.adapter.RecordAdapter;
import widget.little.zujian.entity.DBmodel;

//测试记录
public class RecordActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Adapter built once in init over the records list loaded there.
     */
    private RecordAdapter adapter;
    private List<DBmodel> records;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected void init() {
        topBar.setTitle("测试记录");
        topBar.addLeftBackImageButton().setOnClickListener(view1 -> onBackClick(view1));
        list1.setLayoutManager(new LinearLayoutManager(activity));
        // Loads every stored DBmodel row ordered by id descending, so the most recently inserted
        // record comes first.
        records = LitePal.order("id desc").find(DBmodel.class);
        // Must run after records is assigned, since it reads its size.
        updateEmptyView();
        adapter = new RecordAdapter(records);
        list1.setAdapter(adapter);
        // Hands the banner container to the showBanners method inherited from AdActivity.
        showBanners(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void updateEmptyView() {
        // The empty image is visible only when the list has zero records and hidden otherwise.
        iv_empty.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
