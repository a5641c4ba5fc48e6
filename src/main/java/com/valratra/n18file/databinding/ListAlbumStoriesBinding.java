/*
 * Exposes each named view of list_album_stories as a typed final field, with the CardView
 * albumcard as the root. By id, the fields form several groups: edit and delete controls, icon and
 * upload images, and five text groups (title, attribution, alt text, caption, description). Each
 * text group holds a LinearLayout, an EditText, a TextView and two add views, plus a divider View
 * in every group except description. After them come cardIcon, infoEdittxt, saveBtn, addmoreBtn
 * and openMetaBtn. Every inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.list_album_stories.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ListAlbumStoriesBinding extends ViewDataBinding {
  /**
   * Each add field has a twin with the suffix 1; the two are distinct views with distinct ids in
   * the same text group.
   */
  @NonNull
  public final TextView addAttribution;

  @NonNull
  public final TextView addAttribution1;

  @NonNull
  public final TextView addCaption;

  @NonNull
  public final TextView addCaption1;

  @NonNull
  public final TextView addDescription;

  @NonNull
  public final TextView addDescription1;

  /**
   * addText and addText1 belong to the alt text group, alongside etAlbumAlttext and tvAlttext, not
   * to a group of their own.
   */
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView addText1;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final TextView addTitle1;

  @NonNull
  public final TextView addmoreBtn;

  @NonNull
  public final ImageView albumIcon;

  /**
   * This is the layout's root: the subclass fills it from slot 0 and clears its tag before
   * attaching the binding.
   */
  @NonNull
  public final CardView albumcard;

  @NonNull
  public final LinearLayout alttext;

  @NonNull
  public final LinearLayout attribution;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout caption;

  /**
   * cardIcon is a separate CardView from albumcard and uploadCardview, and its id follows the
   * description group.
   */
  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView deleteicon;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageView editIcon;

  /**
   * These are the five editable inputs, one per text group; the matching tv fields are plain
   * TextViews in the same groups.
   */
  @NonNull
  public final EditText etAlbumAlttext;

  @NonNull
  public final EditText etAlbumAttribution;

  @NonNull
  public final EditText etAlbumCaption;

  @NonNull
  public final EditText etAlbumDescription;

  @NonNull
  public final EditText etAlbumTitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout infoEdittxt;

  @NonNull
  public final TextView openMetaBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView serialno;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvAlttext;

  @NonNull
  public final TextView tvAttribution;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView uploadCardview;

  @NonNull
  public final ImageView uploadimage;

  /**
   * The dividers are typed as plain View; the description group has none.
   */
  @NonNull
  public final View viewAlt;

  @NonNull
  public final View viewAttribution;

  @NonNull
  public final View viewCaption;

  @NonNull
  public final View viewTitle;

  /**
   * Parameters are sorted by name, while the subclass reads them from slots in table order and
   * passes them by position. With this many TextView and LinearLayout parameters, a swapped pair
   * still compiles but binds the wrong view.
   */
  protected ListAlbumStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAttribution, TextView addAttribution1, TextView addCaption, TextView addCaption1,
      TextView addDescription, TextView addDescription1, TextView addText, TextView addText1,
      TextView addTitle, TextView addTitle1, TextView addmoreBtn, ImageView albumIcon,
      CardView albumcard, LinearLayout alttext, LinearLayout attribution, TextView btnDelete,
      LinearLayout caption, CardView cardIcon, LinearLayout delete, ImageView deleteicon,
      LinearLayout description, LinearLayout edit, TextView editButton, ImageView editIcon,
      EditText etAlbumAlttext, EditText etAlbumAttribution, EditText etAlbumCaption,
      EditText etAlbumDescription, EditText etAlbumTitle, ImageView imageIcon,
      LinearLayout infoEdittxt, TextView openMetaBtn, TextView saveBtn, TextView serialno,
      LinearLayout title, TextView tvAlttext, TextView tvAttribution, TextView tvCaption,
      TextView tvDescription, TextView tvTitle, CardView uploadCardview, ImageView uploadimage,
      View viewAlt, View viewAttribution, View viewCaption, View viewTitle) {
    // The subclass passes 0 for _localFieldCount, so nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttribution = addAttribution;
    this.addAttribution1 = addAttribution1;
    this.addCaption = addCaption;
    this.addCaption1 = addCaption1;
    this.addDescription = addDescription;
    this.addDescription1 = addDescription1;
    this.addText = addText;
    this.addText1 = addText1;
    this.addTitle = addTitle;
    this.addTitle1 = addTitle1;
    this.addmoreBtn = addmoreBtn;
    this.albumIcon = albumIcon;
    this.albumcard = albumcard;
    this.alttext = alttext;
    this.attribution = attribution;
    this.btnDelete = btnDelete;
    this.caption = caption;
    this.cardIcon = cardIcon;
    this.delete = delete;
    this.deleteicon = deleteicon;
    this.description = description;
    this.edit = edit;
    this.editButton = editButton;
    this.editIcon = editIcon;
    this.etAlbumAlttext = etAlbumAlttext;
    this.etAlbumAttribution = etAlbumAttribution;
    this.etAlbumCaption = etAlbumCaption;
    this.etAlbumDescription = etAlbumDescription;
    this.etAlbumTitle = etAlbumTitle;
    this.imageIcon = imageIcon;
    this.infoEdittxt = infoEdittxt;
    this.openMetaBtn = openMetaBtn;
    this.saveBtn = saveBtn;
    this.serialno = serialno;
    this.title = title;
    this.tvAlttext = tvAlttext;
    this.tvAttribution = tvAttribution;
    this.tvCaption = tvCaption;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.uploadCardview = uploadCardview;
    this.uploadimage = uploadimage;
    this.viewAlt = viewAlt;
    this.viewAttribution = viewAttribution;
    this.viewCaption = viewCaption;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ListAlbumStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAlbumStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument overloads pass the component straight through; the shorter ones first get
    // it from DataBindingUtil.
    return ViewDataBinding.<ListAlbumStoriesBinding>inflateInternal(inflater, R.layout.list_album_stories, root, attachToRoot, component);
  }

  @NonNull
  public static ListAlbumStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAlbumStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return ViewDataBinding.<ListAlbumStoriesBinding>inflateInternal(inflater, R.layout.list_album_stories, null, false, component);
  }

  public static ListAlbumStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAlbumStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from list_album_stories and casts the result to this type.
    return (ListAlbumStoriesBinding)bind(component, view, R.layout.list_album_stories);
  }
}
