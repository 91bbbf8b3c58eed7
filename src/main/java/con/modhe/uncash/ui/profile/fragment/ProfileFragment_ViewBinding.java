/*
 * Connects a ProfileFragment to its inflated layout. The constructor finds each required view by
 * id in source, casts it to the field's type and writes it into the fragment. For the seven
 * clickable views it also installs a debouncing listener that forwards to onViewClicked, and keeps
 * those views here so unbind can detach the listeners. unbind clears the fragment's fields, this
 * object's references and the listeners, and throws if it is called a second time.
 */
package con.modhe.uncash.ui.profile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings are already
   * gone.
   */
  public ProfileFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the six view
   * fields below.
   */
  public View viewIvHead;

  public View viewRlAuthCentre;

  public View viewRlBankCard;

  public View viewLlService;

  public View viewLlAboutUs;

  public View viewLlFaq;

  public View viewLlSetting;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and castView fails if the view has
    // the wrong type. In both cases the quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_titile, "field 'tbTvTitile'");
    target.tbTvTitile = Utils.castView(view, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    // This view is both a bound field and a click source, so its description names both.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // The debouncing base class drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap calls onViewClicked once. The clicked view is passed on so
    // the handler's switch can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_phone gets no listener because it is not among the fragment's @OnClick ids.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth_centre, "field 'rlAuthCentre' and method 'onViewClicked'");
    target.rlAuthCentre = Utils.castView(view, R.id.rl_auth_centre, "field 'rlAuthCentre'", RelativeLayout.class);
    viewRlAuthCentre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faq, "field 'llFaq' and method 'onViewClicked'");
    target.llFaq = Utils.castView(view, R.id.ll_faq, "field 'llFaq'", LinearLayout.class);
    viewLlFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeat throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fragment view fields are nulled so the fragment no longer keeps the old layout
    // reachable.
    target.imgBack = null;
    target.tbTvTitile = null;
    target.ivHead = null;
    target.tvPhone = null;
    target.rlAuthCentre = null;
    target.rlBankCard = null;
    target.llService = null;
    target.llAboutUs = null;
    target.llFaq = null;
    target.llSetting = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold listeners that call into the fragment.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewRlAuthCentre.setOnClickListener(null);
    viewRlAuthCentre = null;
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlFaq.setOnClickListener(null);
    viewLlFaq = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
