/*
 * Shows the app's language choices in a list, ticks the one currently stored by MultiLanguageUtil,
 * and on a tap saves the chosen type and restarts the app from MainActivity in a fresh task. Only
 * an English entry is added to the list.
 */
package con.modhe.uncash.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;
import con.modhe.uncash.ui.comm.adapter.SetLanguageAdapter;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.utils.MyItemClickListener;
import con.modhe.uncash.utils.languagelib.LanguageType;
import con.modhe.uncash.utils.languagelib.MultiLanguageUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseActivity;

public class SetLanguageActivity extends BaseActivity {

    /**
     * Looked up by findViews from the same ids that ButterKnife binds into tbTvTitile and imgBack,
     * so each pair refers to the same view.
     */
    public TextView titleView;
    public ImageView backIcon;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    public List<LanguageType> languages;
    /**
     * Language type read from MultiLanguageUtil when the rows are marked.
     */
    public int selectedType;
    public SetLanguageAdapter adapter;
    @BindView(R.id.rv_language)
    public RecyclerView rvLanguage;

    public static void start(Context context) {
        Intent intent = new Intent(context, SetLanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_language);
        ButterKnife.bind(this);
        findViews();
        languages = new ArrayList<>();
        // The list must hold at least one entry, because markSelectedLanguage falls back to its
        // first row.
        languages.add(new LanguageType(MultiLanguageUtil.LANGUAGE_ENGLISH, getString(R.string.setting_language_english)));
        adapter = new SetLanguageAdapter(languages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLanguage.setLayoutManager(linearLayoutManager);
        rvLanguage.setAdapter(adapter);
        adapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectLanguage(position);
            }
        });
        titleView.setText(R.string.setting_language);
        // Runs after the adapter is attached, so its notifyDataSetChanged refreshes the rows on
        // screen.
        markSelectedLanguage();
    }

    private void findViews() {
        backIcon = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tb_tv_titile);
    }

    /**
     * Sets the flag on each row whose type equals the stored type and clears it on the rest. When
     * none match, the first row is ticked instead; with only the English row, any other stored
     * type leaves row 0 ticked.
     */
    private void markSelectedLanguage() {
        selectedType = MultiLanguageUtil.getInstance().getLanguageType();
        boolean isSelect = false;
        for (int i = 0; i < languages.size(); i++) {
            LanguageType languageType = languages.get(i);
            if (selectedType == languageType.getType()) {
                languages.get(i).setSeleted(true);
                isSelect = true;
            } else {
                languages.get(i).setSeleted(false);
            }
        }
        if (!isSelect) {
            languages.get(0).setSeleted(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void selectLanguage(int position) {
        int type = languages.get(position).getType();
        // The new type is stored before the restart, so the screens built next use it.
        MultiLanguageUtil.getInstance().updateLanguage(type);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task before MainActivity starts as its root, so no
        // screen from before the change stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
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
