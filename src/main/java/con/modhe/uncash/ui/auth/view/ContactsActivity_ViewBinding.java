/*
 * Wires a ContactsActivity to its layout: looks up each required view by id from a root view,
 * casts it to the target field's type and stores it on the activity. Nine of the views also get a
 * click listener that forwards to the activity's single onViewClicked method. The binding keeps
 * its own reference to every clickable view so that unbind can later clear the activity's fields
 * and detach those listeners. Both constructors must run on the UI thread after the content view
 * exists, and unbind may be called only once.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ContactsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  public ContactsActivity target;

  /**
   * Each of these view references mirrors one clickable id, so unbind can remove its listener even
   * after the activity's own fields are nulled.
   */
  public View imgBackView;

  public View tvSelectUrgencyContactView;

  public View tvSelectUrgencyRelationView;

  public View tvSelectOhterContactView;

  public View tvSelectOhterRelationView;

  public View etOtherPhoneView;

  public View tvNextView;

  public View layoutUrgencyPhoneView;

  public View layoutOtherPhoneView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent from the root, and castView throws when the view is not the requested class.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished posting, so a double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener here calls the same method with the tapped view, so onViewClicked
        // must tell the sources apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // The title view is only looked up and cast in one step; it gets no click handling.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_urgency_contact, "field 'tvSelectUrgencyContact' and method 'onViewClicked'");
    target.tvSelectUrgencyContact = Utils.castView(view, R.id.tv_select_urgency_contact, "field 'tvSelectUrgencyContact'", TextView.class);
    tvSelectUrgencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_urgency_relation, "field 'tvSelectUrgencyRelation' and method 'onViewClicked'");
    target.tvSelectUrgencyRelation = Utils.castView(view, R.id.tv_select_urgency_relation, "field 'tvSelectUrgencyRelation'", TextView.class);
    tvSelectUrgencyRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUrgencyName = Utils.findRequiredViewAsType(source, R.id.et_urgency_name, "field 'etUrgencyName'", EditText.class);
    // The urgency phone view is bound as a plain field with no listener, while the other phone
    // view below is also clickable.
    target.etUrgencyPhone = Utils.findRequiredViewAsType(source, R.id.et_urgency_phone, "field 'etUrgencyPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_ohter_contact, "field 'tvSelectOhterContact' and method 'onViewClicked'");
    target.tvSelectOhterContact = Utils.castView(view, R.id.tv_select_ohter_contact, "field 'tvSelectOhterContact'", TextView.class);
    tvSelectOhterContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_ohter_relation, "field 'tvSelectOhterRelation' and method 'onViewClicked'");
    target.tvSelectOhterRelation = Utils.castView(view, R.id.tv_select_ohter_relation, "field 'tvSelectOhterRelation'", TextView.class);
    tvSelectOhterRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOhterName = Utils.findRequiredViewAsType(source, R.id.et_ohter_name, "field 'etOhterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_other_phone, "field 'etOtherPhone' and method 'onViewClicked'");
    target.etOtherPhone = Utils.castView(view, R.id.et_other_phone, "field 'etOtherPhone'", TextView.class);
    etOtherPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both phone containers are clickable too, so a tap on a container and a tap on the other
    // phone field inside it reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.layout_urgency_phone, "field 'layoutUrgencyPhone' and method 'onViewClicked'");
    target.layoutUrgencyPhone = Utils.castView(view, R.id.layout_urgency_phone, "field 'layoutUrgencyPhone'", LinearLayout.class);
    layoutUrgencyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_other_phone, "field 'layoutOtherPhone' and method 'onViewClicked'");
    target.layoutOtherPhone = Utils.castView(view, R.id.layout_other_phone, "field 'layoutOtherPhone'", LinearLayout.class);
    layoutOtherPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A second call to unbind fails here because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer holds the activity
    // even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the window; code touching
    // these fields after unbind gets null.
    target.imgBack = null;
    target.tbTvTitile = null;
    target.tvSelectUrgencyContact = null;
    target.tvSelectUrgencyRelation = null;
    target.etUrgencyName = null;
    target.etUrgencyPhone = null;
    target.tvSelectOhterContact = null;
    target.tvSelectOhterRelation = null;
    target.etOhterName = null;
    target.etOtherPhone = null;
    target.tvNext = null;
    target.layoutUrgencyPhone = null;
    target.layoutOtherPhone = null;

    // The anonymous listeners capture the activity, so each is detached from its view before the
    // view reference is dropped; otherwise the views would keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSelectUrgencyContactView.setOnClickListener(null);
    tvSelectUrgencyContactView = null;
    tvSelectUrgencyRelationView.setOnClickListener(null);
    tvSelectUrgencyRelationView = null;
    tvSelectOhterContactView.setOnClickListener(null);
    tvSelectOhterContactView = null;
    tvSelectOhterRelationView.setOnClickListener(null);
    tvSelectOhterRelationView = null;
    etOtherPhoneView.setOnClickListener(null);
    etOtherPhoneView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutUrgencyPhoneView.setOnClickListener(null);
    layoutUrgencyPhoneView = null;
    layoutOtherPhoneView.setOnClickListener(null);
    layoutOtherPhoneView = null;
  }
}
