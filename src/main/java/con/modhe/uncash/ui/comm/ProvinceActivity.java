/*
 * Lets the user pick an area one level at a time from a tree read out of the bundled area.json
 * asset, opening a new copy of itself for each deeper level. The asset is parsed on an I/O thread
 * into the shared AreaCache.areas list. Each screen keeps only the entries whose parent code
 * matches its own and marks which of them have children. Picking a leaf returns it at once.
 * Picking a branch starts the next level for a result, and as each screen finishes it adds its own
 * pick to the same result intent, keyed by its level number as a string.
 */
package con.modhe.uncash.ui.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.comm.Area;
import con.modhe.uncash.ui.comm.adapter.AddressAdapter;
import con.modhe.uncash.utils.GsonUtil;
import con.modhe.uncash.utils.MyItemClickListener;
import con.modhe.uncash.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.AreaCache;
import app.ui.BaseActivity;
import androidx.annotation.Nullable;

public class ProvinceActivity extends BaseActivity {


    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.rv_address)
    public RecyclerView rvAddress;
    /**
     * Read from the launching intent and passed unchanged to every deeper level, so all screens in
     * the chain answer to the same code.
     */
    public int requestCode;

    /**
     * Parent code of the entries shown here; "0" is the top level, and it stays "0" when no parent
     * area, or one with an empty code, is passed.
     */
    public String parentCode = "0";
    /**
     * Depth of this screen and also the result extra key for the area picked here: 0 on the top
     * screen, otherwise the parent area's index.
     */
    public int level = 0;
    public Area parentArea;
    public List<Area> areas;
    public List<String> areaNames;
    /**
     * Maps each shown area's code to "1" when it has child entries and "0" when it has none;
     * filled by loadAreas.
     */
    public Map<String, String> childFlags;
    public AddressAdapter adapter;
    /**
     * The area last tapped here, kept so onActivityResult can add it to the result once a deeper
     * level returns.
     */
    public Area selectedArea;

    /**
     * Opens the top level; because no parent area is passed, onCreate clears the shared cache and
     * area.json is parsed again.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ProvinceActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a deeper level below parentArea; the new screen takes the parent's index as its level.
     */
    public static void startWithParent(Activity activity, int requestCode, Area parentArea) {
        Intent intent = new Intent(activity, ProvinceActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("parentArea", parentArea);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_selector);
        ButterKnife.bind(this);
        tbTvTitile.setText("select");
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode", 0);
        if (intent.getSerializableExtra("parentArea") != null) {
            parentArea = (Area) intent.getSerializableExtra("parentArea");
            if (!TextUtils.isEmpty(parentArea.getCode())) {
                parentCode = parentArea.getCode();
                tbTvTitile.setText(parentArea.getName());
                level = parentArea.getIndex();
            }
        } else {
            // Only the top-level screen drops the cached list, so a new picking session re-reads
            // the asset while deeper screens reuse the list their parent loaded.
            AreaCache.areas = null;
        }

        areas = new ArrayList<Area>();
        areaNames = new ArrayList<String>();
        childFlags = new HashMap<String, String>();
        // The adapter is given areaNames itself; loadAreas refills that list in place and then
        // notifies, so row positions match the indexes in areas.
        adapter = new AddressAdapter(this.areaNames);
        adapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectArea(position);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddress.setLayoutManager(linearLayoutManager);
        rvAddress.setAdapter(adapter);
        loadAreas();
    }

    /**
     * 点击时，判断是否是最后一级地址
     */
    private void selectArea(int position) {
        Area area = areas.get(position);
        this.selectedArea = area;
        Log.d("jdx", "=---==" + GsonUtil.createGsonString(childFlags));
        // A code not flagged "1", including one missing from the map, counts as a leaf and ends
        // the chain here. For example, tapping a childless entry at level 1 returns an intent
        // whose extra "1" holds that area.
        if (!"1".equals(childFlags.get(area.getCode()))) {
            Intent intent = new Intent();
            intent.putExtra("" + level, area);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The child screen reads this index as its level, so the next pick is stored under key
            // level + 1.
            area.setIndex(level + 1);
            startWithParent(this, requestCode, area);
        }
    }

    private void loadAreas() {
        // Parsing runs on the I/O scheduler and the filtering in onNext on the main thread, where
        // the lists and adapter are touched.
        Observable
                .<List<Area>>create( emitter->{
                        List<Area> areas = AreaCache.areas;
                        // 确保只读一次
                        if (areas == null) {
                            areas = GsonUtil.stringToArray(StringUtils
                                    .readAssetsText(ProvinceActivity.this, "area.json"), Area[].class);
                            AreaCache.areas = areas;
                        }
                        emitter.onNext(areas);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<Area>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Area> areas) {
                // Cleared before refilling so a repeated emission does not add the rows twice.
                ProvinceActivity.this.areas.clear();
                areaNames.clear();
                childFlags.clear();
                // 记录出现过的父节点编码
                Map<String, String> parentCodes = new HashMap<String, String>();
                for (Area area : areas) {
                    // Only the keys of this map are used later: any code that appears as some
                    // entry's parent code has at least one child.
                    parentCodes.put(area.getParentCode(), area.getCode());
                    if (parentCode.equals(area.getParentCode())) {
                        ProvinceActivity.this.areas.add(area);
                        areaNames.add(area.getName());
                        // A placeholder; the next loop overwrites the value for every key.
                        childFlags.put(area.getCode(), "1");
                    }
                }
                // 当前页面只显示parentCode对应的的地区，当这些地区作为父节点出现时，则表示它们有子地区
                for (Map.Entry<String, String> entry : childFlags.entrySet()) {
                    String code = entry.getKey();
                    if (parentCodes.containsKey(code)) {
                        // 确实作为父节点出现过
                        childFlags.put(code, "1");
                    } else {
                        // 否则没有
                        childFlags.put(code, "0");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child level returns RESULT_OK only after a pick, with its deeper keys already in data.
        // Adding this level's key and forwarding it builds the whole path, e.g. "0" plus "1" for a
        // two-level pick. If the user backs out instead, this screen stays open.
        if (resultCode == RESULT_OK) {
            data.putExtra("" + level, selectedArea);
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
