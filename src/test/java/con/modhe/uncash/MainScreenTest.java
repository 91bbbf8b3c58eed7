/*
 * Drives the app from its launcher screen into the main screen and checks how tabs switch. The
 * tabs are fragments in main.fragments, switched by hiding and showing rather than replacing, so
 * each check pairs one isVisible with one isHidden. A tab is picked either by a sticky TAB_INDEX
 * event or by tapping a tab label.
 */
package con.modhe.uncash;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import con.modhe.uncash.data.MessageEvent;
import con.modhe.uncash.ui.main.LoanFragment;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher opens the main screen, whose tabs switch by show/hide and by "TAB_INDEX". */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void splashOpensMainWithLoanTabAndTabIndexEventSelectsRepayment() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("10,000.00"));
        assertTrue(main.fragments[0].isVisible());
        assertTrue(main.fragments[1].isHidden());
        assertEquals(main, ((LoanFragment) main.fragments[0]).context);

        // Posted sticky so a subscriber that registers later still gets it; the null check below
        // expects the screen to remove it after use, so it cannot reselect the tab again.
        EventBus.getDefault().postSticky(new MessageEvent("TAB_INDEX", 1));
        settle();
        assertEquals(1, main.currentTab);
        assertTrue(main.fragments[1].isVisible());
        assertTrue(main.fragments[0].isHidden());
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));

        main.findViewById(R.id.tv_tab_profile).performClick();
        settle();
        assertTrue(main.fragments[2].isVisible());
    }
}
