/*
 * Builds the tab bar over three fragments that share one container. After a recreation the
 * fragments are found again by tag; otherwise they are created and added once. selectTab is the
 * only path that changes which fragment is visible and how the tab labels look. It is called from
 * the tab clicks, from the tab index saved in the instance state, from a "LOGINED" intent extra
 * and from a sticky EventBus "TAB_INDEX" event.
 */
package con.modhe.uncash.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;

import con.modhe.uncash.R;
import con.modhe.uncash.data.MessageEvent;
import con.modhe.uncash.ui.profile.fragment.ProfileFragment;
import con.modhe.uncash.ui.repayment.view.RepaymentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.Nullable;

/**
 * Main screen: the Loan (0), Repayment (1) and Profile (2) tabs. All three fragments are added
 * once and switched with show/hide, so a tab that becomes visible reloads in onHiddenChanged.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tags let the fragment manager find the same fragments again after a recreation. Their
     * order matches the indexes of fragments and tabViews.
     */
    public static final String[] TAGS = {"tab_loan", "tab_repayment", "tab_profile"};

    public Fragment[] fragments = new Fragment[3];
    public TextView[] tabViews = new TextView[3];
    /**
     * The starting value of -1 matches no tab, so the first selectTab call is never skipped as a
     * repeat of the current tab.
     */
    public int currentTab = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews[0] = findViewById(R.id.tv_tab_loan);
        tabViews[1] = findViewById(R.id.tv_tab_repayment);
        tabViews[2] = findViewById(R.id.tv_tab_profile);
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }

        // After a recreation the fragment manager has already restored the three fragments.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        // The three fragments are always created and added together, so a missing first fragment
        // means none of them exist yet.
        if (fragments[0] == null) {
            fragments[0] = new LoanFragment();
            fragments[1] = new RepaymentFragment();
            fragments[2] = new ProfileFragment();
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < TAGS.length; i++) {
                ft.add(R.id.fl_container, fragments[i], TAGS[i]);
            }
            ft.commit();
        }
        // A fresh start opens tab 0. A recreation reopens the tab that onSaveInstanceState stored.
        int tab = savedInstanceState == null ? 0 : savedInstanceState.getInt("currentTab", 0);
        selectTab(tab);
        readLoginExtra(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // first started the activity.
        setIntent(intent);
        readLoginExtra(intent);
    }

    /**
     * "INTENT_NAME_HD" = "LOGINED" comes after login, payment or a submitted loan: the Loan tab is
     * shown, where the current order is.
     */
    private void readLoginExtra(Intent intent) {
        if (intent != null && "LOGINED".equals(intent.getStringExtra("INTENT_NAME_HD"))) {
            selectTab(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_loan:
                selectTab(0);
                break;
            case R.id.tv_tab_repayment:
                selectTab(1);
                break;
            case R.id.tv_tab_profile:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    public void selectTab(int index) {
        // Indexes outside 0..2 are ignored, so a "TAB_INDEX" of 3 does nothing. Tapping the tab
        // that is already shown does nothing either.
        if (index < 0 || index >= fragments.length || index == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every fragment is either shown or hidden in one transaction, so exactly one fragment is
        // visible after the commit.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
            // Only the selected label gets colorPrimary; the other labels get color333.
            tabViews[i].setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorPrimary : R.color.color333));
        }
    }

    /**
     * Keeps the base handling ("EC_LOGINOUT") and takes the sticky "TAB_INDEX" request, which is
     * removed once taken so later screens do not receive it again.
     */
    @Override
    @Subscribe(priority = 5, threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if ("TAB_INDEX".equals(messageEvent.getKey())) {
            // The sticky event is removed before its data is checked, so it is consumed even when
            // its data is not an Integer.
            EventBus.getDefault().removeStickyEvent(messageEvent);
            if (messageEvent.getData() instanceof Integer) {
                selectTab((Integer) messageEvent.getData());
            }
        }
    }
}
